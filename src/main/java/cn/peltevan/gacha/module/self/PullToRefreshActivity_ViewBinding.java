/*
 * Binds PullToRefreshActivity's three views for ButterKnife: after the parent binding runs, it
 * finds each view by id under the source view and assigns it to the activity's field, and unbind
 * clears them again.
 */
package cn.peltevan.gacha.module.self;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.ContentActivity_ViewBinding;
import cn.peltevan.gacha.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PullToRefreshActivity_ViewBinding extends ContentActivity_ViewBinding {
  private PullToRefreshActivity target;

  @UiThread
  public PullToRefreshActivity_ViewBinding(PullToRefreshActivity target) {
    // With no source view given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PullToRefreshActivity_ViewBinding(PullToRefreshActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.relativeTopbar = Utils.findRequiredViewAsType(source, R.id.relative_topbar, "field 'relativeTopbar'", RelativeLayout.class);
    target.containerList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'containerList'", LoadMoreRecyclerView.class);
    target.feedSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.feed_swipeRefreshLayout, "field 'feedSwipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PullToRefreshActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeTopbar = null;
    target.containerList = null;
    target.feedSwipeRefreshLayout = null;

    // The parent's fields are released only after this class's fields, the reverse of the order in
    // the constructor.
    super.unbind();
  }
}
