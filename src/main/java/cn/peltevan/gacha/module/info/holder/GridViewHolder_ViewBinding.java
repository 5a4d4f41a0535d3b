/*
 * Binds a grid row's title, time, count and name texts, its nested list and its root view into the
 * holder, and makes taps on the root call click. unbind clears the six fields, then takes the
 * listener off the saved root view; calling it twice throws.
 */
package cn.peltevan.gacha.module.info.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;

/** Binds the views and clicks that GridViewHolder declares with ButterKnife. */
public class GridViewHolder_ViewBinding implements Unbinder {
  private GridViewHolder target;

  /**
   * Kept because the holder's rootLl is nulled before the listener is removed.
   */
  private View root_llView;

  @UiThread
  public GridViewHolder_ViewBinding(final GridViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'tvTitle'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root_ll, "field 'rootLl' and method 'click'");
    target.rootLl = Utils.castView(view, R.id.root_ll, "field 'rootLl'", View.class);
    root_llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    // The nested list field relView comes from R.id.recyclerview. The description string gives the
    // field name for the error if that id is absent.
    target.relView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'relView'", RecyclerView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridViewHolder target = this.target;
    // A second call fails here with "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.timeTv = null;
    target.tvCount = null;
    target.rootLl = null;
    target.relView = null;
    target.nameTv = null;

    root_llView.setOnClickListener(null);
    root_llView = null;
  }
}
