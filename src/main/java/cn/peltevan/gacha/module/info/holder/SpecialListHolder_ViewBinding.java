/*
 * Connects the holder to its item view: the title and description texts, the title image and the
 * root row, whose clicks call the holder's click method. The constructor must run on the UI
 * thread, and unbind reverses every assignment once, throwing on a second call.
 */
package cn.peltevan.gacha.module.info.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;

/** Binds the views and clicks that SpecialListHolder declares with ButterKnife. */
public class SpecialListHolder_ViewBinding implements Unbinder {
  private SpecialListHolder target;

  /**
   * A separate reference to the clickable row, needed by unbind after target.rootLl has been set
   * to null.
   */
  private View root_llView;

  @UiThread
  public SpecialListHolder_ViewBinding(final SpecialListHolder target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'tvTitle'", TextView.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.textDescription, "field 'textDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root_ll, "field 'rootLl' and method 'click'");
    target.rootLl = Utils.castView(view, R.id.root_ll, "field 'rootLl'", View.class);
    root_llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.imgTitle, "field 'ivTitle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above instead of touching the
    // fields twice.
    this.target = null;

    target.tvTitle = null;
    target.textDescription = null;
    target.rootLl = null;
    target.ivTitle = null;

    root_llView.setOnClickListener(null);
    root_llView = null;
  }
}
