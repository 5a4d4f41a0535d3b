/*
 * Shows a paged list of the users that one user follows, on top of the pull-to-refresh base
 * activity. jumpToSubListActivity passes the user id and a source flag as Intent extras, and the
 * flag picks the title. Each onResume resets to page 1 in refresh mode, pushes the followed-id
 * list into MySubscribeAdapter, then calls loadData. MySubscribePresenter answers through
 * onGetFollowListSuccess or onGetFollowListFail, which stop the matching animation and toggle the
 * empty background.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.ActivityComponent;
import cn.peltevan.gacha.gululive.adapter.MySubscribeAdapter;
import cn.peltevan.gacha.gululive.base.RefreshActivity;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.ConfigPresenter;
import cn.peltevan.gacha.gululive.presenters.MySubscribePresenter;
import cn.peltevan.gacha.gululive.utils.LiveUtils;
import cn.peltevan.gacha.gululive.view.interfaces.I_Pullable;
import cn.peltevan.gacha.gululive.view.interfaces.SubscribedUserView;

import com.peltevan.basedomain.constant.Constant;
import com.peltevan.basedomain.entity.FanList;
import com.peltevan.basedomain.usecase.UserDataUseCase;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Func1;

public class SubscribedListActivity extends RefreshActivity<LiveComponent> implements SubscribedUserView {

    @Inject
    MySubscribePresenter mySubscribePresenter;
    @Inject
    UserDataUseCase userDataUseCase;
    @Inject
    ConfigPresenter configPresenter;
    @Inject
    ACache aCache;
    int userId = -1;
    /**
     * Assigned only in getListAdapter. onPause, onDestroy and the attention callback dereference
     * it without a null check, so getListAdapter has to have run first.
     */
    MySubscribeAdapter mySubscribeAdapter;
    @BindView(R.id.linearContainer)
    LinearLayout linearContainer;

    @NonNull
    @Override
    public LiveComponent initComponent(@NonNull ActivityComponent parentComponent) {
        LiveComponent liveComponent =parentComponent.provideLiveComponent();
        liveComponent.inject(this);
        return liveComponent;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra falls back to -1 for the user and 0 for the source. Source 0 selects the
        // first title and any other value selects the second.
        userId = intent.getIntExtra(Constant.KEY_USERID,-1);
        int fromSource = intent.getIntExtra(Constant.KEY_FROM_SOURCE,0);
        LogUtil.d("------init fromSource is " + fromSource);
        if(fromSource == 0){
            tvTitle.setText("我的关注");
        }else{
            tvTitle.setText("TA的关注");
        }
    }

    /**
     * Puts in the two extras that init and getTitleString read back. Pass fromSource 0 for the
     * first title.
     */
    public static void jumpToSubListActivity(Context context, int userId, int fromSource) {
        LogUtil.d("-----jumpToSubListActivity userId is " + userId + "  fromSource is " + fromSource);
        Intent intent = new Intent(context, SubscribedListActivity.class);
        intent.putExtra(Constant.KEY_USERID,userId);
        intent.putExtra(Constant.KEY_FROM_SOURCE,fromSource);
        context.startActivity(intent);
    }


    @Override
    protected I_Pullable getListAdapter() {
        // Kept in a field so the presenter callbacks and lifecycle methods can reach the same
        // adapter.
        mySubscribeAdapter = new MySubscribeAdapter(SubscribedListActivity.this);
        mySubscribeAdapter.setUserDataUseCase(userDataUseCase);
        return mySubscribeAdapter;
    }

    @Override
    protected void loadData() {
        // Asks for page pageIndex of userId's followed users, 20 per page. The answer arrives in
        // onGetFollowListSuccess or onGetFollowListFail.
        mySubscribePresenter.getFollowingList(userId,pageIndex,20);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1 in refresh mode, so the success callback
        // replaces the list instead of appending to it.
        pullToRefesh = true;
        pageIndex = 1;
        // A null id list leaves the adapter's current ids in place. The Void return type admits
        // only null.
        LiveUtils.getAttentionIdListAndChange(new Func1<List<Integer>, Void>() {
            @Override
            public Void call(List<Integer> integers) {
                if(integers != null) {
                    mySubscribeAdapter.setAttentionUserIdList(integers);
                    // rows bound before the ids arrived show them now
                    mySubscribeAdapter.notifyDataSetChanged();
                }

                return null;
            }
        });
        loadData();

    }


    @Override
    protected void onToolbarBackClick() {
        super.onToolbarBackClick();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String getTitleString() {
        // Reads the same extras as init and also sets userId, so the title does not depend on init
        // having run.
        Intent intent = getIntent();
        userId = intent.getIntExtra(Constant.KEY_USERID,-1);
        int fromSource = intent.getIntExtra(Constant.KEY_FROM_SOURCE,0);
        LogUtil.d("------init fromSource is " + fromSource);
        return (fromSource == 0 ? "我的关注" : "TA的关注");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.live_mysubscribe;
    }

    @Override
    public void onGetFollowListSuccess(FanList fanList) {
        // A refresh replaces the adapter data with this page, and a load-more appends it as the
        // next page. The empty check below then looks at the merged list.
        if(pullToRefesh) {
            feedSwipeRefreshLayout.finishRefresh();
            mySubscribeAdapter.refreshAddData(fanList.getItems());
        }else{
            feedSwipeRefreshLayout.finishLoadmore();
            mySubscribeAdapter.addData(fanList.getItems());
        }
        if(isEmpty()){
            showEmptyView();
        }else{
            removeEmptyView();
        }
    }

    @Override
    public void onGetFollowListFail(Throwable message) {
        LogUtil.e("----onGetFollowList Fail is " + message);
        // Stops whichever animation is running and keeps the rows already loaded. A refresh that
        // fails on an empty list still shows the empty background.
        if(pullToRefesh) {
            feedSwipeRefreshLayout.finishRefresh();
        }else{
            feedSwipeRefreshLayout.finishLoadmore();
        }
        if(isEmpty()){
            showEmptyView();
        }else{
            removeEmptyView();
        }
    }

    public boolean isEmpty() {
        return mySubscribeAdapter == null || (mySubscribeAdapter != null && mySubscribeAdapter.getItemCount() <= 0);
    }

    private void showEmptyView(){
        // Shows the empty image behind the list and moves the container 40 dp down.
        // removeEmptyView undoes both changes.
        containerList.setBackgroundDrawable(getResources().getDrawable(R.drawable.emptylist));
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)containerList.getLayoutParams();
        layoutParams.topMargin = DisplayUtil.dp2px(40f);
        containerList.setLayoutParams(layoutParams);
    }
    public void removeEmptyView(){
        LogUtil.d("-----removeEmptyView");
        containerList.setBackgroundDrawable(null);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)containerList.getLayoutParams();
        layoutParams.topMargin = DisplayUtil.dp2px(0f);
        containerList.setLayoutParams(layoutParams);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The adapter leaves its room whenever the screen leaves the foreground. onDestroy repeats
        // the call.
        mySubscribeAdapter.leaveRoom();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mySubscribeAdapter.leaveRoom();
    }

}
