/*
 * Stores the specials list page's refresh layout and list from the fragment's root view, the same
 * pair the picked page binds, and clears them in unbind.
 */
package cn.peltevan.gacha.module.article.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binds the views and clicks that ArticleSpecialListFragment declares with ButterKnife. */
public class ArticleSpecialListFragment_ViewBinding implements Unbinder {
  private ArticleSpecialListFragment target;

  @UiThread
  public ArticleSpecialListFragment_ViewBinding(final ArticleSpecialListFragment target, View source) {
    this.target = target;

    target.mPullRefresh = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'mPullRefresh'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", LoadMoreRecyclerView.class);
  }

  /**
   * Marked CallSuper, so a subclass that overrides unbind must call this one to clear the fields;
   * a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ArticleSpecialListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefresh = null;
    target.mRv = null;
  }
}
