/*
 * Binds a fragment's tab layout and view pager, and makes the search icon call search on the
 * fragment. unbind clears both fields, removes the search listener, and rejects a repeated call.
 */
package cn.peltevan.gacha.module.info.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;
import com.flyco.tablayout.BlockTabLayout;

/** Binds the views and clicks that NewInfoFragment declares with ButterKnife. */
public class NewInfoFragment_ViewBinding implements Unbinder {
  private NewInfoFragment target;

  /**
   * The search icon has no field on the fragment, so this is the only handle unbind has for
   * removing its listener.
   */
  private View iv_searchView;

  @UiThread
  public NewInfoFragment_ViewBinding(final NewInfoFragment target, View source) {
    this.target = target;

    View view;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", BlockTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'search'");
    iv_searchView = view;
    // The listener is debounced, so quick repeat taps do not call search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;

    iv_searchView.setOnClickListener(null);
    iv_searchView = null;
  }
}
