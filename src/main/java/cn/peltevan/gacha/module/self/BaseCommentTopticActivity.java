/*
 * Shows a scrolling list of comments fetched a page at a time and leaves the title, the user and
 * the request to subclasses. onCreate binds the view, registers for EventBus, builds the adapter,
 * attaches a scroll listener and starts the first load. A downward scroll that reaches the last
 * row runs loadData, and the isLoadingMore flag blocks a second request until the current one
 * ends. loadData drops the previous subscription and subscribes the one shared observer. That
 * observer appends each page on the main thread and picks an empty or plain background.
 * AttentionEvents posted elsewhere delete or replace the clicked row.
 */
package cn.peltevan.gacha.module.self;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Comment;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.CommentTopicAdaper;
import cn.peltevan.gacha.gquan.event.AttentionEvent;
import cn.peltevan.gacha.network.ErrorHandler;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Subclasses must implement getUser_2, getTitleRes and getDataObservable; all three are called
 * from this class's onCreate, before the subclass's own onCreate body runs.
 */
public abstract class BaseCommentTopticActivity extends ContentActivity {
    protected CommentTopicAdaper commentTopicAdaper;
    protected User user;
    @BindView(R.id.containerList)
    RecyclerView containerList;
    /**
     * Read and written only on the main thread: by scroll callbacks and by the observer, which is
     * delivered through AndroidSchedulers.mainThread().
     */
    private boolean isLoadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_container);
        ButterKnife.bind(this);
        setTopTitle(getTitleRes());
        setRightVisible(false);
        // Registered here and unregistered in onDestroy, so onAttentionEvent only receives events
        // while the activity exists.
        EventBus.getDefault().register(this);
        // The adapter exists before the first loadData, because getDataObservable implementations
        // may read paging state from it.
        commentTopicAdaper = new CommentTopicAdaper(this, getUser_2());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        containerList.setLayoutManager(linearLayoutManager);
        containerList.setAdapter(commentTopicAdaper);
        containerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (positive dy) can trigger paging, so scrolling back up
                // never loads more.
                if (dy > 0) {
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    // Stays true from the moment a page is requested until onNext appends it or
                    // onError runs, so further scrolling does not start a second request.
                    if (!isLoadingMore) {
                        // The end of the list is reached when the last visible index is the final
                        // adapter position; with 20 items, index 19 gives 19 + 1 == 20 and loads
                        // the next page.
                        if (lastVisiblePosition + 1 == commentTopicAdaper.getItemCount()) {
                            isLoadingMore = true;
                            loadData();
                        } else {
                            isLoadingMore = false;
                        }
                    }
                }
            }
        });
        // The first page is requested as soon as the view is set up, while the adapter is still
        // empty.
        loadData();
    }

    protected abstract User getUser_2();

    protected abstract int getTitleRes();


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a request that is still running so its callbacks do not touch views after the
        // activity is destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionEvent(AttentionEvent attentionEvent) {
        if (commentTopicAdaper == null || attentionEvent == null) return;
        // Type 0 removes the clicked row, type 1 replaces it with the event's topic when one is
        // present, and other types are ignored.
        switch (attentionEvent.getType()) {
            case 0:
                commentTopicAdaper.deleteClickItem();
                break;
            case 1:
                Topic topic = attentionEvent.getTopic();
                if (topic != null) {
                    commentTopicAdaper.updateClickItem(topic);
                }
                break;
            default:
                break;
        }
    }

    /**
     * One observer instance serves every page request, so each page's result passes through the
     * same onNext, onError and onCompleted.
     */
    Observer observers = new Observer<ApiResultList<Comment>>() {
        @Override
        public void onCompleted() {
            unsubscribe();
        }

        @Override
        public void onError(Throwable e) {
            Log.e("MyCommentTopic", "onSendError: " + e.getMessage(), e);
            ToastUtil.show(ErrorHandler.getErrorMessage(e));
            // Reopens scroll paging so a later scroll can request the page again.
            isLoadingMore = false;
            unsubscribe();
        }

        @Override
        public void onNext(ApiResultList<Comment> giftApiResultListModel) {
            List<Comment> result = giftApiResultListModel.getData().getItems();
            // A page shorter than 15 items, or a null item list, marks the list as finished; for
            // example, a page of 12 tells the adapter no more pages follow.
            commentTopicAdaper.setIsLast(result == null || result.size() < 15);
            commentTopicAdaper.addData(result);
            isLoadingMore = false;
            // The empty drawable shows only when the adapter holds nothing after the append, such
            // as when the first page comes back with no items.
            if (commentTopicAdaper.isEmpty()) {
                containerList.setBackgroundResource(R.drawable.empty);
            } else {
                containerList.setBackgroundResource(R.color.white);
            }
        }
    };

    private void loadData() {
        // Dropping the previous subscription first keeps a slow older request from delivering into
        // the shared observer after a newer one starts.
        unsubscribe();
        // The request runs on the io scheduler and its results arrive on the main thread, where
        // the adapter and views are updated.
        subscription = getDataObservable().cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observers);
    }

    /**
     * Called once for each load, both the first load and each scroll-triggered page.
     */
    protected abstract Observable<ApiResultList<Comment>> getDataObservable();
}
