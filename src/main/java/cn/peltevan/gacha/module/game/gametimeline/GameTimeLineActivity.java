/*
 * Shows a user's game timeline as a paged list with pull-to-refresh and loading of further pages
 * on scroll. The activity keeps the paging state (mPage, isFirstLoad, isInLoading, hasLoadedAll)
 * and asks GameTimeLinePresenter for a page. The presenter answers through the BaseListView
 * callbacks, and each callback hands the presenter's mModel and isEmptyList to
 * GameTimeLineAdapter. On the signed-in user's own timeline, rows get a swipe delete menu that
 * calls the server and then removes the row. bindPresenter runs before initView, because
 * autoRefresh there starts the first fetch.
 */
package cn.peltevan.gacha.module.game.gametimeline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.peltevan.common.model.UserGamesTimelineItem;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.module.widget.CommenDividerItemDecoration;
import cn.peltevan.gacha.network.BaseObserver;
import cn.peltevan.gacha.presenter.view.BaseListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GameTimeLineActivity extends BaseActivity implements BaseListView {
    private static final String USER_ID = "user_id";
    @BindView(R.id.empty_iv)
    public ImageView emptyIv;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private Unbinder mUnbinder;
    private GameTimeLineAdapter mGameTimeLineAdapter;
    private String mUserId = null;
    private String myId;
    private GameTimeLinePresenter mGameTimeLinePresenter;
    @BindView(R.id.pb_loading)
    public ProgressBar loadProgress;

    @BindView(R.id.swipe_refresh_widget)
    public SmartRefreshLayout swipeRefreshWidget;

    /**
     * isFirstLoad tells the presenter and onError whether the current request is a refresh or a
     * further page. isInLoading blocks a second load-more while one is pending. hasLoadedAll stops
     * load-more once a page comes back empty.
     */
    private boolean isFirstLoad = true;
    protected boolean isInLoading = false;
    private boolean hasLoadedAll = false;
    private boolean isMyGameTimeLine = false;
    @BindView(R.id.root_fl)
    public FrameLayout rootFl;
    @BindView(R.id.recyclerView)
    public SwipeMenuRecyclerView recyclerView;
    /**
     * Starts at 0, but refreshData sets it to 1 before any fetch, so pages count from 1.
     */
    private int mPage = 0;

    public static void launch(Context context, String userId) {
        Intent intent = new Intent(context, GameTimeLineActivity.class);
        intent.putExtra(USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_time_line);
        mUnbinder = ButterKnife.bind(this);
        tv_title.setText(getResources().getString(R.string.text_game_life));
        mUserId = getIntent().getStringExtra(USER_ID);
        myId = UserUtils.getMyId();
        // No user id in the intent means the own timeline, so the id falls back to the signed-in
        // user's id. The check below also marks an explicit id equal to that id as the own
        // timeline.
        if (TextUtils.isEmpty(mUserId)) {
            isMyGameTimeLine = true;
            mUserId = myId;
        }
        if (mUserId.equals(myId)) {
            isMyGameTimeLine = true;
        } else {
            isMyGameTimeLine = false;
        }
        // The presenter is built with mUserId, so the id must be resolved above before this call.
        bindPresenter();
        initView();
    }

    /**
     * Restarts paging at page 1 as a first load, and resets hasLoadedAll so scrolling can load
     * more pages again.
     */
    protected void refreshData() {
        isFirstLoad = true;
        mPage = 1;
        fetchData();
        hasLoadedAll = false;
    }

    /**
     * Moves to the next page, and onError steps mPage back if this request fails.
     */
    public void doLoadmore() {
        isFirstLoad = false;
        mPage++;
        fetchData();
    }

    protected void fetchData() {
        if (mGameTimeLinePresenter != null) {
            LogUtil.d("GameTimeLine fetchData mPage=" + mPage);
            mGameTimeLinePresenter.fetchData(isFirstLoad, mPage);
        }
    }

    protected void refreshStatus() {
        hideLoadingDialog();
        if (swipeRefreshWidget != null) {
            swipeRefreshWidget.finishRefresh();
        }
    }

    /**
     * Called after a first-page load, and shows the empty image when the presenter reports no
     * items.
     */
    @Override
    public void refreshComplete() {
        mGameTimeLineAdapter.setData(mGameTimeLinePresenter.mModel, mGameTimeLinePresenter.isEmptyList);
        if (mGameTimeLinePresenter.isEmptyList) {
            showEmpty();
        } else {
            emptyIv.setVisibility(View.GONE);
        }
        refreshStatus();
    }

    /**
     * An empty page means the end of the timeline, so hasLoadedAll stops further load-more
     * attempts. isInLoading is released so the scroll listener may trigger again.
     */
    @Override
    public void loadMoreComplete() {
        mGameTimeLineAdapter.setData(mGameTimeLinePresenter.mModel, mGameTimeLinePresenter.isEmptyList);
        if (mGameTimeLinePresenter.isEmptyList) {
            hasLoadedAll = true;
        }
        isInLoading = false;
        refreshStatus();
    }

    @Override
    public void onLoadCacheComplete() {
        mGameTimeLineAdapter.setData(mGameTimeLinePresenter.mModel, mGameTimeLinePresenter.isEmptyList);
        if (mGameTimeLinePresenter.isEmptyList) {
            hasLoadedAll = true;
        }
        refreshStatus();
    }

    /**
     * A failed further page undoes the increment from doLoadmore, so the next attempt asks for the
     * same page. Failing on page 3 leaves mPage at 2, and the next scroll moves it back to 3. A
     * failed refresh keeps mPage at 1.
     */
    @Override
    public void onError(String msg) {
        if (!isFirstLoad) {
            mPage--;
        }
        isInLoading = false;
        refreshStatus();
    }

    private void initView() {
        swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mGameTimeLineAdapter = new GameTimeLineAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        //如果是自己的游戏，滑动则可删除
        if (isMyGameTimeLine) {
            // Only the own timeline gets the swipe menu and its item click handler, so other
            // users' rows have no delete menu.
            recyclerView.setHasFixedSize(true);
            recyclerView.setSwipeMenuCreator(swipeMenuCreator);
            recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        }
        recyclerView.addItemDecoration(new CommenDividerItemDecoration(this, 8));
        recyclerView.setAdapter(mGameTimeLineAdapter);
        // autoRefresh fires the refresh listener above, so the first page is fetched through
        // refreshData.
        swipeRefreshWidget.autoRefresh();

        // Load-more starts when scrolling down shows the last adapter position and no load is
        // pending or finished. isInLoading is set before doLoadmore, so scroll events in the
        // meantime do nothing. With 10 rows plus footer, getItemCount is 11 and the load starts
        // once position 10 is visible.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                int pos;
                if (lm instanceof LinearLayoutManager) {
                    pos = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
                } else if (lm instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) lm;
                    int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                    staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                    pos = getMax(lastPositions);
                } else {
                    return;
                }
                if (dy > 0
                        && mGameTimeLineAdapter != null && !isInLoading && !hasLoadedAll) {
                    int lastPos = mGameTimeLineAdapter.getItemCount() - 1;
                    if (pos == lastPos) {
                        isInLoading = true;
                        doLoadmore();
                    }
                }
            }
        });
    }

    /**
     * Returns the largest value, or Integer.MIN_VALUE for a null or empty array; for example, {4,
     * 9, 7} gives 9.
     */
    public static int getMax(int[] arr) {
        int max = Integer.MIN_VALUE;
        if (arr == null) {
            return max;
        }
        for (int value : arr) {
            if (max < value) {
                max = value;
            }
        }
        return max;
    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The footer gets no menu, so only timeline rows get the delete menu.
            if (viewType != GameTimeLineAdapter.FOOTER) {
                //删除
                int width = getResources().getDimensionPixelSize(R.dimen.layout_unit_60);
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                SwipeMenuItem deleteMenuItem = new SwipeMenuItem(GameTimeLineActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.bg_color))
                        .setImage(getResources().getDrawable(R.drawable.icon_item_delete))
                        .setWidth(width)
                        .setHeight(height);
                swipeRightMenu.addMenuItem(deleteMenuItem);
            }
        }
    };
    /**
     * The right menu holds a single delete item, so menuPosition 0 means delete, and the menu is
     * closed before the request goes out. adapterPosition indexes getData directly, which works
     * because the footer gets no menu.
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {

        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                Log.i(adapterPosition + "", "右侧菜单第" + menuPosition);
            } else if (direction == SwipeMenuRecyclerView.LEFT_DIRECTION) {
                Log.i(adapterPosition + "", "左侧菜单第" + menuPosition);
            }

            closeable.smoothCloseMenu();
            if (menuPosition == 0) {
                UserGamesTimelineItem userGamesTimelineItem = mGameTimeLineAdapter.getData().get(adapterPosition);
                deleteItem(userGamesTimelineItem, adapterPosition);
            }
        }
    };


    /**
     * Sends the delete request on the io scheduler and handles the reply on the main thread. The
     * row leaves the adapter only in onNext, once the server has answered. adapterPosition is the
     * position captured when the menu was clicked.
     */
    private void deleteItem(UserGamesTimelineItem userGamesTimelineItem, int adapterPosition) {
        ApiService.getApi(UserApi.class).deleteUserTimeLine(userGamesTimelineItem.getId())
                .map(new Func1<ApiResultModel<String>, String>() {
                    @Override
                    public String call(ApiResultModel<String> stringApiResultModel) {
                        return stringApiResultModel.getData();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        mGameTimeLineAdapter.deleteItem(adapterPosition);
                        NewToast.show("删除成功", true);
                    }
                });
    }

    /**
     * Reuses an existing presenter and attaches this activity as its view, so the presenter can
     * report back through the BaseListView callbacks.
     */
    private void bindPresenter() {
        if (mGameTimeLinePresenter == null) {
            mGameTimeLinePresenter = new GameTimeLinePresenter(mUserId);
        }
        mGameTimeLinePresenter.attachView(this);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
        }
    }

    /**
     * Reports one statistics path for the own timeline and another for someone else's.
     */
    @Override
    protected String getStatisticsPageUrl() {
        return TextUtils.equals(mUserId, myId) ? "me/gameLife" : "he/gameLife";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }

    private void showEmpty() {
        emptyIv.setVisibility(View.VISIBLE);
        emptyIv.setImageResource(R.drawable.error_no_data_with_text);
    }
}
