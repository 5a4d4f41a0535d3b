/*
 * Fetches the hot tag list from the forum API and hands it to the attached view. getHotTags
 * cancels any earlier request, runs the call on the IO scheduler and delivers the result on the
 * Android main thread. There, onNext logs each tag and passes a non-null list to onHotTagSuccess,
 * while failures are logged and reported through onError. The subscription and view fields are
 * inherited from the base presenter.
 */
package cn.peltevan.gacha.gquan.module.publish.presenter;

import android.util.Log;

import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.presenter.BasePresenter;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe(描述)：热门标签
 */

public class HotTagPresenter extends BasePresenter<Void, HotTagView<List<String>>> {

    private static final String TAG = "HotTagPresenter";

    public void getHotTags() {
        // The previous request is unsubscribed first, so repeated calls deliver only the latest
        // response, and an older, slower reply cannot overwrite newer tags.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = ApiService.getApi(QuanziApi.class)
                .getHotTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<String>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, e.toString(), e);
                        if (mView != null) {
                            mView.onError("未提供热门标签");
                        }
                    }

                    @Override
                    public void onNext(ApiResultList<String> apiResultListModel) {
                        List<String> tags = apiResultListModel.getData().getItems();
                        // The null check sits in the loop condition, so a missing list skips
                        // logging instead of throwing.
                        for (int i=0;tags != null && i<tags.size();i++){
                            Log.i("---topictag：",tags.get(i));
                        }
                        // Exceptions thrown by the view while it renders are caught here and
                        // reported with the same message as a network failure.
                        try {
                            if (tags != null) {
                                mView.onHotTagSuccess(tags);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, e.toString(), e);
                            if (mView != null) {
                                mView.onError("未提供热门标签");
                            }

                        }
                    }
                });
    }

}
