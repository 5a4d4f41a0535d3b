/*
 * Finds SearchArticlesFragment's LoadMoreRecyclerView under id rv and nulls it on unbind; no
 * listeners are involved.
 */
package cn.peltevan.gacha.module.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;

/** Binds the views and clicks that SearchArticlesFragment declares with ButterKnife. */
public class SearchArticlesFragment_ViewBinding implements Unbinder {
  private SearchArticlesFragment target;

  @UiThread
  public SearchArticlesFragment_ViewBinding(final SearchArticlesFragment target, View source) {
    this.target = target;

    // Throws if rv is missing from source or is not a LoadMoreRecyclerView.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchArticlesFragment target = this.target;
    // Nulling target means a second unbind throws at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
