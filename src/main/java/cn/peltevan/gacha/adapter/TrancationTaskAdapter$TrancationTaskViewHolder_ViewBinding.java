/*
 * Fills a transaction row holder's name, date and amount text fields from the row view by id, and
 * releases them on unbind. The holder must be bound before initItemView touches those fields. The
 * lookup requires each view to exist and be a TextView.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class TrancationTaskAdapter$TrancationTaskViewHolder_ViewBinding implements Unbinder {
  private TrancationTaskAdapter.TrancationTaskViewHolder target;

  @UiThread
  public TrancationTaskAdapter$TrancationTaskViewHolder_ViewBinding(TrancationTaskAdapter.TrancationTaskViewHolder target,
      View source) {
    this.target = target;

    target.tvTranName = Utils.findRequiredViewAsType(source, R.id.tv_tran_name, "field 'tvTranName'", TextView.class);
    target.tvTranData = Utils.findRequiredViewAsType(source, R.id.tv_tran_data, "field 'tvTranData'", TextView.class);
    target.tvTranCredit = Utils.findRequiredViewAsType(source, R.id.tv_tran_credit, "field 'tvTranCredit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrancationTaskAdapter.TrancationTaskViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means unbind runs once; any later call throws.
    this.target = null;

    target.tvTranName = null;
    target.tvTranData = null;
    target.tvTranCredit = null;
  }
}
