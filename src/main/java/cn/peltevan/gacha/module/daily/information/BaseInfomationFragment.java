/*
 * Base for a pull-to-refresh article list whose paging ids come from subclasses. A refresh resets
 * page to 1 and fetches with getFirstPageId, and a load-more raises page and fetches with
 * getNextPageId. Subclasses build the request in createRequest. Each fetch cancels the previous
 * subscription before subscribing the shared articleObserver. The isRefresh flag, set before each
 * fetch, tells the observer whether to replace or append items and whether to call c() or f() on
 * the refresh layout.
 */
package cn.peltevan.gacha.module.daily.information;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.InformationRecyclerAdapter;
import cn.peltevan.gacha.model.ApiResultListModel;
import cn.peltevan.common.model.Article;
import cn.peltevan.gacha.module.widget.GuluListRefreshViewHolder;

import java.util.List;

import rx.c_2;
import rx.d_2;

/**
 * 日常 头条列表
 */

public abstract class BaseInfomationFragment extends BaseFragment implements BGARefreshLayout.a_2 {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_widget)
    BGARefreshLayout swipeRefreshWidget;

    protected InformationRecyclerAdapter adapter;
    private List<Article> articles;
    private boolean isRefresh = true;
    /**
     * Counts loaded pages; fetchArticles sends only the id from getFirstPageId or getNextPageId,
     * not this number.
     */
    int page = 1;

    /**
     * Returns an InformationListFragment with an empty argument Bundle.
     */
    public static InformationListFragment newInstance() {
        InformationListFragment fragment = new InformationListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_information, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new InformationRecyclerAdapter(getContext(), false);
        recyclerView.setAdapter(adapter);
        swipeRefreshWidget.setDelegate(this);
        GuluListRefreshViewHolder refreshViewHolder = new GuluListRefreshViewHolder(getContext(), true);
        swipeRefreshWidget.setRefreshViewHolder(refreshViewHolder);
        swipeRefreshWidget.setIsShowLoadingMoreView(true);
        // The first page loads as soon as the views are set up.
        refreshData();
    }


    @Override
    public void a(BGARefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public boolean b(BGARefreshLayout refreshLayout) {
        loadNextPage();
        // Always returns true, and loading starts at once.
        return true;
    }

    private void refreshData() {
        isRefresh = true;
        page = 1;
        fetchArticles(getFirstPageId());
    }

    private void loadNextPage() {
        isRefresh = false;
        // page is raised before getNextPageId runs, so after the first page it reads 2.
        page += 1;
        fetchArticles(getNextPageId());
    }

    private void fetchArticles(long pageId) {
        cancelSubscription();
        // Cancelling first leaves at most one request tied to articleObserver at a time.
        subscription = createRequest(pageId).b(articleObserver);
    }

    public abstract c_2<ApiResultListModel<Article>> createRequest(long pageId);

    d_2<ApiResultListModel<Article>> articleObserver = new d_2<ApiResultListModel<Article>>() {
        @Override
        public void onCompleted() {
            // Whichever of c() or f() is called depends on isRefresh.
            if (isRefresh) {
                swipeRefreshWidget.c();
            } else {
                swipeRefreshWidget.f();
            }
        }

        @Override
        public void onNext(ApiResultListModel<Article> articleApiResultListModel) {
            articles = articleApiResultListModel.getData().getItems();
            // A page of fewer than 20 articles marks the end, e.g. 15 gives noMore true, while
            // exactly 20 allows another load-more.
            boolean noMoreData = articles == null || articles.size() < 20;
            adapter.setNoMore(noMoreData);
            if (isRefresh) {
                // The background only changes when a refresh returns at least one article.
                if (articles != null && articles.size() > 0) {
                    recyclerView.setBackgroundColor(getResources().getColor(R.color.gulu_colorBg));
                }

                adapter.setItems(articles);
            } else {
                // On load-more the new page is appended, so earlier pages stay in the adapter.
                adapter.addItems(articles);
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.e("information", e.toString(), e);
            Toast.makeText(getActivity(), R.string.loading_failed, Toast.LENGTH_SHORT).show();
            if (isRefresh) {
                swipeRefreshWidget.c();
            } else {
                swipeRefreshWidget.f();
            }
            // Only the error path clears the adapter's loading flag here.
            adapter.setLoading(false);
        }
    };

    protected abstract long getNextPageId();


    public abstract long getFirstPageId();


}
