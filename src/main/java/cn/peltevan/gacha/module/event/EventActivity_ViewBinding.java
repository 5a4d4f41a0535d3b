/*
 * Binds six views of an EventActivity, found under its decor view or a given root, into the
 * activity's fields, and clears them all in unbind(). Only field lookups happen here, so unbind()
 * has nothing to detach besides the references.
 */
package cn.peltevan.gacha.module.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binds the views and clicks that EventActivity declares with ButterKnife. */
public class EventActivity_ViewBinding implements Unbinder {
  private EventActivity target;

  @UiThread
  public EventActivity_ViewBinding(EventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventActivity_ViewBinding(final EventActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException quoting its field description if the id is missing
    // or the view has another type. Lookups run in order, so a failure leaves the earlier fields
    // set and the later ones untouched.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.textTopTitle, "field 'textTopTitle'", TextView.class);
    target.textMore = Utils.findRequiredViewAsType(source, R.id.textMore, "field 'textMore'", TextView.class);
    target.widgetCHeader = Utils.findRequiredViewAsType(source, R.id.widget_c_header, "field 'widgetCHeader'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The refresh container is bound as SmartRefreshLayout, so the layout must declare that class
    // or a subclass for this id.
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventActivity target = this.target;
    // Clearing target first turns a second unbind() into an immediate failure.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.textTopTitle = null;
    target.textMore = null;
    target.widgetCHeader = null;
    target.recyclerView = null;
    target.swipeRefreshWidget = null;
  }
}
