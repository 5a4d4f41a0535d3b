/*
 * Assigns GameDescWidget's six annotated view fields from the view tree passed to the widget's
 * constructor, and nulls them again in unbind.
 */
package cn.peltevan.gacha.module.game.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameDescWidget_ViewBinding implements Unbinder {
    private GameDescWidget target;

    @UiThread
    public GameDescWidget_ViewBinding(GameDescWidget target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvGameSimpleDesc = Utils.findRequiredViewAsType(source, R.id.tv_game_simple_desc, "field 'tvGameSimpleDesc'", TextView.class);
        target.mIvExpandArrow = Utils.findRequiredViewAsType(source, R.id.iv_more_arrow, "field 'mIvExpandArrow'", ImageView.class);
        target.tvGameDetailDesc = Utils.findRequiredViewAsType(source, R.id.tv_game_detail_desc, "field 'tvGameDetailDesc'", TextView.class);
        target.llTags = Utils.findRequiredViewAsType(source, R.id.lin_game_detail_category_tags, "field 'llTags'", LinearLayout.class);
        target.mFlSimpleDesc = Utils.findRequiredViewAsType(source, R.id.fl_simple_desc, "field 'mFlSimpleDesc'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The first call clears the target link before the fields, so a second call finds target
        // null and throws.
        GameDescWidget target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvGameSimpleDesc = null;
        target.mIvExpandArrow = null;
        target.tvGameDetailDesc = null;
        target.llTags = null;
        target.mFlSimpleDesc = null;
    }
}
