/*
 * Lists all gifts, fetched 20 at a time from GameApi.getAllGifts, opens GiftDetailActivity on a
 * tap, and logs page entry and exit with Statistics. Each onResume reloads the first page.
 * Scrolling down until the last item is visible fetches the next page, keyed by the adapter's
 * since id. Two flags share the paging state: isLoadMore chooses between requesting after the
 * since id and appending, or requesting from 0 and replacing the list. isLoadingMore stops a
 * second page request from starting while one is still pending.
 */
package cn.peltevan.gacha.module.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.Gift;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.gquan.adapter.GiftAdapter;
import cn.peltevan.gacha.gquan.module.detail.GiftDetailActivity;
import cn.peltevan.gacha.module.widget.CommenDividerItemDecoration;
import cn.peltevan.gacha.network.ErrorHandler;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GiftsActivity extends ContentActivity {


    @BindView(R.id.containerList)
    RecyclerView containerList;

    @Override
    public void onResume() {
        super.onResume();
        // Clearing isLoadMore makes loadData request from since id 0 and replace the list, so
        // every return to this screen, including from the detail screen, shows the first page
        // again.
        isLoadMore = false;
        loadData();

        Statistics.enterPage(PageType.gifts, "全部礼包", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.gifts, "全部礼包", null);
    }

    /**
     * True while the pending request is a next-page request whose items are appended. It is set by
     * the scroll listener and cleared by onResume, onCompleted and onError.
     */
    private boolean isLoadMore;
    /**
     * Set just before a scroll-triggered request and cleared only in onNext or onError.
     */
    private boolean isLoadingMore;

    GiftAdapter mGiftAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_container);
        ButterKnife.bind(this);
        setTopTitle(R.string.text_daily_recommend_gift);
        setRightVisible(false);

        mGiftAdapter = new GiftAdapter(this);
        mGiftAdapter.setShowAllGiftFoot(false);
        mGiftAdapter.setOnGiftItemClickListener(new GiftAdapter.OnGiftItemClickListener() {
            @Override
            public void onItemClick(Gift gift) {
                Intent intent = new Intent(GiftsActivity.this, GiftDetailActivity.class);
                intent.putExtra("gift", gift);
                startActivityForResult(intent, 1);
            }
        });
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        containerList.setLayoutManager(linearLayoutManager);
        containerList.addItemDecoration(new CommenDividerItemDecoration(this,8));
        containerList.setAdapter(mGiftAdapter);

        containerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls can trigger paging. isLoadingMore blocks further requests
                // until the request ends in onNext or onError, which clear it.
                if (dy > 0) {
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    if (isLoadingMore == false) {
                        // The last item is visible when its position plus one equals the item
                        // count. With 20 rows, seeing position 19 starts the next page.
                        if (lastVisiblePosition + 1 == mGiftAdapter.getItemCount()) {
                            isLoadingMore = true;
                            isLoadMore = true;
                            loadData();
                        } else {
                            isLoadingMore = false;
                        }
                    }
                }
            }
        });

    }

    private void loadData() {
        unsubscribe();
        // Zero requests the first page. Otherwise the adapter's since id acts as the cursor for
        // the items after what is already shown.
        long sinceId = 0;
        if (isLoadMore) {
            sinceId = mGiftAdapter.getSinceId();
        }
        // The page size of 20 here must match the check in onNext that detects the last page.
        // Results are observed on the main thread because the callbacks touch the adapter and
        // views.
        subscription = ApiService.getApi(GameApi.class)
                .getAllGifts(20, sinceId)
                .cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<Gift>>() {
                    @Override
                    public void onCompleted() {
                        // Only isLoadMore is cleared here, because onNext has already cleared
                        // isLoadingMore.
                        isLoadMore = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        NewToast.show(ErrorHandler.getErrorMessage(e), false);
                        isLoadMore = false;
                        isLoadingMore = false;
                    }

                    @Override
                    public void onNext(ApiResultList<Gift> giftApiResultListModel) {
                        List<Gift> result = giftApiResultListModel.getData().getItems();
                        // A null result, or one with fewer than 20 items, marks the last page. For
                        // example, 7 gifts lead to setIsLast(true).
                        mGiftAdapter.setIsLast(result == null || result.size() < 20);
                        // Page loads append to the list, while first-page loads from onResume
                        // replace it.
                        if (isLoadMore) {
                            mGiftAdapter.addData(result);
                        } else {
                            mGiftAdapter.refreshAddData(result);
                        }
                        isLoadingMore = false;

                        // The empty background is set only when nothing was loaded, and is
                        // cleared once the list has items.
                        if (mGiftAdapter.isEmpty()) {
                            containerList.setBackgroundResource(R.drawable.empty);
                        } else {
                            containerList.setBackgroundResource(0);
                        }
                    }
                });
    }

}
