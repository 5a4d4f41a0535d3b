/*
 * Renders related games as rows inflated into one LinearLayout. Each row shows the icon, title,
 * rating, region and, when the game has a forum, a follower count that opens that forum. Tapping a
 * row opens the game's detail screen and records a statistics event tied to the article id.
 */
package cn.peltevan.gacha.module.article.detail.viewHolder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.common.util.NumberUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.widget.MediaImageView;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.List;

public class ArticleGameStarItemHolder extends MViewHolder<List<Game>> {

  private LayoutInflater mInflater;

  @BindView(R.id.article_detail_related_game_layout)
  LinearLayout mGameLayout;

  private String articleId;

  /**
   * articleId is used only for the statistics event sent when a row is tapped.
   */
  public ArticleGameStarItemHolder(ViewGroup parent,String articleId) {
    super(parent,R.layout.aticle_detail_related_game_layout);
    this.articleId=articleId;
    mInflater = LayoutInflater.from(mContext);
  }

  @Override
  public void onBind(List<Game> relatedGames, int position) {
    // An empty list leaves any earlier rows in place, because removeAllViews runs only when there
    // are games to draw.
    if (!ListUtils.isEmpty(relatedGames)) {
      mGameLayout.removeAllViews();
      int size=relatedGames.size();
      for (int i = 0;i < size;i++) {
        Game game=relatedGames.get(i);
        // The row is inflated with the layout as parent for its layout params but is not attached.
        // addView at the end of the loop attaches it.
        View view = mInflater.inflate(R.layout.item_article_related_game, mGameLayout, false);

        MediaImageView ivIcon = view.findViewById(R.id.iv_icon);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        RatingBar ratingBar = view.findViewById(R.id.ratingBar);
        TextView tvScore = view.findViewById(R.id.tv_avg_score);
        TextView tvLittleComment=view.findViewById(R.id.tv_little_comment);
        TextView tvRegion = view.findViewById(R.id.tv_region);
        View line = view.findViewById(R.id.v_divider);
        RelativeLayout gameCircle = view.findViewById(R.id.game_circle_rl);
        TextView favoriteNumTxt = view.findViewById(R.id.related_game_favorite_num);
        View lineDivider = view.findViewById(R.id.line_divider);
        ivIcon.setMedia(game.getIcon());
        tvTitle.setText(game.getTitle());
        // Maps the average rank onto a five-star scale in proportion to the maximum rank.
        ratingBar.setRating((game.getAvgRank() / game.getMaxRank()) * 5);
        String textGameStar=game.getAvgRankString();
        // An empty rank string hides the stars and score and shows the little-comment text
        // instead.
        if(textGameStar.isEmpty()){
          ratingBar.setVisibility(View.GONE);
          tvScore.setVisibility(View.GONE);
          tvLittleComment.setVisibility(View.VISIBLE);
        }else {
          ratingBar.setVisibility(View.VISIBLE);
          tvScore.setVisibility(View.VISIBLE);
          tvLittleComment.setVisibility(View.GONE);
          tvScore.setText(textGameStar);
        }
        // Each row is freshly inflated, so tvRegion's visibility in the else branch comes from the
        // layout, and only the divider is switched on here.
        if(TextUtils.isEmpty(game.getDisplayRegion())){
          line.setVisibility(View.GONE);
          tvRegion.setVisibility(View.GONE);
        }else {
          line.setVisibility(View.VISIBLE);
          tvRegion.setText(game.getDisplayRegion());
        }
        // The divider under a row is hidden on the last row. A one-game list is the same case,
        // since its only row is also the last.
        if (size == 1) {
          lineDivider.setVisibility(View.GONE);
        }else {
          if(i == size-1){
            lineDivider.setVisibility(View.GONE);
          }
        }
        // A null or -1 forum id hides the forum block. Otherwise getStats is read without a null
        // check to show the follower count.
        if(game.getForumId()!=null&&game.getForumId()!=-1){
          favoriteNumTxt.setText(NumberUtil.getDisplayCount(game.getStats().getFollowers()));
          gameCircle.setOnClickListener(v ->
                  GquanActivity.launch(mContext,game.getForumId()));
        }else {
          gameCircle.setVisibility(View.GONE);
        }

        // The lambda captures this iteration's game, so each row opens its own detail screen and
        // logs its own id.
        view.setOnClickListener(v -> {
          GameDetailActivity.launch(mContext, game.getId());
          Statistics.gameFromArticle(articleId,String.valueOf(game.getId()));
        });
        mGameLayout.addView(view);
      }
    }
  }
}
