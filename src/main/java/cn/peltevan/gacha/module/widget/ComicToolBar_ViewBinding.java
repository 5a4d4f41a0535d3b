/*
 * Binds the toolbar's root layout, back image, title and two right-side texts onto ComicToolBar,
 * and nulls them on unbind. Where the title toolbar has an operation text, this one has
 * toolbar_right_tv and toolbar_right02_tv.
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

public class ComicToolBar_ViewBinding implements Unbinder {
  private ComicToolBar target;

  @UiThread
  public ComicToolBar_ViewBinding(ComicToolBar target) {
    // Searches the toolbar's own view tree, so binding must come after its layout has been
    // inflated.
    this(target, target);
  }

  @UiThread
  public ComicToolBar_ViewBinding(ComicToolBar target, View source) {
    this.target = target;

    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Both right-side texts are required; the layout must define each id as a TextView.
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.toolbarRight02Tv = Utils.findRequiredViewAsType(source, R.id.toolbar_right02_tv, "field 'toolbarRight02Tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicToolBar target = this.target;
    // A null target means the bindings were already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRl = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.toolbarRight02Tv = null;
  }
}
