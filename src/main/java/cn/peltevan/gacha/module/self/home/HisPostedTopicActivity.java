/*
 * Lists the topics posted by the user whose id is in the "userId" extra, using the list, refresh
 * and paging of PullToRefreshActivity. That base class gets its adapter from getListAdapter and
 * its data from createPresenter, which returns a HisPostedTopicPresenter given that id. The
 * activity is registered on the default EventBus from onCreate to onDestroy. While registered,
 * AttentionEvents on the main thread delete or update an item in the adapter. onPause posts a
 * StopMediaPlayerEvent and records leaving the page.
 */
package cn.peltevan.gacha.module.self.home;

import android.content.Intent;
import android.os.Bundle;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.BaseRecyclerViewAdapter;
import cn.peltevan.gacha.gquan.adapter.TopicFeedAdapter;
import cn.peltevan.gacha.gquan.event.AttentionEvent;
import cn.peltevan.gacha.gquan.event.StopMediaPlayerEvent;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.interfaces.presenter.BaseListContainerPresenter;
import cn.peltevan.gacha.interfaces.presenter.HisPostedTopicPresenter;
import cn.peltevan.gacha.module.self.PullToRefreshActivity;

import com.peltevan.gulutool.statistics.Statistics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Func1;

public class HisPostedTopicActivity extends PullToRefreshActivity {


    TopicFeedAdapter myPostedTopicAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopTitle(R.string.text_he_post);
        setRightVisible(false);
        EventBus.getDefault().register(this);
    }


    @Override
    protected BaseRecyclerViewAdapter getListAdapter() {
        // The adapter is kept in a field so the event handler and onDestroy can reach it. It stays
        // null until the base class calls this method.
        myPostedTopicAdapter = new TopicFeedAdapter(this);
        myPostedTopicAdapter.setActivity(this);

        myPostedTopicAdapter.setOnClickFunc(new Func1<Topic, Void>() {
            @Override
            public Void call(Topic topic) {
                Intent intent=new Intent(HisPostedTopicActivity.this, TopicDetailActivity.class);
                intent.putExtra("topic",topic);
                // Unlike the topic list in HisPostTopicActivity, the detail screen is started
                // without asking for a result, so changes come back through AttentionEvent.
                startActivity(intent);
                return null;
            }
        });

        return myPostedTopicAdapter;
    }

    @Override
    protected void decatorRecycleView() {
        super.decatorRecycleView();
    }

    @Override
    public BaseListContainerPresenter createPresenter() {
        HisPostedTopicPresenter hisPostedTopicPresenter = new HisPostedTopicPresenter();
        hisPostedTopicPresenter.setUserId(getIntent().getStringExtra("userId"));
        return hisPostedTopicPresenter;
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionEvent(AttentionEvent attentionEvent) {
        // An event can arrive before the adapter exists; it is then ignored.
        if (myPostedTopicAdapter != null && attentionEvent != null) {
            // Type 0 calls deleteItem with no argument, and type 1 puts the event's topic at the
            // adapter's getClickIntoPos. Every other type is ignored.
            switch (attentionEvent.getType()) {
                case 0: {
                    LogUtil.d("----onAttentionEvent deleteTopic");
                    myPostedTopicAdapter.deleteItem();
                }
                break;
                case 1: {
                    Topic topic = attentionEvent.getTopic();
                    myPostedTopicAdapter.updateItem(topic, myPostedTopicAdapter.getClickIntoPos());
                }
                break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Entering and leaving are recorded in onResume and onPause with the same PageType and
        // name, so each visit is paired.
        Statistics.enterPage(PageType.meTopics,"他的帖子",null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posting this stop event on pause lets any media playing in the list stop when the screen
        // is left.
        EventBus.getDefault().post(new StopMediaPlayerEvent());
        Statistics.leavePage(PageType.meTopics,"他的帖子",null);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // release runs only if getListAdapter was ever called.
        if (myPostedTopicAdapter!=null)
        myPostedTopicAdapter.release();
    }
}
