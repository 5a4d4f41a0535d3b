/*
 * Fills the footer row's holder with its progress bar and its loading text, both required in the
 * footer layout, and clears them on unbind. Once the target is dropped, a second unbind throws
 * instead of touching the holder.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class DailyRecommendFeedAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private DailyRecommendFeedAdapter.FooterViewHolder target;

  @UiThread
  public DailyRecommendFeedAdapter$FooterViewHolder_ViewBinding(DailyRecommendFeedAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.loadProgress = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'loadProgress'", ProgressBar.class);
    // The type check accepts any TextView subclass at this id.
    target.tipGameTextLoading = Utils.findRequiredViewAsType(source, R.id.tip_game_text_loading, "field 'tipGameTextLoading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyRecommendFeedAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadProgress = null;
    target.tipGameTextLoading = null;
  }
}
