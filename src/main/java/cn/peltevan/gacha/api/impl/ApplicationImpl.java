/*
 * Fetches the latest version record for an id from the application endpoint, unwraps the data from
 * the result envelope, runs the request on the io scheduler and delivers the result on Android's
 * main thread.
 */
package cn.peltevan.gacha.api.impl;

import cn.peltevan.common.model.ApplicationVersion;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.ApplicationApi;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplicationImpl {

    public static Observable<ApplicationVersion> getLatestVersion(int id) {
        return ApiService.getApi(ApplicationApi.class).getLastedVersionInfo(id).map(ApiResultModel::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
