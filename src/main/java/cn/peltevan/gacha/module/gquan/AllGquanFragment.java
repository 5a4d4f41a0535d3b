/*
 * Lists recommended forums and forum tags. BaseListFragment gets its adapter from bindAdapter and
 * its presenter from bindListPresenter. Presenter results arrive through forumsRecommendSuccess
 * and forumsTagsSuccess, which fill RecommendGquanAdapter. The fragment stays registered with
 * EventBus from onCreate to onDestroy, and two event types trigger refreshData. loadData starts
 * the first fetch once per instance.
 */
package cn.peltevan.gacha.module.gquan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.peltevan.common.model.ForumsRecommend;
import cn.peltevan.common.model.ForumsTags;
import cn.peltevan.gacha.base.BaseListFragment;
import cn.peltevan.gacha.module.event.GquanAllRefreshEvent;
import cn.peltevan.gacha.module.gquan.adapter.RecommendGquanAdapter;
import cn.peltevan.gacha.module.gquan.event.RefreshEvent;
import cn.peltevan.gacha.module.gquan.presenter.RecommendGquanPresenter;
import cn.peltevan.gacha.presenter.view.GRecommendView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllGquanFragment extends BaseListFragment<RecommendGquanPresenter> implements GRecommendView<ForumsRecommend, List<ForumsTags>> {

    private static final String TAG = AllGquanFragment.class.getSimpleName();
    private RecommendGquanAdapter mRecommendGquanAdapter;

    private RecommendGquanPresenter mRecommendGquanPresenter;

    // 累计的滚动偏移量
    private int scrollOffset = 0;

    @Override
    protected RecyclerView.Adapter bindAdapter() {
        // The adapter must exist before initRecyclerView, which sets it on the recycler view.
        mRecommendGquanAdapter = new RecommendGquanAdapter();
        initRecyclerView();
        return mRecommendGquanAdapter;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        // Fixed size lets the RecyclerView skip remeasuring itself when its contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mRecommendGquanAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;
            }
        });
    }


    @Override
    protected RecommendGquanPresenter bindListPresenter() {
        // Kept in a field so loadData can reuse this presenter instead of creating one.
        mRecommendGquanPresenter = new RecommendGquanPresenter();
        return mRecommendGquanPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so events are still received while the view is
        // destroyed and recreated.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Being sticky, a GquanAllRefreshEvent posted before this fragment registered is still
     * delivered when register runs in onCreate, so such a refresh happens on creation.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGquanAllRefresh(GquanAllRefreshEvent event) {
        // 刷新数据
        refreshData();
    }


    @Override
    public void forumsRecommendSuccess(ForumsRecommend forumsRecommend) {
        // Only the tags callback hides the progress indicator, so progress stays visible until the
        // tags arrive.
        mRecommendGquanAdapter.setForumsRecommend(forumsRecommend);
    }

    @Override
    public void forumsTagsSuccess(List<ForumsTags> forumsTagList) {
        hideProgress();
        mRecommendGquanAdapter.setForumsTagList(forumsTagList);
    }

    @Override
    public void refreshComplete() {
        // 刷新完成
        super.refreshComplete();
        // Guards against completion arriving before bindAdapter has created the adapter.
        if (mRecommendGquanAdapter != null) {
            mRecommendGquanAdapter.notifyDataSetChanged();
        }
    }

    /**
     * False until the first request is sent. After that every call is ignored, even if that
     * request failed, so an activity calling loadData twice on one instance fetches once.
     */
    private boolean isFirstLoad;
    public void loadData() {
        if(!isFirstLoad
                ){
            // When the base class has not yet bound a presenter, as when the activity calls this
            // right after commit, a new presenter is created and attached here.
            if (mRecommendGquanPresenter == null) {
                mRecommendGquanPresenter = new RecommendGquanPresenter();
                mRecommendGquanPresenter.attachView(this);
            }
            mRecommendGquanPresenter.getForumsRecommended();
            isFirstLoad = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshData(RefreshEvent event) {
        refreshData();
    }
}
