/*
 * Shows a room's total rank in a pull-to-refresh list. initComponent injects the presenter, and
 * init reads the room id from the arguments given to newInstance and requests the rank once with 1
 * and 20. The success callback creates the RankAdapter and list layout if none exist yet. It then
 * replaces the data when pullToRefesh is set and appends it otherwise. loadData and the failure
 * callback do nothing.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.FragmentComponent;
import cn.peltevan.gacha.gululive.adapter.RankAdapter;
import cn.peltevan.gacha.gululive.base.PullToRefeshFragment;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.RoomRankPresenter;
import cn.peltevan.gacha.gululive.view.interfaces.I_Pullable;
import cn.peltevan.gacha.gululive.view.interfaces.RoomRankView;

import com.peltevan.basedomain.constant.Constant;
import com.peltevan.basedomain.entity.RoomRank;

import javax.inject.Inject;

public class TotalRankFragment extends PullToRefeshFragment implements RoomRankView {
    private RankAdapter rankAdapter;
    @Inject
    RoomRankPresenter roomRankPresenter;
    private int roomId;

    @Override
    public void init() {
        // getArguments() is null unless newInstance or setArguments supplied a bundle, and then
        // this line throws NullPointerException; a bundle without the ROOMID key yields 0.
        roomId = getArguments().getInt(Constant.ROOMID);
        roomRankPresenter.getTotalRank(roomId, 1, 20);
    }

    /**
     * The bundle should carry Constant.ROOMID, which init reads.
     */
    public static TotalRankFragment newInstance(Bundle bundle) {
        TotalRankFragment dayRankFragment = new TotalRankFragment();
        dayRankFragment.setArguments(bundle);
       return dayRankFragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.live_pulltorefreshlist;
    }

    @Override
    public LiveComponent initComponent(@NonNull FragmentComponent component) {
        LiveComponent liveComponent = component.provideLiveComponent();
        liveComponent.inject(this);
        return liveComponent;
    }

    @Override
    protected I_Pullable getListAdapter() {
        // Every call builds a new RankAdapter and overwrites the field, so a second call discards
        // the earlier adapter and its data.
        rankAdapter = new RankAdapter(getActivity());
        return rankAdapter;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onGetRoomRankDailySuccess(RoomRank roomRank) {
        // rankAdapter stays null until getListAdapter has run, and this branch builds and attaches
        // one if a result arrives first.
        if (rankAdapter == null) {
            LogUtil.d("----getRoonRankSuccess rankAdapter is " + rankAdapter);
            // The cast always holds because getListAdapter always returns a RankAdapter; the call
            // also assigns the field itself.
            rankAdapter = (RankAdapter) getListAdapter();
            containerList.setLayoutManager(new LinearLayoutManager(getActivity()));
            containerList.setAdapter(rankAdapter);
        }
        // roomRank is dereferenced with no null check, so a null result throws here.
        LogUtil.d("---roomRank list is " + roomRank.getRankList() + "  rankAdaater is " + rankAdapter);
        // pullToRefesh is inherited from PullToRefeshFragment: true replaces the adapter's data
        // with setData, false appends with addData.
        if (pullToRefesh) {
            rankAdapter.setData(roomRank.getRankList());
        } else {
            rankAdapter.addData(roomRank.getRankList());
        }
    }

    @Override
    public void onGetRoomRankDailyFail(Throwable throwable) {

    }
}
