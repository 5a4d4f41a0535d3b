/*
 * Shows the current user's collected articles as a paged list. `initData` wires the recycler and
 * refresh layout, then loads page 1. A pull-to-refresh reloads page 1, and the recycler's
 * `doLoadMore` advances to the next page. Both paths meet in `getCollectInformationInfos`, which
 * cancels the previous request, fetches on the IO scheduler and handles results on the main
 * thread. The shared `isFirstLoad` and `page` fields decide whether results replace or extend the
 * adapter's data and which spinner to stop. The host can toggle delete mode and read the adapter's
 * articles.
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

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.CollectInformationAdapter;
import cn.peltevan.gacha.module.widget.SimpleDividerItemDecoration;
import cn.peltevan.gacha.network.Network;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @desc 资讯
 */

public class CollectInformationFragment extends BaseFragment implements
    LoadMoreRecyclerView.LoadMoreListener {

  @BindView(R.id.recyclerView) LoadMoreRecyclerView recyclerView;
  @BindView(R.id.swipe_refresh_widget) SmartRefreshLayout swipeRefreshWidget;

  /**
   * True for a refresh and false for load-more; all three observer callbacks read it to choose
   * between replacing and appending and to pick which indicator to finish.
   */
  private boolean isFirstLoad = true;
  /**
   * The page number sent to the server, starting at 1. A refresh resets it, load-more raises it
   * before the request, and a failed load-more lowers it again.
   */
  private int page = 1;
  private CollectInformationAdapter adapter;


  public static CollectInformationFragment newInstance() {
    return new CollectInformationFragment();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_information, container, false);
    // Binding must happen before `initData`, which uses the bound views.
    ButterKnife.bind(this, view);
    initData();
    return view;
  }

  private void initData() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(linearLayoutManager);
    adapter = new CollectInformationAdapter(getActivity());
    recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity(), true));
    recyclerView.setAdapter(adapter);
    recyclerView.setLoadMoreListener(this);
    // The layout's own load-more is off; paging comes only from `LoadMoreRecyclerView`'s listener.
    swipeRefreshWidget.setEnableLoadmore(false);

    swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshlayout) {
        refreshData();
      }
    });

    // The first page loads each time the view is created.
    refreshData();
  }

  private void refreshData() {
    // Both fields are reset before the request so that its callbacks treat the response as page 1
    // replacing the list.
    isFirstLoad = true;
    page = 1;
    getCollectInformationInfos();
  }

  @Override protected String getStatisticsPageUrl() {
    return "user/" + Utils.getMyId() + "/collect/articles";
  }

  /**
   * 设置删除按钮的状态
   */
  public void setIsDeleteItem(boolean isDeleteItem) {
    if (adapter != null) {
      adapter.setIsDeleteItem(isDeleteItem);
    }
  }

  /**
   * 获取是删除选中item的数据集合
   */
  public List<Article> getArticleData() {
    // The adapter exists only after `onCreateView` has run.
    return adapter.getData();
  }

  private void getCollectInformationInfos() {
    // Cancelling the previous request keeps an older response from landing after a newer one and
    // mixing pages.
    unsubscribe();
    subscription = Network.getUserApi()
        .getColletArticles("paginator", page)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ApiResultListModel<Article>>() {
          @Override public void onCompleted() {
            // Stops the same indicator that `onNext` stops after a success.
            if (isFirstLoad) {
              swipeRefreshWidget.finishRefresh();
            } else {
              recyclerView.finishLoadMore();
            }
          }

          @Override public void onError(Throwable e) {
            Log.e("mobileGame", "onError: ", e);
            ToastUtil.show(R.string.tip_game_text_load_fail);
            if (isFirstLoad) {
              swipeRefreshWidget.finishRefresh();
            } else {
              recyclerView.finishLoadMore();
              // Steps the page back so the next load-more asks for it again; for example, if page
              // 3 fails, `page` returns to 2 and the next scroll requests 3.
              page--;
            }
            // Hides the adapter's loading footer after any failure.
            adapter.setIsShowLoading(false);
          }

          @Override
          public void onNext(ApiResultListModel<Article> articleApiResultListModel) {
            // Null articles are dropped, while the page length is counted from the items the
            // server sent.
            List<Article> items = articleApiResultListModel.getData().getItems();
            List<Article> data = new ArrayList<>();
            if (items != null) {
              for (Article article : items) {
                if (article != null) {
                  data.add(article);
                }
              }
            }
            boolean isLast = false;
            // Fewer than 20 items marks the last page; 20 means more may follow, 7 means the end.
            if (items == null || items.size() < 20) {
              isLast = true;
            }
            //加载是否已到最后
            adapter.setIsLast(isLast);
            if (isFirstLoad) {
              if (data == null || data.size() == 0) {
                // The empty image is set only on a first-page load; an empty later page just
                // appends nothing.
                recyclerView.setBackgroundResource(R.drawable.gniang_kong);
                adapter.setIsShowLoading(false);
              } else {
                // Clears an empty-state image left by an earlier refresh.
                recyclerView.setBackgroundResource(0);
              }
              adapter.setData(data);
              swipeRefreshWidget.finishRefresh();
            } else {
              adapter.addData(data);
              recyclerView.finishLoadMore();
            }
          }
        });
  }

  @Override public void doLoadMore() {
    LogUtil.d("CollectInformationFragment doLoadMore");
    isFirstLoad = false;
    // For example, after page 1 has loaded, this requests page 2.
    page += 1;
    getCollectInformationInfos();
  }
}
