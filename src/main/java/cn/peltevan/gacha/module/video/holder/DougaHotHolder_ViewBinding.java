/*
 * Fills the five view fields of a hot-video cell holder from the cell's root view and nulls them
 * on unbind. A missing id, or a view of the wrong class, makes the constructor throw, so the cell
 * layout must contain all five ids.
 */
package cn.peltevan.gacha.module.video.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class DougaHotHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which makes a second unbind throw.
   */
  private DougaHotHolder target;

  @UiThread
  public DougaHotHolder_ViewBinding(DougaHotHolder target, View source) {
    this.target = target;

    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    // The quoted strings only label the field in the exception thrown when a lookup fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.ivGradient = Utils.findRequiredViewAsType(source, R.id.iv_gradient, "field 'ivGradient'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DougaHotHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLl = null;
    target.picIv = null;
    target.tvTitle = null;
    target.tvLook = null;
    target.ivGradient = null;
  }
}
