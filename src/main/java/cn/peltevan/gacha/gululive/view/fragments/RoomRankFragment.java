/*
 * Shows a room's rank list in a RecyclerView, switching to an empty-text view when there is
 * nothing to show or the request fails. initComponent gets the LiveComponent and injects the
 * layout manager and presenter. onCreateView binds the views with ButterKnife, and init builds the
 * adapter and wires the list. onViewCreated asks the presenter for the rank of roomId, and the
 * answer comes back through the RoomRankView callbacks.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.FragmentComponent;
import cn.peltevan.gacha.gululive.adapter.RoomRankAdapter;
import cn.peltevan.gacha.gululive.base.BaseDaggerFragment;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.RoomRankPresenter;
import cn.peltevan.gacha.gululive.view.interfaces.RoomRankView;

import com.peltevan.basedomain.entity.RoomRank;

import javax.inject.Inject;

public class RoomRankFragment extends BaseDaggerFragment<LiveComponent> implements RoomRankView{
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @Inject
    LinearLayoutManager linearLayoutManager;
    RoomRankAdapter roomRankAdapter;
    @Inject
    RoomRankPresenter roomRankPresenter;
    /**
     * Stays 0 unless setRoomId is called before onViewCreated, which is the only place it is read.
     */
    private int roomId;
    @Override
    public void init() {
        roomRankAdapter=new RoomRankAdapter(getActivity());
        recycleView.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that adapter content changes do not change the list's own size, so it
        // can skip relaying out itself.
        recycleView.setHasFixedSize(true);
        recycleView.setAdapter(roomRankAdapter);
    }

    public  void setRoomId(int id){
        this.roomId=id;
    }
    @Override
    public int getLayoutRes() {
        return R.layout.live_rank_room;
    }

    @Override
    public LiveComponent initComponent(@NonNull FragmentComponent component) {
        LiveComponent liveComponent=component.provideLiveComponent();
        liveComponent.inject(this);
        return liveComponent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rankView = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields are null until this bind runs on the view returned by the base
        // class.
        ButterKnife.bind(this, rankView);
        return rankView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sends roomId with the arguments 1 and 10 (TotalRankFragment passes 1 and 20); only one
        // request is made per view creation.
        roomRankPresenter.getTotalRank(roomId,1,10);
    }

    @Override
    public void onGetRoomRankDailySuccess(RoomRank roomRank) {
        LogUtil.d("----getRoomRankDailySuccess is "+roomRank);
        // A null result or a null list shows the empty text and hides the list.
        if (roomRank==null||roomRank.getRankList()==null){
            recycleView.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }else{
            recycleView.setVisibility(View.VISIBLE);
            // The list reaches addData before its size is checked, so an empty list is still
            // handed to the adapter.
            roomRankAdapter.addData(roomRank.getRankList());
            // With a 0-item list the RecyclerView is made visible and then hidden again at once,
            // and tvEmpty is shown.
            if (roomRank.getRankList().size()==0){
                recycleView.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onGetRoomRankDailyFail(Throwable throwable) {
        LogUtil.e("-----onGetRoomRankFail is "+throwable);
        // A failure shows the same empty state as a result with no data.
        recycleView.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.VISIBLE);
    }
}
