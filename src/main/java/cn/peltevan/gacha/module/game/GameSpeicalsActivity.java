/*
 * Lists game specials page by page, 20 per request, with pull-to-refresh for the first page and
 * load-more for the rest. initView wires the listeners, then initPresenter attaches the presenter
 * and starts a refresh. Results come back through onGameSpecialSucess and onGameSpecialError. Both
 * callbacks use the shared page field to tell a refresh from a load-more, so page must hold the
 * number of the request in flight.
 */
package cn.peltevan.gacha.module.game;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.GameRecommend;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.adapter.GameHistorySpecialAdapter;
import cn.peltevan.gacha.module.game.presenter.GameSpecialPresenter;
import cn.peltevan.gacha.module.game.presenter.view.GameSpecialView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 游戏历史专题
 */

public class GameSpeicalsActivity extends BaseActivity implements GameSpecialView {
    private static final String TAG = "GameSpeicalsActivity";
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.textTopTitle)
    TextView textTopTitle;
    @BindView(R.id.textMore)
    TextView textMore;
    @BindView(R.id.relative_topbar)
    RelativeLayout relativeTopbar;
    @BindView(R.id.widget_c_header)
    RelativeLayout widgetCHeader;
    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;
    private GameHistorySpecialAdapter adapter;
    private GameSpecialPresenter specialPresenter;
    /**
     * Page of the request in flight: set to 1 on refresh, raised by one on load-more and lowered
     * again if that load fails.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_game_history_special);
        ButterKnife.bind(this);
        initView();
        initPresenter();
    }

    private void initPresenter() {
        if (specialPresenter == null) {
            specialPresenter = new GameSpecialPresenter();
            specialPresenter.attachView(this);
        }
        // The refresh starts after the presenter is attached, so the listener's null check passes
        // and page 1 is requested.
        swipeRefreshWidget.autoRefresh();
    }

    private void initView() {
        textTopTitle.setText("游戏专题");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The refresh layout's own load-more is off, so paging past page 1 goes through the
        // recycler view's LoadMoreListener.
        swipeRefreshWidget.setEnableLoadmore(false);
        swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (specialPresenter != null) {
                    page = 1;
                    specialPresenter.getGameSepecialInfos(page, 20);
                }
            }
        });
        adapter = new GameHistorySpecialAdapter();
        recyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                if (specialPresenter != null) {
                    page = page + 1;
                    specialPresenter.getGameSepecialInfos(page, 20);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (specialPresenter != null) {
            specialPresenter.detachView();
        }
    }

    @Override
    public void onGameSpecialSucess(List<GameRecommend> data) {
        // A null page or one with fewer than 20 items is marked as the last: 20 items leave more
        // to load, while 7 or null mark the end.
        adapter.setLast(null == data || data.size() < 20);
        // page still holds the request number, so 1 means this result answers a refresh and
        // replaces the data.
        if (page == 1) {
            swipeRefreshWidget.finishRefresh();
            adapter.setData(data);
        } else {
            recyclerView.finishLoadMore();
            adapter.addData(data);
        }
    }

    @Override
    public void onGameSpecialError(String err) {
        if (page == 1) {
            swipeRefreshWidget.finishRefresh();
        } else {
            recyclerView.finishLoadMore();
            // A failed load-more rolls page back so the next attempt asks for the same page: if
            // page 3 fails, page returns to 2 and the retry requests 3.
            page = page - 1;
        }
        // The adapter's loading state is turned off for both kinds of failure.
        adapter.setmShowLoading(false);
        NewToast.show(R.string.tip_game_text_load_fail, false);

    }
}
