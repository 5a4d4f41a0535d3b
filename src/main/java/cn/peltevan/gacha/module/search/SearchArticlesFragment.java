/*
 * Shows paged article search results for one keyword in a load-more list. search requests page 1
 * through the presenter, and loadMore asks for the next page when the list reaches its end. Both
 * replies arrive in onGetArticles, which replaces or appends data and sets the footer state. The
 * presenter exists only between onViewCreated and onDestroyView, so calls outside that window only
 * store the keyword.
 */
package cn.peltevan.gacha.module.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.peltevan.common.model.Forum;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.article.pick.ArticleHolderCreator;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.module.search.presenter.SearchArticlePresenter;
import cn.peltevan.gacha.module.search.viewholder.ForumHeadHolder;
import cn.peltevan.gacha.module.widget.SimpleDividerDecoration;

import java.util.List;

public class SearchArticlesFragment extends BaseFragment implements ISearchFragment {

    @BindView(R.id.rv)
    LoadMoreRecyclerView mRv;
    Unbinder unbinder;

    /**
     * Last page requested. It is set back to 1 whenever a non-empty first page arrives.
     */
    private int mLoadedPage = 1;
    private String mKeyword;
    private SearchArticlePresenter mPresenter;
    private MultipleAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_article, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mAdapter = new MultipleAdapter(new Creator());
        mRv.setAdapter(mAdapter);
        mRv.setLoadMoreListener(this::loadMore);
        mRv.addItemDecoration(SimpleDividerDecoration.getBlock(10));
        // Results come back through onGetArticles with their page number.
        mPresenter = new SearchArticlePresenter(this::onGetArticles);
    }

    @Override
    public void search(String keyword) {
        // The keyword is kept even when the presenter is null, so a later loadMore pages the same
        // query.
        mKeyword = keyword;
        if (mPresenter != null) {
            mPresenter.searchArticle(1, keyword);
        }
    }

    private void onGetArticles(int page, List datas) {
        // Page 1 replaces the list. An empty first page hides the list entirely.
        if (page == 1) {
            if (ListUtils.isEmpty(datas)) {
                mRv.setVisibility(View.GONE);
            } else {
                mRv.setVisibility(View.VISIBLE);
                mAdapter.setDatasAndNotify(datas);
                resetLoadMore();
            }
        } else {
            // Later pages append. An empty page stops the footer spinner and marks the list fully
            // loaded, so no more requests follow.
            if (!ListUtils.isEmpty(datas)) {
                mAdapter.addDatasAndNotify(datas);
            } else {
                mAdapter.setFootLoading(false);
                mRv.hasLoadedAll(true);
            }
        }

        // Runs for every reply so the list accepts the next load-more trigger.
        mRv.finishLoadMore();
    }

    private void loadMore() {
        if (mPresenter != null) {
            // Pre-increment: after page 1, the next request is page 2, and mLoadedPage then holds
            // 2.
            mPresenter.searchArticle(++mLoadedPage, mKeyword);
        }
    }

    private void resetLoadMore() {
        // Restores the loading footer and re-enables load-more that an earlier exhausted search
        // may have turned off.
        mAdapter.setHasFoot(true);
        mAdapter.setFootLoading(true);
        mRv.hasLoadedAll(false);
        mLoadedPage = 1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (mPresenter != null) {
            mPresenter.detach();
            // Clearing the presenter makes later search and loadMore calls skip their requests.
            mPresenter = null;
        }
    }

    /**
     * Gives a Forum item at position 0 the HEAD view type and a ForumHeadHolder. Every other item
     * falls back to ArticleHolderCreator, including a Forum at any other position.
     */
    private class Creator extends ArticleHolderCreator {

        private static final int HEAD = 10010;

        @Override
        public int getItemViewType(Object item, int position) {
            return position == 0 && item instanceof Forum ? HEAD : super.getItemViewType(item, position);
        }

        @Override
        public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == HEAD ? new ForumHeadHolder(parent) : super.onCreateViewHolder(parent, viewType);
        }
    }
}
