/*
 * Shows a game recommendation as a fixed-height card. The cover and label come from the
 * recommendation, while icon, title, average rating and category/genre come from its first Game.
 * That game is kept for the click handler, which opens its detail screen and logs a home-item
 * click at the one-based adapter position.
 */
package cn.peltevan.gacha.module.home.viewHolder;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.Recommendation;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.widget.MediaImageView;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.List;

/**
 *<pre>
 *     desc  : 游戏推荐模块
 *</pre>
 */
@SuppressLint("SetTextI18n")
public class RecommendGameViewHolder extends MViewHolder<Recommendation> implements View.OnClickListener {

  @BindView(R.id.iv_icon)     MediaImageView mIvIcon;
  @BindView(R.id.iv_cover)    MediaImageView mIvCover;
  @BindView(R.id.tv_label)    TextView       mTvLabel;
  @BindView(R.id.tv_rating)   TextView       mTvRating;
  @BindView(R.id.tv_title)    TextView       mTvTitle;
  @BindView(R.id.tv_cate_genre)   TextView       mTvCateGenre;
  private Game mGame;

  public RecommendGameViewHolder(ViewGroup parent) {
    super(parent, R.layout.item_home_game);

    ViewGroup.LayoutParams lp = itemView.getLayoutParams();
    // Uses the same sizing as the article card, screen width minus 32dp, so both card kinds share
    // one height on a given screen.
    lp.height = DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(32);
    itemView.setLayoutParams(lp);

    itemView.setOnClickListener(this);
  }

  @Override public void onBind(Recommendation rcm, int position) {
    if (rcm != null) {
      List data = rcm.getData();
      // A null recommendation or an empty data list keeps the previous game, so a tap can still
      // open that game.
      if (!ListUtils.isEmpty(data)) {
        mGame = (Game)data.get(0);
        mIvCover.setMedia(rcm.cover);
        mIvIcon.setMedia(mGame.getIcon());
        mTvTitle.setText(mGame.getTitle());
        mTvLabel.setText(rcm.title);
        mTvRating.setText(mGame.getAvgRankString());
        String firstCate = mGame.getFirstCateName();
        String firstGenre = mGame.getFirstGenreName();
        mTvCateGenre.setText(firstCate + " / " + firstGenre);
      }
    }
  }

  @Override
  public void onClick(View v) {
    // Before any game is bound, a tap only shows a debug toast and records no statistics.
    if (mGame == null) {
      ToastUtil.showDebug("game == null!");
    } else {
      GameDetailActivity.launch(mContext, mGame.getId());

      // 首页 游戏模块点击 埋点统计
      Statistics.clickHomeItem(getAdapterPosition() + 1, "情报和游戏", "游戏/" + mGame.getId());
    }

  }
}
