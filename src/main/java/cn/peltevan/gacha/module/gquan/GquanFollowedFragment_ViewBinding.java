/*
 * Binds the fragment's four @BindView fields after the base class binds its own views. Each view
 * is required, so a missing id fails at bind time. unbind nulls the fields, then calls the base
 * unbind, and throws if called a second time.
 */
package cn.peltevan.gacha.module.gquan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.BaseListFragment_ViewBinding;

public class GquanFollowedFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private GquanFollowedFragment target;

  @UiThread
  public GquanFollowedFragment_ViewBinding(GquanFollowedFragment target, View source) {
    super(target, source);

    this.target = target;

    target.frameLayoutAllAttention = Utils.findRequiredViewAsType(source, R.id.frameLayoutAllAttention, "field 'frameLayoutAllAttention'", FrameLayout.class);
    target.imageTipPost = Utils.findRequiredViewAsType(source, R.id.imageTipPost, "field 'imageTipPost'", ImageView.class);
    target.centerView = Utils.findRequiredView(source, R.id.center_view, "field 'centerView'");
    target.loadProgress = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'loadProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    GquanFollowedFragment target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayoutAllAttention = null;
    target.imageTipPost = null;
    target.centerView = null;
    target.loadProgress = null;

    super.unbind();
  }
}
