/*
 * Paged list fragment with pull-to-refresh, load-more on scroll and an image for an empty result.
 * Subclasses supply the adapter and loadData, then call loadSuccess or loadFail when a request
 * ends. refreshList stores the query key, resets to page 1 and clears mDataList. Scrolling down to
 * the last item asks for the next page unless noMore is set, mLoadMore is false or a load is
 * pending. mLoading and mPage are shared between the scroll listener and those callbacks, so each
 * load-more must end in one of them, or no further page is requested.
 */
package cn.peltevan.gacha.module.widget;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.interfaces.view.IRefreshSearchList;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public abstract class BaseRecyclerViewFragment<T, D> extends BaseFragment implements IRefreshSearchList<D> {

    private RecyclerView mUserListRecycler;
    protected RecyclerView.Adapter mDataAdapter;
    private SwipeRefreshLayout mRefreshLayout;
    private ImageView mNoResultImage;
    protected List<T> mDataList = new ArrayList<>();

    /**
     * Number of the last requested page; raised before each load-more request and lowered again by
     * loadFail or onDestroyView.
     */
    private int mPage = 1;
    protected int mPageSize = 20;
    /**
     * Set by a short or empty page; blocks load-more until refreshList clears it.
     */
    private boolean noMore = false;
    private D queryKey;

    private boolean showHead = false;
    private boolean mPullToRefresh = false;

    private boolean mLoadMore = true;
    /**
     * True only between a load-more request from the scroll listener and its result; refreshList
     * never sets it.
     */
    private boolean mLoading = false;

    public boolean ismLoadMore() {
        return mLoadMore;
    }

    public void setmLoadMore(boolean mLoadMore) {
        this.mLoadMore = mLoadMore;
    }

    /**
     * When true, loadSuccess calls the injectGQuan hook on every result, before new items are
     * appended.
     */
    protected boolean injectGQuan = false;
    private View widget_c_header;

    /**
     * This resets to page 1 and clears the list before loading. The adapter is notified of the
     * cleared list at once, and again when loadSuccess runs.
     */
    @Override
    public void refreshList(D key) {
        queryKey = key;
        mPage = 1;
        mDataList.clear();
        if (mDataAdapter != null) {
            mDataAdapter.notifyDataSetChanged();
        }
        noMore = false;
        loadData(mPage, mPageSize, key);
    }

    public void loadSuccess(ApiResultList<T> gameReviewApiResultModel) {
        loadSuccess(gameReviewApiResultModel, null);
    }

    public void setInjectGQuan(boolean injectGQuan) {
        this.injectGQuan = injectGQuan;
    }

    public void loadSuccess(ApiResultList<T> gameReviewApiResultModel, NoMoreCallBack callBack) {
        mLoading = false;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }

        // getData() must not be null; only its item list may be null or empty.
        List<T> userList = gameReviewApiResultModel.getData().getItems();
        if (injectGQuan) {
            injectGQuan();
        }
        if (userList == null || userList.size() == 0) {
            // A second empty page after noMore returns before the callback, adapter notify and
            // empty-image update, so the end is reported once.
            if (noMore) {
                return;
            } else {
                noMore = true;
                if (callBack != null) {
                    callBack.noMore(noMore);
                }
            }
        } else {
            // With mPageSize 20, a page of 13 items is appended and sets noMore. A full page of 20
            // leaves it false, so one more request is needed to find the end.
            if (userList.size() < mPageSize) {
                noMore = true;
            }
            mDataList.addAll(userList);
            if (callBack != null) {
                callBack.noMore(noMore);
            }
        }
        // mDataAdapter is assigned only in onCreateView, so a result must not arrive before the
        // view exists.
        mDataAdapter.notifyDataSetChanged();
        showNoData();
    }

    protected void injectGQuan() {
    }

    public void loadFail(Throwable e) {
        mLoading = false;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        // Undoes the scroll listener's increment so the next scroll asks for the same page again.
        // If the first page of a refreshList fails, mPage becomes 0 and the next load-more
        // requests page 1.
        mPage--;
    }

    /**
     * The view's end cancels a pending next page (BaseFragment unsubscribes), so it is asked for
     * again once the view is back.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLoading) {
            mLoading = false;
            mPage--;
        }
    }

    private boolean mOverScrollDecorator = false;

    public void overScrollDecorator(boolean overScrollDecorator) {
        mOverScrollDecorator = overScrollDecorator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads showHead here, before onCreateView uses it.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_no_title_container_list, container, false);
        mUserListRecycler = (RecyclerView) layout.findViewById(R.id.mListRecycler);
        mRefreshLayout = (SwipeRefreshLayout) layout.findViewById(R.id.mRefreshLayout);
        mRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.gulu_accent));
        initPullToRefresh();
        // mPullToRefresh may have been set through setPullToRefresh before the view existed, so it
        // is applied here.
        mRefreshLayout.setEnabled(mPullToRefresh);
        widget_c_header = layout.findViewById(R.id.widget_c_header);
        if (!showHead) {
            widget_c_header.setVisibility(View.GONE);
        } else {
            widget_c_header.setVisibility(View.VISIBLE);
        }
        mNoResultImage = (ImageView) layout.findViewById(R.id.mNoResultImage);
        mDataAdapter = getAdapter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mUserListRecycler.setLayoutManager(linearLayoutManager);

        mUserListRecycler.setAdapter(mDataAdapter);

        setRecyclerViewOnScrollListener(linearLayoutManager);
        if (mOverScrollDecorator) {
            OverScrollDecoratorHelper.setUpOverScroll(mUserListRecycler, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        }
        // Starts a load only when getInitLoadData returns a key; otherwise the list stays empty
        // until refreshList is called.
        loadingData();
        return layout;
    }

    private void loadingData() {
        D key = getInitLoadData();
        if (key != null) {
            refreshList(key);
        }
    }

    public D getInitLoadData() {
        return null;
    }

    public void setPullToRefresh(boolean refresh) {
        mPullToRefresh = refresh;
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(mPullToRefresh);
        }
    }

    public boolean isRefreshing() {
        return mRefreshLayout == null ? false : mRefreshLayout.isRefreshing();
    }

    private void initPullToRefresh() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no key and no items there is nothing to reload, so only the spinner is
                // stopped. With items but a null key, refreshList runs with null.
                if (queryKey == null && (mDataList == null || mDataList.size() <= 0)) {
                    mRefreshLayout.setRefreshing(false);
                } else {
                    refreshList(queryKey);
                }
            }
        });
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            showHead = bundle.getBoolean("showHead", false);
        }
    }

    private void showNoData() {
        // Uses the adapter's count rather than mDataList, so any extra rows the adapter adds also
        // hide the image.
        if (mDataAdapter != null && mDataAdapter.getItemCount() > 0) {
            mNoResultImage.setVisibility(View.GONE);
        } else {
            mNoResultImage.setImageResource(R.drawable.search_kong);
            mNoResultImage.setVisibility(View.VISIBLE);
        }
    }

    private void setRecyclerViewOnScrollListener(final LinearLayoutManager linearLayoutManager) {

        mUserListRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a downward scroll can trigger load-more.
                if (dy > 0) {

                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    // With 20 items in the adapter, the request fires once position 19 is visible.
                    // The count is the adapter's, so a footer row shifts this point.
                    if (lastVisiblePosition + 1 == mDataAdapter.getItemCount() && !noMore) {
                        Log.d("----->position", lastVisiblePosition + " position");
                        // Repeated scroll events while a page is pending are ignored through
                        // mLoading, so each page is requested once.
                        if (mLoadMore && !mLoading) {
                            mLoading = true;
                            mPage = mPage + 1;
                            loadData(mPage, mPageSize, queryKey);
                        }
                    }
                }
            }
        });

    }

    public interface NoMoreCallBack {
        void noMore(boolean noMore);
    }

    public abstract RecyclerView.Adapter getAdapter();

    public abstract void loadData(int page, int pageSize, D key);

}
