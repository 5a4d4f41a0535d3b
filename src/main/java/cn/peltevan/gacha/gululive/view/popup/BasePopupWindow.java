/*
 * Base for popups that are their own PopupWindow: the constructor inflates the subclass layout,
 * binds its views with ButterKnife, applies size and window settings, then calls initView. Every
 * subclass hook runs inside the super constructor, before subclass field initializers, so the
 * hooks must not depend on such initializers.
 */
package cn.peltevan.gacha.gululive.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

public abstract class BasePopupWindow<T> extends PopupWindow {

    protected PopupWindow popupWindow;
    Context context;
    private final View popView;
    T t;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        popView = inflater.inflate(getPopLayoutRes(), null);
        // Must be set before initPopWindow, because subclasses size the window through
        // popupWindow.
        popupWindow = this;
        ButterKnife.bind(this, popView);
        initPopWindow();
        setData(t);
        initView();
    }

    public void setData(T t) {
        this.t = t;
    }


    @LayoutRes
    public abstract int getPopLayoutRes();

    public abstract void initView();

    public abstract void initWidthAndHeight();

    protected void initPopWindow() {
        initWidthAndHeight();
        // Runs after initWidthAndHeight, so these settings override any the subclass made there.
        popupWindow.setContentView(popView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
    }

    public abstract void show(View v);

}
