/*
 * Shows the current user's comments with the pull-to-refresh list base and
 * MyCommentTopicPresenter, instead of the scroll-paging base. Rows are separated by a divider.
 * Page entry and exit are reported to Statistics. While the activity exists, an AttentionEvent of
 * type 0 removes the clicked row.
 */
package cn.peltevan.gacha.module.self;

import android.os.Bundle;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.Comment;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.CommentTopicAdaper;
import cn.peltevan.gacha.gquan.adapter.BaseRecyclerViewAdapter;
import cn.peltevan.gacha.gquan.event.AttentionEvent;
import cn.peltevan.gacha.interfaces.presenter.BaseListContainerPresenter;
import cn.peltevan.gacha.interfaces.presenter.MyCommentTopicPresenter;
import cn.peltevan.gacha.module.widget.CommenDividerItemDecoration;

import com.peltevan.gulutool.statistics.Statistics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的评论 topic
 */
public class MyCommentedTopicActivity extends PullToRefreshActivity<Comment> {
    /**
     * Filled in by getListAdapter, so it stays null until the base class asks for the adapter, and
     * onAttentionEvent checks for that.
     */
    protected CommentTopicAdaper commentTopicAdaper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopTitle(R.string.text_my_comment);
        setRightVisible(false);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void decatorRecycleView() {
        super.decatorRecycleView();
        // Adds a divider between rows on top of the base class's decoration, built with the value
        // 8.
        CommenDividerItemDecoration commenDividerItemDecoration=new CommenDividerItemDecoration(this,8);
        containerList.addItemDecoration(commenDividerItemDecoration);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("-----onReusme---222");
        Statistics.enterPage(PageType.meComments, "我的评论", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.meComments, "我的评论", null);
    }

    @Override
    protected BaseRecyclerViewAdapter getListAdapter() {
        // Assumes a stored UserFull exists, because getUserFull's result is dereferenced without a
        // null check.
        commentTopicAdaper = new CommentTopicAdaper(this, UserUtils.getUserFull(this).getUser());
        return commentTopicAdaper;
    }

    @Override
    public BaseListContainerPresenter createPresenter() {
        return new MyCommentTopicPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionEvent(AttentionEvent attentionEvent) {
        // Events that arrive before the adapter exists, and null events, are ignored.
        if (commentTopicAdaper == null || attentionEvent == null) return;
        switch (attentionEvent.getType()) {
            // Only type 0 changes the list here: the clicked row is removed, and every other type
            // is ignored.
            case 0:
                commentTopicAdaper.deleteClickItem();
                break;
            default:
                break;
        }
    }

}
