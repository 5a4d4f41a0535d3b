/*
 * Fetches the overall configuration and unwraps it to its data. The work runs on an io thread and
 * the result is delivered on the Android main thread.
 */
package cn.peltevan.gacha.network.impl;

import cn.peltevan.common.model.OverAllConfig;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.network.Network;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ConfigImpl {
    public static Observable<OverAllConfig> getConfig() {
        return Network.getConfigApi()
                .getConfig()
                .cache()
                .map(new Func1<ApiResultModel<OverAllConfig>, OverAllConfig>() {
                    @Override
                    public OverAllConfig call(ApiResultModel<OverAllConfig> model) {
                        return model.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
