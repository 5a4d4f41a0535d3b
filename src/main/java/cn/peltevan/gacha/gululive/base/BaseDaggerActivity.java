package cn.peltevan.gacha.gululive.base;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.dagger.base.BaseActivityDagger;
import cn.peltevan.gacha.dagger.base.BaseComponent;
import cn.peltevan.gacha.dagger.component.ActivityComponent;
import cn.peltevan.gacha.dagger.modules.ActivityModule;
import cn.peltevan.gacha.gululive.presenters.BaseRxLifePresenter;

/**
 * Base activity that builds its Dagger component of type C before onCreate, then sets and binds
 * its layout before init runs (see BaseCommonActivity).
 */
public abstract class BaseDaggerActivity<C extends BaseComponent> extends BaseCommonActivity
        implements BaseActivityDagger<C> {

    C mComponent;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Presenters are injected first, so init can use them.
        initInject();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /***
     * 初始化Activity注入器
     */
    private void initInject() {
        ActivityComponent activityComponent = GuluguluApp.getInstance().getApplicationComponent().provideActivityComponent(new ActivityModule(this));
        mComponent = initComponent(activityComponent);
    }

    /**
     * Ends the subscriptions of each presenter; the views stay attached.
     */
    public void relasePresenter(BaseRxLifePresenter... presenters) {
        for (BaseRxLifePresenter presenter : presenters) {
            presenter.release();
        }
    }

    /**
     * Detaches each presenter from this activity, which also ends its subscriptions.
     */
    public void destroyPresenter(BaseRxLifePresenter... presenters) {
        for (BaseRxLifePresenter presenter : presenters) {
            presenter.detachView();
        }
    }
}
