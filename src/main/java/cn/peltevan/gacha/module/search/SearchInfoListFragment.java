/*
 * Shows search results for a keyword as a list. The host pushes a key through `refreshList`, which
 * stores it in `SearchInfoPresenter` and asks it for data. When the presenter calls back
 * `refreshComplete` or `loadMoreComplete`, the fragment reads the presenter's public `forum`,
 * `mModel` and `isEmptyList` fields and copies them into `SearchInfoListAdapter`.
 */
package cn.peltevan.gacha.module.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.SearchInfoListAdapter;
import cn.peltevan.gacha.base.BaseListFragment;
import cn.peltevan.gacha.interfaces.view.IRefreshSearchList;
import cn.peltevan.gacha.module.widget.CommenDividerItemDecoration;
import cn.peltevan.gacha.presenter.SearchInfoPresenter;

public class SearchInfoListFragment extends BaseListFragment<SearchInfoPresenter> implements
    IRefreshSearchList<String> {

  /**
   * Created in `bindAdapter` and filled from the presenter's state in both completion callbacks.
   */
  SearchInfoListAdapter mSearchInfoListAdapter;
  /**
   * Kept so the callbacks can read the presenter's fields directly; assigned only when the base
   * class calls `bindListPresenter`.
   */
  private SearchInfoPresenter searchInfoPresenter;

  /**
   * Sets up the base class's `recyclerView` and `swipeRefreshWidget`. Pull-to-refresh is turned
   * off, so results reload only through `refreshList`, and the list gets a top padding of 7 dp.
   */
  @Override protected RecyclerView.Adapter bindAdapter() {
    mSearchInfoListAdapter = new SearchInfoListAdapter();
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,
        false);
    recyclerView.addItemDecoration(new CommenDividerItemDecoration(getContext(), 8));
    recyclerView.setLayoutManager(linearLayoutManager);
    swipeRefreshWidget.setEnableRefresh(false);
    swipeRefreshWidget.setPadding(0, DisplayUtil.dp2px(7f), 0, 0);
    return mSearchInfoListAdapter;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override protected SearchInfoPresenter bindListPresenter() {
    searchInfoPresenter = new SearchInfoPresenter();
    return searchInfoPresenter;
  }

  @Override public void refreshComplete() {
    LogUtil.d("-----searchPresenter.forum is " + searchInfoPresenter.forum);
    // The empty image appears only when there is neither a forum nor any list item; a forum with
    // zero items still shows the list.
    if (searchInfoPresenter.forum == null && (searchInfoPresenter.mModel == null || searchInfoPresenter.mModel.size() == 0)) {
      mSearchInfoListAdapter.clearData();
      recyclerView.setVisibility(View.INVISIBLE);
      emptyIv.setImageResource(R.drawable.search_kong);
      emptyIv.setVisibility(View.VISIBLE);
    } else {
      emptyIv.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
      mSearchInfoListAdapter.setForum(searchInfoPresenter.forum);
      mSearchInfoListAdapter.setData(searchInfoPresenter.mModel, searchInfoPresenter.isEmptyList);
    }
    // The adapter is updated before the base class finishes its refresh handling.
    super.refreshComplete();
  }

  @Override public void loadMoreComplete() {
    mSearchInfoListAdapter.setData(searchInfoPresenter.mModel, searchInfoPresenter.isEmptyList);
    super.loadMoreComplete();
  }

  @Override public void refreshList(String key) {
    // If this runs before `bindListPresenter`, the key is dropped and no fetch happens.
    if (searchInfoPresenter != null) {
      searchInfoPresenter.setSearchTip(key);
      // Runs after `setSearchTip` so that the fetch uses the new key.
      searchInfoPresenter.fetchData(true, 0);
    }
  }
}
