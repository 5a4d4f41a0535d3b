/*
 * Shows a pull-to-refresh list of picked articles with paged loading at the bottom. A refresh asks
 * the presenter for the first batch, and later pages are asked for by page number; results come
 * back through the PickView callbacks. A first batch under 6 items pulls the next page at once, so
 * a short screen still fills. The page counter is shared state, reset on every refresh and
 * advanced before each load.
 */
package cn.peltevan.gacha.module.article.pick;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.article.pick.presenter.PickArticlePresenter;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.widget.SimpleDividerDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class PickArticleFragment extends BaseFragment implements PickArticlePresenter.PickView, OnRefreshListener {
    @BindView(R.id.pull_refresh)
    SmartRefreshLayout mPullRefresh;
    @BindView(R.id.rv)
    LoadMoreRecyclerView mRv;
    Unbinder unbinder;
    private MultipleAdapter mAdapter;
    private PickArticlePresenter mPresenter;
    /**
     * Last page asked for; 0 means only the first batch is loaded.
     */
    private int mLoadedPage = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pick, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The presenter must exist before autoRefresh below, because the refresh callback calls it
        // straight away.
        mPresenter = new PickArticlePresenter(this);
        mPullRefresh.setOnRefreshListener(this);

        mAdapter = new MultipleAdapter(new ArticleHolderCreator());
        mRv.setAdapter(mAdapter);
        mRv.setLoadMoreListener(this::loadMore);
        mRv.addItemDecoration(SimpleDividerDecoration.getBlock(10));

        // Starts the refresh animation, which calls onRefresh and so loads the first batch.
        mPullRefresh.autoRefresh();
        mAdapter.setHasFoot(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getPickArticles();
        // Clears the "all loaded" state so paging starts over at page 1 after the new first batch.
        resetLoadMore();
    }

    @Override
    public void onGetPickArticles(List<Article> articles) {
        mPullRefresh.finishRefresh();
        mAdapter.setDatas(articles);
        // Short first batch: no notify here, because loadMore's callback sees fewer than 6 items
        // and notifies once after adding. For example, 4 articles lead to getMore(1), then
        // addDatas and a single notifyDataSetChanged.
        if (articles.size() < 6) {
            loadMore();
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void resetLoadMore() {
        mAdapter.setFootLoading(true);
        mRv.hasLoadedAll(false);
        mRv.finishLoadMore();
        mLoadedPage = 0;
    }

    private void loadMore() {
        // Pre-increment: after a reset the first call asks for page 1, the next for page 2.
        mPresenter.getMore(++mLoadedPage);
    }

    @Override
    public void onGetMoreArticles(List<Article> articles) {
        boolean isEmpty = ListUtils.isEmpty(articles);

        // Same threshold as onGetPickArticles: when the first batch was short and left unnotified,
        // a full notify is needed; otherwise only the appended range is notified.
        if (mAdapter.getDatas().size() < 6) {
            if (!isEmpty) mAdapter.addDatas(articles);

            mAdapter.notifyDataSetChanged();
        } else {
            if (!isEmpty) mAdapter.addDatasAndNotify(articles);
        }

        // An empty page ends paging: the footer stops showing loading and the list stops calling
        // loadMore.
        if (isEmpty) {
            mAdapter.setFootLoading(false);
            mRv.hasLoadedAll(true);
        }

        mRv.finishLoadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        if (mPresenter != null) {
            mPresenter.detach();
            mPresenter = null;
        }
    }

    /**
     * A tap while the list is not at the very top scrolls up; a tap at the top starts a refresh
     * instead.
     */
    public void scrollToTop() {
        LinearLayoutManager lm = (LinearLayoutManager) mRv.getLayoutManager();
        if (lm.findFirstCompletelyVisibleItemPosition() != 0) {
            mRv.smoothScrollToPosition(0);
        } else {
            mPullRefresh.autoRefresh();
        }
    }
}
