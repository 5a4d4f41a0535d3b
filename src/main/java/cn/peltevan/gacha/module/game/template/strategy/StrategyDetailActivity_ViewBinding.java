/*
 * Connects a StrategyDetailActivity to its inflated layout. Four views are found under the source
 * root and written into the activity: the page title, the article title, the date text and the
 * content web view. The back and share icons get debounced listeners that call onBackClicked and
 * onShareClicked. unbind undoes all of this exactly once, clearing the fields and detaching both
 * listeners; a second call throws.
 */
package cn.peltevan.gacha.module.game.template.strategy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.widget.ContentWebView;

public class StrategyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check there uses this to reject a repeated call.
   */
  private StrategyDetailActivity target;

  private View ivBackView;

  /**
   * Like the back icon, held only so unbind can remove the share listener.
   */
  private View ivShareView;

  @UiThread
  public StrategyDetailActivity_ViewBinding(final StrategyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleArticle = Utils.findRequiredViewAsType(source, R.id.tv_title_article, "field 'mTvTitleArticle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    // Cast to ContentWebView; if the view under wv_content is of another class, the lookup throws
    // instead of assigning.
    target.mWvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWvContent'", ContentWebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    ivBackView = view;
    ivBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onShareClicked'");
    ivShareView = view;
    // The debounced listener ignores a click that arrives while an earlier debounced click is
    // still being handed off, so a burst of taps reaches onShareClicked once.
    ivShareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvTitleArticle = null;
    target.mTvDate = null;
    target.mWvContent = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
