/*
 * Binds linearContainer for ButterKnife on top of the RefreshActivity bindings, and clears it in
 * unbind.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.base.RefreshActivity_ViewBinding;

public class SubscribedListActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private SubscribedListActivity target;

  @UiThread
  public SubscribedListActivity_ViewBinding(SubscribedListActivity target) {
    // Without a source view, lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribedListActivity_ViewBinding(SubscribedListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing from the layout or is not a LinearLayout.
    target.linearContainer = Utils.findRequiredViewAsType(source, R.id.linearContainer, "field 'linearContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubscribedListActivity target = this.target;
    // A second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearContainer = null;

    super.unbind();
  }
}
