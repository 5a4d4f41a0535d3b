/*
 * Fetches the latest application version for a platform code and strips the result wrapper,
 * emitting only its data. The request and the unwrapping run on an io thread, and the value
 * reaches subscribers on the Android main thread. Nothing is sent until a caller subscribes to the
 * returned Observable.
 */
package cn.peltevan.gacha.network.impl;

import cn.peltevan.common.model.ApplicationVersion;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.network.Network;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ApplicationImpl {
    public static Observable<ApplicationVersion> getLatestVersion(int platform) {
        return Network.getApplicationApi()
                .getLastedVersionInfo(platform)
                .map(new Func1<ApiResultModel<ApplicationVersion>, ApplicationVersion>() {
                    @Override
                    public ApplicationVersion call(ApiResultModel<ApplicationVersion> applicationVersionApiResultModel) {
                        return applicationVersionApiResultModel.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
