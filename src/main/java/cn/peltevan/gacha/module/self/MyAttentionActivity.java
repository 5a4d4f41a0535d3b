/*
 * Shows a paged list of users: either those the current user follows or their followers, chosen by
 * the serializable attentionType extra, with following as the fallback. onCreate sets the title
 * and, when opening the fans list, sends an update for a pending followers reminder. It then wires
 * the adapter and starts the first load. loadAttentionList requests 20 users per page from the
 * matching API call, passing the adapter's page cursor, and its callbacks append the results and
 * flag when paging ends. A scroll listener asks for the next page when the last item becomes
 * visible, and isLoading keeps those requests from overlapping.
 */
package cn.peltevan.gacha.module.self;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.ToastUtils;
import cn.peltevan.common.Utils;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.ApiResultListModel;
import cn.peltevan.common.model.PatchRemind;
import cn.peltevan.common.model.User;
import cn.peltevan.gacha.module.widget.UserAttentionListAdapter;
import cn.peltevan.gacha.network.ApiClient;
import cn.peltevan.gacha.network.ApiErrorHelper;
import cn.peltevan.gacha.network.checkin.RemindRequest;

import java.util.List;

import rx.android.b.a_2;
import rx.d_2;

public class MyAttentionActivity extends ContentActivity{

    @BindView(R.id.containerList)
    RecyclerView containerList;

    /**
     * Holds the loaded users along with the paging state that this activity reads and sets: page
     * cursor, no-more-data flag and emptiness.
     */
    UserAttentionListAdapter adapter;

    private UserAttentionListAdapter.AttentionType attentionType;
    /**
     * Set by the scroll listener before a page request and cleared in onResult, so a second
     * scroll-triggered load is not started while one is pending.
     */
    private boolean isLoading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_container);
        ButterKnife.bind(this);
        setOptionEnabled(false);
        attentionType = (UserAttentionListAdapter.AttentionType) getIntent().getSerializableExtra("attentionType");
        if (attentionType == null) {
            attentionType = UserAttentionListAdapter.AttentionType.attention;
        }

        switch (attentionType){
            case attention:
                setHeaderTitle(R.string.text_attention);
                break;
            case fans:
                setHeaderTitle(R.string.text_fans);
                // An update for the followers reminder type is sent only when the cached reminder
                // reports more than zero followers; null is passed as the second argument of
                // updateRemind.
                if (Utils.getmRemind() != null && Utils.getmRemind().getFollowers() > 0) {
                    PatchRemind patchRemind = new PatchRemind();
                    patchRemind.setType(PatchRemind.RemindType.followers);
                    RemindRequest remindRequest = new RemindRequest();
                    remindRequest.updateRemind(patchRemind,null);
                }
                break;
        }
        adapter = new UserAttentionListAdapter(this,attentionType);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        containerList.setLayoutManager(layoutManager);
        containerList.setAdapter(adapter);
        containerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls, with a positive dy, can trigger a load.
                if(dy > 0) {
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    if(!isLoading){
                        // Loads the next page when the last visible position is the final item;
                        // e.g. with 20 items, position 19 plus one equals the count of 20.
                        if(lastVisiblePosition +1 == adapter.getItemCount() ){
                            isLoading = true;
                            loadAttentionList();
                        }else{
                            isLoading = false;
                        }

                    }

                }

            }
        });
        loadAttentionList();
    }

    private void loadAttentionList() {
        d_2<ApiResultListModel<User>> apiSubscriber = new d_2<ApiResultListModel<User>>() {
            @Override
            public void onNext(ApiResultListModel<User> userApiResultListModel) {
                onResult(userApiResultListModel);
            }

            @Override
            public void onCompleted() {
                // Releases the stored request once the stream finishes.
                MyAttentionActivity.this.cancelRequest();
            }

            @Override
            public void onError(Throwable e) {
                MyAttentionActivity.this.cancelRequest();
                // On failure the adapter is told there is no more data, the error is logged and
                // its message is shown as a toast.
                adapter.setNoMoreData(true);
                Log.e("MyAttention", "onError: "+e.getMessage(),e);
                ToastUtils.show(getApplicationContext(), ApiErrorHelper.getErrorMessage(e));
            }

            public void onResult(ApiResultListModel<User> apiResultListModel) {
                List<User> userList = apiResultListModel.getData().getItems();
                isLoading = false;
                switch (attentionType){
                    case attention:

                        // A missing list or a page shorter than the requested 20 marks the end;
                        // e.g. 13 users means no further page. Both branches apply the same rule.
                        adapter.setNoMoreData(userList == null || userList.size()< 20);
                        break;
                    case fans:
                        adapter.setNoMoreData(userList == null || userList.size()< 20);

                        break;
                }
                adapter.addItems(userList);

                // Shows an empty-state drawable as the background when the adapter holds no users,
                // otherwise a plain colour.
                if (adapter.isEmpty())
                    containerList.setBackgroundResource(R.drawable.gniang_kong);
                else
                    containerList.setBackgroundResource(R.color.gulu_colorWrite);
            }
        };
        // Any earlier request is cancelled before the new one is stored in subscription.
        cancelRequest();
        switch (attentionType){
            case attention:
                // The page size of 20 here must match the 20 that onResult uses to detect the last
                // page.
                subscription = ApiClient.getInstance().getUserApi().getFollowings(20,adapter.getPageCursor())
                        .d(rx.d.c.e()).a(a_2.a())
                        .b(apiSubscriber);
                break;
            case fans:
                subscription = ApiClient.getInstance().getUserApi().getFollowers(20,adapter.getPageCursor())
                        .d(rx.d.c.e()).a(a_2.a())
                        .b(apiSubscriber);
                break;
        }

    }

}
