/*
 * Wires ArticleDetailActivity's list, header views, comment bar and favorite button to its fields,
 * and routes taps on back, favorite and share to its methods through debouncing listeners. The
 * constructor fills the fields and listeners; unbind nulls the fields, removes the three listeners
 * and drops the held views, after which the binding cannot be used again.
 */
package cn.peltevan.gacha.module.article.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;

/** Binds the views and clicks that ArticleDetailActivity declares with ButterKnife. */
public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  /**
   * The clicked views are held here so unbind can remove their listeners; the activity keeps no
   * field for back or share.
   */
  private View iv_backView;
  private View iv_article_detail_favoriteView;
  private View iv_article_detail_shareView;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.article_detail_rv, "field 'mRv'", LoadMoreRecyclerView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlReplayBar = Utils.findRequiredViewAsType(source, R.id.ll_comment_bar, "field 'mLlReplayBar'", LinearLayout.class);
    // The favorite view is both a field and a click target, so it is found once as a plain View,
    // cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_article_detail_favorite, "field 'mIvFavorite' and method 'setOnFavoriteClick'");
    target.mIvFavorite = Utils.castView(view, R.id.iv_article_detail_favorite, "field 'mIvFavorite'", ImageView.class);
    iv_article_detail_favoriteView = view;
    // DebouncingOnClickListener drops a repeat tap that comes before the main thread has moved on,
    // so a quick double tap runs setOnFavoriteClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnFavoriteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    iv_backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_article_detail_share, "method 'onShareClick'");
    iv_article_detail_shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mIvAvatar = null;
    target.mTvTitle = null;
    target.mLlReplayBar = null;
    target.mIvFavorite = null;

    // Listeners are removed before the views are dropped, so the views no longer call into the
    // released activity.
    iv_backView.setOnClickListener(null);
    iv_backView = null;

    iv_article_detail_favoriteView.setOnClickListener(null);
    iv_article_detail_favoriteView = null;

    iv_article_detail_shareView.setOnClickListener(null);
    iv_article_detail_shareView = null;
  }
}
