/*
 * Ties a ComplainsWidget to its inflated layout. The constructor looks up four views under source
 * and stores them in the widget's fields. It sends clicks on the two buttons to the widget's
 * onClick. unbind undoes both steps and may run only once.
 */
package cn.peltevan.gacha.module.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ComplainsWidget_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value afterwards marks the binding as cleared.
   */
  private ComplainsWidget target;

  /**
   * Kept apart from target.btnComplain so unbind can still detach the listener after the widget's
   * field has been nulled.
   */
  private View btnComplainView;

  private View btnComplainMoreView;

  @UiThread
  public ComplainsWidget_ViewBinding(final ComplainsWidget target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw IllegalStateException naming the field when the id is absent
    // from source, so a layout missing one of these views fails at bind time.
    target.layoutComplain = Utils.findRequiredViewAsType(source, R.id.layoutComplain, "field 'layoutComplain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnComplain, "field 'btnComplain' and method 'onClick'");
    target.btnComplain = Utils.castView(view, R.id.btnComplain, "field 'btnComplain'", TextView.class);
    btnComplainView = view;
    // Both buttons route to the same onClick. It receives the clicked View, which is the only way
    // it can tell the two apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.complainList = Utils.findRequiredViewAsType(source, R.id.complainList, "field 'complainList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnComplainMore, "field 'btnComplainMore' and method 'onClick'");
    target.btnComplainMore = Utils.castView(view, R.id.btnComplainMore, "field 'btnComplainMore'", TextView.class);
    btnComplainMoreView = view;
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
    ComplainsWidget target = this.target;
    // The field is read into a local and nulled at once, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutComplain = null;
    target.btnComplain = null;
    target.complainList = null;
    target.btnComplainMore = null;

    // Removing the listeners stops the buttons from holding anonymous listeners that capture the
    // widget.
    btnComplainView.setOnClickListener(null);
    btnComplainView = null;
    btnComplainMoreView.setOnClickListener(null);
    btnComplainMoreView = null;
  }
}
