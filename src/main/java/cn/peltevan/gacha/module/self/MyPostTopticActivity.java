/*
 * Lists the topics the current user posted, 20 per page in Order.desc, using the same paging as
 * MyGiftActivity. The scroll listener requests the next page when the last item shows during a
 * downward scroll, and isLoadingMore blocks duplicate requests. The activity also subscribes to
 * EventBus for AttentionEvent: type 0 deletes an item and type 1 replaces the item at the
 * adapter's clicked position. Registration happens in onCreate and the matching unregister in
 * onDestroy, which also releases the adapter. onPause posts StopMediaPlayerEvent before reporting
 * the page leave.
 */
package cn.peltevan.gacha.module.self;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.Enum.Order;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.gquan.adapter.TopicFeedAdapter;
import cn.peltevan.gacha.gquan.event.AttentionEvent;
import cn.peltevan.gacha.gquan.event.StopMediaPlayerEvent;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.network.ErrorHandler;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 我的发贴
 */
public class MyPostTopticActivity extends ContentActivity {

    /**
     * Holds the loaded topics and the since id, last-page flag and clicked position that loadData
     * and onAttentionEvent use.
     */
    TopicFeedAdapter topicFeedAdapter;
    @BindView(R.id.containerList)
    RecyclerView containerList;
    /**
     * Set when a scroll-triggered request starts and cleared when the request ends. While set, it
     * blocks duplicate requests.
     */
    private boolean isLoadingMore;

    @Override public void onResume() {
        super.onResume();
        Statistics.enterPage(PageType.meTopics, "我的发帖", null);
    }

    @Override public void onPause() {
        super.onPause();
        // Posted on every pause so any media started from the feed can be stopped by its
        // subscribers while the screen is hidden.
        EventBus.getDefault().post(new StopMediaPlayerEvent());
        Statistics.leavePage(PageType.meTopics, "我的帖子", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_container);
        ButterKnife.bind(this);

        setTopTitle(R.string.text_my_post);
        setRightVisible(false);

        // Registered before the adapter is created. Events are delivered on the main thread, as
        // onCreate runs, so the handler cannot run before the adapter exists.
        EventBus.getDefault().register(this);

        topicFeedAdapter = new TopicFeedAdapter(this);
        topicFeedAdapter.setActivity(this);
        topicFeedAdapter.setOnClickFunc(new Func1<Topic, Void>() {
            @Override public Void call(Topic topic) {
                Intent intent = new Intent(MyPostTopticActivity.this,TopicDetailActivity.class);
                intent.putExtra("topic", topic);
                startActivity(intent);
                return null;
            }
        });

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        containerList.setLayoutManager(linearLayoutManager);
        containerList.setAdapter(topicFeedAdapter);

        containerList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override public void onScrollStateChanged(RecyclerView recyclerView,int newState) {
                super.onScrollStateChanged(recyclerView,newState);
            }

            @Override public void onScrolled(RecyclerView recyclerView,int dx,int dy) {
                super.onScrolled(recyclerView,dx,dy);

                // Same rule as the gift list: with 20 topics loaded, last visible position 19
                // satisfies 19 + 1 == 20 and starts a request, unless one is already running.
                if (dy > 0) {
                    int lastPos = linearLayoutManager.findLastVisibleItemPosition();


                    if (!MyPostTopticActivity.this.isLoadingMore) {
                        if (lastPos + 1 == topicFeedAdapter.getItemCount()) {
                            isLoadingMore = true;
                            loadData();
                        } else {
                            isLoadingMore = false;
                        }
                    }
                }
            }
        });

        loadData();
    }

    private void loadData() {
        unsubscribe();
        // Unlike the gift list, the dialog is shown without checking isFinishing.
        showLoadingDialog();
        // The adapter's since id selects the next page. On the first call the adapter is still
        // empty.
        subscription = ApiService
                .getApi(UserApi.class)
                .getTopicsByMe(20, Order.desc, topicFeedAdapter.getSinceId())
                .cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<Topic>>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        isLoadingMore = false;
                        NewToast.show(ErrorHandler.getErrorMessage(e),false);
                    }

                    @Override
                    public void onNext(ApiResultList<Topic> giftApiResultListModel) {
                        List<Topic> result = giftApiResultListModel.getData().getItems();

                        // A null page or fewer than 20 topics marks the end. For example, 7 items
                        // means isLast is true and is passed to the adapter before the items are
                        // added.
                        boolean isLast = null == result || result.size() < 20;
                        LogUtil.d("2222----isLast is "+isLast);

                        topicFeedAdapter.setIsLast(isLast);
                        topicFeedAdapter.addData(result);
                        // A page that arrives clears the flag. onError clears it as well.
                        isLoadingMore = false;
                        // The empty drawable shows only when the whole adapter is empty. Otherwise
                        // the list background is white.
                        if (topicFeedAdapter.isEmpty()) {
                            containerList.setBackgroundResource(R.drawable.empty);
                        } else {
                            containerList.setBackgroundResource(R.color.white);
                        }
                    }
                });
    }


    /**
     * Runs on the main thread. It returns early when the adapter or the event is missing, and
     * event types other than 0 and 1 fall through the switch with no change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionEvent(AttentionEvent attentionEvent){
        if (topicFeedAdapter==null || attentionEvent==null){
            return;
        }

        switch (attentionEvent.getType()){
            case 0:
                LogUtil.d("----onAttentionEvent deleteTopic");
                topicFeedAdapter.deleteItem();
                break;

            case 1:
                Topic topic = attentionEvent.getTopic();
                // The replacement goes to the position the adapter recorded for the last click,
                // not to a position looked up from the topic.
                topicFeedAdapter.updateItem(topic,topicFeedAdapter.getClickIntoPos());
                break;
        }
    }

    /**
     * Unregistering here balances the register call in onCreate. release is then called on the
     * adapter if one was created.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (topicFeedAdapter!=null){
            topicFeedAdapter.release();
        }
    }
}
