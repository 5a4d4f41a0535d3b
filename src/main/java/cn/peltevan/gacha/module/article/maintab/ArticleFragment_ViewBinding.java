/*
 * Fills the article tab fragment's tab layout and pager fields from its inflated view, and makes
 * the title view open search through search(). A fragment has no window to search, so only the
 * two-argument form exists, called with the fragment's root view. unbind clears both fields and
 * the listener once.
 */
package cn.peltevan.gacha.module.article.maintab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;

/** Binds the views and clicks that ArticleFragment declares with ButterKnife. */
public class ArticleFragment_ViewBinding implements Unbinder {
  private ArticleFragment target;

  private View tv_titleView;

  @UiThread
  public ArticleFragment_ViewBinding(final ArticleFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.article_list_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // The title text is used only as a tap target here, so it is found as a plain View and not
    // stored in a field of the fragment.
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'search'");
    tv_titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    tv_titleView.setOnClickListener(null);
    tv_titleView = null;
  }
}
