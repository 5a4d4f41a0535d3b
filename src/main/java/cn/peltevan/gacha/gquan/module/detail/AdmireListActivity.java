/*
 * Shows the full list of thumb-ups on a topic. The first page arrives in the intent built by
 * jumpToAdmireList. Later pages come from AdmirePresenter, which answers through the AdmireView
 * callbacks. The pull-to-refresh and load-more handlers set isRefresh, and those callbacks read it
 * to choose between replacing the list and closing the refresh indicator, or appending and closing
 * the load-more indicator.
 */
package cn.peltevan.gacha.gquan.module.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.TopicThumbup;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.GquanBaseActivity;
import cn.peltevan.gacha.gquan.adapter.TopicPraiseRowAdapter;
import cn.peltevan.gacha.gquan.module.detail.presenter.AdmirePresenter;
import cn.peltevan.gacha.gquan.module.detail.views.AdmireView;
import cn.peltevan.gacha.gquan.module.widget.HeadLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

public class AdmireListActivity extends GquanBaseActivity implements AdmireView {
    private RecyclerView recyclerViewAdmireList;
    private TopicPraiseRowAdapter topicPraiseRowAdapter;
    private SmartRefreshLayout refreshLayout;
    private Topic topic;
    private AdmirePresenter admirePresenter;
    /**
     * True while the latest request is a pull-to-refresh and false while it is a load-more; both
     * presenter callbacks branch on it, so it must be set before each request starts.
     */
    boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admire_list);
        final Intent intent = getIntent();
        topic = (Topic) intent.getSerializableExtra("topic");
        recyclerViewAdmireList = (RecyclerView) findViewById(R.id.recycleView);
        String admireCount = intent.getStringExtra("admireCount");
        // The first page is shown from the intent without a network request; it may be null, and
        // that case counts as the last page below.
        ArrayList<TopicThumbup> admireList = (ArrayList<TopicThumbup>) intent.getSerializableExtra("admireList");
        HeadLayout headLayout=(HeadLayout)findViewById(R.id.linearHeadLayout);
        headLayout.setTitle("共有"+admireCount+"个点赞手");
        headLayout.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        topicPraiseRowAdapter=new TopicPraiseRowAdapter();

        recyclerViewAdmireList.setLayoutManager(linearLayoutManager);
        recyclerViewAdmireList.setAdapter(topicPraiseRowAdapter);
        topicPraiseRowAdapter.setData(admireList);
        // A page with fewer than 20 rows marks the end of the data: 7 initial rows means no more
        // pages, while exactly 20 means another page may exist.
        topicPraiseRowAdapter.setIsLast(admireList==null||admireList.size()<20);
        refreshLayout = (SmartRefreshLayout)findViewById(R.id.refreshLayout);
        // Load-more is on, so onLoadmore runs when the user reaches the end of the list.
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh =false;
                // Passes the adapter's getSinceId value as the paging cursor, so the request
                // continues after the rows already shown.
                admirePresenter.getAdmireList(topic.getForumId(), topic.getTopicId(),topicPraiseRowAdapter.getSinceId());
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh =true;
                // Passes 0 instead of the adapter's cursor, so the list is fetched again from its
                // first page and then replaces what is shown.
                admirePresenter.getAdmireList(topic.getForumId(), topic.getTopicId(),0L);
            }
        });
        // The presenter is created after the listeners are registered; they only use it when the
        // user starts a refresh or load-more, and by then it exists.
        admirePresenter = new AdmirePresenter();
        admirePresenter.attachView(this);
    }

    /**
     * Starts this screen with the topic, the count text shown in the title, and the already loaded
     * first page, which travels as a Serializable ArrayList.
     */
    public static void jumpToAdmireList(Context context, Topic topic,String admireCount,ArrayList<TopicThumbup> topicThumbups){
        Intent intent = new Intent(context,AdmireListActivity.class);
        intent.putExtra("topic",topic);
        intent.putExtra("admireCount",admireCount);
        intent.putExtra("admireList",topicThumbups);
        context.startActivity(intent);
    }

    @Override
    public void onGetAdmireListSuccess(ArrayList<TopicThumbup> thumbupList) {
        // Same 20-row rule as the first page: a null or short page marks the end, whichever
        // request type produced it.
        topicPraiseRowAdapter.setIsLast(thumbupList==null||thumbupList.size()<20);
        if(isRefresh){
            refreshLayout.finishRefresh();
            topicPraiseRowAdapter.refreshAddData(thumbupList);
        }else{
            topicPraiseRowAdapter.addData(thumbupList);
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onGetAdmireListFail(Throwable throwable) {
        // On failure the rows are left unchanged; only the indicator for the pending request type
        // is stopped, so it does not keep spinning.
        if(isRefresh){
            refreshLayout.finishRefresh();
        }else{
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter attached in onCreate.
        admirePresenter.release();
    }
}
