/*
 * Looks up the favourite-articles list and its refresh layout under the given source view and
 * stores them on a MyFavoiteArticlesFragment; unbind later nulls both fields, so each binding
 * clears only once.
 */
package cn.peltevan.gacha.module.self.collect.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds its views of MyFavoiteArticlesFragment under the given source view.
 */
public class MyFavoiteArticlesFragment_ViewBinding implements Unbinder {
  private MyFavoiteArticlesFragment target;

  @UiThread
  public MyFavoiteArticlesFragment_ViewBinding(final MyFavoiteArticlesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming field mRv if R.id.rv is missing
    // under source or is not a LoadMoreRecyclerView.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", LoadMoreRecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavoiteArticlesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail the check above.
    this.target = null;

    target.mRv = null;
    target.mSwipe = null;
  }
}
