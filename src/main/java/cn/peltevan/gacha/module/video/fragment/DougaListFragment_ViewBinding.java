/*
 * Stores the list fragment's recycler view and its SmartRefreshLayout wrapper, both found by id
 * under the source view the fragment passes in, and nulls them in unbind. No constructor takes the
 * fragment alone, so the fragment has to supply its inflated root.
 */
package cn.peltevan.gacha.module.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DougaListFragment_ViewBinding implements Unbinder {
  private DougaListFragment target;

  @UiThread
  public DougaListFragment_ViewBinding(DougaListFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DougaListFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.swipeRefreshWidget = null;
  }
}
