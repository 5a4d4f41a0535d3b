/*
 * Binds the title and list of a DiscoverySortActivity and makes the back view call the activity's
 * onBackPressed. The back view is kept in a field only so unbind can remove its listener.
 */
package cn.peltevan.gacha.module.self.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import cn.peltevan.gacha.R;

/**
 * Binds its views and clicks of DiscoverySortActivity under the given source view.
 */
public class DiscoverySortActivity_ViewBinding implements Unbinder {
  private DiscoverySortActivity target;

  private View view2131298380;

  @UiThread
  public DiscoverySortActivity_ViewBinding(final DiscoverySortActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvDiscovery = Utils.findRequiredViewAsType(source, R.id.rv_discovery, "field 'mRvDiscovery'", RecyclerView.class);
    // The back control is bound by method only and not stored on the activity. The debouncing
    // listener lets a fast double tap reach onBackPressed once.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackPressed'");
    view2131298380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverySortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvDiscovery = null;
    // Removing the listener drops its hold on the activity once the bindings are cleared.
    view2131298380.setOnClickListener(null);
    view2131298380 = null;
  }
}
