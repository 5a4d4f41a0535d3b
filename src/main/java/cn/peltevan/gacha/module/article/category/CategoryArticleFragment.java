/*
 * Shows a paged list of articles for one category, which is passed in through the fragment
 * arguments. Pull-to-refresh asks the presenter for articles from id 0. Scrolling to the end asks
 * again, using the last shown article's id. The presenter hands that same id back to
 * onGetArticles, which uses it to choose between replacing the list and appending to it. An empty
 * page stops paging until the next refresh turns it back on. The presenter lives from
 * onViewCreated to onDestroyView.
 */
package cn.peltevan.gacha.module.article.category;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.ArticleCategory;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.article.category.presenter.CategoryArticlePresenter;
import cn.peltevan.gacha.module.article.pick.ArticleHolderCreator;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.widget.SimpleDividerDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 根据Category加载资讯列表
 */

public class CategoryArticleFragment extends BaseFragment {
  /**
   * Bundle key that newInstance writes the category under and onCreate reads it back from.
   */
  private static final String CATEGORY = "category";
  Unbinder unbinder;
  @BindView(R.id.rv) LoadMoreRecyclerView mRv;
  @BindView(R.id.swipe) SmartRefreshLayout mSwipe;

  private ArticleCategory mCategory;
  private MultipleAdapter mAdapter;
  private CategoryArticlePresenter mPresenter;

  /**
   * The category travels in the arguments bundle, so the system keeps it when it recreates the
   * fragment.
   */
  public static CategoryArticleFragment newInstance(ArticleCategory category) {
    Bundle arg = new Bundle();
    arg.putSerializable(CATEGORY, category);

    CategoryArticleFragment fragment = new CategoryArticleFragment();
    fragment.setArguments(arg);
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mCategory = (ArticleCategory) getArguments().getSerializable(CATEGORY);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_article_list, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    // The presenter must exist before autoRefresh at the end of this method fires onRefresh.
    mPresenter = new CategoryArticlePresenter(this::onGetArticles);

    // 下拉刷新
    mSwipe.setOnRefreshListener(this::onRefresh);
    mAdapter = new MultipleAdapter(new ArticleHolderCreator());
    mRv.setAdapter(mAdapter);
    mRv.setLoadMoreListener(this::loadMore);
    mRv.addItemDecoration(SimpleDividerDecoration.getBlock(10));

    // Kicks off the first load through the refresh listener, which is why it runs after every
    // listener and the adapter are set up.
    mSwipe.autoRefresh();
  }

  private void onRefresh(RefreshLayout refreshLayout) {
    // No request is made when the category or its id is missing or empty.
    if (mCategory == null || TextUtils.isEmpty(mCategory.getId()))
      return;
    mPresenter.getArticles(0, mCategory.getId());
  }

  /**
   * lastId is the sinceId the request was sent with: 0 means a refresh, so the list is replaced,
   * and any other value means a next page, which is appended.
   */
  private void onGetArticles(long lastId, List<Article> articles) {
    if (lastId == 0) {
      mAdapter.setDatasAndNotify(articles);
      mSwipe.finishRefresh();
      // A refresh turns loading more back on, because an earlier empty page may have marked the
      // list as fully loaded.
      resetLoadmore();
    } else {
      mAdapter.addDatasAndNotify(articles);
    }
    // 如果没有内容了，关闭loadmore
    if (ListUtils.isEmpty(articles)) {
      mAdapter.setFootLoading(false);
      mRv.hasLoadedAll(true);
    }
    // Runs for every result so that the recycler can ask for the next page again.
    mRv.finishLoadMore();
  }

  private void loadMore() {
    // 加载更多
    List datas = mAdapter.getDatas();
    // The last item's article id becomes the sinceId of the next request; for example, if the last
    // article has id 1052, getArticles(1052, categoryId) is sent. A last item that is not an
    // Article sends nothing.
    Object lastItem = datas.get(datas.size() - 1);
    if (lastItem instanceof Article) {
      Long lastId = ((Article) lastItem).getArticleId();
      mPresenter.getArticles(lastId, mCategory.getId());
    }
  }

  private void resetLoadmore() {
    mRv.hasLoadedAll(false);
    mAdapter.setHasFoot(true);
    mAdapter.setFootLoading(true);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // The presenter is detached so that results arriving later do not reach views that have been
    // unbound.
    unbinder.unbind();
    if (mPresenter != null) {
      mPresenter.detach();
      mPresenter = null;
    }
  }
}
