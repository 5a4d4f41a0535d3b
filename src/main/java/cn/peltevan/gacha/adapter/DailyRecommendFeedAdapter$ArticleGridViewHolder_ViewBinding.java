/*
 * Finds the title, the inner list and the count views in a grid row's view and stores them in the
 * holder; unbind clears them and lets the holder go. A view missing from the row layout makes the
 * constructor throw, naming the field. A second unbind throws because the target is already null.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class DailyRecommendFeedAdapter$ArticleGridViewHolder_ViewBinding implements Unbinder {
  private DailyRecommendFeedAdapter.ArticleGridViewHolder target;

  @UiThread
  public DailyRecommendFeedAdapter$ArticleGridViewHolder_ViewBinding(DailyRecommendFeedAdapter.ArticleGridViewHolder target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.textCount, "field 'textCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyRecommendFeedAdapter.ArticleGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes any later call stop at the null check
    // above.
    this.target = null;

    target.textTitle = null;
    target.recyclerview = null;
    target.textCount = null;
  }
}
