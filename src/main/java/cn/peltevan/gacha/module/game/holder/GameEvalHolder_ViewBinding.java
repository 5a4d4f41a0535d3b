/*
 * Assigns GameEvalHolder's seven view fields from a source view by id, and clears them again in
 * unbind. Every lookup is required, so a layout that lacks one of these ids, or holds a view of
 * another type, makes the constructor throw instead of leaving a field null. No click listeners
 * are attached here, so unbind only has to null the fields.
 */
package cn.peltevan.gacha.module.game.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameEvalHolder_ViewBinding implements Unbinder {
  private GameEvalHolder target;

  @UiThread
  public GameEvalHolder_ViewBinding(GameEvalHolder target, View source) {
    this.target = target;

    target.mLlMeritContainer = Utils.findRequiredViewAsType(source, R.id.ll_merit_container, "field 'mLlMeritContainer'", LinearLayout.class);
    target.mLlMeritLayout = Utils.findRequiredViewAsType(source, R.id.ll_merit_layout, "field 'mLlMeritLayout'", LinearLayout.class);
    target.mLlDemeritLayout = Utils.findRequiredViewAsType(source, R.id.ll_demerit_layout, "field 'mLlDemeritLayout'", LinearLayout.class);
    target.mLlDemeritsContainer = Utils.findRequiredViewAsType(source, R.id.ll_demerits_container, "field 'mLlDemeritsContainer'", LinearLayout.class);
    target.mFlScoreLayout = Utils.findRequiredViewAsType(source, R.id.fl_score_layout, "field 'mFlScoreLayout'", FrameLayout.class);
    target.mTvAveScore = Utils.findRequiredViewAsType(source, R.id.tv_ave_score, "field 'mTvAveScore'", TextView.class);
    target.mLlScoreContainer = Utils.findRequiredViewAsType(source, R.id.ll_score_container, "field 'mLlScoreContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameEvalHolder target = this.target;
    // target is nulled first, so a second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlMeritContainer = null;
    target.mLlMeritLayout = null;
    target.mLlDemeritLayout = null;
    target.mLlDemeritsContainer = null;
    target.mFlScoreLayout = null;
    target.mTvAveScore = null;
    target.mLlScoreContainer = null;
  }
}
