/*
 * Binds and clears the eight annotated view fields of GameEvaluationWidget by resource id. The
 * constructor runs through ButterKnife.bind, and unbind may be called once to drop the references.
 */
package cn.peltevan.gacha.module.game.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameEvaluationWidget_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings are already released.
   */
  private GameEvaluationWidget target;

  @UiThread
  public GameEvaluationWidget_ViewBinding(GameEvaluationWidget target, View source) {
    this.target = target;

    // Each lookup needs the id in the inflated view and the right type; a missing view makes
    // ButterKnife throw, naming the field in the message.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_content, "field 'mTvContent'", TextView.class);
    target.mLlMeritContainer = Utils.findRequiredViewAsType(source, R.id.ll_merit_container, "field 'mLlMeritContainer'", LinearLayout.class);
    target.mLlMeritLayout = Utils.findRequiredViewAsType(source, R.id.ll_merit_layout, "field 'mLlMeritLayout'", LinearLayout.class);
    target.mLlDemeritLayout = Utils.findRequiredViewAsType(source, R.id.ll_demerit_layout, "field 'mLlDemeritLayout'", LinearLayout.class);
    target.mLlDemeritsContainer = Utils.findRequiredViewAsType(source, R.id.ll_demerits_container, "field 'mLlDemeritsContainer'", LinearLayout.class);
    target.mLlScoreContainer = Utils.findRequiredViewAsType(source, R.id.ll_score_container, "field 'mLlScoreContainer'", LinearLayout.class);
    target.mTvAveScore = Utils.findRequiredViewAsType(source, R.id.tv_ave_score, "field 'mTvAveScore'", TextView.class);
    target.mFlScoreLayout = Utils.findRequiredViewAsType(source, R.id.fl_score_layout, "field 'mFlScoreLayout'", FrameLayout.class);
  }

  /**
   * A second call throws because target is already null; calling it before the widget is reused
   * leaves all eight fields null.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameEvaluationWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the released state can be seen even if a later step
    // fails.
    this.target = null;

    target.mTvContent = null;
    target.mLlMeritContainer = null;
    target.mLlMeritLayout = null;
    target.mLlDemeritLayout = null;
    target.mLlDemeritsContainer = null;
    target.mLlScoreContainer = null;
    target.mTvAveScore = null;
    target.mFlScoreLayout = null;
  }
}
