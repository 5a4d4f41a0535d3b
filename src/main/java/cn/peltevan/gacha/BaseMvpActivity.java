/*
 * Base activity for the MVP pattern. The subclass's presenter is created and its view attached
 * after the base onCreate, and on destroy the presenter is released and then detached.
 */
package cn.peltevan.gacha;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.peltevan.gacha.gquan.base.BasePresenter;
import cn.peltevan.gacha.gquan.base.BaseView;

public abstract class BaseMvpActivity<T extends BaseView> extends BaseActivity {

    protected BasePresenter basePresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createPresenter must return a non-null presenter, because attachView is called on it
        // right away.
        basePresenter = this.createPresenter();
        basePresenter.attachView(createView());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        basePresenter.release();
        basePresenter.detachView();
    }

    public abstract BasePresenter createPresenter();

    public abstract T createView();

}
