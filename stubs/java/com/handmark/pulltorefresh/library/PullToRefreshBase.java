/* Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library), served only as sources: the
   pull from the start is the support library's SwipeRefreshLayout; a drag up at the end of the list
   is the pull from the end. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class PullToRefreshBase<T extends View> extends SwipeRefreshLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        boolean showsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean showsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> listener;
    private OnRefreshListener2<T> listener2;
    private boolean refreshingFromEnd;
    private float downY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        super.setOnRefreshListener(() -> {
            if (listener2 != null) listener2.onPullDownToRefresh(this);
            else if (listener != null) listener.onRefresh(this);
        });
        setMode(mode);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
        setEnabled(mode.showsStart());
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        listener2 = listener;
    }

    public final void onRefreshComplete() {
        refreshingFromEnd = false;
        setRefreshing(false);
    }

    public final boolean isRefreshingNow() {
        return isRefreshing() || refreshingFromEnd;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mode.showsEnd() && !isRefreshingNow()
                && downY - ev.getY() > touchSlop && !refreshableView.canScrollVertically(1)) {
            // The pull from the end fires as soon as the drag up passes the touch slop at the
            // list's end, and no footer is shown; the real library shows a loading footer and
            // refreshes only once the pull passes its threshold and is released.
            refreshingFromEnd = true;
            if (listener2 != null) listener2.onPullUpToRefresh(this);
            else if (listener != null) listener.onRefresh(this);
        }
        return super.dispatchTouchEvent(ev);
    }
}
