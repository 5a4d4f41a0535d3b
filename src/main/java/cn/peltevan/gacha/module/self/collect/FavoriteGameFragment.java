/*
 * Lists the user's favorite games page by page: pull-to-refresh loads page 1 and the
 * RecyclerView's load-more loads the pages after it. refreshData and loadMoreData set the shared
 * isFirstLoad and page fields before getFavoriteGames sends the request. The Rx callbacks read the
 * same fields to choose between replacing and appending the data, and to pick which spinner to
 * stop. GameFavoriteEvent messages from EventBus remove unfavorited games while the view exists,
 * and a host can toggle the adapter's delete mode or read the loaded games.
 */
package cn.peltevan.gacha.module.self.collect;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.FavoriteGameAdapter;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.module.game.event.GameFavoriteEvent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FavoriteGameFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    LoadMoreRecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_widget)
	SmartRefreshLayout swipeRefreshWidget;

    private FavoriteGameAdapter adapter;
    /**
     * True while the running request is a refresh of page 1 and false for a load-more; every
     * callback below branches on it.
     */
    private boolean isFirstLoad = true;
    /**
     * Page of the latest request, starting at 1; a failed load-more steps it back by one.
     */
    private int page = 1;

    public static FavoriteGameFragment newInstance() {

        return new FavoriteGameFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        ButterKnife.bind(this, view);
        initData();
        // Registered here and unregistered in onDestroyView, so removal events reach the adapter
        // only while this view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 取消收藏后的删除游戏
     * @param event
     */
    @Subscribe
    public void onEvent(GameFavoriteEvent event) {
        // Only unfavorite events change the list: the game is removed by its id, and a newly
        // favorited game is not added here.
        if (!event.favorited) {
            adapter.deleteItem(event.gameId);
        }
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new FavoriteGameAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // The layout's own load-more is off, so paging comes from the RecyclerView listener below
        // and the layout handles only pull-to-refresh.
        swipeRefreshWidget.setEnableLoadmore(false);
        swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        recyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadMoreData();
            }
        });
        refreshData();
    }

    private void refreshData() {
        // Back to page 1 in replace mode, so the response replaces whatever the adapter holds.
        isFirstLoad = true;
        page = 1;
        getFavoriteGames();
    }

    @Override
    protected String getStatisticsPageUrl() {
        // Page path for statistics, built from the current user's id.
        return "user/" + UserUtils.getMyId() + "/collect/games";
    }

    private void loadMoreData() {
        // Append mode plus the next page, e.g. page 2 right after the first refresh.
        isFirstLoad = false;
        page++;
        getFavoriteGames();
    }

    public void setIsDeleteItem(boolean isDeleteItem) {
        adapter.setIsDeleteItem(isDeleteItem);
    }

    public List<Game> getGameData() {
        return adapter.getData();
    }

    private void getFavoriteGames() {
        // Called before each request; the new request then replaces the stored subscription.
        unsubscribe();
        // The request runs on the io scheduler and results arrive on the main thread, where the
        // callbacks touch views and the adapter.
        subscription = ApiService.getApi(UserApi.class)
                .getFavoriteGames("paginator",page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<Game>>() {
                    @Override
                    public void onCompleted() {
                        if (isFirstLoad) {
                            swipeRefreshWidget.finishRefresh();
                        } else {
                            recyclerView.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("mobileGame", "onSendError: ", e);
                        ToastUtil.show(R.string.tip_game_text_load_fail);
                        if (isFirstLoad) {
                            swipeRefreshWidget.finishRefresh();
                        } else {
                            recyclerView.finishLoadMore();
                            // A failed load-more retries the same page next time, e.g. page 3
                            // fails, page drops to 2, and the next load-more asks for 3 again.
                            page--;
                        }
                        adapter.setIsShowLoading(false);
                    }

                    @Override
                    public void onNext(ApiResultList<Game> model) {
                        List<Game> data = model.getData().getItems();
                        boolean isLast = true;
                        // Twenty or more games count as a full page, so more may follow; 19 games,
                        // an empty list or null mark the last page.
                        if (data != null && data.size() >= 20) {
                            isLast = false;
                        }

                        adapter.setIsLast(isLast);

                        if (isFirstLoad) {
                            if (data == null || data.size() == 0) {
                                // A refresh with no games shows the empty drawable as the list
                                // background; resource 0 clears it once games exist.
                                recyclerView.setBackgroundResource(R.drawable.empty);
                                adapter.setIsShowLoading(false);
                            } else {
                                recyclerView.setBackgroundResource(0);
                            }
                            // A refresh replaces the list, while the load-more branch below
                            // appends.
                            adapter.setData(data);
                            swipeRefreshWidget.finishRefresh();
                        } else {
                            adapter.addData(data);
                            recyclerView.finishLoadMore();
                        }
                    }
                });
    }
}
