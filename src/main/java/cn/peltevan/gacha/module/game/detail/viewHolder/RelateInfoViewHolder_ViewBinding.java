/*
 * Fills RelateInfoViewHolder's list field and sends debounced clicks on the all-information text
 * to onClick. Only the binding holds that text view, and it keeps it so that unbind() can detach
 * the listener after mRv is cleared. A repeat unbind() throws.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class RelateInfoViewHolder_ViewBinding implements Unbinder {
  private RelateInfoViewHolder target;

  private View tvAllInformationView;

  @UiThread
  public RelateInfoViewHolder_ViewBinding(final RelateInfoViewHolder target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    // tv_all_information is needed only for its click, so the holder gets no field for it and this
    // binding stores it in tvAllInformationView.
    view = Utils.findRequiredView(source, R.id.tv_all_information, "method 'onClick'");
    tvAllInformationView = view;
    tvAllInformationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick is called with no arguments, so the clicked view p0 is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RelateInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;

    tvAllInformationView.setOnClickListener(null);
    tvAllInformationView = null;
  }
}
