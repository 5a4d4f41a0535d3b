package cn.peltevan.common.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

/**
 * A RecyclerView that asks its LoadMoreListener for more when its last item shows, as the user
 * scrolls to it or as a layout shows it in a list too short to scroll:
 * once, until the screen calls finishLoadMore, and no more after hasLoadedAll(true).
 */
public class LoadMoreRecyclerView extends RecyclerView {

    public interface LoadMoreListener {
        void doLoadMore();
    }

    private LoadMoreListener loadMoreListener;
    private boolean loading;
    private boolean loadedAll;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A list, unless the layout names another layout manager.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void finishLoadMore() {
        loading = false;
    }

    public void hasLoadedAll(boolean loadedAll) {
        this.loadedAll = loadedAll;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // A layout that changes the rows shown reports (0, 0): then a list too short to scroll asks
        // too, unless its last row is its only one (the loading footer, while the first page loads).
        boolean laidOut = dx == 0 && dy == 0 && getAdapter() != null && getAdapter().getItemCount() > 1;
        if (loadMoreListener != null && !loading && !loadedAll && (dy > 0 || dx > 0 || laidOut)
                && getAdapter() != null && lastVisiblePosition() >= getAdapter().getItemCount() - 1) {
            loading = true;
            loadMoreListener.doLoadMore();
        }
    }

    private int lastVisiblePosition() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            int last = -1;
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return -1;
    }
}
