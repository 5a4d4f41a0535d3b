/*
 * Connects GameCommentRankWidget's annotated view fields to views in an inflated layout and later
 * clears them. ButterKnife.bind in the widget's builder leads to the constructor, which looks up
 * each id under source and assigns the typed view to the matching field. unbind nulls the same
 * fields and can succeed only once per binding.
 */
package cn.peltevan.gacha.module.game.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameCommentRankWidget_ViewBinding implements Unbinder {
    private GameCommentRankWidget target;

    @UiThread
    public GameCommentRankWidget_ViewBinding(GameCommentRankWidget target, View source) {
        this.target = target;

        target.tvGameDetailRank = Utils.findRequiredViewAsType(source, R.id.tv_game_detail_rank, "field 'tvGameDetailRank'", TextView.class);
        target.tvGameDetailEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_game_detail_evaluate, "field 'tvGameDetailEvaluate'", TextView.class);
        target.tvGameDetailRankPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_game_detail_rank_people_num, "field 'tvGameDetailRankPeopleNum'", TextView.class);
        target.pbStarFive = Utils.findRequiredViewAsType(source, R.id.pb_star_five, "field 'pbStarFive'", ProgressBar.class);
        target.pbStarFour = Utils.findRequiredViewAsType(source, R.id.pb_star_four, "field 'pbStarFour'", ProgressBar.class);
        target.pbStarThree = Utils.findRequiredViewAsType(source, R.id.pb_star_three, "field 'pbStarThree'", ProgressBar.class);
        target.pbStarTwo = Utils.findRequiredViewAsType(source, R.id.pb_star_two, "field 'pbStarTwo'", ProgressBar.class);
        target.pbStarOne = Utils.findRequiredViewAsType(source, R.id.pb_star_one, "field 'pbStarOne'", ProgressBar.class);
        target.linGameDetailRank = Utils.findRequiredViewAsType(source, R.id.lin_game_detail_rank, "field 'linGameDetailRank'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads and clears target first, so a second unbind throws instead of clearing again.
        // Nulling the fields drops the widget's references to the views.
        GameCommentRankWidget target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGameDetailRank = null;
        target.tvGameDetailEvaluate = null;
        target.tvGameDetailRankPeopleNum = null;
        target.pbStarFive = null;
        target.pbStarFour = null;
        target.pbStarThree = null;
        target.pbStarTwo = null;
        target.pbStarOne = null;
        target.linGameDetailRank = null;
    }
}
