/*
 * Looks up the title text and icon views of a CustomDataView by id, assigns them to its fields,
 * and clears those fields again on unbind.
 */
package cn.peltevan.gacha.module.game.template.strategy.viewmodel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.CircleMediaImageView;

public class CustomDataView_ViewBinding implements Unbinder {
  private CustomDataView target;

  @UiThread
  public CustomDataView_ViewBinding(CustomDataView target) {
    // Uses the target itself as the source, so the ids are searched within the item view's own
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public CustomDataView_ViewBinding(CustomDataView target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_data_title, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_custom_data_icon, "field 'mIcon'", CircleMediaImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDataView target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIcon = null;
  }
}
