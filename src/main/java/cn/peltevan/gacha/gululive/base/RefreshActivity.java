/*
 * Activity base for a paged list shown in a RecyclerView within a SmartRefreshLayout below a
 * toolbar. init(Bundle) runs initView, which takes the adapter from getListAdapter, installs it
 * with a layout manager and wires the refresh and load-more gestures to loadData. Before each
 * loadData call the listeners set pullToRefesh and pageIndex, so loadData reads both to learn
 * which page and which kind of load is wanted.
 */
package cn.peltevan.gacha.gululive.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.base.BaseComponent;
import cn.peltevan.gacha.gululive.view.interfaces.I_Pullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class RefreshActivity<C extends BaseComponent> extends BaseToolBarActivity<C> {

    @BindView(R.id.feed_swipeRefreshLayout)
    protected SmartRefreshLayout feedSwipeRefreshLayout;

    @BindView(R.id.recycleView)
    protected RecyclerView containerList;

    protected I_Pullable baseRecyclerViewAdapter;

    /**
     * Starts as a first-page refresh; page numbering here begins at 1, whereas the fragment base
     * starts its counter at 0.
     */
    protected boolean pullToRefesh = true;
    protected int pageIndex = 1;

    protected abstract I_Pullable getListAdapter();

    protected abstract void loadData();

    @Override
    public void init(Bundle arg) {
        initView();
    }

    protected void initView() {
        baseRecyclerViewAdapter = getListAdapter();
        containerList.setLayoutManager(generateLayoutManager());
        containerList.setHasFixedSize(true);
        // The cast requires getListAdapter to return a RecyclerView.Adapter that also implements
        // I_Pullable.
        containerList.setAdapter((RecyclerView.Adapter) baseRecyclerViewAdapter);
        // Load-more stays off until a subclass turns it on.
        feedSwipeRefreshLayout.setEnableLoadmore(false);
        feedSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1.
                pageIndex = 1;
                pullToRefesh = true;
                loadData();
            }
        });
        feedSwipeRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pullToRefesh = false;
                // The page advances before loadData runs, so starting from page 1 the first
                // load-more asks for page 2.
                pageIndex++;
                loadData();
            }
        });
    }


    public RecyclerView.LayoutManager generateLayoutManager() {
        return new LinearLayoutManager(this);
    }



    /**
     * Reads the page from the adapter, not from the pageIndex field, and returns 0 while no
     * adapter is set, that is, before initView has run.
     */
    public int getPafeIndex() {
        int sinceIdF = baseRecyclerViewAdapter == null ? 0 : baseRecyclerViewAdapter.getPageIndex();
        LogUtil.d("---sinceIdF is " + sinceIdF);
        return sinceIdF;
    }

}
