/*
 * Connects a ContentHolder to the views of its inflated layout and later undoes that connection.
 * The constructor looks up each required view by id, assigns it to the holder's fields and fails
 * if a view is missing or has the wrong type. It also wires the special header to onSpecialClicked
 * through a debouncing listener. unbind clears those fields and the listener, and it may run only
 * once per binding.
 */
package cn.peltevan.gacha.module.article.detail.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.widget.ContentWebView;

import com.google.android.flexbox.FlexboxLayout;

public class ContentHolder_ViewBinding implements Unbinder {
  private ContentHolder target;

  /**
   * Kept apart from the target's field so that unbind can still detach the click listener after
   * the target reference is cleared.
   */
  private View llSpecialHeadView;

  @UiThread
  public ContentHolder_ViewBinding(final ContentHolder target, View source) {
    this.target = target;

    target.mTvSpecialName = Utils.findRequiredViewAsType(source, R.id.tv_special_name, "field 'mTvSpecialName'", TextView.class);
    target.mTvSpecialSum = Utils.findRequiredViewAsType(source, R.id.tv_special_summary, "field 'mTvSpecialSum'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'mTvViews'", TextView.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", ContentWebView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // The header view serves both as the mLlHead field and as the click source, so it is fetched
    // once, with an error message that names both uses.
    view = Utils.findRequiredView(source, R.id.ll_special_head, "field 'mLlHead' and method 'onSpecialClicked'");
    target.mLlHead = view;
    llSpecialHeadView = view;
    // The debouncing listener filters out rapid repeated taps before calling onSpecialClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpecialClicked();
      }
    });
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.article_detail_flex_tag, "field 'mFlowLayout'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentHolder target = this.target;
    // Calling unbind a second time throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSpecialName = null;
    target.mTvSpecialSum = null;
    target.mTvTime = null;
    target.mTvViews = null;
    target.mTvAuthor = null;
    target.mWeb = null;
    target.mTvTitle = null;
    target.mLlHead = null;
    target.mFlowLayout = null;

    // Removing the listener drops the anonymous class's captured reference to the holder, so the
    // view no longer keeps the holder reachable.
    llSpecialHeadView.setOnClickListener(null);
    llSpecialHeadView = null;
  }
}
