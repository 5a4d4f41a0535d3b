/*
 * Fills an AppManageActivity's title text, list and root fields from views under a source view,
 * and routes debounced clicks on the back view to onBackClicked. unbind clears the fields,
 * detaches that listener and may run only once.
 */
package cn.peltevan.gacha.module.self.app_manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import cn.peltevan.gacha.R;

/**
 * Binds its views and clicks of AppManageActivity under the given source view.
 */
public class AppManageActivity_ViewBinding implements Unbinder {
  private AppManageActivity target;

  /**
   * Kept only so unbind can detach the back listener; it is looked up through R.id.back.
   */
  private View view2131296297;

  @UiThread
  public AppManageActivity_ViewBinding(final AppManageActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mRoot = Utils.findRequiredView(source, R.id.root, "field 'mRoot'");
    // The back view is not stored on the activity; it only gets a listener, and a missing id
    // throws during binding.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    view2131296297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppManageActivity target = this.target;
    // Throws if bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.recyclerview = null;
    target.mRoot = null;
    // Detaching drops the listener that captures the activity.
    view2131296297.setOnClickListener(null);
    view2131296297 = null;
  }
}
