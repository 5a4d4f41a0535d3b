/*
 * Home-page row with a title, a "more" link and a horizontal list of game specials, capped at
 * eight and shown through an EasyAdapter of SpecialItemViewHolder items. onBind fills the texts
 * and gives the adapter both the trimmed list and the row position as its tag, which item holders
 * read back for click statistics. A scroll listener adds up horizontal distance and reports one
 * scroll event when scrolling stops past 30 dp. Tapping "more" opens the specials list, and
 * records a click only after setPosition has marked the row as being on the home page.
 */
package cn.peltevan.gacha.module.home.viewHolder;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltevan.gulutool.statistics.Statistics;
import cn.peltevan.common.model.GameSpecial;
import cn.peltevan.common.model.UISection;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.EasyAdapter;
import cn.peltevan.gacha.module.game.GameSpeicalsActivity;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class SectionSpecialViewHolder extends MViewHolder<UISection> {

    public static final int MAX_COUNT_HORIZONTAL = 8;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Swipe threshold in pixels, converted from 30 dp once when the class loads.
     */
    private static final int DX_STATISTCS = DisplayUtil.dp2px(30);

    private EasyAdapter<GameSpecial> mAdapter;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    /**
     * The default 0 matches neither POSITION constant, so no "more" click is recorded until
     * setPosition is called.
     */
    private int mPosition = 0;
    public static final int POSITION_HOME = 1;
    public static final int POSITION_GAME = 2;
    /**
     * distance adds up dx since the last idle state. distanceEnough stays true once the threshold
     * is passed.
     */
    private int distance = 0;
    private boolean distanceEnough = false;

    public SectionSpecialViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_home_scroll_h);
        mAdapter = new EasyAdapter(SpecialItemViewHolder.class);
        // onBind overwrites this tag with the bound position before any item can be tapped.
        mAdapter.setTag(getAdapterPosition());
        mRv.setAdapter(mAdapter);
        mRv.addOnScrollListener(statisticsListener);
        OverScrollDecoratorHelper.setUpOverScroll(mRv, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
    }

    public void setBackgrounToWhite(){
        if(itemView!= null){
            itemView.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public void onBind(UISection data, int position) {
        if (data == null) {
            return;
        }
        mTvTitle.setText(data.title);
        mTvMore.setText(data.getLinkLable());
        List<GameSpecial> datas = data.getData();
        //截断列表
        if (datas.size() > MAX_COUNT_HORIZONTAL) {
            // subList returns a view backed by the section's own list, not a copy.
            datas = datas.subList(0, MAX_COUNT_HORIZONTAL);
        }
        mAdapter.setTag(position);
        mAdapter.setDatas(datas);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_more)
    public void onClick() {
        mContext.startActivity(new Intent(mContext, GameSpeicalsActivity.class));
        if(mPosition == POSITION_HOME){
            Statistics.clickHomeSpecialMore();
        }
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    private final RecyclerView.OnScrollListener statisticsListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    LogUtil.i("idle", "idle");
                    if (distanceEnough)
                    {//一个页面滑动只记录一次，滑回来在算一次
                        Statistics.homeSpecialScroll();
                        LogUtil.i("anliscroll", "触发专题左滑统计");
                    }
                    // Resetting on every idle means each new swipe must cover the threshold again,
                    // so one swipe counts at most once.
                    distance  = 0;
                    distanceEnough  = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            LogUtil.i("dx", "onScrolled: "+"dx="+dx);
            LogUtil.i("distance", "distance=" + distance);
            // Leftward content scrolls give positive dx and scrolling back gives negative dx. With
            // a threshold of 90 px (30 dp at 3x density), dx steps of 40 and 60 reach 100 and set
            // the flag, while 40 then -20 reach only 20.
            distance += dx;
            if (distance > DX_STATISTCS) {
                distanceEnough = true;
            }
        }
    };
}
