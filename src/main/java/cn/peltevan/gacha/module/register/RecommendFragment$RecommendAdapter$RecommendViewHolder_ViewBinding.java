/*
 * Looks up the seven views of one recommend grid item by id and assigns them to the holder's
 * fields, then nulls those fields again on unbind. The holder's constructor reaches this through
 * ButterKnife.bind, so every field is set before onBindViewHolder fills it.
 */
package cn.peltevan.gacha.module.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class RecommendFragment$RecommendAdapter$RecommendViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null so that a second unbind is detected.
   */
  private RecommendFragment.RecommendAdapter.RecommendViewHolder target;

  @UiThread
  public RecommendFragment$RecommendAdapter$RecommendViewHolder_ViewBinding(RecommendFragment.RecommendAdapter.RecommendViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the item layout, so a layout missing
    // any of these views fails when the holder is created, not later when it is bound.
    target.tvHiddenId = Utils.findRequiredViewAsType(source, R.id.tv_hidden_id, "field 'tvHiddenId'", TextView.class);
    target.relContainer = Utils.findRequiredViewAsType(source, R.id.rel_item_container, "field 'relContainer'", RelativeLayout.class);
    target.ivRecIcon = Utils.findRequiredViewAsType(source, R.id.iv_rec_icon, "field 'ivRecIcon'", ImageView.class);
    target.ivRecCircleIcon = Utils.findRequiredViewAsType(source, R.id.iv_rec_icon_circle, "field 'ivRecCircleIcon'", ImageView.class);
    target.tvRecName = Utils.findRequiredViewAsType(source, R.id.tv_rec_name, "field 'tvRecName'", TextView.class);
    target.ivChoice = Utils.findRequiredViewAsType(source, R.id.iv_choice, "field 'ivChoice'", ImageView.class);
    target.ivVerifyIcon = Utils.findRequiredViewAsType(source, R.id.iv_verified_type, "field 'ivVerifyIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment.RecommendAdapter.RecommendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHiddenId = null;
    target.relContainer = null;
    target.ivRecIcon = null;
    target.ivRecCircleIcon = null;
    target.tvRecName = null;
    target.ivChoice = null;
    target.ivVerifyIcon = null;
  }
}
