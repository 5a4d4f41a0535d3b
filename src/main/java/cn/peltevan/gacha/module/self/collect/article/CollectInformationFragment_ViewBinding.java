/*
 * Fills a CollectInformationFragment's LoadMoreRecyclerView and SmartRefreshLayout fields from
 * views under a source view, and clears them in unbind. No clicks are wired.
 */
package cn.peltevan.gacha.module.self.collect.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds its views of CollectInformationFragment under the given source view.
 */
public class CollectInformationFragment_ViewBinding implements Unbinder {
  private CollectInformationFragment target;

  /**
   * Each field is checked for a present id and the right class; otherwise construction throws
   * IllegalStateException.
   */
  @UiThread
  public CollectInformationFragment_ViewBinding(final CollectInformationFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LoadMoreRecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectInformationFragment target = this.target;
    // unbind can run only once: the first call nulls target and a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshWidget = null;
  }
}
