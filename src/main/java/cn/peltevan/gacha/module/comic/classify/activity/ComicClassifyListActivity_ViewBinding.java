/*
 * Adds the toolbar to the base list screen's bindings for the category list screen.
 */
package cn.peltevan.gacha.module.comic.classify.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.comic.base.ComicBaseListActivity_ViewBinding;

public class ComicClassifyListActivity_ViewBinding extends ComicBaseListActivity_ViewBinding {
  private ComicClassifyListActivity target;

  @UiThread
  public ComicClassifyListActivity_ViewBinding(ComicClassifyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComicClassifyListActivity_ViewBinding(ComicClassifyListActivity target, View source) {
    // The base views are bound first and unbound last, since unbind clears the toolbar before
    // calling super.unbind.
    super(target, source);

    // The base class's target field is private, so this class keeps its own copy, and each unbind
    // checks its own copy.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ComicClassifyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    super.unbind();
  }
}
