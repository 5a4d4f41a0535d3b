/*
 * Base list screen for a paged feed, where subclasses supply only the adapter. onCreate binds the
 * views, lets initView wire the list and its two triggers, then asks for the first batch with
 * sinceId 0. A pull-to-refresh sets pullToRefesh to true and restarts from 0. Reaching the list's
 * end sets the flag to false and continues from the adapter's sinceId. Both paths call loadData,
 * which goes to the presenter. The view built in createView handles the result, and it reads
 * pullToRefesh to choose which indicator to stop and whether to replace or append rows.
 */
package cn.peltevan.gacha.module.self;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.MvpContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.BaseRecyclerViewAdapter;
import cn.peltevan.gacha.gquan.adapter.TopicFeedAdapter;
import cn.peltevan.gacha.interfaces.presenter.BaseListContainerPresenter;
import cn.peltevan.gacha.interfaces.view.ListContainerView;
import cn.peltevan.gacha.network.ErrorHandler;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 支持下拉刷新和上拉加载更多的列表页基础类,由子类提供列表适配器
 */
public abstract class PullToRefreshActivity<D> extends MvpContentActivity<ListContainerView, BaseListContainerPresenter> {

    @BindView(R.id.relative_topbar)
    RelativeLayout relativeTopbar;

    //container代表的是recycleView
    @BindView(R.id.recyclerView)
    protected LoadMoreRecyclerView containerList;

    @BindView(R.id.feed_swipeRefreshLayout)
    SmartRefreshLayout feedSwipeRefreshLayout;

    /**
     * 适配器
     */
    BaseRecyclerViewAdapter baseRecyclerViewAdapter;


    /**
     * 用于跟踪是否是刷新操作
     */
    protected boolean pullToRefesh;

    TopicFeedAdapter myPostedTopicAdapter;

    /**
     * 加载数据时使用的sinceId,刷新时重置为0
     */
    private long sinceId = 0;

    /**
     * 首先加载XML布局
     * 然后调用view进行绑定
     * 初始化视图
     * 最后根据当前的sinceId加载第一批数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, because initView dereferences containerList
        // and feedSwipeRefreshLayout, which stay null until they are bound.
        super.onCreate(savedInstanceState);
        //初始化布局
        setContentView(R.layout.activity_container_list);
        //绑定视图
        ButterKnife.bind(this);
        //初始化视图
        initView();
        //加载数据
        loadData(sinceId);
    }


    /**
     * 使用sinceId加载数据
     */
    public void loadData(long sinceId) {
        LogUtil.d("----Pull Activituy pageIndex is " + sinceId);
        // The success or failure is handled by the callbacks built in createView, and those read
        // pullToRefesh to tell a refresh from a load-more.
        basePresenter.loadData(sinceId);
    }

    /**
     * Hook that runs after the layout manager is set and before the adapter is attached, so
     * subclasses can add item decorations; it does nothing by default.
     */
    protected void decatorRecycleView() {

    }

    /**
     * 初始化视图
     */
    protected void initView() {
        //由子类提供适配器
        baseRecyclerViewAdapter = getListAdapter();
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //containerList设置布局管理器
        containerList.setLayoutManager(linearLayoutManager);
        // This tells the RecyclerView that adapter changes do not alter its own size, so inserts
        // and removals skip a full relayout.
        containerList.setHasFixedSize(true);
        //预留给子类装饰列表
        decatorRecycleView();
        //containerList设置适配器
        containerList.setAdapter(baseRecyclerViewAdapter);
        //loadMoreListener的回调
        containerList.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                // Clearing the flag makes the result callback append rows and stop the load-more
                // footer instead of the refresh header.
                pullToRefesh = false;
                LogUtil.d("=onBgaLoadMore pageIndex is " + sinceId);
                // The next page starts from the adapter's sinceId, not the field; the field is
                // only updated when a response succeeds.
                long sinceIdF = getSinceId();
                LogUtil.d("---onBga beginLoadMogitre pageIndex IS " + sinceIdF);
                loadData(sinceIdF);
            }
        });

        //禁用刷新布局自带的上拉加载,加载更多由containerList处理
        feedSwipeRefreshLayout.setEnableLoadmore(false);

        //设置刷新功能
        feedSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Setting the flag and restarting from 0 makes the result callback replace the
                // whole list and close the refresh header.
                pullToRefesh = true;
                sinceId = 0;
                loadData(sinceId);
            }
        });


    }

    /**
     * 获取下一次加载使用的sinceId,适配器为空时返回0
     */
    public long getSinceId() {
        long sinceIdF = 0;
        // Without an adapter the next load starts from 0, the same as a refresh.
        if (null == baseRecyclerViewAdapter) {
            sinceIdF = 0;
        } else {
            sinceIdF = baseRecyclerViewAdapter.getSinceId();
        }
        LogUtil.d("---sinceIdF is " + sinceIdF);
        return sinceIdF;
    }


    //由子类提供列表适配器
    protected abstract BaseRecyclerViewAdapter getListAdapter();


    /**
     * 创建自己的view
     */
    @Override
    public ListContainerView createView() {
        return new ListContainerView<D>() {

            /**
             * 从服务器获取到数据列表时的回调
             */
            @Override
            public void onGetDataListSuccess(List dataList) {
                // Exactly one indicator is stopped, chosen by whichever trigger started the
                // request.
                if (pullToRefesh) {
                    feedSwipeRefreshLayout.finishRefresh();
                } else {
                    containerList.finishLoadMore();
                }
                // A short page marks the end: 15 items gives setIsLast(true), while exactly 20
                // leaves more pages possible, and a null list also counts as the end.
                baseRecyclerViewAdapter.setIsLast(dataList == null || dataList.size() < 20);
                //记录适配器当前的sinceId
                sinceId = baseRecyclerViewAdapter.getSinceId();
                LogUtil.d("---pageIndex is " + sinceId);
                //如果是下拉刷新
                if (pullToRefesh) {
                    // A refresh replaces the adapter's contents; a load-more appends to them.
                    baseRecyclerViewAdapter.refreshAddData(dataList);
                } else {
                    baseRecyclerViewAdapter.addData(dataList);
                }

                //列表为空时显示空背景
                if (baseRecyclerViewAdapter.isEmpty()) {
                    // An empty adapter after the update shows the empty drawable as the list
                    // background; otherwise the normal background color is restored.
                    containerList.setBackgroundResource(R.drawable.empty);
                } else {
                    containerList.setBackgroundResource(R.color.bg_normal);
                }

            }

            /**
             * 获取数据列表失败时的回调
             */
            @Override
            public void onGetDataListFail(Throwable throwable) {
                if (pullToRefesh) {
                    feedSwipeRefreshLayout.finishRefresh();
                } else {
                    containerList.finishLoadMore();
                }
                // A failed page is marked as the last one; the next successful response computes
                // the flag again from its size.
                baseRecyclerViewAdapter.setIsLast(true);
                LogUtil.d("---onGetData error is " + throwable);
                // ErrorHandler turns the throwable into a message for the user.
                ToastUtil.show(ErrorHandler.getErrorMessage(throwable));


            }
        };
    }


}
