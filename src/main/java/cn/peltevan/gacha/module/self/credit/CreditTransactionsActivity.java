/*
 * Shows the user's credit transaction history as a vertical list loaded page by page. initData
 * sets up the list and scroll listener and requests page 1. When scrolling stops at the last item
 * after a downward move, the next page is requested. The fields page, loading and scrollDsY
 * coordinate this: page is advanced before a request and rolled back on error, loading blocks
 * overlapping requests, and the adapter is marked last when a page has fewer than 20 items.
 */
package cn.peltevan.gacha.module.self.credit;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.Transaction;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.model.data;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.TrancationTaskAdapter;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.network.ErrorHandler;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreditTransactionsActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * One-based page number; raised before a next-page request and lowered again if that request
     * fails.
     */
    private long page = 1;
    private TrancationTaskAdapter adapter;

    /**
     * Vertical delta of the latest scroll event; a positive value means the last movement went
     * down the list.
     */
    private int scrollDsY;

    /**
     * True from the start of a request until its completion or error, so scrolling cannot start a
     * second request meanwhile.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_transaction);
        ButterKnife.bind(this);

        initToobar();
        initData();
    }

    @Override public void onResume() {
        super.onResume();
        Statistics.enterPage(PageType.creditsTransactions, "自宅/G币", null);
    }

    @Override public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.creditsTransactions, "自宅/G币", null);
    }

    private void initToobar() {
        toolbarTitle.setText(R.string.text_gb_record_title);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just been called, so the action bar exists for these calls.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new TrancationTaskAdapter(this);
        recyclerView.setAdapter(adapter);
        setRecyclerViewOnScrollListener(linearLayoutManager);

        setSwipeRefresh();
        getGBiRecordInfo();
    }


    private void setSwipeRefresh() {
        TypedValue typed_value = new TypedValue();
        getTheme().resolveAttribute(R.attr.actionBarSize, typed_value, true);
    }

    private void setRecyclerViewOnScrollListener(
            final LinearLayoutManager linearLayoutManager) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                final int lastItemPos = linearLayoutManager.findLastVisibleItemPosition();
                int totalItemCount = adapter.getItemCount();
                final int visibleCount = linearLayoutManager.getChildCount();
                // load the next page once scrolling down stops at the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastItemPos == (totalItemCount - 1)) && scrollDsY > 0
                        && visibleCount > 0 && !loading) {
                    page = page + 1;
                    getGBiRecordInfo();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollDsY = dy;
            }
        });
    }


    private void getGBiRecordInfo() {
        unsubscribe();
        // Set before the request starts so the scroll check sees it at once.
        loading = true;
        // Page size 20 must stay equal to the 20 in the last-page check below.
        subscription = ApiService.getApi(UserApi.class).getTransactions(20, page)
                .cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<data>>() {
                    @Override
                    public void onCompleted() {
                        loading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        if (page > 1) {
                            // Undoing the increment lets the next scroll ask for the same page
                            // again; page 1 is never lowered.
                            page = page - 1;
                        }
                        NewToast.show(ErrorHandler.getErrorMessage(e), false);
                    }

                    @Override
                    public void onNext(ApiResultModel<data> data1) {
                        List<Transaction> transactions = data1.getData().getItems();
                        if (transactions != null && transactions.size() > 0) {
                            // Any non-empty page replaces the empty-state drawable with the plain
                            // background; items are appended, not replaced.
                            recyclerView.setBackgroundColor(getResources().getColor(R.color.bg_color));
                            adapter.addData(transactions);
                        }
                        // The empty-state drawable appears only when the first page has no items.
                        if (page == 1 && (transactions == null || transactions.size() == 0)) {
                            recyclerView.setBackground(getResources().getDrawable(R.drawable.empty));
                        }
                        // A short page ends the list, for example 13 items on page 3; a final page
                        // of exactly 20 is not marked, so one more request runs and its empty
                        // result marks the end.
                        if (transactions == null || transactions.size() < 20) {
                            adapter.setIsLast(true);
                        }
                    }
                });
    }
}
