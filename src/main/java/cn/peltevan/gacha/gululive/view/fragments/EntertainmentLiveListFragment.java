/*
 * Shows a two-column grid of live rooms for one column, loaded page by page through the injected
 * presenter. newFragment puts the column id and type into the arguments, init reads them and
 * builds the views, and onViewCreated loads only while the adapter is empty. The column type picks
 * which presenter request runs. Results come back through the Reco and Cate callbacks, which
 * handle them the same way: replace or append by pullToRefesh, finish the matching refresh or
 * load-more indicator, and toggle an empty-list background.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.component.FragmentComponent;
import cn.peltevan.gacha.gululive.adapter.YuleAdapter;
import cn.peltevan.gacha.gululive.base.PullToRefeshFragment;
import cn.peltevan.gacha.gululive.components.LiveComponent;
import cn.peltevan.gacha.gululive.presenters.EntertainmentListPresenter;
import cn.peltevan.gacha.gululive.view.interfaces.EntertainmentListView;
import cn.peltevan.gacha.gululive.view.interfaces.I_Pullable;

import com.peltevan.basedomain.entity.CatedRooms;
import com.peltevan.basedomain.entity.LiveRoom;

import java.util.List;

import javax.inject.Inject;

public class EntertainmentLiveListFragment extends PullToRefeshFragment implements EntertainmentListView {


    @Inject
    EntertainmentListPresenter livePresenter;

    private YuleAdapter liveItemAdapter;

    int columnId;

    /**
     * 0 loads recommended rooms with setGuluYule(true); 1 loads rooms by column id with
     * setGuluYule(false). Any other value loads nothing.
     */
    int columType;

    public static EntertainmentLiveListFragment newFragment(int id, int columnType) {

        EntertainmentLiveListFragment cameraPageFragment = new EntertainmentLiveListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("columnId", id);
        bundle.putInt("column_type", columnType);

        cameraPageFragment.setArguments(bundle);

        return cameraPageFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.d("---onViewCreated isEmpty is " + isEmpty());
        // A view recreated while the adapter still holds items is not reloaded.
        if (isEmpty()) {
            loadData();
        }

    }


    @Override
    public void init() {

        Bundle bundle = getArguments();
        columnId = bundle.getInt("columnId");

        columType = bundle.getInt("column_type");

        pullToRefesh = true;

        initView();
    }

    @Override
    protected RecyclerView.LayoutManager generateLayoutManager() {
        // Two columns per row.
        return new GridLayoutManager(getActivity(),2);
    }

    @Override
    protected I_Pullable getListAdapter() {
        liveItemAdapter = new YuleAdapter(getActivity());
        if (columType == 0) {
            liveItemAdapter.setGuluYule(true);
        } else {

            liveItemAdapter.setGuluYule(false);
        }

        return liveItemAdapter;
    }

    @Override
    protected void loadData() {


        LogUtil.d("-----loadData livePresenter is " + livePresenter);
        // Null before injection; nothing is requested then.
        if (livePresenter != null) {

            if (columType == 1) {
                // Paging uses getSinceId from the base class, with 20 rooms per request.
                livePresenter.getLiveRoomListById(columnId, getSinceId(), 20);
            } else if (columType == 0) {
                livePresenter.getRecoLiveRoomList(columnId, getSinceId(), 20);

            }


        }

    }

    @Override
    public LiveComponent initComponent(@NonNull FragmentComponent fragmentComponent) {

        LiveComponent liveComponent = fragmentComponent.provideLiveComponent();
        liveComponent.inject(this);

        return liveComponent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.live_entertainment_list;
    }


    @Override
    public void onGetRecoRoomListSuccess(CatedRooms catedRooms) {

        LogUtil.d("----onGetRecRoomListSuccess is " + catedRooms);


        List<LiveRoom> roomList = catedRooms.getItems();

        // Non-empty page: clear the empty background, end the active indicator, then replace the
        // list on refresh or append on load-more.
        if (roomList != null && roomList.size() > 0) {
            if (pullToRefesh) {

                removeEmptyView();
                swipeRefreshLayout.finishRefresh();
                liveItemAdapter.setData(catedRooms.getItems());
            } else {

                removeEmptyView();
                swipeRefreshLayout.finishLoadmore();
                liveItemAdapter.addData(roomList);
            }


        } else {

            // Empty page: on refresh, show the empty background. On load-more, only stop the
            // indicator and keep the existing items.
            if (pullToRefesh) {
                showEmptyView();
                swipeRefreshLayout.finishRefresh();
            } else {
                swipeRefreshLayout.finishLoadmore();
            }


        }
    }


    @Override
    public void onGetRecoRoomListFail(Throwable throwable) {
        LogUtil.e("---onGetRecRoomListFail is " + throwable);

        // A failure ends whichever indicator is active. The empty background appears only if
        // nothing is shown.
        if (pullToRefesh) {
            swipeRefreshLayout.finishRefresh();
        } else {
            swipeRefreshLayout.finishLoadmore();
        }

        if (isEmpty()){
            showEmptyView();
        }
    }

    @Override
    public void onGetCateRoomListSuccess(CatedRooms catedRooms) {

        List<LiveRoom> roomList = catedRooms.getItems();
        LogUtil.d("----onGetCateRoomList Successs is " + roomList + "  pullToRefresh is " + pullToRefesh);

        // Same handling as onGetRecoRoomListSuccess.
        if (roomList != null && roomList.size() > 0) {

            if (pullToRefesh) {
                swipeRefreshLayout.finishRefresh();
                removeEmptyView();
                liveItemAdapter.setData(catedRooms.getItems());
            } else {

                removeEmptyView();
                swipeRefreshLayout.finishLoadmore();
                liveItemAdapter.addData(roomList);
            }
        } else {

            LogUtil.d("---pullToRefresh is " + pullToRefesh);

            if (pullToRefesh) {
                swipeRefreshLayout.finishRefresh();
                showEmptyView();
            } else {
                swipeRefreshLayout.finishLoadmore();
            }
        }

    }


    /**
     * True when no adapter exists yet or the adapter has zero items.
     */
    public boolean isEmpty() {

        LogUtil.d("---isAdd is " + isAdded() + "  isAttached is " + isDetached() + " isHiden is  " + isHidden());


        return liveItemAdapter == null || (liveItemAdapter != null && liveItemAdapter.getItemCount() <= 0);
    }


    private void showEmptyView() {
        // isAdded guards getResources, which needs an attached activity. isEmpty is checked again
        // so a list with items never gets the background.
        if (isAdded() && isEmpty()) {
            containerList.setBackgroundDrawable(getResources().getDrawable(R.drawable.emptylist));
        }
    }


    public void removeEmptyView() {
        LogUtil.d("-----removeEmptyView");
        // Clearing is harmless when no background was set.
        containerList.setBackgroundDrawable(null);
    }

    @Override
    public void onGetCateRoomListFail(Throwable throwable) {

        LogUtil.d("---onGetRoomListFail is " + throwable);
        // Same handling as onGetRecoRoomListFail.
        if (pullToRefesh) {
            swipeRefreshLayout.finishRefresh();
        } else {
            swipeRefreshLayout.finishLoadmore();
        }

        if (isEmpty()){
            showEmptyView();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only logs. A visibility change triggers no load.
        super.setUserVisibleHint(isVisibleToUser);

        LogUtil.d("---isUserVisbleToUser is " + isVisibleToUser + " isEmpty is " + isEmpty() + " --loadData livePresenter is " + livePresenter);

    }
}
