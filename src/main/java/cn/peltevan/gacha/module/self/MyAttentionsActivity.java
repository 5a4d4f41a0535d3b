/*
 * Shows the list of users the current user follows, using the pull-to-refresh list base with a
 * followings-mode adapter and MyAttentionPresenter. The right toolbar button opens user search. A
 * FollowUserEvent triggers a refresh. Page entry and exit are reported to Statistics in onResume
 * and onPause.
 */
package cn.peltevan.gacha.module.self;

import android.content.Intent;
import android.os.Bundle;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.User;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.BaseRecyclerViewAdapter;
import cn.peltevan.gacha.interfaces.presenter.BaseListContainerPresenter;
import cn.peltevan.gacha.interfaces.presenter.MyAttentionPresenter;
import cn.peltevan.gacha.module.search.SearchActivity;
import cn.peltevan.gacha.module.self.event.FollowUserEvent;
import cn.peltevan.gacha.module.widget.UserAttentionListAdapter;

import com.peltevan.gulutool.statistics.Statistics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Func0;

public class MyAttentionsActivity extends PullToRefreshActivity<User> {

    private UserAttentionListAdapter myAttentionsAdaper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         setTopTitle(R.string.text_attention);
        setRightVisible(true);
        setRightVisible(true);
        setRightDrawable(R.drawable.icon_nav_search);
        // The search screen receives search_type 3 as an extra, and the callback's return value is
        // not used.
        setmRightCallback(new Func0() {
            @Override
            public Object call() {
                Intent intent=new Intent(MyAttentionsActivity.this, SearchActivity.class);
                intent.putExtra("search_type", 3);
                startActivity(intent);
                return null;
            }
        });
        // Registration happens after super.onCreate, and the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    // Followings mode. getListAdapter runs within super.onCreate, so it reads the value the field is
    // declared with.
    private UserAttentionListAdapter.AttentionType attentionType = UserAttentionListAdapter.AttentionType.attention;

    @Override
    protected void decatorRecycleView() {
        super.decatorRecycleView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Entering and leaving the page are reported with the same page type and label, which
        // pairs this call with the one in onPause.
        Statistics.enterPage(PageType.follow, "自家/关注", null);
    }

    @Subscribe
    public void onEvent(FollowUserEvent e) {
        // Any follow change posted on the bus refreshes the whole list through the swipe layout.
        feedSwipeRefreshLayout.autoRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.follow, "自家/关注", null);
    }

    @Override
    protected BaseRecyclerViewAdapter getListAdapter() {
        // The adapter is kept in a field as well as returned, so the activity keeps its own
        // reference to it.
        myAttentionsAdaper = new UserAttentionListAdapter(this, attentionType);
        // Turns on the adapter's delete-on-unfollow setting for this list.
        myAttentionsAdaper.setDeleteUnAttente(true);
        return myAttentionsAdaper;
    }

    @Override
    public BaseListContainerPresenter createPresenter() {
        return new MyAttentionPresenter();
    }
}
