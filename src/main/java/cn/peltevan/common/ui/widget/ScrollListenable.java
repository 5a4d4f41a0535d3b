/*
 * Callback contract for a widget that watches its children scroll: it accepts a listener and
 * reports the visible item range and scroll offset.
 */
package cn.peltevan.common.ui.widget;

/**
 *
 * 组件或布局，需要监听子元素的滚动，请实现这个接口
 */
public interface ScrollListenable {
    interface OnScrollListener {
        void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollOffset);
    }

    void setScrollListener(OnScrollListener scrollListener);
}
