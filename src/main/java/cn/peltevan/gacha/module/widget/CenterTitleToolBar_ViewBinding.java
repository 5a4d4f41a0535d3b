/*
 * Looks up the toolbar's four views by id, assigns them to its public fields, and clears them
 * again on unbind.
 */
package cn.peltevan.gacha.module.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class CenterTitleToolBar_ViewBinding implements Unbinder {
  private CenterTitleToolBar target;

  @UiThread
  public CenterTitleToolBar_ViewBinding(CenterTitleToolBar target) {
    // With one argument, the toolbar itself is the view searched for the ids.
    this(target, target);
  }

  @UiThread
  public CenterTitleToolBar_ViewBinding(CenterTitleToolBar target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different class, and
    // the message names the field, so a layout mismatch fails at construction.
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarOperation = Utils.findRequiredViewAsType(source, R.id.toolbar_operation, "field 'toolbarOperation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterTitleToolBar target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRl = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarOperation = null;

  }
}
