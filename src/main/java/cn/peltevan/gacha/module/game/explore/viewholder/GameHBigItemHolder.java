/*
 * Binds one game into a large card with a cover, title, star rating, average score text and a
 * formatted comment count, and opens the game's detail page on a tap. onBind stores the game, so
 * the click handler registered in the constructor acts on the most recently bound item and also
 * reports the click with that game's title and id.
 */
package cn.peltevan.gacha.module.game.explore.viewholder;

import android.annotation.SuppressLint;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.util.NumberUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.widget.MediaImageView;

import com.peltevan.gulutool.statistics.Statistics;

public class GameHBigItemHolder extends MViewHolder<Game> {

    @BindView(R.id.iv_cover)
    MediaImageView mIvCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.rating_bar)
    AppCompatRatingBar mRatingBar;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    /**
     * Set on every bind and read only by the click handler.
     */
    private Game mGame;

    public GameHBigItemHolder(ViewGroup parent) {
        super(parent, R.layout.item_game_explore_big);
        itemView.setOnClickListener(this::onClick);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBind(Game game, int position) {
        mGame = game;
        mIvCover.setMedia(game.getCover());
        mTvTitle.setText(game.getTitle());
        // Scales the average onto five stars as its fraction of the maximum rank times 5, so an
        // average equal to the maximum fills the bar.
        mRatingBar.setRating(game.getAvgRank() / game.getMaxRank() * 5);
        mTvScore.setText(game.getAvgRankString());
        // NumberUtil formats the raw comment total for display, and the fixed suffix is then
        // appended to it.
        String comments = NumberUtil.getDisplayCount(game.getStats().getComments());
        mTvCommentCount.setText(comments + "评价");
    }

    private void onClick(View view) {
        GameDetailActivity.launch(mContext, mGame.getId());
        Statistics.gameBigSpecialClick(mGame.getTitle(),mGame.getId());
    }
}
