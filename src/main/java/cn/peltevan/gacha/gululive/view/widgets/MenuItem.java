package cn.peltevan.gacha.gululive.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One entry of a Menu shown by a ToolLayout; it holds a value and styles itself when selected or
 * not.
 */
public abstract class MenuItem extends LinearLayout {
    private Object item;

    public MenuItem(Context context) {
        super(context);
    }

    public MenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setItem(Object obj) {
        this.item = obj;
    }

    public Object getItem() {
        return item;
    }

    public abstract void onClick(int buttonId);

    public abstract void onUnClick(int buttonId);
}
