/*
 * Sets the fragment's recycler and refresh fields from the inflated view, and clears them again on
 * unbind.
 */
package cn.peltevan.gacha.module.article.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binds the views and clicks that CategoryArticleFragment declares with ButterKnife. */
public class CategoryArticleFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; its non-null value is what lets unbind run only once.
   */
  private CategoryArticleFragment target;

  @UiThread
  public CategoryArticleFragment_ViewBinding(final CategoryArticleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.rv is missing or is not a LoadMoreRecyclerView; the
    // quoted text names the field in that error.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", LoadMoreRecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryArticleFragment target = this.target;
    // A second unbind fails here instead of touching a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSwipe = null;
  }
}
