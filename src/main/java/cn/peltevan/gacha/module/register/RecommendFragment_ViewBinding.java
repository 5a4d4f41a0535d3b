/*
 * Assigns the fragment's two grids, its refresh icon and its follow button from the inflated
 * fragment_recommend view, and clears them on unbind. RecommendFragment.onCreateView triggers this
 * through ButterKnife.bind before it touches any of these fields.
 */
package cn.peltevan.gacha.module.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing, so onCreateView never goes on with a null grid or
    // button.
    target.rlvRecommendForums = Utils.findRequiredViewAsType(source, R.id.rlv_recommend_forums, "field 'rlvRecommendForums'", RecyclerView.class);
    target.rlvRecommendUsers = Utils.findRequiredViewAsType(source, R.id.rlv_recommend_users, "field 'rlvRecommendUsers'", RecyclerView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    target.btnFocus = Utils.findRequiredViewAsType(source, R.id.btn_focus, "field 'btnFocus'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvRecommendForums = null;
    target.rlvRecommendUsers = null;
    target.ivRefresh = null;
    target.btnFocus = null;
  }
}
