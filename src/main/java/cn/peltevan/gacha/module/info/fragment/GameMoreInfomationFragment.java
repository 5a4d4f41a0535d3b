/*
 * Fills the base article list with one game's articles, requesting 20 per page for the current
 * page number on an IO thread and delivering the results on the main thread.
 */
package cn.peltevan.gacha.module.info.fragment;

import android.os.Bundle;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.gacha.network.Network;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameMoreInfomationFragment extends BaseInfomationFragment {

    long gameId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires a "gameId" long in the arguments; refresh and load-more both pass this same id,
        // so paging depends only on the inherited page counter.
        gameId = getArguments().getLong("gameId");
    }

    @Override
    public Observable<ApiResultListModel<Article>> createFetchDataObservable(long gameId) {
        return Network.getInformationApi().getGameAboutInfomation(gameId,20,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public long getRefreshId() {
        return gameId;
    }

    @Override
    protected long getLoadMoreId() {
        return gameId;
    }
}
