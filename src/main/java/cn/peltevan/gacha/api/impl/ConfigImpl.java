/*
 * Requests the overall configuration on the io scheduler and delivers its unwrapped data on the
 * main thread. cache() replays one response to all subscribers of the returned Observable, but
 * each getConfig call builds a new chain.
 */
package cn.peltevan.gacha.api.impl;

import cn.peltevan.common.model.OverAllConfig;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.ConfigApi;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfigImpl {
    public static Observable<OverAllConfig> getConfig() {
        return ApiService.getConfigApi(ConfigApi.class).getConfig().
                cache().
                map(ApiResultModel::getData).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
    }
}
