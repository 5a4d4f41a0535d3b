/*
 * Binds seven views of an update cell onto its holder: the cover image with its gradient overlay
 * and frame, the title, view-count and time texts, and a LinearLayout stored as moreRootFl. Every
 * lookup is required, so construction throws IllegalStateException if any id is missing or has
 * another view class. unbind nulls the fields and may run only once.
 */
package cn.peltevan.gacha.module.video.holder;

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

public class DougaUpdateHolder_ViewBinding implements Unbinder {
  private DougaUpdateHolder target;

  @UiThread
  public DougaUpdateHolder_ViewBinding(DougaUpdateHolder target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivGradient = Utils.findRequiredViewAsType(source, R.id.iv_gradient, "field 'ivGradient'", ImageView.class);
    target.flCover = Utils.findRequiredViewAsType(source, R.id.fl_cover, "field 'flCover'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The field is typed LinearLayout, so the layout's more_root_fl view must be a LinearLayout or
    // a subclass of it.
    target.moreRootFl = Utils.findRequiredViewAsType(source, R.id.more_root_fl, "field 'moreRootFl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DougaUpdateHolder target = this.target;
    // A repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.ivGradient = null;
    target.flCover = null;
    target.tvTitle = null;
    target.tvLook = null;
    target.tvTime = null;
    target.moreRootFl = null;
  }
}
