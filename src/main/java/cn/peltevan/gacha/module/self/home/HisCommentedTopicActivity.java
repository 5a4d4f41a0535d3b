/*
 * Lists the posts a user has commented on, built from the "user" intent extra, which holds a User.
 * The adapter gets the whole User, and the presenter gets only its id. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy, so it receives AttentionEvents only while
 * alive. Each row is separated by a CommenDividerItemDecoration.
 */
package cn.peltevan.gacha.module.self.home;

import android.os.Bundle;

import cn.peltevan.common.model.Comment;
import cn.peltevan.common.model.User;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.CommentTopicAdaper;
import cn.peltevan.gacha.gquan.adapter.BaseRecyclerViewAdapter;
import cn.peltevan.gacha.gquan.event.AttentionEvent;
import cn.peltevan.gacha.interfaces.presenter.BaseListContainerPresenter;
import cn.peltevan.gacha.interfaces.presenter.HisCommentTopicPresenter;
import cn.peltevan.gacha.module.self.PullToRefreshActivity;
import cn.peltevan.gacha.module.widget.CommenDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc: 他评论的帖子
 */
public class HisCommentedTopicActivity extends PullToRefreshActivity<Comment> {


    protected CommentTopicAdaper commentTopicAdaper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopTitle(R.string.text_he_comment);
        setRightVisible(false);
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to the
        // finished activity.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void decatorRecycleView() {
        super.decatorRecycleView();
        containerList.addItemDecoration(new CommenDividerItemDecoration(this, 8));
    }

    @Override
    protected BaseRecyclerViewAdapter getListAdapter() {
        // The adapter is saved in a field because onAttentionEvent changes it later.
        commentTopicAdaper = new CommentTopicAdaper(this, ((User) getIntent().getSerializableExtra("user")));
        return commentTopicAdaper;
    }

    @Override
    public BaseListContainerPresenter createPresenter() {
        HisCommentTopicPresenter hisCommentTopicPresenter = new HisCommentTopicPresenter();
        // A missing "user" extra makes getUserId throw a NullPointerException here.
        hisCommentTopicPresenter.setUserId(((User) getIntent().getSerializableExtra("user")).getUserId());
        return hisCommentTopicPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so the adapter can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionEvent(AttentionEvent attentionEvent) {
        // The event may arrive before getListAdapter has set the adapter, so null is checked
        // first.
        if (commentTopicAdaper != null && attentionEvent != null) {
            switch (attentionEvent.getType()) {
                // Only type 0 is handled; every other event type is ignored.
                case 0:
                    commentTopicAdaper.deleteClickItem();//删除点击的item
                    break;
            }
        }
    }
}
