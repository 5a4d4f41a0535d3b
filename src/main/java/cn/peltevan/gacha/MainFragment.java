/*
 * Hosts a vertical RecyclerView inside a BGARefreshLayout with pull-to-refresh and load-more
 * views, and makes the fragment itself the layout's delegate. Both delegate callbacks do nothing,
 * and no adapter is set here.
 */
package cn.peltevan.gacha;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.peltevan.gacha.module.widget.GuluListRefreshViewHolder;

public class MainFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.swipe_refresh_widget)
    BGARefreshLayout swipeRefreshWidget;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Kept from ButterKnife.bind so the view bindings can be released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // 为BGARefreshLayout设置代理
        swipeRefreshWidget.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格
        GuluListRefreshViewHolder refreshViewHolder = new GuluListRefreshViewHolder(getContext(), true);
        // The view holder supplies the refresh header and load-more footer that the layout draws.
        swipeRefreshWidget.setRefreshViewHolder(refreshViewHolder);
        swipeRefreshWidget.setIsShowLoadingMoreView(true);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields once the view hierarchy is gone, so the fragment
        // no longer holds the old views.
        unbinder.unbind();
    }

    /**
     * Empty, so a pull-to-refresh starts no loading here.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no load-more has been started.
        return false;
    }
}
