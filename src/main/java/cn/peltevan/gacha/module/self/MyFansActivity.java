/*
 * Shows the current user's fans on top of PullToRefreshActivity by overriding its hooks:
 * getListAdapter builds a fans-mode UserAttentionListAdapter, createPresenter returns a
 * MyFansPresenter, and decatorRecycleView adds row spacing. onCreate sets the title, turns the
 * right icon into a search shortcut, and clears the followers reminder when the cached remind
 * reports new followers. onResume and onPause report entering and leaving the page to Statistics
 * with the same PageType and label, so each visit is recorded as a matched pair.
 */
package cn.peltevan.gacha.module.self;

import android.content.Intent;
import android.os.Bundle;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.PatchRemind;
import cn.peltevan.common.model.User;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.BaseRecyclerViewAdapter;
import cn.peltevan.gacha.impl.PlatformImpl;
import cn.peltevan.gacha.interfaces.presenter.BaseListContainerPresenter;
import cn.peltevan.gacha.interfaces.presenter.MyFansPresenter;
import cn.peltevan.gacha.module.search.SearchActivity;
import cn.peltevan.gacha.module.widget.CommenDividerItemDecoration;
import cn.peltevan.gacha.module.widget.UserAttentionListAdapter;

import com.peltevan.gulutool.statistics.Statistics;

import rx.functions.Func0;

public class MyFansActivity extends PullToRefreshActivity<User> {

    /**
     * Set to fans in onCreate and passed to the adapter that getListAdapter builds.
     */
    private UserAttentionListAdapter.AttentionType attentionType;
    private UserAttentionListAdapter myFansAdaper;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopTitle(R.string.text_fans);
        setRightVisible(true);
        setRightDrawable(R.drawable.icon_nav_search);

        // Tapping the right search icon opens SearchActivity with search_type 3 in the extras; the
        // callback returns null because only the started screen matters.
        setmRightCallback(new Func0() {
            @Override public Object call() {
                Intent intent = new Intent(MyFansActivity.this,SearchActivity.class);
                intent.putExtra("search_type", 3);
                startActivity(intent);
                return null;
            }
        });

        attentionType = UserAttentionListAdapter.AttentionType.fans;

        // The null check covers a user with no remind loaded. Only a positive follower count leads
        // to a reset request, so a screen opened with zero new followers sends none. The null
        // second argument means the result is not observed here.
        if (UserUtils.getmRemind() != null && UserUtils.getmRemind().getFollowers()>0){
            PatchRemind remind = new PatchRemind();
            remind.setType(PatchRemind.RemindType.followers);
            new PlatformImpl().resetRemind(remind,null);
        }

    }

    @Override protected void decatorRecycleView() {
        super.decatorRecycleView();
        // Adds a CommenDividerItemDecoration with spacing argument 8 after whatever decoration the
        // base class adds.
        CommenDividerItemDecoration itemDecoration = new CommenDividerItemDecoration(this, 8);
        containerList.addItemDecoration(itemDecoration);
    }

    @Override public void onResume() {
        super.onResume();
        Statistics.enterPage(PageType.fans, "自宅/粉丝", null);
    }

    @Override public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.fans, "自宅/粉丝", null);
    }

    @Override protected BaseRecyclerViewAdapter getListAdapter() {
        // Each call builds a new adapter and keeps it in myFansAdaper. The adapter's mode comes
        // from attentionType.
        myFansAdaper = new UserAttentionListAdapter(this,attentionType);
        myFansAdaper.setDeleteUnAttente(false);
        return myFansAdaper;
    }

    @Override public BaseListContainerPresenter createPresenter() {
        return new MyFansPresenter();
    }
}
