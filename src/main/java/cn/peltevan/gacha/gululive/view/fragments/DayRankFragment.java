/*
 * Shows a room's daily contribution ranking. newInstance stores the arguments, init reads the room
 * id from them, and onViewCreated asks the injected presenter for the first page. The presenter
 * answers through onGetRoomRankDailySuccess, which creates the adapter on first use and reports
 * the total to the host activity if it implements IActivityRank. It then replaces or appends the
 * rank list depending on pullToRefesh.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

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

public class DayRankFragment extends PullToRefeshFragment implements RoomRankView {

    private RankAdapter rankAdapter;

    @Inject
    RoomRankPresenter roomRankPresenter;

    private int roomId;

    /**
     * Set in onAttach only when the activity implements IActivityRank. Otherwise it stays null and
     * totals are not reported.
     */
    IActivityRank iActivityRank;


    public interface  IActivityRank{

        void onGetTotalContribute(long totalContribute);
    }


    @Override
    public void init() {
        pullToRefesh = true;
        // Needs arguments from newInstance; getInt gives 0 if the key is absent.
        roomId = getArguments().getInt(Constant.ROOMID);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.d("----roomId is "+roomId);
        // Page 1 with 20 entries. The result arrives through onGetRoomRankDailySuccess or
        // onGetRoomRankDailyFail.
        roomRankPresenter.getRoomRank(roomId,1,20);

    }

    public static DayRankFragment newInstance(Bundle bundle){
         DayRankFragment dayRankFragment = new DayRankFragment();
         dayRankFragment.setArguments(bundle);

         return dayRankFragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.live_pulltorefreshlist;
    }

    @Override
    public LiveComponent initComponent(@NonNull FragmentComponent fragmentComponent) {

        LiveComponent liveComponent = fragmentComponent.provideLiveComponent();
        liveComponent.inject(this);

        return liveComponent;
    }

    @Override
    protected I_Pullable getListAdapter() {
        // Each call builds a new adapter and overwrites rankAdapter.
        rankAdapter = new RankAdapter(getActivity());
        return rankAdapter;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if ( context instanceof  IActivityRank){
            iActivityRank = (IActivityRank) context;
        }
    }

    @Override
    public void onGetRoomRankDailySuccess(RoomRank roomRank) {

        // If no adapter exists yet, one is built and attached with a vertical linear layout before
        // any data is set.
        if ( rankAdapter == null){
            LogUtil.d("----getRoonRankSuccess rankAdapter is "+rankAdapter);

            rankAdapter = (RankAdapter) getListAdapter();
            containerList.setLayoutManager(new LinearLayoutManager(getActivity()));
            containerList.setAdapter(rankAdapter);

        }

        if ( iActivityRank != null){
            iActivityRank.onGetTotalContribute(roomRank.getTotalContribution());
        }

        LogUtil.d("---roomRank list is "+roomRank.getRankList()+"  roomRank  is "+roomRank);

        // true replaces the list with this page; false appends it.
        if ( pullToRefesh){

            rankAdapter.setData(roomRank.getRankList());

        }else {

            rankAdapter.addData(roomRank.getRankList());
        }
    }

    @Override
    public void onGetRoomRankDailyFail(Throwable throwable) {
        // Only logs. The list keeps its previous content.
        LogUtil.e("----getRoomDailyRank fail is "+throwable);

    }
}
