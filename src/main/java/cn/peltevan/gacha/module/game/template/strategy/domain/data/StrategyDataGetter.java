/*
 * Fetches a game's custom data through StrategyApi and hands the unwrapped list to a callback. The
 * request runs on an I/O thread, and results arrive on the Android main thread, so the callback
 * may update views. Only a successful result reaches resultCallBack; failures go to the stack
 * trace.
 */
package cn.peltevan.gacha.module.game.template.strategy.domain.data;

import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.module.game.template.ResultCallBack;
import cn.peltevan.gacha.module.game.template.strategy.domain.api.StrategyApi;
import cn.peltevan.gacha.module.game.template.strategy.viewmodel.model.CustomDataItemModel;
import cn.peltevan.gacha.module.game.template.strategy.viewmodel.model.CustomDataModel;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StrategyDataGetter {
    public void getCustomData(long gameId, ResultCallBack<List<CustomDataModel<CustomDataItemModel>>> resultCallBack) {
        // map strips the ApiResultModel wrapper so the observer receives only its data list.
        ApiService.getApi(StrategyApi.class).getCustomData(gameId)
                .map(ApiResultModel::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CustomDataModel<CustomDataItemModel>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is printed and no callback method is invoked.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<CustomDataModel<CustomDataItemModel>> customDataModels) {
                        // A single Retrofit call emits one response, so this runs at most once per
                        // getCustomData.
                        resultCallBack.onSuccess(customDataModels);
                    }
                });
    }
}
