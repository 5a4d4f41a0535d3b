/*
 * Shows game comments as a two-column staggered grid that is filled page by page, 20 per request,
 * through GameAmwayPresenter. Pull-to-refresh requests page 1, and reaching the end of the list
 * requests the next page. The presenter reports back through onGameAmwaySucessInfos or
 * onGameAmwayError, and both use the page field to decide between replacing and appending. Page
 * enter and leave statistics are recorded in onResume and onPause.
 */
package cn.peltevan.gacha.module.game;

import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.adapter.GameAmwayStaggeredAdapter;
import cn.peltevan.gacha.module.game.presenter.GameAmwayPresenter;
import cn.peltevan.gacha.module.game.presenter.view.GameAmwayView;

import com.peltevan.gulutool.statistics.Statistics;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class GameAmWayActivity extends BaseActivity implements GameAmwayView {

    private static final String TAG = "GameAmWayActivity";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;
    private GameAmwayStaggeredAdapter adapter;

    /**
     * One-based page of the latest request; the callbacks compare it with 1 to tell a refresh from
     * a load-more.
     */
    private int page = 1;
    private GameAmwayPresenter gameAmwayPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_game_amway);
        ButterKnife.bind(this);
        initData();
        initPresenter();

    }

    @Override
    public void onResume() {
        super.onResume();
        Statistics.enterPage(PageType.gameAmWay, "游戏/推荐/安利墙", null);
    }

    private void initData(){
        mTvTitle.setText("安利墙");
        // Paging comes from the recycler view's own load-more listener, not from the refresh
        // layout.
        swipeRefreshWidget.setEnableLoadmore(false);
        swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // initData runs before initPresenter, so the listeners check for a presenter that
                // may not exist yet.
                if(gameAmwayPresenter!=null){
                    page = 1;
                    gameAmwayPresenter.getGameAmwayInfos(page,20);
                }
            }
        });
        
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new GameAmwayStaggeredAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                if(gameAmwayPresenter!=null){
                    page =page+1;
                    gameAmwayPresenter.getGameAmwayInfos(page,20);
                }
            }
        });

    }


    /**
     * The presenter is created and attached only once, and the automatic refresh starts after it,
     * so the refresh listener finds it ready.
     */
    private void initPresenter() {
        if (gameAmwayPresenter == null) {
            gameAmwayPresenter = new GameAmwayPresenter();
            gameAmwayPresenter.attachView(this);
            swipeRefreshWidget.autoRefresh();
        }
    }

    @Override
    public void onGameAmwaySucessInfos(List<GameComment> data) {
        // On page 1, null or empty data leaves the items already shown in place rather than
        // clearing them.
        if(page==1){
            swipeRefreshWidget.finishRefresh();
            if(data!=null && data.size()>0){
                adapter.setData(data);
            }
        }else{
            swipeRefreshWidget.finishLoadmore();
            if(data!=null && data.size()>0){
                adapter.addData(data);
                recyclerView.finishLoadMore();
            }
        }
    }

    @Override
    public void onGameAmwayError(String err) {
        if(page==1){
            swipeRefreshWidget.finishRefresh();
            NewToast.show(err,false);
        }else{
            recyclerView.finishLoadMore();
            // A failed later page rolls the counter back so the next load-more asks for it again:
            // if page 3 fails, page returns to 2 and the next load-more requests 3.
            page = page - 1;
            ToastUtil.show("没有更多了");
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.gameAmWay, "游戏/推荐/安利墙", null);
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching here stops the presenter from calling back into a destroyed activity.
        if (gameAmwayPresenter != null){
            gameAmwayPresenter.detachView();
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }
}
