/*
 * Shows the game categories from the cached overall config in a four-column vertical grid. It
 * reports entering and leaving the page to statistics on resume and pause. onCreateView inflates
 * and binds the layout and then runs initData to set up the list, and onDestroyView releases the
 * binding. scrollToTop either scrolls the list back to the first item or, when that item is
 * already fully visible, starts a refresh on the wrapping refresh layout.
 */
package cn.peltevan.gacha.module.game.library;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.OverAllConfig;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.adapter.GameLibraryAdapter;

import com.peltevan.gulutool.statistics.Statistics;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameLibraryFragment extends BaseFragment {
    private static final String TAG = "GameLibraryFragment";

    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    Unbinder unbinder;

    private GameLibraryAdapter adapter;
    private int scrollOffset = 0;

    public static GameLibraryFragment newInstance() {
        return new GameLibraryFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_list, container, false);
        // Binding has to come before initData, which reads recyclerview. The returned Unbinder is
        // kept so onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with leavePage in onPause under the same page type and label, so each visible
        // stretch of the page is recorded.
        Statistics.enterPage(PageType.gameList, "游戏/游戏库", null);
    }

    private void initData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setOrientation(gridLayoutManager.VERTICAL);

        recyclerview.setBackgroundColor(getResources().getColor(R.color.white));
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Adds up the vertical scroll in pixels. Positive dy moves down and negative dy
                // moves up, so scrolling 300 down and then 100 up leaves 200.
                scrollOffset += dy;
            }
        });

        adapter = new GameLibraryAdapter();
        recyclerview.setAdapter(adapter);

        final OverAllConfig overAllConfig = ConfigCacher.getConfig();
        // When no config has been cached, the adapter gets no data and the grid stays empty.
        if (overAllConfig != null)
            adapter.setData(overAllConfig.getGame().getCategories());

    }


    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.gameList, "游戏/游戏库", null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void scrollToTop() {
        // ButterKnife's unbind sets both bound views to null, and they are also null before
        // onCreateView binds them, so outside that span the call does nothing.
        if (recyclerview != null && swipeRefreshWidget != null) {
            // The cast holds because the GridLayoutManager set in initData is a subclass of
            // LinearLayoutManager.
            LinearLayoutManager lm = (LinearLayoutManager) recyclerview.getLayoutManager();
            // Any position other than 0 starts a scroll, including -1 when no item is fully
            // visible. A refresh is started only when item 0 is fully shown.
            if (lm.findFirstCompletelyVisibleItemPosition() != 0) {
                recyclerview.smoothScrollToPosition(0);
            } else {
                swipeRefreshWidget.autoRefresh();
            }
        }
    }
}
