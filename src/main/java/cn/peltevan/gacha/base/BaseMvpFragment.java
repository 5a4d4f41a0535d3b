/*
 * A fragment base that creates a presenter and attaches a view to it in onCreate, then releases
 * and detaches the presenter in onDestroy. Subclasses supply both through createPresenter and
 * createView. createPresenter must not return null, since onCreate calls attachView on its result
 * directly.
 */
package cn.peltevan.gacha.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.gquan.base.BasePresenter;
import cn.peltevan.gacha.gquan.base.BaseView;

public abstract class BaseMvpFragment extends BaseFragment {

    protected BasePresenter basePresenter;

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        basePresenter = createPresenter();
        basePresenter.attachView(createView());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (basePresenter != null) {
            basePresenter.release();
            basePresenter.detachView();
        }
    }

    public abstract BasePresenter createPresenter();

    public abstract <T extends BaseView> T createView();
}
