package cn.peltevan.gacha.module.daily.gniang_column;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.gacha.module.info.fragment.BaseInfomationFragment;
import cn.peltevan.gacha.network.Network;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The pages of SpecialColumnActivity: the special column's articles of one weekday (1 Sunday to
 * 7 Saturday, as Calendar numbers them), or the newest ones for weekday 0.
 */
public class ColumnFragmentFactory {

    private static final String ARG_WEEKDAY = "weekday";

    public static Fragment newInstance(int weekday) {
        ColumnFragment fragment = new ColumnFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_WEEKDAY, weekday);
        fragment.setArguments(args);
        return fragment;
    }

    public static class ColumnFragment extends BaseInfomationFragment {

        @Override
        public Observable<ApiResultListModel<Article>> createFetchDataObservable(long sinceId) {
            return Network.getInformationApi()
                    .getGniangSpecialArticles(getArguments().getInt(ARG_WEEKDAY), sinceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        /** The list starts from the newest article. */
        @Override
        public long getRefreshId() {
            return 0;
        }

        /** The base list loads one page (its load-more is off), so this is the refresh's. */
        @Override
        protected long getLoadMoreId() {
            return 0;
        }
    }
}
