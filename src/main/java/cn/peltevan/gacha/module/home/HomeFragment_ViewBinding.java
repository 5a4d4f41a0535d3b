/*
 * Stores the fragment's SmartRefreshLayout and LoadMoreRecyclerView from the source view, and
 * makes iv_search call onSearchClicked through a debounced listener. The search icon goes into no
 * fragment field; only iv_searchView here holds it, so unbind can remove the listener after
 * clearing the two fields.
 */
package cn.peltevan.gacha.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binds the views and clicks that HomeFragment declares with ButterKnife. */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View iv_searchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if pull_refresh in the layout is not a SmartRefreshLayout.
    target.mPullRefresh = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'mPullRefresh'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", LoadMoreRecyclerView.class);
    // An untyped lookup described only by its method, since no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onSearchClicked'");
    iv_searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefresh = null;
    target.mRv = null;

    iv_searchView.setOnClickListener(null);
    iv_searchView = null;
  }
}
