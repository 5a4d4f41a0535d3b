/*
 * Lists the current user's posted topics through PullToRefreshActivity. createPresenter supplies a
 * MyPostedTopicPresenter, and getListAdapter builds a TopicFeedAdapter marked with
 * setMyTopic(true) that opens TopicDetailActivity on tap. Like MyPostTopticActivity, it registers
 * for AttentionEvent in onCreate and unregisters in onDestroy, and onPause posts
 * StopMediaPlayerEvent. An update event is applied only when the topic's author id matches the
 * signed-in user's id.
 */
package cn.peltevan.gacha.module.self;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.BaseRecyclerViewAdapter;
import cn.peltevan.gacha.gquan.adapter.TopicFeedAdapter;
import cn.peltevan.gacha.gquan.event.AttentionEvent;
import cn.peltevan.gacha.gquan.event.StopMediaPlayerEvent;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.interfaces.presenter.BaseListContainerPresenter;
import cn.peltevan.gacha.interfaces.presenter.MyPostedTopicPresenter;

import com.peltevan.gulutool.statistics.Statistics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Func1;

public class MyPostedTopicActivity extends PullToRefreshActivity<Topic> {

    @Override
    public BaseListContainerPresenter createPresenter() {
        return new MyPostedTopicPresenter();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTopTitle(R.string.text_my_post);
        setRightVisible(false);
        // Paired with the unregister in onDestroy. onAttentionEvent is delivered on the main
        // thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected BaseRecyclerViewAdapter getListAdapter() {
        // Each call builds a new adapter and stores it in myPostedTopicAdapter, so
        // onAttentionEvent and onDestroy act on the most recently built instance.
        myPostedTopicAdapter = new TopicFeedAdapter(this);
        myPostedTopicAdapter.setMyTopic(true);
        myPostedTopicAdapter.setActivity(this);
        myPostedTopicAdapter.setOnClickFunc(new Func1<Topic, Void>() {
            @Override public Void call(Topic topic) {
                Intent intent = new Intent(MyPostedTopicActivity.this,TopicDetailActivity.class);
                intent.putExtra("topic", topic);
                startActivity(intent);
                return null;
            }
        });

        return myPostedTopicAdapter;
    }

    @Override protected void decatorRecycleView() {
        // Adds nothing beyond the base decoration, unlike the fans screen, which adds extra
        // spacing.
        super.decatorRecycleView();
    }

    @Override public void onResume() {
        super.onResume();
        Statistics.enterPage(PageType.meTopics, "我的帖子", null);
    }

    @Override public void onPause() {
        super.onPause();
        // Posted on each pause so media started from the feed can be stopped while the screen is
        // hidden.
        EventBus.getDefault().post(new StopMediaPlayerEvent());
        Statistics.leavePage(PageType.meTopics, "我的帖子", null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionEvent(AttentionEvent attentionEvent){
        LogUtil.d("---onAttentionEvent is  "+attentionEvent);
        // Skips events that arrive before an adapter exists or that are null. Types other than 0
        // and 1 change nothing.
        if (myPostedTopicAdapter==null || attentionEvent==null){
            return;
        }

        switch (attentionEvent.getType()){
            case 0:
                LogUtil.d("----onAttentionEvent deleteTopic");
                myPostedTopicAdapter.deleteItem();
                break;

            case 1:
                Topic topic = attentionEvent.getTopic();
                // The current user is read from UserUtils when each update event arrives.
                UserFull currentUser = UserUtils.getUserFull(getApplicationContext());
                //当前发帖用户
                if (topic.getAuthorId().equals(currentUser.getUser().getUserId())){
                    // A topic written by someone else leaves the list unchanged. For a matching
                    // author, the topic replaces the item at the position the adapter recorded for
                    // the last click.
                    myPostedTopicAdapter.updateItem(topic,myPostedTopicAdapter.getClickIntoPos());
                }

                break;
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null check covers a screen destroyed before getListAdapter ever ran.
        if (myPostedTopicAdapter!=null){
            myPostedTopicAdapter.release();
        }
    }

}
