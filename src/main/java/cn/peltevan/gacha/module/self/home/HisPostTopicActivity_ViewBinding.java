/*
 * Binds a HisPostTopicActivity on top of ContentActivity's binding by storing its
 * SmartRefreshLayout and RecyclerView, both found under the source view; unbind nulls both, then
 * calls the parent's unbind, and throws if run twice.
 */
package cn.peltevan.gacha.module.self.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.support.v7.widget.RecyclerView;
import cn.peltevan.gacha.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import cn.peltevan.gacha.ContentActivity_ViewBinding;

/**
 * Binds its views of HisPostTopicActivity under the given source view.
 */
public class HisPostTopicActivity_ViewBinding extends ContentActivity_ViewBinding {
  private HisPostTopicActivity target;

  @UiThread
  public HisPostTopicActivity_ViewBinding(final HisPostTopicActivity target, View source) {
    // The parent's binding is set up with the same target and source before these two lookups.
    super(target, source);

    this.target = target;

    target.feedSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.feed_swipeRefreshLayout, "field 'feedSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HisPostTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedSwipeRefreshLayout = null;
    target.recyclerView = null;

    // Called after this class's fields are cleared.
    super.unbind();
  }
}
