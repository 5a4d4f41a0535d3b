/*
 * Shows a pull-to-refresh list of charm ranks. initComponent injects fansRankPresenter through a
 * LiveComponent, and initView (also reached through init) requests a page with it. Results come
 * back through the CharmRankView callback onGetCharmRankSuccess, which hands the rows to the
 * FansRankAdapter that getListAdapter stored in the shared baseRecyclerViewAdapter field.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.FragmentComponent;
import cn.peltevan.gacha.gululive.adapter.FansRankAdapter;
import cn.peltevan.gacha.gululive.base.PullToRefeshFragment;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.CharmRankPresenter;
import cn.peltevan.gacha.gululive.view.interfaces.CharmRankView;
import cn.peltevan.gacha.gululive.view.interfaces.I_Pullable;

import com.peltevan.basedomain.entity.CharmRank;

import java.util.List;

import javax.inject.Inject;

/**
 *  粉丝收获fragment
 */
public class FansMostFragment extends PullToRefeshFragment implements CharmRankView {

    @Inject
    CharmRankPresenter fansRankPresenter;
    /**
     * Page number passed to getCharmRank; starts at 1 and is read in initView.
     */
    int pageIndex = 1;

    @Override
    protected void initView() {
        super.initView();
        // Requests page pageIndex (1 at first) with a page size of 20; the rows arrive through
        // onGetCharmRankSuccess, not as a return value.
        fansRankPresenter.getCharmRank(pageIndex,20);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView =  super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    protected void initRefreshLayout() {
        super.initRefreshLayout();
    }

    @Override
    public void init() {
        initView();
    }

    @Override
    protected I_Pullable getListAdapter() {
        // Kept in the inherited baseRecyclerViewAdapter field as well as returned, because
        // onGetCharmRankSuccess later reads that field and casts it back to FansRankAdapter.
        baseRecyclerViewAdapter = new FansRankAdapter(getActivity());
        return baseRecyclerViewAdapter;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public LiveComponent initComponent(@NonNull FragmentComponent component) {
        // Injection here is what sets fansRankPresenter; initView would hit a null presenter if it
        // ran before this.
        LiveComponent liveComponent = component.provideLiveComponent();
        liveComponent.inject(this);
        return liveComponent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.live_pulltorefreshlist;
    }


    @Override
    public void onGetCharmRankSuccess(List<CharmRank> charmRanks) {
        LogUtil.d("------onGetCharmRankSuccess is "+charmRanks);
        ((FansRankAdapter)baseRecyclerViewAdapter).addData(charmRanks);
    }

    @Override
    public void onGetCharmRankFail(Throwable throwable) {

    }
}
