package cn.peltevan.gacha.gquan.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Base of the forum's confirm popups: focusable, closed by a touch outside or the back key, and
 * dimming the screen behind it to the alpha given in setBackGroundAlpha while it shows.
 */
public class BasePopupWindow extends PopupWindow {

    protected Context mContext;
    private float backgroundAlpha = 1f;

    public BasePopupWindow(Context context) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public BasePopupWindow(Context context, int width) {
        super(context);
        mContext = context;
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                applyWindowAlpha(1f);
            }
        });
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T viewById(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    /**
     * The alpha of the screen behind the popup while it shows, from 0 (hidden) to 1 (as it is).
     */
    protected void setBackGroundAlpha(float alpha) {
        backgroundAlpha = alpha;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        applyWindowAlpha(backgroundAlpha);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        applyWindowAlpha(backgroundAlpha);
    }

    private void applyWindowAlpha(float alpha) {
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(params);
        }
    }
}
