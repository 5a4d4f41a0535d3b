/*
 * Starts configuration requests whose results go to no view. Both methods subscribe with a plain
 * SimpleSubscriber, so the presenter itself keeps nothing from the responses.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.rx.RetryWithDelay;
import cn.peltevan.gacha.gululive.rx.SimpleSubscriber;
import cn.peltevan.gacha.gululive.view.interfaces.MvpView;

import com.peltevan.basedomain.usecase.ConfigUseCase;

import javax.inject.Inject;

public class ConfigPresenter extends BaseRxLifePresenter<MvpView> {

    ConfigUseCase configUseCase;

    @Inject
    public ConfigPresenter(PresenterProvide provide, ConfigUseCase configUseCase) {
        super(provide);
        this.configUseCase = configUseCase;
    }

    public void getChatConfig(){
        configUseCase.getAppLiveConfig().compose(new RxCommonTransformer<>())
                .subscribe(new SimpleSubscriber());
    }

    public void getAllFollowingUid(int uid){
        // On failure, retryWhen with RetryWithDelay(3, 1000) resubscribes to the request, before
        // the common transformer is applied.
        configUseCase.getAllAttentionUserIds(uid).retryWhen(new RetryWithDelay(3,1000))
                .compose(new RxCommonTransformer<>())
                .subscribe(new SimpleSubscriber());
    }
}
