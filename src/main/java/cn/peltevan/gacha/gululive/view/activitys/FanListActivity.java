/*
 * Lists the followers of one user in a pull-to-refresh list and loads them 20 at a time through
 * the follower presenter. The user id and a source flag come from the intent built by
 * jumpToFanList, and the flag picks between a "my fans" title and a "their fans" title. Each
 * resume goes back to page 1 in refresh mode, pushes the followed-id list into the adapter and
 * fetches. The success and fail callbacks stop the matching refresh or load-more indicator, then
 * switch an empty-list background on or off based on the adapter's item count.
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
import cn.peltevan.gacha.gululive.presenters.FollowerPresenter;
import cn.peltevan.gacha.gululive.utils.LiveUtils;
import cn.peltevan.gacha.gululive.view.interfaces.FollowerView;
import cn.peltevan.gacha.gululive.view.interfaces.I_Pullable;

import com.peltevan.basedomain.constant.Constant;
import com.peltevan.basedomain.entity.FanList;
import com.peltevan.basedomain.usecase.UserDataUseCase;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Func1;

public class FanListActivity extends RefreshActivity<LiveComponent> implements FollowerView {
    @BindView(R.id.linearContainer)
    LinearLayout linearContainer;

    @Inject
    FollowerPresenter followerPresenter;
    @Inject
    UserDataUseCase userDataUseCase;
    @Inject
    ConfigPresenter configPresenter;
    @Inject
    ACache aCache;
    MySubscribeAdapter mySubscribeAdapter;
    /**
     * Stays -1 when the intent carries no user id, and is then passed unchanged to getFanList.
     */
    int userId=-1;

    @NonNull
    @Override
    public LiveComponent initComponent(@NonNull ActivityComponent parentComponent) {
        LiveComponent liveComponent = parentComponent.provideLiveComponent();
        liveComponent.inject(this);
        return liveComponent;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Intent intent = getIntent();
        userId = intent.getIntExtra(Constant.KEY_USERID, -1);
        int fromSource = intent.getIntExtra(Constant.KEY_FROM_SOURCE, 0);
        // Source 0, which is also the default when the extra is absent, gives the own-fans title;
        // any other value gives the other-user title.
        if (fromSource==0){
            tvTitle.setText("我的粉丝");
        }else {
            tvTitle.setText("TA的粉丝");
        }
    }

    /**
     * Opens this screen with the two extras that init and getTitleString read back.
     */
    public static void jumpToFanList(Context context,int userId,int fromSource){
        Intent intent=new Intent(context,FanListActivity.class);
        intent.putExtra(Constant.KEY_USERID,userId);
        intent.putExtra(Constant.KEY_FROM_SOURCE,fromSource);
        context.startActivity(intent);
    }


    /**
     * 加载列表的数据
     */
    @Override
    protected void loadData() {
        // Requests page pageIndex, a counter held by the base class, with 20 items per page; the
        // result arrives in onGetFanListSuccess or onGetFanListFail.
        followerPresenter.getFanList(userId, pageIndex,20);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every resume restarts from page 1 in refresh mode, so the success callback replaces the
        // adapter contents instead of appending to them.
        pullToRefesh = true;
        pageIndex = 1;
        LiveUtils.getAttentionIdListAndChange(new Func1<List<Integer>, Void>() {
            @Override
            public Void call(List<Integer> integers) {
                // A null id list leaves the adapter's current followed ids as they were.
                if (integers!=null){
                    mySubscribeAdapter.setAttentionUserIdList(integers);
                }
                return null;
            }
        });
        loadData();
    }

    /**
     * 当toolbar的返回按钮被点击
     */
    @Override
    protected void onToolbarBackClick() {
        super.onToolbarBackClick();
        finish();
    }

    @Override
    protected String getTitleString() {
        // Reads the same source flag as init, so both places give the same title for one intent.
        Intent intent = getIntent();
        int fromSource = intent.getIntExtra(Constant.KEY_FROM_SOURCE, 0);
        if (fromSource==0){
            return "我的粉丝";
        }
        return "TA的粉丝";
    }

    @Override
    protected I_Pullable getListAdapter() {
        // mySubscribeAdapter is assigned only here, yet onResume, the result callbacks, onPause
        // and onDestroy all read it.
        mySubscribeAdapter = new MySubscribeAdapter(this);
        mySubscribeAdapter.setUserDataUseCase(userDataUseCase);
        return mySubscribeAdapter;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.live_mysubscribe;
    }

    @Override
    public void onGetFanListSuccess(FanList fanList) {
        LogUtil.d("----onGetFanList success is "+fanList);
        // The mode flag set before the request decides which indicator to stop and whether this
        // page replaces the list or extends it.
        if (pullToRefesh) {
            feedSwipeRefreshLayout.finishRefresh();
            mySubscribeAdapter.refreshAddData(fanList.getItems());
        } else {
            feedSwipeRefreshLayout.finishLoadmore();
            mySubscribeAdapter.addData(fanList.getItems());
        }

        if (isEmpty()){
            showEmptyView();
        }else {
            removeEmptyView();
        }

    }

    /**
     * True when the adapter is missing or holds no items. For example, a refresh that returns zero
     * items gives a count of 0, 0 <= 0 holds, and the empty background is shown.
     */
    public   boolean isEmpty(){
        return mySubscribeAdapter==null||
                ((mySubscribeAdapter!=null&&mySubscribeAdapter.getItemCount()<=0));
    }
    private void showEmptyView(){
        // The empty state is the list container's background image plus a 40dp top margin;
        // removeEmptyView puts back a null background and a 0 margin.
        containerList.setBackgroundDrawable(getResources().getDrawable(R.drawable.emptylist));

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)containerList.getLayoutParams();
        layoutParams.topMargin= DisplayUtil.dp2px(40);
        containerList.setLayoutParams(layoutParams);
    }
    public void removeEmptyView(){
        LogUtil.d("-----removeEmptyView");
        containerList.setBackgroundDrawable(null);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)containerList.getLayoutParams();
        layoutParams.topMargin= DisplayUtil.dp2px(0);
        containerList.setLayoutParams(layoutParams);
    }
    @Override
    public void onGetFanListFail(Throwable e) {
        LogUtil.e("----onGetFanList fail is "+e);
        // A failure changes no data, so the empty check reflects whatever the adapter already
        // held.
        if (pullToRefesh) {
            feedSwipeRefreshLayout.finishRefresh();
        } else {
            feedSwipeRefreshLayout.finishLoadmore();
        }
        if (isEmpty()){
            showEmptyView();
        }else {
            removeEmptyView();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // leaveRoom runs on pause and then again on destroy when the activity closes.
        mySubscribeAdapter.leaveRoom();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mySubscribeAdapter.leaveRoom();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds linearContainer by id. A missing id makes the binding fail.
        ButterKnife.bind(this);
    }
}
