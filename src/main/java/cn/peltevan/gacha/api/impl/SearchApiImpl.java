/*
 * Searches games by keyword, asking for the first page of 20 results for the configured platform,
 * and emits only the item list on the main thread after running the request on io.
 */
package cn.peltevan.gacha.api.impl;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.SearchApi;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchApiImpl {

    public static Observable<List<Game>> searchGame(String key) {
        return ApiService.getApi(SearchApi.class).getSearchGames(20, 1, key, Constants.platform).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                map(model -> model.getData().getItems());
    }


}
