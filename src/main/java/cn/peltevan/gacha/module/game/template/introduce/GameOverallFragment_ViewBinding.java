/*
 * Fills the fragment's bound fields from its root view, and clears them again on unbind. The
 * constructor looks up each id in source with a required lookup, which throws if a view is missing
 * or of the wrong type, and assigns the view to the matching field. unbind drops the target first
 * and then nulls every field, so a second call finds no target and throws IllegalStateException.
 */
package cn.peltevan.gacha.module.game.template.introduce;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameOverallFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as spent.
   */
  private GameOverallFragment target;

  @UiThread
  public GameOverallFragment_ViewBinding(GameOverallFragment target, View source) {
    this.target = target;

    // Every id must exist in the inflated layout; the quoted field name goes into the exception
    // text when a lookup fails.
    target.mVsGengralize = Utils.findRequiredViewAsType(source, R.id.vs_game_generalize, "field 'mVsGengralize'", ViewStub.class);
    target.mVsDesc = Utils.findRequiredViewAsType(source, R.id.vs_desc, "field 'mVsDesc'", ViewStub.class);
    target.mVsGameLike = Utils.findRequiredViewAsType(source, R.id.vs_game_likes, "field 'mVsGameLike'", ViewStub.class);
    target.mVsGameUrge = Utils.findRequiredViewAsType(source, R.id.vs_game_urge, "field 'mVsGameUrge'", ViewStub.class);
    target.mVsPreview = Utils.findRequiredViewAsType(source, R.id.vs_preview, "field 'mVsPreview'", ViewStub.class);
    target.mLlCustomLayout = Utils.findRequiredViewAsType(source, R.id.ll_custom_layout, "field 'mLlCustomLayout'", LinearLayout.class);
    target.mVsComment = Utils.findRequiredViewAsType(source, R.id.vs_comment, "field 'mVsComment'", ViewStub.class);
    target.mVsQuestions = Utils.findRequiredViewAsType(source, R.id.vs_game_euqstions, "field 'mVsQuestions'", ViewStub.class);
    target.mVsInformation = Utils.findRequiredViewAsType(source, R.id.vs_information, "field 'mVsInformation'", ViewStub.class);
    target.mVsSimilarRcm = Utils.findRequiredViewAsType(source, R.id.vs_similar_rcm, "field 'mVsSimilarRcm'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameOverallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind stops at the check above.
    this.target = null;

    target.mVsGengralize = null;
    target.mVsDesc = null;
    target.mVsGameLike = null;
    target.mVsGameUrge = null;
    target.mVsPreview = null;
    target.mLlCustomLayout = null;
    target.mVsComment = null;
    target.mVsQuestions = null;
    target.mVsInformation = null;
    target.mVsSimilarRcm = null;
  }
}
