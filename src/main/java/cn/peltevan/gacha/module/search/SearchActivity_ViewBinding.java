/*
 * Binds the search activity's view fields by looking up each id under a root view and casting it
 * to the field's type, then clears them again on unbind. The one-argument constructor uses the
 * window's decor view as the root, so the layout must already be set with setContentView when it
 * runs.
 */
package cn.peltevan.gacha.module.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.widget.InputLayout;

import com.flyco.tablayout.SlidingTabLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view holds the content set by setContentView, so every id below is searched there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, quoting the field description, when the id is missing or the
    // view has another type. A layout change that drops any of these ids therefore breaks binding
    // at startup.
    target.mCancelText = Utils.findRequiredViewAsType(source, R.id.mCancelText, "field 'mCancelText'", TextView.class);
    target.mCancelLayout = Utils.findRequiredViewAsType(source, R.id.mCancelLayout, "field 'mCancelLayout'", RelativeLayout.class);
    target.mSearchIcon = Utils.findRequiredViewAsType(source, R.id.mSearchIcon, "field 'mSearchIcon'", ImageView.class);
    target.mClearIcon = Utils.findRequiredViewAsType(source, R.id.mClearIcon, "field 'mClearIcon'", ImageView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.mSearchEdit, "field 'mSearchEdit'", EditText.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.mSearchLayout, "field 'mSearchLayout'", RelativeLayout.class);
    target.recycleviewSearchTip = Utils.findRequiredViewAsType(source, R.id.recycleviewSearchTip, "field 'recycleviewSearchTip'", RecyclerView.class);
    target.recycleviewHot = Utils.findRequiredViewAsType(source, R.id.recycleview_hot, "field 'recycleviewHot'", RecyclerView.class);
    target.searchTab = Utils.findRequiredViewAsType(source, R.id.searchTab, "field 'searchTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.relaHot = Utils.findRequiredViewAsType(source, R.id.relaHot, "field 'relaHot'", RelativeLayout.class);
    target.linearInputLayout = Utils.findRequiredViewAsType(source, R.id.linearInputLayout, "field 'linearInputLayout'", InputLayout.class);
    target.tvHotSearch = Utils.findRequiredViewAsType(source, R.id.tvHotSearch, "field 'tvHotSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the member is cleared first. A second unbind then finds
    // null and throws instead of running twice.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the views.
    target.mCancelText = null;
    target.mCancelLayout = null;
    target.mSearchIcon = null;
    target.mClearIcon = null;
    target.mSearchEdit = null;
    target.mSearchLayout = null;
    target.recycleviewSearchTip = null;
    target.recycleviewHot = null;
    target.searchTab = null;
    target.mViewPager = null;
    target.relaHot = null;
    target.linearInputLayout = null;
    target.tvHotSearch = null;
  }
}
