/*
 * Base for popup windows whose content comes from a layout chosen by a subclass. The constructor
 * inflates that layout, binds the subclass's ButterKnife fields to it, and sets the window to full
 * width and content height. The window takes focus and closes on a touch outside.
 */
package cn.peltevan.gacha.module.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

public abstract class BasePopupWindow extends PopupWindow {
    Context context;
    private final View popView;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // getPopLayoutRes is called from this constructor, before subclass fields are initialized,
        // so it must not depend on them.
        popView = inflater.inflate(getPopLayoutRes(), null);
        ButterKnife.bind(this, popView);
        initPopWindow();
    }

    private void initPopWindow() {
        setContentView(popView);
        setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @LayoutRes
    public abstract int getPopLayoutRes();
}
