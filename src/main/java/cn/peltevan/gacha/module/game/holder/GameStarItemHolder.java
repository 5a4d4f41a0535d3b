/*
 * Shows one game as a row with an icon, a title, a rating or a fallback text, region, category and
 * genre tags, and a download button. onBind fills the row and stores the game, and the click
 * handlers read that game. A tap on the row opens the game's detail page. A tap on a tag opens the
 * game list filtered by the game's first category or genre id. setPosition sets a label that is
 * passed on to the download button and decides whether a row tap is also reported to Statistics.
 */
package cn.peltevan.gacha.module.game.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltevan.gulutool.statistics.Statistics;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.game.widget.DownloadButton;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

import com.github.mzule.activityrouter.router.Routers;

import java.util.List;

public class GameStarItemHolder extends MViewHolder<Game> implements View.OnClickListener {

  @BindView(R.id.iv_icon)
  ImageView mIvIcon;

  @BindView(R.id.ratingBar)
  RatingBar mRatingBar;

  @BindView(R.id.tv_title)
  TextView mTvTitle;

  @BindView(R.id.tv_avg_score)
  TextView mTvAvgScore;

  @BindView(R.id.tv_region)
  TextView mTvRegion;

  @BindView(R.id.tv_cate)
  TextView mTvCate;

  @BindView(R.id.tv_genre)
  TextView mTvGenre;

  @BindView(R.id.btn_game_down)
  DownloadButton mBtnDown;

  @BindView(R.id.line_divider)
  View mLineDivider;

  @BindView(R.id.tv_little_comment)
  TextView mTvLittleComment;



  /**
   * Null until onBind receives a non-null game. Both click handlers return early while it is null.
   */
  private Game mGame;
  /**
   * Set only by setPosition. Compared with a fixed label in onClick.
   */
  private String mPosition;

  /**
   * Builds the row from item_game_star inside the given parent through MViewHolder. Unlike the
   * private constructor, it does not call ButterKnife.bind or set mContext here.
   */
  public GameStarItemHolder(ViewGroup parent) {
    super(parent, R.layout.item_game_star);
    itemView.setOnClickListener(this);
  }

  /**
   * A null game returns before anything is touched, so the views and mGame keep the previous row's
   * values.
   */
  @Override public void onBind(Game data, int pos) {
    if (data == null) {
      return;
    }
    mGame=data;
    AliImage.load(data.getIconUrl()).widthDp(66).heightDp(66).cornerDp(8).into(mIvIcon);
    mTvTitle.setText(data.getTitle());
    // The average rank is taken as a share of the maximum rank and scaled to five stars.
    mRatingBar.setRating((data.getAvgRank() / data.getMaxRank()) * 5);

    String score = data.getAvgRankString();
    // An empty score string hides the rating bar and score and shows mTvLittleComment instead.
    // Both branches set all three visibilities, because a recycled row may come from the other
    // case.
    if (score.isEmpty()){
      mRatingBar.setVisibility(View.GONE);
      mTvAvgScore.setVisibility(View.GONE);
      mTvLittleComment.setVisibility(View.VISIBLE);
    }else {
      mRatingBar.setVisibility(View.VISIBLE);
      mTvAvgScore.setVisibility(View.VISIBLE);
      mTvLittleComment.setVisibility(View.GONE);
      mTvAvgScore.setText(score);
    }


    mTvRegion.setText(data.getDisplayRegion());
    mTvCate.setText(data.getFirstCateName());
    mTvGenre.setText(data.getFirstGenreName());
    mBtnDown.setGame(mGame);
  }

  /**
   * A factory for an inflated view. It goes through the private constructor, which binds the
   * fields and sets mContext itself.
   */
  public static GameStarItemHolder init(View itemView) {
    return new GameStarItemHolder(itemView);
  }

  private GameStarItemHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    mContext = itemView.getContext();
    itemView.setOnClickListener(this);
  }

  /**
   * Binds with position 0; onBind itself does not use the position.
   */
  public void bind(Game game) {
    onBind(game, 0);
  }

  @Override public void onClick(View v) {
    if (mGame == null) {
      return;
    }
    GameDetailActivity.launch(mContext, mGame.getId());
    // Statistics.clickGameInArticle is reported only when setPosition was given that exact label.
    // The detail page opens either way.
    if (TextUtils.equals("情报详情", mPosition)){
      Statistics.clickGameInArticle(mGame.getId());
    }
  }

  @OnClick({R.id.tv_cate, R.id.tv_genre})
  public void onTagClick(View view) {
    if (mGame == null) {
      return;
    }
    if (view.getId() == R.id.tv_cate) {
      List<String> cids = mGame.getCategoryIds();
      if (!ListUtils.isEmpty(cids)) {
        Routers.open(mContext, "gulu://games?cid=" + cids.get(0));
      }
    } else if (view.getId() == R.id.tv_genre) {
      List<String> gids = mGame.getGenreIds();
      if (!ListUtils.isEmpty(gids)) {
        Routers.open(mContext, "gulu://games?gid=" + gids.get(0));
      }
    }
  }

  public void setDividerVisible(boolean visible){
    // GONE removes the divider's space from the layout, while VISIBLE restores it.
    int visibility = visible?View.VISIBLE:View.GONE;
    mLineDivider.setVisibility(visibility);
  }

  public void setPosition(String position) {
    mPosition = position;
    // The label is always stored for onClick. It reaches the download button only when that view
    // field is set.
    if (mBtnDown != null) {
      mBtnDown.setPosition(position);
    }
  }
}
