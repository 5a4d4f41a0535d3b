/*
 * Shows one region's game ranking as a pull-to-refresh list with paging. A pull or autoRefresh
 * resets page to 1 and asks GameRankPresenter for data, and reaching the end of the list raises
 * page and asks for the next one. Each request goes to the free/paid ranking call when the cached
 * config says the region has a paid chart, and to the general ranking call otherwise. The
 * presenter answers through onGameRankSuccessInfos or OnGameRankError, which read the shared page
 * field to choose between replacing and appending rows and to pick which spinner to stop.
 */
package cn.peltevan.gacha.module.game.rank;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peltevan.gulutool.statistics.Statistics;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.adapter.GameRankListAdapter;
import cn.peltevan.gacha.module.game.presenter.GameRankPresenter;
import cn.peltevan.gacha.module.game.presenter.view.GameRankView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class GameRankListFragment extends BaseFragment implements GameRankView {

    private static final String TAG = GameRankListFragment.class.getSimpleName();
    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;
    @BindView(R.id.recyclerview)
    LoadMoreRecyclerView recyclerview;
    Unbinder unbinder;

    private GameRankListAdapter adapter;
    private GameRankPresenter rankPresenter;
    private String regionId = null;
    /**
     * Running total of vertical scroll in pixels, summed from each onScrolled delta; scrollToTop
     * compares it with the screen height.
     */
    private int scrollOffset = 0;
    /**
     * Page last requested, starting at 1. Refresh resets it, load-more raises it before the
     * request, and a failed load-more steps it back so the same page is asked for again.
     */
    private int page = 1;
    private String frees = "";//区分是收费榜还是免费榜

    /**
     * Stores the region id in the arguments bundle so it survives fragment re-creation; onCreate
     * reads it back.
     */
    public static GameRankListFragment newInstance(String regionId) {
        GameRankListFragment fragment = new GameRankListFragment();
        Bundle args = new Bundle();
        args.putString("regionId", regionId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Switches to the free chart; the request started by autoRefresh uses the new frees value and
     * page 1.
     */
    public void refreshShowFreeData() {
        frees = "free";
        scrollToTop();
        swipeRefreshWidget.autoRefresh();
    }

    /**
     * Same flow as refreshShowFreeData, but selects the paid chart.
     */
    public void refreshShowPaidData() {
        frees = "paid";
        scrollToTop();
        swipeRefreshWidget.autoRefresh();
    }

    /**
     * The free chart is the default. Without arguments, regionId stays null and is passed as null
     * to the config lookup and the presenter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frees = "free";
        if (getArguments() != null) {
            regionId = getArguments().getString("regionId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_game_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        swipeRefreshWidget.setEnableLoadmore(false);
        initData();
        initRankPresenter();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with leavePage in onDestroyView under the same page type and label.
        Statistics.enterPage(PageType.gameList, "游戏/榜单", null);
    }
    /**
     * Sets up the vertical list, its adapter, the scroll counter and both paging listeners. It
     * runs before initRankPresenter so the refresh listener and adapter exist when the first
     * autoRefresh fires.
     */
    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new GameRankListAdapter();
        recyclerview.setAdapter(adapter);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;
            }
        });

        swipeRefreshWidget.setEnableLoadmore(false);
        swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (rankPresenter != null) {
                    page = 1;
                    // The request is chosen on each refresh, so a config change takes effect on
                    // the next pull. Regions with a paid chart get the free/paid query for frees;
                    // others get the general ranking query.
                    if(ConfigCacher.getConfig().getGame().getStoreRanking().getGp().hasPaid(regionId)){
                        rankPresenter.getGamePayFreeRankInfos(frees,page,regionId);
                    }else{
                        rankPresenter.getGameRankInfos(1,page,5,null,regionId);
                    }
                }
            }
        });
        // LoadMoreRecyclerView calls this near the end of the list. page is raised before the call
        // so the success and error callbacks see the page that was requested.
        recyclerview.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                if (rankPresenter != null) {
                    page = page + 1;
                    if(ConfigCacher.getConfig().getGame().getStoreRanking().getGp().hasPaid(regionId)){
                        rankPresenter.getGamePayFreeRankInfos(frees,page,regionId);
                    }else{
                        rankPresenter.getGameRankInfos(1,page,5,null,regionId);
                    }
                }
            }
        });

    }


    /**
     * Creates and attaches the presenter only when none exists, then starts the first load with
     * autoRefresh, which runs onRefresh for page 1.
     */
    private void initRankPresenter() {
        if (rankPresenter == null) {

            rankPresenter = new GameRankPresenter();
            rankPresenter.attachView(this);
            swipeRefreshWidget.autoRefresh();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Statistics.leavePage(PageType.gameList, "游戏/榜单", null);
        unbinder.unbind();
        // Dropping the presenter reference lets initRankPresenter create and attach a new one when
        // the view is created again.
        if (rankPresenter != null) {
            rankPresenter.detachView();
            rankPresenter = null;
        }
    }

    /**
     * Acts only after the user has scrolled at least one screen height. If the list can still
     * scroll down, it smooth-scrolls to row 0; otherwise it triggers a refresh. Example: an offset
     * of 2500 px on a 1920 px screen passes the check, while 800 px does nothing.
     */
    public void scrollToTop() {

        if (getActivity() != null && recyclerview != null) {
            if (scrollOffset >= Utils.getScreenHeight(getActivity())) {
                if (recyclerview.canScrollVertically(1)) {
                    recyclerview.smoothScrollToPosition(0);
                } else {
                    swipeRefreshWidget.autoRefresh();
                }
            }
        }
    }



    @Override
    public void onGameRankSuccessInfos(List<Game> data) {
        // A page with fewer than 20 items, or a null page, is marked as the last one. For example,
        // 20 rows keeps paging on and 13 rows stops it.
        boolean isLast = data == null || data.size() < 20;
        adapter.setLast(isLast);
        // Page 1 means the answer belongs to a refresh, so the refresh spinner stops and the rows
        // are replaced. Higher pages end load-more and append their rows.
        if (page == 1) {
            swipeRefreshWidget.finishRefresh();
            adapter.setData(data);
        } else {
            recyclerview.finishLoadMore();

            adapter.addData(data);
        }
    }

    @Override
    public void OnGameRankError(String err) {
        if (page == 1) {
            swipeRefreshWidget.finishRefresh();
        } else {
            recyclerview.finishLoadMore();
            // Undoes the increment from doLoadMore so the next load-more asks for the same page
            // again.
            page = page - 1;
        }
        // For both kinds of failure, clears the adapter's loading indicator and shows err as a
        // toast.
        adapter.setmShowLoading(false);
        NewToast.show(err, false);
    }


    /**
     * Detaches the presenter here as well if a reference is still held at destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rankPresenter != null) {
            rankPresenter.detachView();
        }
    }



}
