/*
 * Fills the feed holder's six view fields from its item view (title, time, count, name, image and
 * the root row) and sends clicks on the root row to the holder's click method, which takes no view
 * argument. Each lookup throws if its id is missing or the view has another type, so the layout
 * must contain all six ids.
 */
package cn.peltevan.gacha.module.info.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;

/** Binds the views and clicks that SingleInfoFeedViewHolder declares with ButterKnife. */
public class SingleInfoFeedViewHolder_ViewBinding implements Unbinder {
  private SingleInfoFeedViewHolder target;

  /**
   * The root row is kept here so unbind can remove its listener after the holder's rootLl has been
   * nulled.
   */
  private View root_llView;

  @UiThread
  public SingleInfoFeedViewHolder_ViewBinding(final SingleInfoFeedViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'tvTitle'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.root_ll, "field 'rootLl' and method 'click'");
    target.rootLl = Utils.castView(view, R.id.root_ll, "field 'rootLl'", View.class);
    root_llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.imgTitle, "field 'ivTitle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleInfoFeedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.timeTv = null;
    target.tvCount = null;
    target.rootLl = null;
    target.nameTv = null;
    target.ivTitle = null;

    // The anonymous listener captures the holder, so detaching it stops the row view from keeping
    // the holder reachable after unbinding.
    root_llView.setOnClickListener(null);
    root_llView = null;
  }
}
