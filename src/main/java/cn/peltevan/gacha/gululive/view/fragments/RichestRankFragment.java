/*
 * Shows the richest-user ranking in the base class's pull-to-refresh list. init turns on
 * pull-to-refresh and calls initView, which asks RichestRankPresenter for page pageIndex with 20
 * entries. The presenter reports back through onGetRichestRankSuccess, which appends the users to
 * the RichestAdapter built in getListAdapter, or through onGetRichestRankFail, which only logs the
 * error.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import android.support.annotation.NonNull;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.FragmentComponent;
import cn.peltevan.gacha.gululive.adapter.RichestAdapter;
import cn.peltevan.gacha.gululive.base.PullToRefeshFragment;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.RichestRankPresenter;
import cn.peltevan.gacha.gululive.view.interfaces.I_Pullable;
import cn.peltevan.gacha.gululive.view.interfaces.RichestRankView;

import com.peltevan.basedomain.entity.ContributionRankUser;

import java.util.List;

import javax.inject.Inject;

public class RichestRankFragment extends PullToRefeshFragment implements RichestRankView {
    @Inject
    RichestRankPresenter richestRankPresenter;

    /**
     * Page requested by initView; the shown code only reads it, so the request always asks for
     * page 1.
     */
    int pageIndex = 1;

    @Override
    public LiveComponent initComponent(@NonNull FragmentComponent fragmentComponent) {
        LiveComponent liveComponent = fragmentComponent.provideLiveComponent();
        liveComponent.inject(this);
        return liveComponent;
    }

    @Override
    protected void initView() {
        super.initView();
        LogUtil.d("----RichestRankFragment is " + richestRankPresenter);
        richestRankPresenter.getRichestRank(pageIndex, 20);
    }

    @Override
    public void init() {
        pullToRefesh = true;
        initView();
    }

    @Override
    protected void initRefreshLayout() {
        super.initRefreshLayout();
    }

    @Override
    protected I_Pullable getListAdapter() {
        baseRecyclerViewAdapter = new RichestAdapter(getActivity());
        return baseRecyclerViewAdapter;
    }

    @Override
    protected void loadData() {


    }

    @Override
    public int getLayoutRes() {
        return R.layout.live_pulltorefreshlist;
    }

    @Override
    public void onGetRichestRankSuccess(List<ContributionRankUser> list) {
        ((RichestAdapter) baseRecyclerViewAdapter).addData(list);

    }

    @Override
    public void onGetRichestRankFail(Throwable throwable) {
        LogUtil.e("-----onGetRichestRankFail is " + throwable);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
