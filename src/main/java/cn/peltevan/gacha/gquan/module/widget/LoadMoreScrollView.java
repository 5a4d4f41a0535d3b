package cn.peltevan.gacha.gquan.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener each time it is scrolled to the bottom of its content,
 * where the next page of replies is loaded.
 */
public class LoadMoreScrollView extends ScrollView {

    private ScrollListener scrollListener;

    public LoadMoreScrollView(Context context) {
        super(context);
    }

    public LoadMoreScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener == null || t <= oldt || getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        if (t + getHeight() >= content.getMeasuredHeight()) {
            scrollListener.onScrollToBottom();
        }
    }

    public interface ScrollListener {
        void onScrollToBottom();
    }
}
