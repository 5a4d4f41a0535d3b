/*
 * Renders a titled horizontal row of game specials in a home screen section. The constructor plugs
 * a SimpleAdapter of GameSpecialItemHolder cells into the RecyclerView. onBind feeds that adapter
 * at most MAX_COUNT_HORIZONTAL items, and item taps come back through onItemClick to open the
 * special's detail screen. A scroll listener sums horizontal travel and, once scrolling stops,
 * fires one statistics event if the row moved far enough. The more link opens the full list of
 * specials and logs its own event only when setPosition marked this row as POSITION_HOME.
 */
package cn.peltevan.gacha.module.home.viewHolder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.model.GameSpecial;
import cn.peltevan.common.model.UISection;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.special.GameSpecialDetailActivity;
import cn.peltevan.gacha.module.game.special.GameSpeicalsActivity;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 首页游戏专题布局
 */
public class HomeSpecialHolder extends MViewHolder<UISection> implements MultipleAdapter.OnItemClickListener<GameSpecial> {

  public static final int MAX_COUNT_HORIZONTAL = 8;
  /**
   * Values for setPosition; only POSITION_HOME changes behavior, in onClick.
   */
  public static final int POSITION_HOME        = 1;
  public static final int POSITION_GAME        = 2;

  /**
   * Scroll distance a drag must exceed to count as a swipe, converted from 30dp to pixels once
   * when the class loads.
   */
  private final static int DX_STATISTCS = DisplayUtil.dp2px(30);

  @BindView(R.id.rv) RecyclerView mRv;
  @BindView(R.id.tv_title) TextView       mTvTitle;
  @BindView(R.id.tv_more) TextView        mTvMore;

  private SimpleAdapter mAdapter;
  private int           mPosition     = 0;
  /**
   * Signed dx summed since the last idle state, plus whether that sum has passed DX_STATISTCS.
   * Both are cleared when scrolling goes idle.
   */
  private int           distance      = 0;
  private boolean       distanceEnough = false;

  private final RecyclerView.OnScrollListener statisticsListener = new RecyclerView.OnScrollListener() {
    @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      if (newState == RecyclerView.SCROLL_STATE_IDLE) {

        LogUtil.i("idle", "idle");
        // 这里做统计操作
        if (distanceEnough) {
          Statistics.homeSpecialScroll();
          LogUtil.i("anliscroll", "触发专题左滑统计");
        }

        // 重置待修改的变量
        distance = 0;
        distanceEnough = false;
      }
    }

    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      LogUtil.i("dx", "onScrolled: dx="+dx);
      LogUtil.i("distance", "distance="+distance);
      // Because dx is signed, scrolling back subtracts: +50px then -30px leaves 20px. Once the
      // flag is set it stays true until idle, even if the sum drops again.
      distance += dx;
      if (distance>DX_STATISTCS) {
        distanceEnough=true;
      }
    }
  };

  public HomeSpecialHolder(ViewGroup parent) {
    super(parent, R.layout.item_home_scroll_h);

    mAdapter = new SimpleAdapter(GameSpecialItemHolder.class);
    mAdapter.setOnItemClickListener(this);
    mRv.setAdapter(mAdapter);
    mRv.addOnScrollListener(statisticsListener);
    OverScrollDecoratorHelper.setUpOverScroll(mRv,OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
  }

  @Override public void onBind(UISection section, int position) {
    if (section != null) {
      mTvTitle.setText(section.title);
      mTvMore.setText(section.getLinkLable());
      List<GameSpecial> datas = section.getData();
      //首页要求只显示最多8个,多余X,并没有更多入口
      if (datas.size() > MAX_COUNT_HORIZONTAL) {
        datas = datas.subList(0, MAX_COUNT_HORIZONTAL);
      }
      mAdapter.setDatas(datas);
      mAdapter.notifyDataSetChanged();
    }
  }

  @Override public void onItemClick(GameSpecial special, int position) {
    GameSpecialDetailActivity.launch(mContext, special);
    Statistics.homeSpecialItemClick(special.getSpecialId());
  }

  @OnClick(R.id.tv_more) public void onClick() {
    mContext.startActivity(new Intent(mContext, GameSpeicalsActivity.class));
    if (mPosition == POSITION_HOME) {
      Statistics.clickHomeSpecialMore();
    }
  }

  public void setPosition(int position) {
    mPosition = position;
  }
}
