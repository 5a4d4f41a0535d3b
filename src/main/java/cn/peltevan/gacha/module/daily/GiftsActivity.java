/*
 * Shows gifts in a vertical list, loading 20 per request from GiftService and opening
 * GiftDetailActivity when a gift is tapped. Each onResume resets refreshing and calls loadGifts
 * with cursor 0. Scrolling down to the last row sets isLoadingMore and refreshing and loads again
 * with the adapter's last item id. The two flags are shared by the scroll listener and the
 * response handler: isLoadingMore blocks further scroll loads until a reply or error arrives, and
 * refreshing picks both the cursor and whether results go through setItems or replaceItems.
 */
package cn.peltevan.gacha.module.daily;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.com.umeng.UmengAnalytics;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.ToastUtils;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.GiftRowAdapter;
import cn.peltevan.gacha.gquan.module.detail.GiftDetailActivity;
import cn.peltevan.gacha.model.ApiResultListModel;
import cn.peltevan.common.model.Gift;
import cn.peltevan.gacha.network.ApiErrorHelper;
import cn.peltevan.gacha.network.ApiClient;
import cn.peltevan.gacha.network.service.GiftService;

import java.util.List;

import rx.d.c;
import rx.d_2;

public class GiftsActivity extends ContentActivity {
    GiftRowAdapter adapter;
    @BindView(R.id.containerList)
    RecyclerView containerList;

    private boolean isLoadingMore;
    private boolean refreshing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_container);
        ButterKnife.bind(this);
        setTitleText(R.string.text_daily_recommend_gift);

        setActionVisible(false);
        adapter = new GiftRowAdapter(this);
        adapter.setListener(new GiftRowAdapter.OnGiftClickListener() {
            @Override
            public void onGiftClick(Gift gift) {
                Intent intent = new Intent(GiftsActivity.this, GiftDetailActivity.class);
                intent.putExtra("gift", gift);
                startActivityForResult(intent, 1);
            }
        });
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        containerList.setLayoutManager(layoutManager);
        containerList.setAdapter(adapter);
        // Only downward scrolls count. Example: with 20 rows and row 19 the last visible, 19 + 1
        // == 20 starts a load.
        containerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    int visibleItemCount = layoutManager.findLastVisibleItemPosition();
                    if (!isLoadingMore) {
                        if ((visibleItemCount + 1)
                                == adapter.getItemCount()) {
                            isLoadingMore = true;
                            refreshing = true;
                            loadGifts();
                        } else {
                            isLoadingMore = false;
                        }
                    }
                }
            }
        });
    }

    /**
     * Calls cancelRequest before storing the new subscription, so a repeated call does not leave
     * an earlier request running alongside it.
     */
    private void loadGifts() {
        cancelRequest();
        // Skips showing the dialog once the activity is finishing or destroyed.
        if (!isActivityDestroyed() && !isFinishing()) {
            loadingDialog.show();
        }
        // Cursor 0 is sent when refreshing is false, which onResume sets; a scroll-triggered load
        // sends the adapter's last item id.
        long lastItemId = refreshing ? adapter.getLastItemId() : 0L;
        subscription = ApiClient.create("http://api.example/", GiftService.class)
                .listGifts(20, lastItemId)
                .g()
                .d(c.e())
                .a(rx.android.b.a_2.a())
                .b(new d_2() {
                    @Override
                    public void onNext(Object o) {
                        showGifts((ApiResultListModel<Gift>) o);
                    }

                    @Override
                    public void onCompleted() {
                        // Clears refreshing but not isLoadingMore; showGifts already cleared that
                        // when the data arrived.
                        GiftsActivity.this.refreshing = false;
                        loadingDialog.hide();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("AllGift", "onError: " + e.getMessage(), e);
                        loadingDialog.hide();
                        ToastUtils.show(getApplicationContext(), ApiErrorHelper.getErrorMessage(e));
                        // Clearing both flags lets a later downward scroll try the same load
                        // again.
                        refreshing = false;
                        isLoadingMore = false;
                    }

                    // A null list or one shorter than the page size of 20 marks the end. Example:
                    // 12 items gives setNoMoreData(true). The background switches to an
                    // empty-state drawable when the adapter holds nothing.
                    public void showGifts(ApiResultListModel<Gift> model) {
                        final List<Gift> items = model.getData().getItems();
                        adapter.setNoMoreData(items == null || items.size() < 20);
                        if (refreshing) {
                            adapter.setItems(items);
                        } else {
                            adapter.replaceItems(items);
                        }

                        isLoadingMore = false;
                        if (adapter.isEmpty()) {
                            containerList.setBackgroundResource(R.drawable.gniang_kong);
                        } else {
                            containerList.setBackgroundResource(R.color.gulu_colorWrite);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from GiftDetailActivity, so the list reloads
        // from cursor 0 each time.
        refreshing = false;
        loadGifts();
        // Paired with onPageEnd in onPause for the gifts page.
        UmengAnalytics.onPageStart(PageType.gifts, "", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        UmengAnalytics.onPageEnd(PageType.gifts, "", null);
    }
}
