/*
 * Loads the user's selected interest ids and turns them into a display string. reqDataInterest
 * takes every interest from InterestGlobal and asks UserApiImpl for the selected ids. It then
 * passes the joined names, the ids and the full list to the Callback given to the constructor.
 */
package cn.peltevan.gacha.module.self.userinfo.interest;

import cn.peltevan.common.config.InterestGlobal;
import cn.peltevan.common.model.Interest;
import cn.peltevan.gacha.impl.UserApiImpl;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

public class InterestPresenter {

    private Callback mCallback;

    public InterestPresenter(Callback callback) {
        mCallback = callback;
    }


    public interface Callback {

        void onGetUserInterestsInfo(String interestsStr, List<String> selectedIds, List<Interest> allInterests);
    }


    public void reqDataInterest() {
        final List<Interest> allInterests = InterestGlobal.getAllInterests();

        UserApiImpl.getInterests(new BaseObserver<List<String>>() {
            @Override
            public void onNext(List<String> selectedIds) {
                StringBuilder sb = new StringBuilder();
                for (Interest item : allInterests) {
                    // Ids arrive as strings, so each interest id is converted before the lookup.
                    // Names follow the order of allInterests: names A and B give "A、B" once the
                    // trailing separator is dropped, and no match gives "".
                    if (selectedIds.contains(String.valueOf(item.id))) {
                        sb.append(item.name).append("、");
                    }
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }

                mCallback.onGetUserInterestsInfo(sb.toString(), selectedIds, allInterests);
            }
        });
    }
}
