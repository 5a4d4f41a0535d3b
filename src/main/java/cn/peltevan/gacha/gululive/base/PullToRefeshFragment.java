/*
 * Fragment base for a paged list in a RecyclerView inside a SmartRefreshLayout. A subclass calls
 * initView after its views are bound. initView takes the adapter from getListAdapter, applies the
 * layout manager and optional decoration, then wires the refresh and load-more gestures to
 * loadData. Before each load, the pullToRefesh flag tells loadData which gesture started it, while
 * getSinceId advances the page counter.
 */
package cn.peltevan.gacha.gululive.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.view.interfaces.I_Pullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class PullToRefeshFragment extends BaseDaggerFragment<LiveComponent> {

    @BindView(R.id.recycleView)
    protected RecyclerView containerList;

    @BindView(R.id.feed_swipeRefreshLayout)
    protected SmartRefreshLayout swipeRefreshLayout;

    protected I_Pullable baseRecyclerViewAdapter;

    protected boolean pullToRefesh;
    protected int pageIndex;

    protected void initView() {
        // The adapter must exist before setAdapter below. It is cast to RecyclerView.Adapter, so
        // getListAdapter has to return an adapter that is also an I_Pullable, or a
        // ClassCastException follows.
        baseRecyclerViewAdapter = getListAdapter();
        containerList.setLayoutManager(generateLayoutManager());
        containerList.setHasFixedSize(true);
        decatorRecycleView();
        containerList.setAdapter((RecyclerView.Adapter) baseRecyclerViewAdapter);
        initRefreshLayout();
        // Load-more starts disabled, so the load-more listener only fires once a subclass enables
        // it.
        swipeRefreshLayout.setEnableLoadmore(false);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pullToRefesh = true;
                // Resetting to 0 means the next getSinceId call returns 1.
                pageIndex=0;
                loadData();
            }
        });
        swipeRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more leaves pageIndex unchanged; the page only advances when getSinceId is
                // called.
                pullToRefesh = false;
                loadData();
            }
        });
    }

    protected void decatorRecycleView() {

    }

    protected void initRefreshLayout() {

    }


    /**
     * Increments before returning, so each call moves to a new page: after a refresh (pageIndex
     * 0), the first call gives 1 and the next gives 2.
     */
    public int getSinceId() {
        pageIndex++;
        LogUtil.d("-=---pageIndex is "+pageIndex);
        return pageIndex;
    }


    protected abstract I_Pullable getListAdapter();

    protected RecyclerView.LayoutManager generateLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }


    protected abstract void loadData();


}
