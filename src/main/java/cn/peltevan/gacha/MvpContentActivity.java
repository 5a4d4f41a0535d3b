/*
 * Base activity that gives each screen one presenter tied to its lifecycle. Subclasses supply the
 * presenter and its view. In onCreate the presenter is attached, and in onDestroy it is detached
 * and then released.
 */
package cn.peltevan.gacha;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.peltevan.gacha.gquan.base.BasePresenter;
import cn.peltevan.gacha.gquan.base.BaseView;

public abstract class MvpContentActivity<T extends BaseView, P extends BasePresenter<T>> extends ContentActivity {

    protected P basePresenter;

    public abstract P createPresenter();

    public abstract T createView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so subclasses can rely on the base activity being set up when
        // they build the presenter.
        basePresenter = createPresenter();
        basePresenter.attachView(createView());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detach comes before release, so the presenter stops using the view before it frees its
        // own resources.
        basePresenter.detachView();
        basePresenter.release();
    }
}
