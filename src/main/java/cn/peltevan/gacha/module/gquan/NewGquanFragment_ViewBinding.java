/*
 * Binds a NewGquanFragment: a search ImageView whose debounced listener passes the clicked view to
 * onClick, a SlidingTabLayout and a ViewPager. This binding stores the tabs and pager but does not
 * connect them to each other. unbind clears all three fields and removes the listener.
 */
package cn.peltevan.gacha.module.gquan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import com.flyco.tablayout.SlidingTabLayout;

public class NewGquanFragment_ViewBinding implements Unbinder {
  private NewGquanFragment target;

  private View btnSearchView;

  @UiThread
  public NewGquanFragment_ViewBinding(final NewGquanFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    // Cast to ImageView, so an ImageButton in the layout also passes, because ImageButton extends
    // ImageView.
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", ImageView.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClick receives btnSearch itself.
        target.onClick(p0);
      }
    });
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGquanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSearch = null;
    target.tabs = null;
    target.viewPager = null;

    // Removing the listener drops the reference to the fragment it holds through the captured
    // target.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
