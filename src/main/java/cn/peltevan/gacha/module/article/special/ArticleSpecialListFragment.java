/*
 * Lists article specials with pull-to-refresh and paged loading. Refresh asks the presenter for
 * page 1, and each load-more asks for the next page number; the presenter returns the list
 * together with the page it belongs to. Page 1 replaces the list and resets paging, while later
 * pages append or, when empty, mark everything loaded.
 */
package cn.peltevan.gacha.module.article.special;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.peltevan.common.model.ArticleSpecial;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.BasePagerFragment;
import cn.peltevan.gacha.module.article.special.presenter.SpecialListPresenter;
import cn.peltevan.gacha.module.article.special.viewholder.ArticleSpecialItemHolder;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class ArticleSpecialListFragment extends BasePagerFragment {
    @BindView(R.id.pull_refresh)
    SmartRefreshLayout mPullRefresh;
    @BindView(R.id.rv)
    LoadMoreRecyclerView mRv;
    Unbinder unbinder;
    private SimpleAdapter mAdapter;
    private SpecialListPresenter mPresenter;
    /**
     * Last page asked for; the refresh always loads page 1.
     */
    private int mLoadedPage = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_special_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mPullRefresh.setOnRefreshListener(this::onRefresh);
        mRv.setLoadMoreListener(this::loadMore);

        mRv.setHasFixedSize(true);
        mAdapter = new SimpleAdapter(ArticleSpecialItemHolder.class);
        mRv.setAdapter(mAdapter);

        // The callback gets the page number back, so onGetSpecials can tell a refresh from an
        // appended page.
        mPresenter = new SpecialListPresenter(this::onGetSpecials);
        // Triggers the first load when the view is created.
        onFirstSelect();
    }

    @Override
    protected void onFirstSelect() {
        mPullRefresh.autoRefresh();
    }

    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getSpecialList(1);
    }

    public void onGetSpecials(List<ArticleSpecial> specials, int page) {
        // Page 1 replaces the contents and restarts paging, so a refresh after reaching the end
        // can load more again.
        if (page == 1) {
            mAdapter.setDatasAndNotify(specials);
            mPullRefresh.finishRefresh();
            resetLoadMore();
        } else {
            // An empty later page means no more data: the footer stops loading and load-more stops
            // firing.
            if (!ListUtils.isEmpty(specials)) {
                mAdapter.addDatasAndNotify(specials);
            } else {
                mAdapter.setFootLoading(false);
                mRv.hasLoadedAll(true);
            }
        }

        // Runs for every response so the list can request the next page.
        mRv.finishLoadMore();
    }

    private void loadMore() {
        // Pre-increment: after a refresh the first load-more asks for page 2.
        mPresenter.getSpecialList(++mLoadedPage);
    }

    private void resetLoadMore() {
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
            mPresenter = null;
        }
    }
}
