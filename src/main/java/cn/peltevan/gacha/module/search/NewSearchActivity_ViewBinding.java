/*
 * Connects the search screen's layout to the fields of `NewSearchActivity`. The constructor looks
 * up thirteen views by id under a root view and assigns each to a field, with the type cast to the
 * field's type. `unbind` later sets every one of those fields back to null and detaches the
 * activity. The two calls are meant to run once each, in that order.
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

public class NewSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live; `unbind` uses it to detect a second call.
   */
  private NewSearchActivity target;

  @UiThread
  public NewSearchActivity_ViewBinding(NewSearchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSearchActivity_ViewBinding(NewSearchActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under `source` or the view is not of the
    // given class; the quoted field text names the field in that error.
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
    NewSearchActivity target = this.target;
    // A second `unbind` fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so the binding no longer holds the
    // activity.
    this.target = null;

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
