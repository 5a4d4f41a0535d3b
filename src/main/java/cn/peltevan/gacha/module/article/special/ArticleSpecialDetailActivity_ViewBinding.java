/*
 * Wires the special-topic detail screen: the list, the title bar and its text go into the
 * activity's fields, and the back and share icons call onBackClicked and onShareClicked. The icons
 * are stored here and not on the activity, so unbind can take their listeners off. unbind nulls
 * everything and fails if it is called a second time.
 */
package cn.peltevan.gacha.module.article.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;

/** Binds the views and clicks that ArticleSpecialDetailActivity declares with ButterKnife. */
public class ArticleSpecialDetailActivity_ViewBinding implements Unbinder {
  private ArticleSpecialDetailActivity target;

  private View iv_backView;
  private View iv_shareView;

  @UiThread
  public ArticleSpecialDetailActivity_ViewBinding(ArticleSpecialDetailActivity target) {
    // Searching from the decor view covers the whole window, so this must run after setContentView
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleSpecialDetailActivity_ViewBinding(final ArticleSpecialDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", LoadMoreRecyclerView.class);
    // Looked up as a plain View, so any view type with this id is accepted.
    target.mVTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'mVTitle'", View.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    iv_backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // The same local is reused for the share icon, because the back icon is already saved in
    // iv_backView.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onShareClicked'");
    iv_shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleSpecialDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mVTitle = null;
    target.mTvTitle = null;

    iv_backView.setOnClickListener(null);
    iv_backView = null;

    iv_shareView.setOnClickListener(null);
    iv_shareView = null;
  }
}
