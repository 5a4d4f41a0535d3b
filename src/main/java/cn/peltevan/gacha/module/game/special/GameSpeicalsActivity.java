/*
 * Lists game specials page by page. Pull-to-refresh reloads page 1 and the list's load-more
 * listener asks for the next page, both through GameSpecialListPresenter with a page size of 20.
 * The shared page field tells the result callbacks whether to replace or append data and which
 * loader to stop. A failed load-more steps page back so the same page is requested again. The
 * presenter is attached in onCreate and detached in onDestroy.
 */
package cn.peltevan.gacha.module.game.special;

import android.os.Bundle;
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
import cn.peltevan.gacha.module.game.presenter.GameSpecialListPresenter;
import cn.peltevan.gacha.module.game.presenter.view.GameSpecialView;

import com.github.mzule.activityrouter.annotation.Router;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

@Router("games/specials")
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
    private int page = 1;
    private GameSpecialListPresenter specialPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_game_history_special);
        ButterKnife.bind(this);
        // initView must run first, because autoRefresh in initPresenter fires the refresh listener
        // set there.
        initView();
        initPresenter();
    }

    private void initPresenter() {
        if (specialPresenter == null) {
            specialPresenter = new GameSpecialListPresenter();
            specialPresenter.attachView(this);
        }
        // Starts the refresh animation and, through the refresh listener, issues the first request
        // for page 1.
        swipeRefreshWidget.autoRefresh();
    }

    private void initView() {
        textTopTitle.setText("游戏专题");
        btnBack.setOnClickListener(v -> finish());
        // The refresh layout's own load-more is turned off; paging is driven by
        // LoadMoreRecyclerView instead.
        swipeRefreshWidget.setEnableLoadmore(false);
        swipeRefreshWidget.setOnRefreshListener(refreshlayout -> {
            if (specialPresenter != null) {
                page = 1;
                specialPresenter.getGameSepecialInfos(page, 20);
            }
        });
        adapter = new GameHistorySpecialAdapter();
        recyclerView.setLoadMoreListener(() -> {
            if (specialPresenter != null) {
                // page is raised before the request so the callbacks see the page being loaded;
                // onGameSpecialError lowers it again on failure.
                page++;
                specialPresenter.getGameSepecialInfos(page, 20);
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
        // a page shorter than the requested size means there is nothing more to load
        boolean isLast = data == null || data.size() < 20;
        // For example, 20 items leave more to load, while 7 items or a null list mark the end.
        adapter.setLast(isLast);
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
        }else {
            recyclerView.finishLoadMore();
            // Undoes the increment from the load-more listener, so the next load-more requests the
            // failed page again.
            page--;
        }
        // The loading indicator is hidden in both branches so the list does not keep showing a
        // spinner after a failure.
        adapter.setmShowLoading(false);
        NewToast.show(R.string.tip_game_text_load_fail, false);
    }
}
