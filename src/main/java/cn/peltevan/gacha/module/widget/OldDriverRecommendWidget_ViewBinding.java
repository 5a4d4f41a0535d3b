/*
 * Connects OldDriverRecommendWidget to its views. The constructor looks up each required view,
 * assigns it to the matching field on the target and sends clicks on the refresh container to
 * target.onClick through a debouncing listener. unbind clears the fields and the listener, and can
 * be called once per binding.
 */
package cn.peltevan.gacha.module.widget;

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

public class OldDriverRecommendWidget_ViewBinding implements Unbinder {
  private OldDriverRecommendWidget target;

  private View viewWidgetOldDriverRefresh;

  @UiThread
  public OldDriverRecommendWidget_ViewBinding(final OldDriverRecommendWidget target, View source) {
    this.target = target;

    View view;
    target.tvOldDriverTitle = Utils.findRequiredViewAsType(source, R.id.tv_old_driver_title, "field 'tvOldDriverTitle'", TextView.class);
    // One lookup serves both the field and the click listener, so the view is required for both.
    view = Utils.findRequiredView(source, R.id.widget_old_driver_refresh, "field 'widgetOldDriverRefresh' and method 'onClick'");
    target.widgetOldDriverRefresh = Utils.castView(view, R.id.widget_old_driver_refresh, "field 'widgetOldDriverRefresh'", LinearLayout.class);
    viewWidgetOldDriverRefresh = view;
    // The debouncing listener drops rapid repeat clicks, so a burst of taps starts only one
    // refresh request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldDriverRecommendWidget target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOldDriverTitle = null;
    target.widgetOldDriverRefresh = null;
    target.recyclerView = null;
    target.ivRefresh = null;

    // Removing the listener means the refresh view no longer holds a reference to the target
    // through the anonymous class.
    viewWidgetOldDriverRefresh.setOnClickListener(null);
    viewWidgetOldDriverRefresh = null;
  }
}
