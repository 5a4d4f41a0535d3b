/*
 * Binds DescriptionActivity's toolbar row and description text, looking both up under the decor
 * view unless a root is passed. The superclass binds its views first, and unbind clears this
 * class's fields before super.unbind, so a second unbind fails here with IllegalStateException.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.base.BaseToolBarActivity_ViewBinding;

/**
 * Binds the views of DescriptionActivity on top of the base toolbar bindings.
 */
public class DescriptionActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private DescriptionActivity target;

  @UiThread
  public DescriptionActivity_ViewBinding(DescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DescriptionActivity_ViewBinding(DescriptionActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.linearToolbar = Utils.findRequiredViewAsType(source, R.id.linearToolbar, "field 'linearToolbar'", LinearLayout.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    DescriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearToolbar = null;
    target.tvDescription = null;

    super.unbind();
  }
}
