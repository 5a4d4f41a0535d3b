/*
 * Binds the update row of a book's detail list into DetailContentUpdateHolder: its root, title and
 * update text, plus an order toggle made of a layout, an icon and a label. Taps on the order
 * layout call orderClick(). The icon and label are stored but get no listener of their own.
 * unbind() nulls all six fields and the listener, and it works once.
 */
package cn.peltevan.gacha.module.comic.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class DetailContentUpdateHolder_ViewBinding implements Unbinder {
  private DetailContentUpdateHolder target;

  /**
   * Only orderLl gets a listener, so it is the only view kept here for unbind().
   */
  private View orderLlView;

  @UiThread
  public DetailContentUpdateHolder_ViewBinding(final DetailContentUpdateHolder target, View source) {
    this.target = target;

    View view;
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", ViewGroup.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.updateTv = Utils.findRequiredViewAsType(source, R.id.update_tv, "field 'updateTv'", TextView.class);
    // The layout, not orderIv or orderTv, carries the listener that calls orderClick().
    view = Utils.findRequiredView(source, R.id.order_ll, "field 'orderLl' and method 'orderClick'");
    target.orderLl = Utils.castView(view, R.id.order_ll, "field 'orderLl'", ViewGroup.class);
    orderLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderClick();
      }
    });
    target.orderIv = Utils.findRequiredViewAsType(source, R.id.order_iv, "field 'orderIv'", ImageView.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'orderTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailContentUpdateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRl = null;
    target.titleTv = null;
    target.updateTv = null;
    target.orderLl = null;
    target.orderIv = null;
    target.orderTv = null;

    // Runs after the fields are nulled, so it uses the view held in this binding rather than
    // target.orderLl.
    orderLlView.setOnClickListener(null);
    orderLlView = null;
  }
}
