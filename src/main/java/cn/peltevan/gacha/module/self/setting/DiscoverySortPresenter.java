/*
 * Two static calls wrap the user API for the discovery sort screen: reqData loads the sortable
 * items and sendChange posts a new order. Each one unwraps the ApiResultModel envelope, runs the
 * request on the io scheduler and delivers the list to the given callback on the Android main
 * thread.
 */
package cn.peltevan.gacha.module.self.setting;

import cn.peltevan.common.model.ExploreItemIds;
import cn.peltevan.common.model.ExploreSortItem;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.base.rx.OnNextCallback;
import cn.peltevan.gacha.network.BaseObserver;
import cn.peltevan.gacha.network.Network;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DiscoverySortPresenter {
    public static void reqData(final OnNextCallback<List<ExploreSortItem>> callback) {
        // A new request chain is built on every call, so cache() shares the response only within
        // this single chain.
        Network.getUserApi().getExploreItems().cache().map(new Func1<ApiResultModel<List<ExploreSortItem>>, List<ExploreSortItem>>() {
            @Override
            public List<ExploreSortItem> call(ApiResultModel<List<ExploreSortItem>> exploreSortModule) {
                // Unwraps the envelope, so callers receive only the list.
                return exploreSortModule.getData();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ExploreSortItem>>() {
                    @Override
                    public void onNext(List<ExploreSortItem> exploreSortItems) {
                        // A null callback is allowed; the request still runs and its result is
                        // dropped.
                        if (callback != null) {
                            callback.onNext(exploreSortItems);
                        }
                    }
                });
    }

    /**
     * ids carries the new order in the sequence to be saved; the list in the server's reply is
     * handed to callback.
     */
    public static void sendChange(String[] ids, final OnNextCallback<List<ExploreSortItem>> callback) {
        ExploreItemIds exploreItemIds = new ExploreItemIds(ids);
        Network.getUserApi().sendChange(exploreItemIds).map(new Func1<ApiResultModel<List<ExploreSortItem>>, List<ExploreSortItem>>() {
            @Override
            public List<ExploreSortItem> call(ApiResultModel<List<ExploreSortItem>> exploreSortItemModule) {
                return exploreSortItemModule.getData();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<ExploreSortItem>>() {
            @Override
            public void onNext(List<ExploreSortItem> exploreSortItems) {
                if (callback != null) {
                    callback.onNext(exploreSortItems);
                }
            }
        });
    }
}
