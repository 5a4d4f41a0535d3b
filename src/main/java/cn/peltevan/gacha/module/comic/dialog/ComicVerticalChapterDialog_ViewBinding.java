/*
 * Binds a chapter dialog to its layout: five views are stored in the dialog's fields, and taps on
 * the order row call reverseChapterList. unbind clears those fields and the row's listener, and
 * throws if called a second time.
 */
package cn.peltevan.gacha.module.comic.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class ComicVerticalChapterDialog_ViewBinding implements Unbinder {
  private ComicVerticalChapterDialog target;

  private View orderLlView;

  @UiThread
  public ComicVerticalChapterDialog_ViewBinding(final ComicVerticalChapterDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.updateTv = Utils.findRequiredViewAsType(source, R.id.update_tv, "field 'updateTv'", TextView.class);
    target.orderIv = Utils.findRequiredViewAsType(source, R.id.order_iv, "field 'orderIv'", ImageView.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'orderTv'", TextView.class);
    // The order row is both stored and clickable, so it is found once as a plain View, then cast
    // into the field and kept in orderLlView for unbind.
    view = Utils.findRequiredView(source, R.id.order_ll, "field 'orderLl' and method 'reverseChapterList'");
    target.orderLl = Utils.castView(view, R.id.order_ll, "field 'orderLl'", LinearLayout.class);
    orderLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reverseChapterList();
      }
    });
    // Looked up after the order row's listener is set; the order of lookups does not matter, but
    // each one throws IllegalStateException if its id is absent.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicVerticalChapterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.updateTv = null;
    target.orderIv = null;
    target.orderTv = null;
    target.orderLl = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous listener's reference to the dialog, which the view
    // would otherwise keep alive.
    orderLlView.setOnClickListener(null);
    orderLlView = null;
  }
}
