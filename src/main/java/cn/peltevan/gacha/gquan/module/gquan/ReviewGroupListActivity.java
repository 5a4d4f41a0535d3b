/*
 * Shows one forum's moderator appointments in a list for review. The forum arrives as a serialized
 * intent extra. With it, the screen builds a ReviewGroupListAdapter and requests page 1 of up to
 * 10 entries from QuanziApi on an IO thread, with results handled on the main thread by
 * SmallGquanGroupSubscriber. The same first-page request runs again when a RefreshEvent arrives
 * over EventBus, or when a screen started with GROUP_LIST_REQUEST_CODE returns result 20000. The
 * EventBus registration and the single live subscription are both released in onDestroy.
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
import cn.peltevan.common.model.ForumModeratorAppointment;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.GquanBaseActivity;
import cn.peltevan.gacha.gquan.base.ErrorToastHelper;
import cn.peltevan.gacha.gquan.module.gquan.adapter.ReviewGroupListAdapter;
import cn.peltevan.gacha.gquan.module.gquan.event.RefreshEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReviewGroupListActivity extends GquanBaseActivity {

    /**
     * Screens opened from this list must be started with this request code for their result to
     * trigger a reload in onActivityResult.
     */
    public final static int GROUP_LIST_REQUEST_CODE = 10000;
    /**
     * Page size for every request made here. Only page 1 is ever requested, so at most this many
     * appointments are shown.
     */
    private final static int NORMAL_COUNT = 10;
    public static final String FORUM = "Forum";
    ImageView iv_back;

    TextView tv_title;

    LinearLayout rootLl;

    RecyclerView list;

    ProgressBar loadProgress;

    ImageView emptyIv;

    private Subscription mSubscription;
    private Forum mForum;

    ReviewGroupListAdapter mReviewGroupListAdapter;

    public static void launch(Activity activity,Forum forum){
        Intent i = new Intent(activity, ReviewGroupListActivity.class);
        i.putExtra(FORUM, forum);
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_group_list);
        // Registration happens before the forum check, so even a screen that finishes at once is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Views are looked up before the forum is read because the title and the adapter set up
        // below need them.
        initView();
        mForum =  (Forum) getIntent().getSerializableExtra(FORUM);
        if(mForum == null){
            finish();
            return;
        }
        tv_title.setText(R.string.text_gquan_master_check_appoint);
        initRecyclerView();
        getSmallGquanGroupInfos(mForum.getForumId(), 1, NORMAL_COUNT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unsubscribing stops a pending request from updating the views of a destroyed screen.
        if(mSubscription != null){
            mSubscription.unsubscribe();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        list.setLayoutManager(layoutManager);
        list.setHasFixedSize(true);
        // The adapter receives rootLl and mForum, so this must run after the forum has been read.
        mReviewGroupListAdapter = new ReviewGroupListAdapter(this,rootLl,mForum);
        list.setAdapter(mReviewGroupListAdapter);

    }

    private void initView() {
        rootLl = (LinearLayout) findViewById(R.id.root_ll);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        list = (RecyclerView) findViewById(R.id.list);
        loadProgress = (ProgressBar) findViewById(R.id.load_progress);
        emptyIv = (ImageView) findViewById(R.id.empty_iv);
        iv_back.setOnClickListener(v -> {
            finish();
        });
    }

    private void getSmallGquanGroupInfos(long forumId, int page, int count) {
        // Any earlier request is cancelled first, so rapid refreshes leave only the newest one
        // able to update the list.
        if(mSubscription != null){
            mSubscription.unsubscribe();
        }
        mSubscription = ApiService.getApi(QuanziApi.class)
                .getSmallGquanGroupInfos(String.valueOf(forumId), page, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SmallGquanGroupSubscriber());
    }

    private class SmallGquanGroupSubscriber extends Subscriber<ApiResultList<ForumModeratorAppointment>> {
        @Override
        public void onCompleted() {
            // The progress bar is hidden both on completion and on error, so it never stays
            // visible once a request ends.
            loadProgress.setVisibility(View.GONE);
        }

        @Override
        public void onError(Throwable e) {
            loadProgress.setVisibility(View.GONE);
            ErrorToastHelper.handlerErrorToast(ReviewGroupListActivity.this,e);
        }

        @Override
        public void onNext(ApiResultList<ForumModeratorAppointment> forumModeratorAppointmentApiResultList) {
            // A null response or null data changes nothing on screen. A null or empty item list
            // shows the no-data image and is still passed to the adapter.
            if(forumModeratorAppointmentApiResultList != null && forumModeratorAppointmentApiResultList.getData() != null){
                List<ForumModeratorAppointment> data = forumModeratorAppointmentApiResultList.getData().getItems();
                if(data == null || data.isEmpty()){
                    emptyIv.setVisibility(View.VISIBLE);
                    emptyIv.setImageResource(R.drawable.error_no_data_with_text);
                }else{
                    emptyIv.setVisibility(View.GONE);
                }
                mReviewGroupListAdapter.setData(data);


            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshData(RefreshEvent refreshEvent){
        // Each posted event reloads the first page, and ThreadMode.MAIN makes this run on the main
        // thread.
        getSmallGquanGroupInfos(mForum.getForumId(), 1, NORMAL_COUNT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == GROUP_LIST_REQUEST_CODE){
            // Only result 20000 for that request code reloads; any other result keeps the current
            // list.
            if(resultCode == 20000){
                getSmallGquanGroupInfos(mForum.getForumId(), 1, NORMAL_COUNT);
            }
        }
    }
}
