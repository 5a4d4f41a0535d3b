package cn.peltevan.gacha.gululive.base;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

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

    protected Context mContext;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Presenters are injected first, so init can use them.
        mContext = this;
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

    protected void showView(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * True when v is an edit text and the touch falls outside it, so the keyboard should close.
     */
    protected boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (!(v instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        v.getLocationInWindow(location);
        float x = event.getX();
        float y = event.getY();
        return x < location[0] || x > location[0] + v.getWidth()
                || y < location[1] || y > location[1] + v.getHeight();
    }

    protected void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
