/*
 * Shows a vertical list of recommended events, fetched page by page from DailyApi and placed into
 * an EventAdapter. A pull-to-refresh resets to page 1 and replaces the list; a load-more asks for
 * the next page and appends to it. Both paths go through getEvents, and the fields page,
 * isFirstLoad and isEndLoadMore carry state between a request and its callbacks. A page with fewer
 * than 20 items is taken as the last one.
 */
package cn.peltevan.gacha.module.event;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Event;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.EventAdapter;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.DailyApi;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventActivity extends BaseActivity {

    private static final String TAG = "EventActivity";

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.textTopTitle)
    TextView textTopTitle;
    @BindView(R.id.textMore)
    TextView textMore;
    @BindView(R.id.widget_c_header)
    RelativeLayout widgetCHeader;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;


    private EventAdapter adapter;

    /**
     * One-based page to request next; onRefresh resets it to 1 and onLoadmore increments it before
     * fetching.
     */
    private int page = 1;
    /**
     * Tells the callbacks whether the current request came from a refresh (replace the data,
     * finish the refresh) or from a load-more (append, finish the load-more).
     */
    private boolean isFirstLoad = true;
    /**
     * Set by onNext when a page is null or has fewer than 20 items; while true, load-more requests
     * are ignored.
     */
    private boolean isEndLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        ButterKnife.bind(this);

        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initData() {
        textTopTitle.setText(getResources().getString(R.string.text_daily_recommend_event));

        btnBack.setOnClickListener(v -> {

            finish();
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new EventAdapter(this);
        recyclerView.setAdapter(adapter);


        // Load-more on the layout is switched off here, and nothing in this class switches it back
        // on.
        swipeRefreshWidget.setEnableLoadmore(false);
        swipeRefreshWidget.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener(){
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isFirstLoad = false;
                // Once a short page has arrived, page stays where it is and no request is made.
                if (!isEndLoadMore) {
                    page++;
                    Log.d("---->page", page + "");
                    getEvents();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isFirstLoad = true;
                page = 1;
                getEvents();

            }
        });

        // autoRefresh starts the refresh, whose listener also calls getEvents; because getEvents
        // drops any earlier subscription first, only the most recent request delivers results.
        swipeRefreshWidget.autoRefresh();
        getEvents();
    }

    private void getEvents() {
        // Cancels any request still in flight, so a late response cannot overwrite newer data or
        // finish the wrong indicator.
        unsubscribe();
        // The request runs on the io scheduler and its callbacks run on the main thread, where the
        // views and the adapter are touched.
        subscription = ApiService.getApi(DailyApi.class).getEvents(page)
                .cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<Event>>() {
                    @Override
                    public void onCompleted() {

                        recyclerView.setBackgroundColor(getResources().getColor(R.color.bg_color));
                    }

                    @Override
                    public void onError(Throwable e) {

                        ToastUtil.show(R.string.tip_game_text_load_fail);
                        // Whichever indicator was started by the failed request is stopped, so it
                        // does not keep spinning.
                        if (isFirstLoad) {
                            swipeRefreshWidget.finishRefresh();
                        } else {
                            swipeRefreshWidget.finishLoadmore();
                        }

                        adapter.setShowLoading(false);
                    }

                    @Override
                    public void onNext(ApiResultList<Event> eventApiResultListModel) {

                        List<Event> data = eventApiResultListModel.getData().getItems();
                        // For example, 20 items means more pages may follow, while 12 items (or
                        // null) marks this page as the last one and blocks further load-more
                        // calls.
                        boolean isLast = data == null || (data.size() < 20);
                        isEndLoadMore = data == null || data.size() < 20;
                        adapter.setIsLast(isLast);

                        // A refresh replaces the adapter contents; a load-more appends to them.
                        if (isFirstLoad) {
                            adapter.refreshData(data);
                            swipeRefreshWidget.finishRefresh();
                        } else {
                            adapter.addData(data);
                            swipeRefreshWidget.finishLoadmore();
                        }

                    }
                });

    }
}
