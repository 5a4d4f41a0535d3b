/*
 * Binds the title toolbar's root layout, back image, title text and operation text onto
 * ComicTitleToolBar's own fields, and nulls them on unbind. The one-argument constructor uses the
 * toolbar as its own source view, so its children must already be inflated when binding runs.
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

public class ComicTitleToolBar_ViewBinding implements Unbinder {
  private ComicTitleToolBar target;

  @UiThread
  public ComicTitleToolBar_ViewBinding(ComicTitleToolBar target) {
    // The toolbar is its own search root, so the ids are looked up in the toolbar's own view tree.
    this(target, target);
  }

  @UiThread
  public ComicTitleToolBar_ViewBinding(ComicTitleToolBar target, View source) {
    this.target = target;

    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarOperation = Utils.findRequiredViewAsType(source, R.id.toolbar_operation, "field 'toolbarOperation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicTitleToolBar target = this.target;
    // A second unbind throws, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRl = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarOperation = null;
  }
}
