/*
 * Binds a GquanFragment to its view. The pull-to-refresh list is stored in gquanlist, and
 * btnSearch is stored as an ImageButton with a debounced listener that calls the fragment's
 * no-argument onClick. unbind clears both fields and removes the listener.
 */
package cn.peltevan.gacha.module.gquan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class GquanFragment_ViewBinding implements Unbinder {
  private GquanFragment target;

  private View btnSearchView;

  @UiThread
  public GquanFragment_ViewBinding(final GquanFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if gquanlist in the layout is not a PullToRefreshListView.
    target.gquanlist = Utils.findRequiredViewAsType(source, R.id.gquanlist, "field 'gquanlist'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", ImageButton.class);
    btnSearchView = view;
    // Set on the same object that was cast into btnSearch, which btnSearchView also keeps for
    // unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives no view, so it cannot tell which view was tapped; here the listener is
        // attached only to btnSearch.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GquanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gquanlist = null;
    target.btnSearch = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
