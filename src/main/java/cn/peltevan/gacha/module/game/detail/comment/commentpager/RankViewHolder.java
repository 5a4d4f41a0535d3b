/*
 * Fills the rating summary row of a game's comment list: the average score and one progress bar
 * per star level from five down to one. All five bars get the same maximum from
 * getMaxRatingCounts, so each bar's length compares its level's count against that single value.
 */
package cn.peltevan.gacha.module.game.detail.comment.commentpager;

import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

public class RankViewHolder extends MViewHolder<Game> {

    @BindView(R.id.pb_star_five)
    ProgressBar pbStarFive;

    @BindView(R.id.pb_star_four)
    ProgressBar pbStarFour;

    @BindView(R.id.pb_star_three)
    ProgressBar pbStarThree;

    @BindView(R.id.pb_star_two)
    ProgressBar pbStarTwo;

    @BindView(R.id.pb_star_one)
    ProgressBar pbStarOne;


    @BindView(R.id.tv_game_detail_rank)
    TextView mTvRank;

    @BindView(R.id.tv_game_detail_rank_people_num)
    TextView tvGameDetailRankPeopleNum;

    public RankViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_game_comment_rank);
    }

    @Override
    public void onBind(Game game, int position) {

        // A shared maximum keeps bars comparable: with a maximum of 200, a level with 50 ratings
        // fills a quarter of its bar.
        int count = game.getMaxRatingCounts();
        pbStarFive.setMax(count);
        pbStarFour.setMax(count);
        pbStarThree.setMax(count);
        pbStarTwo.setMax(count);
        pbStarOne.setMax(count);

        float rank = game.getStats().getRank().getAvg();
        // An average below 1.0, such as 0.0, shows 评分过少 at 14sp in the text_level_3 color; an
        // average of 4.5 shows "4.5" at 30sp in the accent color.
        if (rank < 1.0f) {
            mTvRank.setText("评分过少");
            mTvRank.setTextColor(ContextCompat.getColor(mContext, R.color.text_level_3));
            mTvRank.setTextSize(14.0f);
        } else {
            mTvRank.setText(String.valueOf(rank));
            mTvRank.setTextColor(ContextCompat.getColor(mContext, R.color.gulu_accent));
            mTvRank.setTextSize(30.0f);
        }

        // Each bar reads its count from the rating map under its star number as a string key, cast
        // to int for setProgress.
        pbStarFive.setProgress((int)game.getStats().getRating().get("5"));
        pbStarFour.setProgress((int)game.getStats().getRating().get("4"));

        pbStarThree.setProgress((int)game.getStats().getRating().get("3"));

        pbStarTwo.setProgress((int)game.getStats().getRating().get("2"));

        pbStarOne.setProgress((int)game.getStats().getRating().get("1"));
    }
}
