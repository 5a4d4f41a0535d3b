/*
 * Base for popups that build their content while being constructed. The constructor takes the
 * layout view from getLayoutView or, if that returns null, inflates getLayoutResId. It then
 * records the display size, passes the view to onCreate, installs it as the content and makes the
 * window focusable and outside-touchable. It also holds one arbitrary item, set through setItem
 * and read through getItem. If neither hook yields a view, none of this setup happens.
 */
package cn.peltevan.gacha.gululive.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

public abstract class PluPopupWindow extends PopupWindow implements I_PopWindow {

    private String  TAG = getClass().getName();
    protected boolean isWhiteTheme;
    private Object    object;
    protected Activity mActivity;
    protected int  windowWidth;
    protected int  windowHeight;

    public PluPopupWindow(Context context) {
        super(context);
        init(context);
    }

    /**
     * isWhiteTheme is assigned before init, so hooks called from init can read it. Those hooks run
     * inside this constructor, before any subclass field initializers have run.
     */
    public PluPopupWindow(Context context, boolean isWhiteTheme) {
        super(context);
        this.isWhiteTheme = isWhiteTheme;
        init(context);
    }

    @Override
    public void show(View contentView) {}

    public Object getItem() {
        return object;
    }

    /**
     * selectedGiftPos is ignored; only the item is kept.
     */
    @Override
    public void setItem(Object item, int selectedGiftPos) {
        object = item;
    }

    private LayoutInflater mInflater;

    private void init(Context context) {
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        mActivity = ((Activity) context);
        View view = getLayoutView();
        if (view == null) {
            mInflater = LayoutInflater.from(context);
            int resId = this.getLayoutResId();
            // A zero resource id means there is no layout. The view then stays null and the rest
            // of the setup is skipped.
            if (resId != 0) view = mInflater.inflate(resId, null);;
        }
        if(view != null) {
            // Display size in pixels, recorded before onCreate so the hook can already use
            // getWindowWidth and getWindowHeight.
            windowWidth = mActivity.getWindowManager().getDefaultDisplay().getWidth();
            windowHeight = mActivity.getWindowManager().getDefaultDisplay().getHeight();
            onCreate(view);
            setContentView(view);
            // Posted to the view's message queue, so the background is set after construction
            // returns rather than during it.
            view.post(new Runnable() {
                @Override
                public void run() {
                    PluPopupWindow.this.setBackgroundDrawable(new BitmapDrawable(null, ""));
                }
            });
            setFocusable(true);
            setOutsideTouchable(true);
            update();
        }
    }

    public int getWindowWidth() {
        return windowWidth;
    }

    public int getWindowHeight() {
        return windowHeight;
    }
}
