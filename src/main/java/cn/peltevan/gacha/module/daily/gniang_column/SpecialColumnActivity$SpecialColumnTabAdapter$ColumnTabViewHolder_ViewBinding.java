/*
 * Binds the label, icon and container of one special-column tab cell to its holder, looking each
 * up in that cell's view. unbind nulls the three fields. Each adapter row gets its own binding, so
 * these fields refer only to that row's views.
 */
package cn.peltevan.gacha.module.daily.gniang_column;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class SpecialColumnActivity$SpecialColumnTabAdapter$ColumnTabViewHolder_ViewBinding implements Unbinder {
  private SpecialColumnActivity.SpecialColumnTabAdapter.ColumnTabViewHolder target;

  @UiThread
  public SpecialColumnActivity$SpecialColumnTabAdapter$ColumnTabViewHolder_ViewBinding(SpecialColumnActivity.SpecialColumnTabAdapter.ColumnTabViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the cell layout lacks tv_category or it is not a TextView.
    // The same holds for the icon and container below.
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.ivCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'ivCategory'", ImageView.class);
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialColumnActivity.SpecialColumnTabAdapter.ColumnTabViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind stops at the check above.
    this.target = null;

    target.tvCategory = null;
    target.ivCategory = null;
    target.llCategory = null;
  }
}
