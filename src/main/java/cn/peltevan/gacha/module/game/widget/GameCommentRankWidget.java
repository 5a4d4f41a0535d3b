/*
 * Builds a rating summary card for a game: an average score plus five bars showing how many users
 * gave each star value. builder inflates the layout and binds the views, bind fills them from the
 * game's stats, and getView hands the card to the caller to add to a parent.
 */
package cn.peltevan.gacha.module.game.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.util.ResUtils;

public class GameCommentRankWidget {

    private Context context;

    private View view;
    @BindView(R.id.tv_game_detail_rank)
    TextView tvGameDetailRank;
    @BindView(R.id.tv_game_detail_evaluate)
    TextView tvGameDetailEvaluate;
    @BindView(R.id.tv_game_detail_rank_people_num)
    TextView tvGameDetailRankPeopleNum;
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
    @BindView(R.id.lin_game_detail_rank)
    LinearLayout linGameDetailRank;
    private Game mGame;

    /**
     * Inflates with a null parent, so the root is detached and its XML layout params are not
     * applied until the caller adds it to a container.
     */
    public static GameCommentRankWidget builder(Context context) {
        GameCommentRankWidget widget = new GameCommentRankWidget();
        widget.context = context;
        widget.view = LayoutInflater.from(context).inflate(R.layout.widget_game_comment_rank, null);
        ButterKnife.bind(widget, widget.view);
        return widget;
    }

    /**
     * Returns null for a null game and leaves the views unchanged, so callers chaining getView
     * must check the result.
     */
    public GameCommentRankWidget bind(Game game) {
        if (null == game) {
            return null;
        }
        mGame = game;
        int maxRatingCount = game.getMaxRatingCounts();//评分最高值的用户数
        //设置进度条最大值为评分最高值的用户数
        pbStarFive.setMax(maxRatingCount);
        pbStarFour.setMax(maxRatingCount);
        pbStarThree.setMax(maxRatingCount);
        pbStarTwo.setMax(maxRatingCount);
        pbStarOne.setMax(maxRatingCount);


        // An average below 1 counts as no score: the number is hidden and the level-0 evaluation
        // text is shown instead. For example, 0.0 shows that text and 4.5 shows "4.5".
        float avg = game.getStats().getRank().getAvg();
        if (avg < 1) {
            tvGameDetailRank.setVisibility(View.GONE);
            tvGameDetailEvaluate.setVisibility(View.VISIBLE);
            tvGameDetailEvaluate.setText(ResUtils.getString(R.string.gulu_gd_rank_eval_level0));
        } else {
            tvGameDetailRank.setVisibility(View.VISIBLE);
            tvGameDetailRank.setText(String.valueOf(avg));
            tvGameDetailEvaluate.setVisibility(View.GONE);
        }
        // Each bar's progress is that star's count against the shared maximum, so the most common
        // star fills its bar. For example, counts of 120 and 60 with a maximum of 120 draw a full
        // bar and a half bar.
        pbStarFive.setProgress(game.getStats().getRating().get("5"));
        pbStarFour.setProgress(game.getStats().getRating().get("4"));
        pbStarThree.setProgress(game.getStats().getRating().get("3"));
        pbStarTwo.setProgress(game.getStats().getRating().get("2"));
        pbStarOne.setProgress(game.getStats().getRating().get("1"));

        return this;
    }


    public View getView() {
        return view;
    }
}
