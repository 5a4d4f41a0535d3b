/*
 * Binds RelatedArticleHolder's article layout and sends taps on the entry view to onViewClicked,
 * passing the tapped view; unbind nulls the layout and removes that listener.
 */
package cn.peltevan.gacha.module.article.detail.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;

/** Binds the views and clicks that RelatedArticleHolder declares with ButterKnife. */
public class RelatedArticleHolder_ViewBinding implements Unbinder {
  private RelatedArticleHolder target;

  /**
   * Kept only so unbind can clear the listener; the holder has no field for this view.
   */
  private View rl_retlated_entryView;

  @UiThread
  public RelatedArticleHolder_ViewBinding(final RelatedArticleHolder target, View source) {
    this.target = target;

    View view;
    target.mArticleLayout = Utils.findRequiredViewAsType(source, R.id.retlated_article_layout, "field 'mArticleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_retlated_entry, "method 'onViewClicked'");
    rl_retlated_entryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so onViewClicked can tell by its id what was tapped.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedArticleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArticleLayout = null;

    // Removing the listener stops later taps from calling into the released holder.
    rl_retlated_entryView.setOnClickListener(null);
    rl_retlated_entryView = null;
  }
}
