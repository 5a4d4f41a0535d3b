/*
 * Extends the shared list screen bindings with the ranking screen's toolbar.
 */
package cn.peltevan.gacha.module.comic.classify.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.comic.base.ComicBaseListActivity_ViewBinding;

public class ComicClassifyRankActivity_ViewBinding extends ComicBaseListActivity_ViewBinding {
  private ComicClassifyRankActivity target;

  @UiThread
  public ComicClassifyRankActivity_ViewBinding(ComicClassifyRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComicClassifyRankActivity_ViewBinding(ComicClassifyRankActivity target, View source) {
    // Binds the shared list views before the toolbar; unbind reverses this, nulling the toolbar
    // and then calling super.unbind.
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ComicClassifyRankActivity target = this.target;
    // Throws on a repeated unbind before the base class's own check is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    super.unbind();
  }
}
