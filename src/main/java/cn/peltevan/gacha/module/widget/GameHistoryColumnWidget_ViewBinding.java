/*
 * Binds a GameHistoryColumnWidget to its layout. The constructor fills five fields and sends
 * clicks on the load-more text to onClick. unbind clears them and may run only once.
 */
package cn.peltevan.gacha.module.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;

/** Binds the views and clicks that GameHistoryColumnWidget declares with ButterKnife. */
public class GameHistoryColumnWidget_ViewBinding implements Unbinder {
  private GameHistoryColumnWidget target;
  /**
   * This copy of the load-more view lets unbind remove its listener after the widget's tvLoadMorn
   * field has been nulled.
   */
  private View view_tv_load_more;

  @UiThread
  public GameHistoryColumnWidget_ViewBinding(final GameHistoryColumnWidget target, View source) {
    this.target = target;
    View view;
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", TextView.class);
    target.tvSubheading = Utils.findRequiredViewAsType(source, R.id.tv_subheading, "field 'tvSubheading'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadProgress = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'loadProgress'", ProgressBar.class);
    target.tvLoadMorn = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMorn'", TextView.class);
    // The same tv_load_more id is looked up a second time, only to attach the click. It is the
    // same view that was stored in tvLoadMorn above.
    view = Utils.findRequiredView(source, R.id.tv_load_more, "method 'onClick'");
    view_tv_load_more = view;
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
    GameHistoryColumnWidget target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvHeading = null;
    target.tvSubheading = null;
    target.recyclerView = null;
    target.loadProgress = null;
    target.tvLoadMorn = null;
    // Removing the listener drops its reference to the widget. Then the copy is released.
    view_tv_load_more.setOnClickListener(null);
    view_tv_load_more = null;
  }
}
