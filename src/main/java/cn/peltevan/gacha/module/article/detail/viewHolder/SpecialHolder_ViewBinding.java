/*
 * Binds SpecialHolder's name, summary and three article text views, and sends taps on the three
 * articles and on the entry view to the one onViewClicked, passing the tapped view. The three
 * article views are both fields and click targets; the entry view is only a click target. unbind
 * nulls the five fields, removes all four listeners and drops the held views.
 */
package cn.peltevan.gacha.module.article.detail.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;

/** Binds the views and clicks that SpecialHolder declares with ButterKnife. */
public class SpecialHolder_ViewBinding implements Unbinder {
  private SpecialHolder target;

  /**
   * One held view per listener, so unbind can remove each; the article views are also held by the
   * holder's fields, which unbind clears separately.
   */
  private View rl_special_entryView;
  private View tv_article_1View;
  private View tv_article_2View;
  private View tv_article_3View;

  @UiThread
  public SpecialHolder_ViewBinding(final SpecialHolder target, View source) {
    this.target = target;

    View view;
    target.mTvSpecialName = Utils.findRequiredViewAsType(source, R.id.tv_special_name, "field 'mTvSpecialName'", TextView.class);
    target.mTvSpecialSummary = Utils.findRequiredViewAsType(source, R.id.tv_special_summary, "field 'mTvSpecialSummary'", TextView.class);
    // Found as a plain View, cast for mTvArticle1, and that same View keeps the listener; the cast
    // throws if tv_article_1 is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_article_1, "field 'mTvArticle1' and method 'onViewClicked'");
    target.mTvArticle1 = Utils.castView(view, R.id.tv_article_1, "field 'mTvArticle1'", TextView.class);
    tv_article_1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, which must tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_article_2, "field 'mTvArticle2' and method 'onViewClicked'");
    target.mTvArticle2 = Utils.castView(view, R.id.tv_article_2, "field 'mTvArticle2'", TextView.class);
    tv_article_2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_article_3, "field 'mTvArticle3' and method 'onViewClicked'");
    target.mTvArticle3 = Utils.castView(view, R.id.tv_article_3, "field 'mTvArticle3'", TextView.class);
    tv_article_3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_special_entry, "method 'onViewClicked'");
    rl_special_entryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.mTvSpecialName = null;
    target.mTvSpecialSummary = null;
    target.mTvArticle1 = null;
    target.mTvArticle2 = null;
    target.mTvArticle3 = null;

    // Listeners are removed before the references are dropped, so none of the four views calls
    // into the released holder.
    rl_special_entryView.setOnClickListener(null);
    rl_special_entryView = null;

    tv_article_1View.setOnClickListener(null);
    tv_article_1View = null;

    tv_article_2View.setOnClickListener(null);
    tv_article_2View = null;

    tv_article_3View.setOnClickListener(null);
    tv_article_3View = null;
  }
}
