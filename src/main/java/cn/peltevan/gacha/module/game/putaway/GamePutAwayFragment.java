/*
 * Shows a date-ordered game listing with a month sidebar beside it. onCreateView builds the
 * sidebar holder and the adapter and links their scrolling through ScrollHelper. Once the view
 * exists, a PutawayPresenter requests data and answers through the two view callbacks: timeline
 * dates go to the sidebar and list items go to the adapter. After the list arrives, it jumps to
 * the adapter's position for today's date. onResume and onPause record page enter and leave
 * events.
 */
package cn.peltevan.gacha.module.game.putaway;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltevan.gulutool.statistics.Statistics;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.GameTimelinePoint;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.adapter.GamePutAwayAdapter;
import cn.peltevan.gacha.module.game.presenter.PutawayPresenter;
import cn.peltevan.gacha.module.game.presenter.view.GamePutawayView;

import java.util.Date;
import java.util.List;

/**
 * 游戏-上架表
 */

public class GamePutAwayFragment extends BaseFragment implements GamePutawayView {
    private static final String TAG = "GamePutAwayFragment";
    private PutawayPresenter mPresenter;
    @BindView(R.id.recyclerview) public RecyclerView mRecyclerView;
    public GamePutAwayAdapter mAdapter;
    public TimeViewHolder mTimeHolder;

    public static GamePutAwayFragment newInstance() {
        return new GamePutAwayFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_putaway, container, false);
        ButterKnife.bind(this, view);

        // Both the holder and the adapter must exist before ScrollHelper.setUpWith, because its
        // listeners capture these instances.
        mTimeHolder = new TimeViewHolder(view);
        mAdapter = new GamePutAwayAdapter();

        //设置Recyclerview和侧边栏联动滑动
        ScrollHelper.setUpWith(mRecyclerView, mAdapter, mTimeHolder);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // The presenter is created only after onCreateView, since its callbacks use mTimeHolder
        // and mRecyclerView, which are set up there.
        mPresenter = new PutawayPresenter(this);
        mPresenter.reqData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming moves the sidebar selection back to the current month. This has no effect until
        // setDates has supplied the month list.
        mTimeHolder.initSelectMonth();
        Statistics.enterPage(PageType.gamePutAway,"游戏/上架表","");
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.gamePutAway,"游戏/上架表","");
    }

    @Override
    public void onTimelineData(List<Date> dateListForTimeLine) {
        mTimeHolder.setDates(dateListForTimeLine);
        // Dates are set first because initSelectMonth returns early while no month list exists.
        mTimeHolder.initSelectMonth();
    }

    @Override
    public void onGameListData(List<GameTimelinePoint> gameModelList) {
        mAdapter.setDatas(gameModelList);
        // The adapter is attached on the first delivery; later deliveries only refresh the adapter
        // that is already attached.
        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        initRecyclerViewPosition();
    }

    /**
     * 初始化列表位置
     */
    private void initRecyclerViewPosition() {
        LinearLayoutManager lm = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // Looks up the adapter's position for the current date and puts that item at the top with
        // zero offset.
        int pos = mAdapter.findFirstPositionOf(new Date());
        lm.scrollToPositionWithOffset(pos, 0);
        lm.setStackFromEnd(true);
    }
}
