/*
 * Looks up the six views of a column row by id on the given item view and stores them in the
 * holder's fields, and unbind nulls the same fields. The adapter reads these fields in
 * onBindViewHolder, so a view missing from the layout fails here, when the holder is built, rather
 * than later at bind time.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class HomeFlowRecycleAdapter$ColumnViewHolder_ViewBinding implements Unbinder {
  private HomeFlowRecycleAdapter.ColumnViewHolder target;

  @UiThread
  public HomeFlowRecycleAdapter$ColumnViewHolder_ViewBinding(
      HomeFlowRecycleAdapter.ColumnViewHolder target, View source) {
    this.target = target;

    // The divider is kept as a plain View, so it is found without the typed lookup the other
    // fields use.
    target.dividerview = Utils.findRequiredView(source, R.id.dividerview, "field 'dividerview'");
    target.columnNameTv = Utils.findRequiredViewAsType(source, R.id.columnNameTv, "field 'columnNameTv'", TextView.class);
    target.columnmoreTv = Utils.findRequiredViewAsType(source, R.id.columnmoreTv, "field 'columnmoreTv'", TextView.class);
    target.columnRcycleView = Utils.findRequiredViewAsType(source, R.id.columnRcycleView, "field 'columnRcycleView'", RecyclerView.class);
    target.changebatchTv = Utils.findRequiredViewAsType(source, R.id.changebatchTv, "field 'changebatchTv'", TextView.class);
    target.imageViewColumn = Utils.findRequiredViewAsType(source, R.id.imageviewColumn, "field 'imageViewColumn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFlowRecycleAdapter.ColumnViewHolder target = this.target;
    // Clearing target first makes any later unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dividerview = null;
    target.columnNameTv = null;
    target.columnmoreTv = null;
    target.columnRcycleView = null;
    target.changebatchTv = null;
    target.imageViewColumn = null;
  }
}
