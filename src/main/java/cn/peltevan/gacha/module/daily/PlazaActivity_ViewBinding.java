/*
 * Binds PlazaActivity's toolbar, title, refresh layout, topic list and post-topic image, and
 * routes taps on that image to the activity's onClick. unbind nulls all five fields and removes
 * the listener.
 */
package cn.peltevan.gacha.module.daily;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class PlazaActivity_ViewBinding implements Unbinder {
  private PlazaActivity target;

  private View ivPostTopicView;

  @UiThread
  public PlazaActivity_ViewBinding(PlazaActivity target) {
    // Searches the activity's decor view, so it is only valid after setContentView has inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlazaActivity_ViewBinding(final PlazaActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.revPlaza = Utils.findRequiredViewAsType(source, R.id.rev_plaza, "field 'revPlaza'", RecyclerView.class);
    // The description names both the field and the method, so the exception for a missing view
    // says which binding needed it.
    view = Utils.findRequiredView(source, R.id.iv_post_topic, "field 'ivPostTopic' and method 'onClick'");
    target.ivPostTopic = Utils.castView(view, R.id.iv_post_topic, "field 'ivPostTopic'", ImageView.class);
    // Holds the clicked view itself, so unbind can still remove the listener after ivPostTopic has
    // been nulled.
    ivPostTopicView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its posted reset runs,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlazaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.srlRefresh = null;
    target.revPlaza = null;
    target.ivPostTopic = null;

    // The listener captures the activity, so leaving it on the view would keep the activity
    // reachable through the view.
    ivPostTopicView.setOnClickListener(null);
    ivPostTopicView = null;
  }
}
