/*
 * Shows the user's discovery sections in a sortable list and saves a changed order when the screen
 * is left. onCreate asks DiscoverySortPresenter for the sections, and the list comes back through
 * onNext, which fills the RecyclerView. On back, if the adapter reports a change, its ids go to
 * the server, and a DailyDiscoveryRefreshEvent is posted once the server replies.
 */
package cn.peltevan.gacha.module.self.setting;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltevan.gulutool.statistics.Statistics;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.ExploreSortItem;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.rx.OnNextCallback;
import cn.peltevan.gacha.eventBusEvent.DailyDiscoveryRefreshEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DiscoverySortActivity extends BaseActivity implements OnNextCallback<List<ExploreSortItem>> {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_discovery)
    RecyclerView mRvDiscovery;
    /**
     * Null until the first list arrives, which is why onNext and onBackPressed both check it.
     */
    private DiscoverySortAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovery_sort);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.setting_discovery_sort);
        // The list arrives later through onNext on the main thread, because the presenter observes
        // on it.
        DiscoverySortPresenter.reqData(this);
    }

    @Override
    public void onNext(List<ExploreSortItem> exploreSortItems) {
        // The first result creates and attaches the adapter; any later result reuses it and
        // replaces its data.
        if (mAdapter == null) {
            mAdapter = new DiscoverySortAdapter(exploreSortItems);
            mRvDiscovery.setAdapter(mAdapter);
        } else {
            mAdapter.resetData(exploreSortItems);
        }
    }

    /**
     * Bound to the layout's back button as well as the system back key, so both paths save changes
     * the same way.
     */
    @OnClick({R.id.ll_back})
    @Override
    public void onBackPressed() {
        if (mAdapter != null) {
            mAdapter.resetClickPos();
            if (mAdapter.hasChanged()) {
                // The request is only started here and the activity finishes at once; the refresh
                // event is posted only when the server's reply arrives.
                DiscoverySortPresenter.sendChange(mAdapter.getIds(), new OnNextCallback<List<ExploreSortItem>>() {
                    @Override
                    public void onNext(List<ExploreSortItem> exploreSortItems) {
                        EventBus.getDefault().post(new DailyDiscoveryRefreshEvent());
                    }
                });
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with leavePage in onPause, using the same page type and title.
        Statistics.enterPage(PageType.discoverySort, "发现分区排序", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.discoverySort, "发现分区排序", null);
    }
}
