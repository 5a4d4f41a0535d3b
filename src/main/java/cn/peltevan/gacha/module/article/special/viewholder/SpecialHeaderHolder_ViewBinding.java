/*
 * ButterKnife binding for SpecialHeaderHolder. The constructor finds the three views in the source
 * view and assigns them to the holder's fields, and unbind clears those fields so the holder no
 * longer references the views.
 */
package cn.peltevan.gacha.module.article.special.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class SpecialHeaderHolder_ViewBinding implements Unbinder {
  private SpecialHeaderHolder target;

  @UiThread
  public SpecialHeaderHolder_ViewBinding(SpecialHeaderHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // message names the field.
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'headerIv'", ImageView.class);
    target.headerTitleTv = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'headerTitleTv'", TextView.class);
    target.headerDescTv = Utils.findRequiredViewAsType(source, R.id.header_desc_tv, "field 'headerDescTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialHeaderHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerIv = null;
    target.headerTitleTv = null;
    target.headerDescTv = null;
  }
}
