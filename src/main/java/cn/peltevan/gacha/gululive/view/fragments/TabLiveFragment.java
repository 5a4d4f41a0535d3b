/*
 * Shows the live home feed in a pull-to-refresh list. Injection in initComponent fills the @Inject
 * fields, and init then starts the home-flow request through HomePrensenter, together with gift,
 * chat-config and following-uid loads. The presenter answers through the HomeView callbacks. On
 * success, the adapter built in getListAdapter gets the HomeFlow and is attached to containerList,
 * and either callback ends the refresh. Lifecycle hooks stop and restart the adapter's flashing
 * and release the presenters and adapter on destroy.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import android.support.annotation.NonNull;

import cn.peltevan.common.cache.ACache;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.FragmentComponent;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.adapter.HomeFlowRecycleAdapter;
import cn.peltevan.gacha.gululive.base.PullToRefeshFragment;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.ConfigPresenter;
import cn.peltevan.gacha.gululive.presenters.HomePrensenter;
import cn.peltevan.gacha.gululive.rx.RetryWithDelay;
import cn.peltevan.gacha.gululive.rx.SimpleSubscriber;
import cn.peltevan.gacha.gululive.view.interfaces.HomeView;
import cn.peltevan.gacha.gululive.view.interfaces.I_Pullable;

import com.peltevan.basedomain.entity.HomeFlow;
import com.peltevan.basedomain.usecase.GiftUserCase;
import com.peltevan.basedomain.usecase.HomeFlowUseCase;

import javax.inject.Inject;

public class TabLiveFragment extends PullToRefeshFragment implements HomeView {



    @Inject
    HomePrensenter homePrensenter;
    @Inject
    ConfigPresenter configPresenter;
    @Inject
    GiftUserCase giftUserCase;

    @Inject
    ACache aCache;
    /**
     * Stays null until getListAdapter runs, which is why the success callback and onResume check
     * it first.
     */
    private HomeFlowRecycleAdapter homeFlowAdapter;
    @Inject
    HomeFlowUseCase homeFlowUseCase;





    public TabLiveFragment() {

    }


    @Override
    public void init() {
        // Everything below uses fields filled by initComponent, so init has to run after
        // injection.
        initView();
      homePrensenter.getHomeFlow();
        // The gift list is requested without being kept here: RetryWithDelay gets (3, 1000) for
        // failed attempts, and the result goes to a SimpleSubscriber.
        giftUserCase.getAllGift().retryWhen(new RetryWithDelay(3,1000)).compose(new RxCommonTransformer<>()).subscribe(new SimpleSubscriber<>());
        configPresenter.getChatConfig();
        configPresenter.getAllFollowingUid(0);
        LogUtil.d("-11111111---" + "init to getHomeFlow");

    }


    @Override
    protected I_Pullable getListAdapter() {
        homeFlowAdapter = new HomeFlowRecycleAdapter(getActivity());
        homeFlowAdapter.setHomeFlowUseCase(homeFlowUseCase);
        return homeFlowAdapter;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_livehome;
    }

    @Override
    protected void loadData() {
        // A refresh issues the same request as init, so the outcome arrives again in
        // onGetHomeFlowSuccess or onGetHomeFlowFail.
        homePrensenter.getHomeFlow();
    }

    @Override
    public LiveComponent initComponent(@NonNull FragmentComponent fragmentComponent) {
        LiveComponent liveComponent = fragmentComponent.provideLiveComponent();
        liveComponent.inject(this);
        return liveComponent;

    }


    @Override
    public void onGetHomeFlowSuccess(HomeFlow result) {


        LogUtil.d("----onGeThOMEsUCCESS IS "+result);
        // The refresh is finished before the adapter check, so the indicator stops even when no
        // adapter exists yet.
        swipeRefreshLayout.finishRefresh();
        if(null != homeFlowAdapter){
            homeFlowAdapter.setHomeFlow(result);
            // The adapter is attached again on every successful result, including each refresh.
            containerList.setAdapter(homeFlowAdapter);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        homeFlowAdapter.stopFlash();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(null != homeFlowAdapter){
            homeFlowAdapter.restartFlash();
        }
    }

    @Override
    public void onGetHomeFlowFail(Throwable e) {

        // A failure only logs and stops the refresh, so the list keeps whatever flow it showed
        // before.
        LogUtil.e("------onGetHomeFail is " + e);
        swipeRefreshLayout.finishRefresh();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases both presenters, then lets the adapter release its own resources.
        relasePresenter(configPresenter, homePrensenter);
        homeFlowAdapter.release();
    }



}
