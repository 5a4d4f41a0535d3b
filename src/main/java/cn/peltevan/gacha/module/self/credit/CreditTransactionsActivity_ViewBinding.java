/*
 * Finds a CreditTransactionsActivity's toolbar, its title text and its list under the given source
 * view and stores them on the activity, with no click handling; unbind nulls the three fields once
 * and throws if called again.
 */
package cn.peltevan.gacha.module.self.credit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import cn.peltevan.gacha.R;

/**
 * Binds its views of CreditTransactionsActivity under the given source view.
 */
public class CreditTransactionsActivity_ViewBinding implements Unbinder {
  private CreditTransactionsActivity target;

  @UiThread
  public CreditTransactionsActivity_ViewBinding(final CreditTransactionsActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if its id is missing under source
    // or the view is of another class, so construction either fills all three fields or fails.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditTransactionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
  }
}
