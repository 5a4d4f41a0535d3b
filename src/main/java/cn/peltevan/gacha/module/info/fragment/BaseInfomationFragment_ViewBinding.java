/*
 * Binds a fragment's list and refresh layout into its fields, given the fragment's inflated root
 * view; there is no click binding.
 */
package cn.peltevan.gacha.module.info.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binds the views and clicks that BaseInfomationFragment declares with ButterKnife. */
public class BaseInfomationFragment_ViewBinding implements Unbinder {
  private BaseInfomationFragment target;

  @UiThread
  public BaseInfomationFragment_ViewBinding(final BaseInfomationFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The refresh container is typed as SmartRefreshLayout, so the layout id must hold that widget
    // type or the lookup throws.
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseInfomationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding is spent, and a second unbind throws at the check above.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshWidget = null;
  }
}
