/*
 * Connects a PublisherDetailActivity to its title bar, title text and LoadMoreRecyclerView, and
 * turns taps on the iv_back_black view into onBackClicked calls. The back view has no field in the
 * activity. It is looked up only to carry the listener and is kept in ivBackBlackView so unbind
 * can detach it.
 */
package cn.peltevan.gacha.module.game.publisher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;

public class PublisherDetailActivity_ViewBinding implements Unbinder {
  private PublisherDetailActivity target;

  private View ivBackBlackView;

  @UiThread
  public PublisherDetailActivity_ViewBinding(final PublisherDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mFlTitleBar = Utils.findRequiredViewAsType(source, R.id.fl_title_bar, "field 'mFlTitleBar'", FrameLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", LoadMoreRecyclerView.class);
    // The description names only the method, because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_back_black, "method 'onBackClicked'");
    ivBackBlackView = view;
    ivBackBlackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublisherDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlTitleBar = null;
    target.mTvTitle = null;
    target.mRecycler = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which it
    // captured through the final target parameter.
    ivBackBlackView.setOnClickListener(null);
    ivBackBlackView = null;
  }
}
