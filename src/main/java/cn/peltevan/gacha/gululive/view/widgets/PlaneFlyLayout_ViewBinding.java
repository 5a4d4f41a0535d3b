/*
 * Assigns PlaneFlyLayout's four image fields from views found by id, and clears them again on
 * unbind.
 */
package cn.peltevan.gacha.gululive.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class PlaneFlyLayout_ViewBinding implements Unbinder {
  private PlaneFlyLayout target;

  @UiThread
  public PlaneFlyLayout_ViewBinding(PlaneFlyLayout target) {
    // Uses the layout itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public PlaneFlyLayout_ViewBinding(PlaneFlyLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType fails instead of returning null when the id is absent or the view is
    // not an ImageView; the quoted field name appears in that error.
    target.imageEurop = Utils.findRequiredViewAsType(source, R.id.imageEurop, "field 'imageEurop'", ImageView.class);
    target.imageCloud = Utils.findRequiredViewAsType(source, R.id.imageCloud, "field 'imageCloud'", ImageView.class);
    target.imagePlaneBig = Utils.findRequiredViewAsType(source, R.id.imagePlaneBig, "field 'imagePlaneBig'", ImageView.class);
    target.imagePlaneSmall = Utils.findRequiredViewAsType(source, R.id.imagePlaneSmall, "field 'imagePlaneSmall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaneFlyLayout target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageEurop = null;
    target.imageCloud = null;
    target.imagePlaneBig = null;
    target.imagePlaneSmall = null;
  }
}
