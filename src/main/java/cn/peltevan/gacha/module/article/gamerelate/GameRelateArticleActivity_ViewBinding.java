/*
 * Looks up the game-related article screen's list, pull-to-refresh layout and title text and
 * stores them in the activity's fields, and routes taps on the back view to onBackClicked. The
 * one-argument constructor searches the whole window, so it only works once the content view is
 * set. unbind then clears the fields and the listener, and may run only once.
 */
package cn.peltevan.gacha.module.article.gamerelate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binds the views and clicks that GameRelateArticleActivity declares with ButterKnife. */
public class GameRelateArticleActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private GameRelateArticleActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View backView;

  @UiThread
  public GameRelateArticleActivity_ViewBinding(GameRelateArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameRelateArticleActivity_ViewBinding(final GameRelateArticleActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", LoadMoreRecyclerView.class);
    target.mPullRefresh = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'mPullRefresh'", SmartRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backView = view;
    // The debouncing listener drops extra taps that arrive before the handled one's frame has
    // passed, so a quick double tap calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRelateArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mPullRefresh = null;
    target.mTvTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
