/*
 * Fills one card in a horizontal similar-games row with a game's cover, title, a star rating, a
 * score or a fallback text, and a formatted comment count. ButterKnife binds the views in the
 * constructor, and the whole row is the click target. onBind keeps the game it shows in mGame. A
 * click logs two statistics events around opening the detail screen for that game's id.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.util.NumberUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.widget.MediaImageView;

import com.peltevan.gulutool.statistics.Statistics;

public class SimliarGameItemHolder extends MViewHolder<Game> implements View.OnClickListener {

    @BindView(R.id.iv_cover)
    MediaImageView mIvCover;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.rating_bar)
    RatingBar mRatingBar;
    @BindView(R.id.tv_avg_score)
    TextView mTvAvgScore;
    @BindView(R.id.tv_little_comment)
    TextView mTvLittleComment;
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;
    /**
     * Holds the game from the latest non-null onBind; onClick reads it for the stats calls and the
     * detail launch.
     */
    private Game mGame;

    public SimliarGameItemHolder(ViewGroup parent) {
        super(parent, R.layout.item_similar_game_hori);
        // Fills the @BindView fields from itemView; onBind relies on them being set.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBind(Game game, int position) {
        // A null game changes nothing, so the recycled views and mGame keep whatever the previous
        // bind left.
        if (game != null) {
            mGame = game;
            mIvCover.setMedia(game.getCover());
            mTvName.setText(game.getTitle());
            // Scales the game's share of its max rank onto the bar's five-star range. It is set
            // even when the bar is hidden just below.
            mRatingBar.setRating((game.getAvgRank() / game.getMaxRank()) * 5.0F);

            // Both branches set all three visibilities, because a recycled holder may still show
            // the other state from its previous game. An empty score string hides the bar and
            // number and shows the little-comment text instead.
            String score = game.getAvgRankString();
            if (score.isEmpty()) {
                mRatingBar.setVisibility(View.GONE);
                mTvAvgScore.setVisibility(View.GONE);
                mTvLittleComment.setVisibility(View.VISIBLE);
            } else {
                mRatingBar.setVisibility(View.VISIBLE);
                mTvAvgScore.setVisibility(View.VISIBLE);
                mTvLittleComment.setVisibility(View.GONE);
                mTvAvgScore.setText(score);
            }

            long comments = game.getStats().getComments();
            String displayCount = NumberUtil.getDisplayCount(comments);
            // The count is formatted by NumberUtil and then 评价 is appended.
            mTvCommentNum.setText(displayCount + "评价");
        }
    }

    @Override
    public void onClick(View v) {
        // The order is: recommend-game statistic, then the detail launch, then the similar-game
        // statistic.
        Statistics.clickGameTemplateRecommendGame(mGame);
        GameDetailActivity.launch(mContext, mGame.getId());
        Statistics.onClickSimilarGame(mGame.getId());
    }
}
