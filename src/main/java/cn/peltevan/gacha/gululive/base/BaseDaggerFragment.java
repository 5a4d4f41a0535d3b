/*
 * Base fragment that builds its dependency-injection component and binds its views. onCreate calls
 * initInject, which asks the application component for a FragmentComponent wrapping this fragment
 * and lets the subclass turn it into its own component C through initComponent. onCreateView then
 * inflates getLayoutRes, binds the ButterKnife fields against that view and calls init. As a
 * result, init always runs after injection and with its views bound. Helpers release presenters
 * and toggle view visibility.
 */
package cn.peltevan.gacha.gululive.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.dagger.base.BaseComponent;
import cn.peltevan.gacha.dagger.base.BaseFragmentDagger;
import cn.peltevan.gacha.dagger.component.FragmentComponent;
import cn.peltevan.gacha.dagger.modules.FragmentModule;
import cn.peltevan.gacha.gululive.presenters.BaseRxLifePresenter;
import cn.peltevan.gacha.gululive.view.interfaces.I_Fragment;

public abstract class BaseDaggerFragment<C extends BaseComponent>
        extends RxFragment
        implements I_Fragment, BaseFragmentDagger<C> {

    /**
     * Set in onCreate by initInject, so it is null until onCreate has run.
     */
    C mComponent;

    protected View contentView;

    public abstract int getLayoutRes();

    public abstract void init();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInject();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        contentView = inflater.inflate(getLayoutRes(), container, false);
        // Binding must come before init so that the subclass's init can use the bound fields.
        ButterKnife.bind(this, contentView);
        init();
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /***
     * 初始化Fragment注入器
     */
    private void initInject() {
        FragmentComponent activityComponent = GuluguluApp.getInstance().getApplicationComponent().provideFragmentComponent(new FragmentModule(this));
        mComponent = initComponent(activityComponent);
    }

    /**
     * Calls release on each presenter in argument order; a null entry throws a
     * NullPointerException.
     */
    public void relasePresenter(BaseRxLifePresenter... presenters) {
        for (BaseRxLifePresenter mBasePresenter : presenters) {
            mBasePresenter.release();
        }

    }


    /**
     * Null entries are skipped; a hidden view keeps its space.
     */
    protected void hideView(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Counterpart to hideView: it skips null entries and sets each remaining view to VISIBLE.
     */
    protected void showView(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
