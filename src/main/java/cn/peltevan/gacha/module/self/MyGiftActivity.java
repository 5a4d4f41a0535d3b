/*
 * Lists the user's gifts in pages of 20 from UserApi.getGifts, passing the adapter's since id with
 * each request. onCreate binds the list, loads the first page, and adds a scroll listener that
 * requests the next page when the last item shows during a downward scroll. isLoadingMore blocks a
 * second request until the current one delivers a page or fails. Tapping a gift opens
 * GiftDetailActivity. Each loadData call releases the previous subscription, shows a loading
 * dialog, and hides it on completion or error.
 */
package cn.peltevan.gacha.module.self;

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
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.gquan.adapter.GiftAdapter;
import cn.peltevan.gacha.gquan.module.detail.GiftDetailActivity;
import cn.peltevan.gacha.network.ErrorHandler;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的礼包
 */
public class MyGiftActivity extends ContentActivity {

    /**
     * Holds the loaded gifts and supplies the since id, the last-page flag, the item count and the
     * empty check that loadData and the scroll listener rely on.
     */
    GiftAdapter mGiftAdapter;
    /**
     * Set when a scroll starts a request. Cleared in onNext or onError, so a failed page can be
     * retried by scrolling again.
     */
    private boolean isLoadingMore;
    @BindView(R.id.containerList)
    RecyclerView containerList;

    @Override
    public void onResume() {
        super.onResume();
        Statistics.enterPage(PageType.meGifts, "自宅/我的游戏/礼包", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.meGifts, "自宅/我的游戏/礼包", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_container);
        // Must follow setContentView, since containerList is looked up in the inflated layout and
        // stays null until then.
        ButterKnife.bind(this);

        setTopTitle(getString(R.string.text_gift));
        setRightVisible(false);

        mGiftAdapter = new GiftAdapter(this);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        containerList.setLayoutManager(linearLayoutManager);
        containerList.setAdapter(mGiftAdapter);

        containerList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override public void onScrollStateChanged(RecyclerView recyclerView,int newState) {
                super.onScrollStateChanged(recyclerView,newState);
            }

            @Override public void onScrolled(RecyclerView recyclerView,int dx,int dy) {
                super.onScrolled(recyclerView,dx,dy);

                // Only downward scrolls (dy > 0) can trigger paging. For example, with 20 items
                // loaded and position 19 as the last visible one, 19 + 1 == 20 starts the next
                // request.
                if (dy > 0) {
                    int lastPos = linearLayoutManager.findLastVisibleItemPosition();
                    if (!MyGiftActivity.this.isLoadingMore) {
                        if (lastPos + 1 == mGiftAdapter.getItemCount()) {
                            isLoadingMore = true;
                            loadData();
                        } else {
                            isLoadingMore = false;
                        }
                    }
                }
            }
        });

        // Passes the tapped Gift in the extras and uses request code 1.
        mGiftAdapter.setOnGiftItemClickListener(new GiftAdapter.OnGiftItemClickListener() {

            @Override
            public void onItemClick(Gift gift) {
                Intent intent = new Intent(MyGiftActivity.this, GiftDetailActivity.class);
                intent.putExtra("gift", gift);
                startActivityForResult(intent,1);
           }
        });

        // The first page is requested with whatever since id the still-empty adapter reports.
        loadData();
    }

    private void loadData() {
        // Called first so an earlier request held in subscription is released before subscription
        // is replaced.
        unsubscribe();
        // The dialog is skipped once the activity is finishing, because showing a dialog on a
        // finishing activity can fail.
        if (!isFinishing()) {
            showLoadingDialog();
        }
        // The request runs on the io scheduler and the callbacks run on the main thread, so the
        // adapter and the views are only touched on the UI thread.
        subscription = ApiService
                .getApi(UserApi.class)
                .getGifts(20,mGiftAdapter.getSinceId())
                .cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<Gift>>() {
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
                    public void onNext(ApiResultList<Gift> model) {
                        List<Gift> result = model.getData().getItems();
                        // A null page, or one shorter than the requested 20, marks the end. For
                        // example, 13 items gives 13 < 20, so isLast is true. The 20 here must
                        // match the page size passed to getGifts.
                        mGiftAdapter.setIsLast(null == result || result.size() < 20);
                        mGiftAdapter.addData(result);
                        // A page that arrives clears the flag. onError clears it as well.
                        isLoadingMore = false;

                        // The check covers the whole adapter, not just this page, so the empty
                        // drawable appears only when no gift has loaded at all.
                        if (mGiftAdapter.isEmpty()) {
                            containerList.setBackgroundResource(R.drawable.empty);
                        } else {
                            containerList.setBackgroundResource(R.color.bg_normal);
                        }
                    }
                });
    }
}
