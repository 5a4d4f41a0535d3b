/*
 * Shows the user's favorite articles through a presenter. Pull-to-refresh requests page 1 and
 * load-more requests the next page; results return through onGetArticles or onGetArticlesFailed,
 * where the page number decides whether to replace or append. mLoadedPage is reset to 1 by a
 * non-empty refresh and stepped back when a load-more fails. For edit mode, the host calls
 * changeMode and deleteSelect. A DeleteArticlesPresenter, created on the first delete, reports
 * back, and the ids it confirms are removed from the adapter.
 */
package cn.peltevan.gacha.module.self.collect.article;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.self.collect.IEditMode;
import cn.peltevan.gacha.module.self.collect.article.presenter.DeleteArticlesPresenter;
import cn.peltevan.gacha.module.self.collect.article.presenter.MyFavoriteArticlesPresenter;
import cn.peltevan.gacha.module.self.collect.article.viewholder.CollectArticleHolderCreator;
import cn.peltevan.gacha.module.widget.SimpleDividerDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyFavoiteArticlesFragment extends BaseFragment implements IEditMode, DeleteArticlesPresenter.DeleteArticleView, MyFavoriteArticlesPresenter.CollectArticlesView {


    @BindView(R.id.rv)
    LoadMoreRecyclerView mRv;

    @BindView(R.id.swipe)
    SmartRefreshLayout mSwipe;
    Unbinder unbinder;

    /**
     * Page most recently asked for by load-more.
     */
    private int mLoadedPage = 1;
    private MyFavoriteArticlesPresenter mPresenter;
    private CollectAdapter mAdapter;
    private DeleteArticlesPresenter mDeletePresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_article, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Created before autoRefresh below, because the refresh listener calls it.
        mPresenter = new MyFavoriteArticlesPresenter(this);
        mSwipe.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        mAdapter = new CollectAdapter(new CollectArticleHolderCreator());
        mRv.setAdapter(mAdapter);
        mRv.setLoadMoreListener(() -> loadMore());
        mRv.addItemDecoration(SimpleDividerDecoration.getBlock(10));

        // Starts the first load through the refresh listener, which asks for page 1.
        mSwipe.autoRefresh();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getMyFavoriteArticles(1);
    }

    @Override
    public void onGetArticles(int page, List<Article> articles) {

        // Page 1 answers a refresh and replaces the list; any other page is appended.
        if (page == 1) {
            onRefreshResult(articles);
        } else {
            onLoadMoreResult(articles);
        }

        mRv.finishLoadMore();
    }

    @Override
    public void onGetArticlesFailed(int page) {
        // The articles shown stay; a failed load-more page is asked again on the next load-more.
        if (page == 1) {
            mSwipe.finishRefresh();
        } else {
            mLoadedPage--;
        }
        mRv.finishLoadMore();
    }

    private void onLoadMoreResult(List<Article> articles) {
        if (ListUtils.isEmpty(articles)) {
            // An empty later page ends paging: the footer spinner stops and the list is marked as
            // fully loaded.
            mAdapter.setFootLoading(false);
            mRv.hasLoadedAll(true);
        } else {
            mAdapter.addDatasAndNotify(articles);
        }
    }

    private void onRefreshResult(List<Article> articles) {
        mSwipe.finishRefresh();
        if (ListUtils.isEmpty(articles)) {
            // An empty refresh hides the list and clears the adapter.
            mRv.setVisibility(View.GONE);
            mAdapter.setDatasAndNotify(new ArrayList<Article>());
        } else {
            mRv.setVisibility(View.VISIBLE);
            // Turns the loading footer back on and resets paging before the data lands, so the
            // next load-more asks for page 2.
            resetLoadMore();
            mAdapter.setDatasAndNotify(articles);
        }
    }

    private void resetLoadMore() {
        mAdapter.setHasFoot(true);
        mAdapter.setFootLoading(true);
        mRv.hasLoadedAll(false);
        mLoadedPage = 1;
    }

    private void loadMore() {
        // Pre-increment: after page 1 this requests page 2.
        mPresenter.getMyFavoriteArticles(++mLoadedPage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        if (mPresenter != null) {
            // Detached and cleared together with the view; onViewCreated makes a new one.
            mPresenter.detach();
            mPresenter = null;
        }
    }

    @Override
    public void changeMode(int mode) {
        mAdapter.changeMode(mode);
    }

    public List<Article> getArticleData() {
        return mAdapter.getDatas();
    }

    public void deleteSelect() {
        // Null when the adapter has no items, and passed to the presenter as returned.
        List<String> selectIds = mAdapter.getSelectIds();

        // Created on the first delete and reused for later ones.
        if (mDeletePresenter == null) {
            mDeletePresenter = new DeleteArticlesPresenter(this);
        }

        mDeletePresenter.deleteArticles(selectIds);
    }

    @Override
    public void onDeleteSuccess(List<String> selectIds) {
        // Removes the items whose ids the presenter reports, then shows a success toast.
        mAdapter.removeSelectedItems(selectIds);
        NewToast.show("删除成功", true);
    }

    @Override
    public void onDeleteFailed() {
        NewToast.show("删除失败,请检查网络", false);
    }
}
