/*
 * Binds DailyFragment's tab strip, pager and search button from the root view the fragment passes
 * in, and sends search clicks to the fragment's onClick. unbind reverses all of it and may run
 * only once.
 */
package cn.peltevan.gacha.module.daily;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import com.flyco.tablayout.SlidingTabLayout;

public class DailyFragment_ViewBinding implements Unbinder {
  private DailyFragment target;

  private View btnSearchView;

  @UiThread
  public DailyFragment_ViewBinding(final DailyFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if source has no view with this id, or if that view is of
    // another type.
    target.dailyTab = Utils.findRequiredViewAsType(source, R.id.dailyTab, "field 'dailyTab'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", ImageButton.class);
    // Kept apart from the fragment's field so unbind can still reach the view and detach its
    // listener.
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyFragment target = this.target;
    // Nulling target right after this check makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dailyTab = null;
    target.viewpager = null;
    target.btnSearch = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
