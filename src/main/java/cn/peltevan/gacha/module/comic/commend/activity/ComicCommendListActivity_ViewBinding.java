/*
 * Extends the base list activity binding with the toolbar of ComicCommendListActivity. The base
 * binds its own views first, then this class adds the toolbar, and unbind clears the toolbar
 * before handing off to the base unbind.
 */
package cn.peltevan.gacha.module.comic.commend.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.comic.base.ComicBaseListActivity_ViewBinding;

public class ComicCommendListActivity_ViewBinding extends ComicBaseListActivity_ViewBinding {
  private ComicCommendListActivity target;

  @UiThread
  public ComicCommendListActivity_ViewBinding(ComicCommendListActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComicCommendListActivity_ViewBinding(ComicCommendListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ComicCommendListActivity target = this.target;
    // This class's own target reference guards against a repeated unbind before the base one is
    // reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    super.unbind();
  }
}
