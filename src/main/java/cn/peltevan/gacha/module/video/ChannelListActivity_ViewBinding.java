/*
 * Wires ChannelListActivity's views from the root of its window. Each required id is looked up and
 * stored in the activity's field. btnBack and textMore also get click listeners that forward to
 * the activity's onClick. The two clickable views are kept in their own fields so unbind can
 * detach their listeners after clearing the activity's fields, and unbind is valid only once.
 */
package cn.peltevan.gacha.module.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

import com.flyco.tablayout.SlidingTabLayout;

public class ChannelListActivity_ViewBinding implements Unbinder {
  private ChannelListActivity target;

  /**
   * Holds the btnBack view so unbind can still remove its listener after the activity's field is
   * cleared.
   */
  private View view2131755264;

  private View view2131755266;

  @UiThread
  public ChannelListActivity_ViewBinding(ChannelListActivity target) {
    // The decor view is the root of the activity window, so the lookups cover the layout set by
    // setContentView; this constructor must therefore run after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelListActivity_ViewBinding(final ChannelListActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split here because the same view is both stored in a field and given a
    // listener. Each step throws if the id is missing or the type does not match.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    view2131755264 = view;
    // The listener forwards the clicked view to the activity's onClick, where its id selects the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.textTopTitle, "field 'textTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textMore, "field 'textMore' and method 'onClick'");
    target.textMore = Utils.castView(view, R.id.textMore, "field 'textMore'", TextView.class);
    view2131755266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relativeTopbar = Utils.findRequiredViewAsType(source, R.id.relative_topbar, "field 'relativeTopbar'", RelativeLayout.class);
    target.widgetCHeader = Utils.findRequiredViewAsType(source, R.id.widget_c_header, "field 'widgetCHeader'", RelativeLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.textTopTitle = null;
    target.textMore = null;
    target.relativeTopbar = null;
    target.widgetCHeader = null;
    target.tabs = null;
    target.viewPager = null;

    // Detaching the listeners drops the views' references to the anonymous classes, which hold the
    // activity.
    view2131755264.setOnClickListener(null);
    view2131755264 = null;
    view2131755266.setOnClickListener(null);
    view2131755266 = null;
  }
}
