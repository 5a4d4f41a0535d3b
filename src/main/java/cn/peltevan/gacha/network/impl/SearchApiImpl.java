/*
 * Searches games by query text, taking the first page of 20 results for the platform in
 * Constants.platform. The request runs on an io thread, and the results and the unwrapping map,
 * which follows observeOn, run on the Android main thread.
 */
package cn.peltevan.gacha.network.impl;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.gacha.network.Network;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SearchApiImpl {
    public static Observable<List<Game>> searchGame(String q){
        return Network.getSearchApi()
                .getSearchGames(20,1,q, Constants.platform)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ApiResultListModel<Game>, List<Game>>() {
                    @Override
                    public List<Game> call(ApiResultListModel<Game> model) {
                        return model.getData().getItems();
                    }
                });
    }
}
