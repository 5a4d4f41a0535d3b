/*
 * Extends the base list activity's binding. super(target, source) binds the inherited views first;
 * then this class adds the toolbar, the title text and the search button, whose debounced listener
 * calls search(). unbind releases this class's own views and listener first and calls
 * super.unbind() last, so teardown runs in the reverse order of binding.
 */
package cn.peltevan.gacha.module.gquan;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.BaseListActivity_ViewBinding;

public class RecommendListActivity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * A separate reference typed to the subclass, so its own fields can be set and cleared.
   */
  private RecommendListActivity target;

  private View searchBtnView;

  @UiThread
  public RecommendListActivity_ViewBinding(final RecommendListActivity target, View source) {
    // Runs first, so the base views are bound before this subclass binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.searchBtn, "field 'searchBtn' and method 'search'");
    target.searchBtn = Utils.castView(view, R.id.searchBtn, "field 'searchBtn'", ImageButton.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    RecommendListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTv = null;
    target.searchBtn = null;

    searchBtnView.setOnClickListener(null);
    searchBtnView = null;

    // Runs last, after this class's fields and listener are cleared, so the parent binding then
    // does its own check and clearing.
    super.unbind();
  }
}
