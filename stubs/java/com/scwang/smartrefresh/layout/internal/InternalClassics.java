/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry serves. */
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** A line of text that says what the layout is doing: idle, busy or done. */
public abstract class InternalClassics<T extends InternalClassics> extends LinearLayout implements RefreshInternal {

    private final TextView title;
    private final String idle, busy, done;
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    protected InternalClassics(Context context, AttributeSet attrs, String idle, String busy, String done) {
        super(context, attrs);
        this.idle = idle;
        this.busy = busy;
        this.done = done;
        setGravity(Gravity.CENTER);
        title = new TextView(context);
        title.setText(idle);
        addView(title);
    }

    @SuppressWarnings("unchecked")
    public T setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return (T) this;
    }

    @Override public View getView() { return this; }
    @Override public SpinnerStyle getSpinnerStyle() { return spinnerStyle; }
    @Override public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) title.setTextColor(colors[1]);
    }
    @Override public void onInitialized(RefreshKernel kernel, int height, int extendHeight) { }
    @Override public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) { }
    @Override public boolean isSupportHorizontalDrag() { return false; }
    @Override public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) { title.setText(busy); }
    @Override public int onFinish(RefreshLayout layout, boolean success) {
        // The success flag is ignored; the library shows a failure text when it is false.
        title.setText(done);
        return 500;
    }
    @Override public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only None changes the text here; the library sets a text for each state, such as release
        // to refresh.
        if (newState == RefreshState.None) title.setText(idle);
    }
}
