/*
 * Shows a paged list of the users a given user follows, or of that user's fans, chosen by the
 * "attentionType" intent extra. onCreate reads the extras, builds the adapter and adds a scroll
 * listener that calls loadData when the last row comes into view while scrolling down. loadData
 * picks getFollowings or getFollowers, asks for 20 users after the adapter's since id on the io
 * scheduler, and delivers the result on the main thread. The isLoadingMore flag is shared by the
 * listener and the observer, so a new page is not requested until onNext clears it.
 */
package cn.peltevan.gacha.module.self.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.module.widget.UserAttentionListAdapter;
import cn.peltevan.gacha.network.ErrorHandler;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HisAttentionActivity extends ContentActivity {

    @BindView(R.id.containerList)
    RecyclerView containerList;
    /**
     * Set to true by the scroll listener when it starts a page load and set back to false in
     * onNext.
     */
    private boolean isLoadingMore;
    UserAttentionListAdapter myFansAdaper;
    private String userId;
    private UserAttentionListAdapter.AttentionType attentionType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_container);
        ButterKnife.bind(this);
        setRightVisible(false);
        attentionType = (UserAttentionListAdapter.AttentionType) getIntent().getSerializableExtra("attentionType");
        // A missing extra falls back to the followings list.
        if (attentionType == null) {
            attentionType = UserAttentionListAdapter.AttentionType.attention;
        }
        switch (attentionType) {
            case attention:
                setTopTitle(R.string.text_he_attention);
                break;
            case fans:
                setTopTitle(R.string.text_he_fans);

                break;
        }
        // Both the request URL and the adapter's since id depend on this id, so it is read before
        // the first loadData.
        userId = getIntent().getStringExtra("userId");
        myFansAdaper = new UserAttentionListAdapter(this, attentionType);
        myFansAdaper.setDeleteUnAttente(false);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        containerList.setLayoutManager(linearLayoutManager);
        containerList.setAdapter(myFansAdaper);
        containerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (positive dy) can start a new page.
                if (dy > 0) {
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    if (!isLoadingMore) {
                        // With 20 items, the last visible index must be 19, because 19 + 1 == 20,
                        // before another page is requested.
                        if (lastVisiblePosition + 1 == myFansAdaper.getItemCount()) {
                            isLoadingMore = true;
                            loadData();

                        } else {
                            isLoadingMore = false;
                        }
                    }
                }
            }
        });
        OverScrollDecoratorHelper.setUpOverScroll(containerList, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        // Loads the first page straight away, without waiting for a scroll.
        loadData();
    }

    private void loadData() {
        Observer<ApiResultList<User>> observers = new Observer<ApiResultList<User>>() {
            @Override
            public void onCompleted() {
                unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                unsubscribe();
                NewToast.show(ErrorHandler.getErrorMessage(e), false);
                // After a failed request, the list is marked as having no further pages.
                myFansAdaper.setIsLast(true);
            }

            @Override
            public void onNext(ApiResultList<User> giftApiResultListModel) {
                List<User> result = giftApiResultListModel.getData().getItems();
                isLoadingMore = false;
                switch (attentionType) {
                    case attention:
                        // The page size is 20, so 15 returned users or a null list marks the last
                        // page, while exactly 20 leaves room for more.
                        myFansAdaper.setIsLast(result == null || result.size() < 20 ? true : false);
                        break;
                    case fans:
                        myFansAdaper.setIsLast(result == null || result.size() < 20 ? true : false);
                        break;
                }
                // New users are appended after the rows already loaded, and the since id for the
                // next request comes from the adapter.
                myFansAdaper.addData(result);
                // The empty drawable shows only when nothing at all has been loaded; otherwise the
                // background is plain white.
                if (myFansAdaper.isEmpty()) {
                    containerList.setBackgroundResource(R.drawable.empty);
                } else {
                    containerList.setBackgroundResource(R.color.white);
                }

            }
        };
        // Drops any earlier request before the inherited subscription field is overwritten, so
        // that old subscription is not left running unreferenced.
        unsubscribe();
        switch (attentionType) {
            case attention:
                // The 20 here must match the threshold in onNext, or the last-page check will be
                // wrong.
                subscription = ApiService.getApi(UserApi.class).getFollowings(userId, 20, myFansAdaper.getSinceId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observers);
                break;
            case fans:
                subscription = ApiService.getApi(UserApi.class).getFollowers(userId, 20, myFansAdaper.getSinceId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observers);
                break;
        }
    }
}
