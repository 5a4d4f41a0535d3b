/*
 * Binds a NotificationActivity after ContentActivity's binding by attaching a debounced click
 * listener to btnBack that calls target.onClick with the tapped view; no view fields are stored.
 * unbind removes that listener and then calls the parent's unbind.
 */
package cn.peltevan.gacha.module.self.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.ContentActivity_ViewBinding;

/**
 * Binds its views and clicks of NotificationActivity under the given source view.
 */
public class NotificationActivity_ViewBinding extends ContentActivity_ViewBinding {
  private NotificationActivity target;

  private View view2131298246;

  @UiThread
  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    // The view is kept only so unbind can detach the listener, which captures target.
    view2131298246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat call throw at the check.
    this.target = null;

    view2131298246.setOnClickListener(null);
    view2131298246 = null;

    super.unbind();
  }
}
