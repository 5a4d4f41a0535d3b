/*
 * Shows the first page of muted users for one forum in a list. onCreate binds the views, registers
 * with the default EventBus and reads the Forum extra. If a Forum is present, it sets up the
 * RecyclerView adapter and requests page 1 with NORMAL_COUNT items. Any RefreshEvent reruns the
 * same request, and ForumsRecommendSubscriber updates the empty image and the adapter on the main
 * thread. onDestroy unregisters from EventBus and cancels the pending request.
 */
package cn.peltevan.gacha.gquan.module.gquan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.ForumMute;
import cn.peltevan.common.model.base.ApiListModel;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.GquanBaseActivity;
import cn.peltevan.gacha.gquan.base.ErrorToastHelper;
import cn.peltevan.gacha.gquan.module.gquan.adapter.BanUserListAdapter;
import cn.peltevan.gacha.gquan.module.gquan.event.RefreshEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 禁止发帖用户列表
 */
public class BanUserListActivity extends GquanBaseActivity {
    public static final String FORUM = "Forum";
    /**
     * Page size for every request; only page 1 is ever requested, 20 items at a time.
     */
    private static final int NORMAL_COUNT = 20;

    LinearLayout rootLl;
    TextView tv_title;
    ImageView iv_back;
    RecyclerView list;
    ProgressBar loadProgress;
    ImageView emptyIv;
    /**
     * Created in initRecyclerView with the root layout and Forum, then handed each result list by
     * the subscriber.
     */
    BanUserListAdapter mBanUserListAdapter;

    private Forum mForum;
    /**
     * Current list request; each load replaces it and onDestroy cancels it.
     */
    private Subscription mSubscription;

    public static void launch(Activity activity, Forum forum) {
        Intent intent = new Intent(activity, BanUserListActivity.class);
        intent.putExtra(FORUM, forum);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ban_user_list);
        // Registration happens before the Forum check, so even a screen that finishes at once is
        // registered; onDestroy balances it by unregistering.
        EventBus.getDefault().register(this);
        initView();
        mForum = (Forum) getIntent().getSerializableExtra(FORUM);
        if (mForum == null) {
            finish();
            return;
        }
        // Title, adapter and first load run only once a Forum is known, since the adapter and the
        // request both need it.
        tv_title.setText(R.string.text_banned_to_post);
        initRecyclerView();
        getForumsRecommended(mForum.getForumId(), 1, NORMAL_COUNT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that item changes do not alter the list's own size, so it can skip
        // re-measuring the parent.
        list.setHasFixedSize(true);
        mBanUserListAdapter = new BanUserListAdapter(this, rootLl, mForum);
        list.setAdapter(mBanUserListAdapter);
    }

    private void initView() {
        rootLl = (LinearLayout) findViewById(R.id.root_ll);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        list = (RecyclerView) findViewById(R.id.list);
        loadProgress = (ProgressBar) findViewById(R.id.load_progress);
        emptyIv = (ImageView) findViewById(R.id.empty_iv);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getForumsRecommended(long forumId, int page, int count) {
        // Cancelling the previous request first stops a slower, earlier response from arriving
        // after a refresh and overwriting newer data.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // Network work runs on the io scheduler, and results come back on the main thread, where
        // the subscriber touches views.
        mSubscription = ApiService.getApi(QuanziApi.class).getForumsRecommended(String.valueOf(forumId), page, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ForumsRecommendSubscriber());
    }

    /**
     * EventBus delivers this on the main thread; it reloads page 1 from scratch whenever a
     * RefreshEvent is posted while this screen is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshData(RefreshEvent event) {
        getForumsRecommended(mForum.getForumId(), 1, NORMAL_COUNT);
    }

    private class ForumsRecommendSubscriber extends Subscriber<ApiResultList<ForumMute>> {
        @Override
        public void onCompleted() {
            // The spinner is hidden on both completion and error, so it goes away whichever way
            // the request ends.
            loadProgress.setVisibility(View.GONE);
        }

        @Override
        public void onError(Throwable e) {
            loadProgress.setVisibility(View.GONE);
            ErrorToastHelper.handlerErrorToast(BanUserListActivity.this, e);
        }

        @Override
        public void onNext(ApiResultList<ForumMute> data) {
            // A null result or null data leaves the screen unchanged. Otherwise the empty image
            // shows when the item list is null or empty, and the list is passed to the adapter in
            // both cases.
            if (data != null) {
                ApiListModel<ForumMute> listModel = data.getData();
                if (listModel != null) {
                    List<ForumMute> forumMutes = listModel.getItems();
                    if (forumMutes != null && !forumMutes.isEmpty()) {
                        emptyIv.setVisibility(View.GONE);

                    } else {
                        emptyIv.setVisibility(View.VISIBLE);
                        emptyIv.setImageResource(R.drawable.error_no_data_with_text);
                    }
                    mBanUserListAdapter.setData(forumMutes);
                }
            }
        }
    }
}
