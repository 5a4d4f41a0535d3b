/*
 * Extends the base list activity's binding with this screen's toolbar, title text and search
 * button. The constructor runs the base binding first, then its own lookups. unbind reverses this,
 * clearing its own fields before handing the rest to the base unbind.
 */
package cn.peltevan.gacha.module.info.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.BaseListActivity_ViewBinding;

/** Binds the views and clicks that ArticleSpecialActivity declares with ButterKnife. */
public class ArticleSpecialActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private ArticleSpecialActivity target;

  @UiThread
  public ArticleSpecialActivity_ViewBinding(ArticleSpecialActivity target) {
    // With no explicit root, the activity's decor view is used, so the activity's content must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleSpecialActivity_ViewBinding(final ArticleSpecialActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleSpecialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTv = null;
    target.searchBtn = null;

    // Runs after this class's own check, so a repeated unbind fails before reaching the base.
    super.unbind();
  }
}
