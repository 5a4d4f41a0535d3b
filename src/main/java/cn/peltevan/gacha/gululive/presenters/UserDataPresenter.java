/*
 * Presenter for a SubscribeView that adds no behaviour of its own and only passes PresenterProvide
 * to BaseRxLifePresenter.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gululive.view.SubscribeView;

import javax.inject.Inject;

public class UserDataPresenter extends BaseRxLifePresenter<SubscribeView> {

    @Inject
    public UserDataPresenter(PresenterProvide presenterProvide) {
        super(presenterProvide);
    }
}
