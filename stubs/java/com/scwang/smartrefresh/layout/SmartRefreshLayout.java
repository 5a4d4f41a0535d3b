/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no registry serves. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Pull down to refresh is the support library's SwipeRefreshLayout; a drag up while the content
 * can't scroll further down starts a load more. The header and footer made by the default creators
 * are told of each state.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout, RefreshKernel {

    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private RefreshHeader header;
    private RefreshFooter footer;
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private OnMultiPurposeListener multiPurposeListener;
    private RefreshState state = RefreshState.None;
    private boolean enableLoadmore = true;
    private int reboundDuration = 250;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    /** Children get margin layout params, as the app's empty-list placeholders set a top margin on them. */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnRefreshListener(this::startRefresh);
        if (sHeaderCreater != null) {
            // The header is never added as a child, so it isn't drawn, and gets heights of 0,
            // unlike the real layout.
            header = sHeaderCreater.createRefreshHeader(context, this);
            header.onInitialized(this, 0, 0);
        }
        if (sFooterCreater != null) {
            footer = sFooterCreater.createRefreshFooter(context, this);
            footer.onInitialized(this, 0, 0);
        }
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) return;
        state = newState;
        if (header != null) header.onStateChanged(this, old, newState);
        if (footer != null) footer.onStateChanged(this, old, newState);
        if (multiPurposeListener != null) multiPurposeListener.onStateChanged(this, old, newState);
    }

    private void startRefresh() {
        setRefreshing(true);
        setState(RefreshState.Refreshing);
        if (header != null) header.onStartAnimator(this, 0, 0);
        if (refreshListener != null) refreshListener.onRefresh(this);
        if (multiPurposeListener != null) multiPurposeListener.onRefresh(this);
    }

    private void startLoadmore() {
        setState(RefreshState.Loading);
        if (footer != null) footer.onStartAnimator(this, 0, 0);
        if (loadmoreListener != null) loadmoreListener.onLoadmore(this);
        if (multiPurposeListener != null) multiPurposeListener.onLoadmore(this);
    }

    /** The content view: the child that isn't the support library's spinner. */
    private View content() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (!child.getClass().getName().startsWith("android.support.v4.widget.")) return child;
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && enableLoadmore && state == RefreshState.None
                && loadmoreListener != null && downY - ev.getY() > touchSlop) {
            View content = content();
            if (content != null && !content.canScrollVertically(1)) startLoadmore();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        handler.postDelayed(() -> {
            int wait = header != null && state == RefreshState.Refreshing ? header.onFinish(this, true) : 0;
            setState(RefreshState.RefreshFinish);
            handler.postDelayed(() -> {
                setRefreshing(false);
                setState(RefreshState.None);
            }, wait);
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        return finishLoadmore(0);
    }

    @Override
    public RefreshLayout finishLoadmore(int delayed) {
        handler.postDelayed(() -> {
            if (state != RefreshState.Loading) return;
            // The wait the footer returns is dropped and the state passes straight to None; the
            // real layout holds the footer for that long first.
            if (footer != null) footer.onFinish(this, true);
            setState(RefreshState.LoadFinish);
            setState(RefreshState.None);
        }, delayed);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(400, 0.5f);
    }

    @Override
    public boolean autoRefresh(int delayed, float dragRate) {
        // dragRate is ignored in this stub; the real layout pulls the header down by that share of
        // its height.
        if (state != RefreshState.None || !isEnabled()) return false;
        setState(RefreshState.PullDownToRefresh);
        handler.postDelayed(() -> {
            if (state == RefreshState.PullDownToRefresh) startRefresh();
        }, delayed);
        return true;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        setEnabled(enable);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setReboundDuration(int duration) {
        // Only stored; nothing here animates with it, while the real layout uses it for its
        // rebound.
        reboundDuration = duration;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        // Colors go to the spinner only; the real layout hands them to the header and footer
        // through setPrimaryColors.
        setColorSchemeResources(colorIds);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        enableLoadmore = enableLoadmore || listener != null;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        // onHeaderPulling and onHeaderReleasing are never called in this stub, unlike the real
        // layout, which reports each step of the header's drag.
        multiPurposeListener = listener;
        return this;
    }

    @Override
    public boolean isLoading() {
        return state == RefreshState.Loading;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return this;
    }
}
