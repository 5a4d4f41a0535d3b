/*
 * Binds the selection-bar views of a HisPlaybackListActivity after the RefreshActivity bindings,
 * and clears them on unbind. The select-all and delete text views are found as required views,
 * stored on the target, and given debouncing listeners that call selectAllTv and selectDelTv. The
 * two kept view references let unbind detach those listeners after the fields are nulled. A second
 * unbind throws IllegalStateException.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.base.RefreshActivity_ViewBinding;

public class HisPlaybackListActivity_ViewBinding extends RefreshActivity_ViewBinding {
  private HisPlaybackListActivity target;

  private View view2131297666;

  private View view2131297668;

  @UiThread
  public HisPlaybackListActivity_ViewBinding(HisPlaybackListActivity target) {
    // Searches from the window's decor view, so the ids must exist under the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HisPlaybackListActivity_ViewBinding(final HisPlaybackListActivity target, View source) {
    // Superclass bindings are made first here and released last in unbind.
    super(target, source);

    this.target = target;

    View view;
    target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.select_all_tv, "field 'selectAllTv' and method 'selectAllTv'");
    target.selectAllTv = Utils.castView(view, R.id.select_all_tv, "field 'selectAllTv'", TextView.class);
    view2131297666 = view;
    // Quick repeated taps are debounced, so a double tap does not toggle select-all twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAllTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_del_tv, "field 'selectDelTv' and method 'selectDelTv'");
    target.selectDelTv = Utils.castView(view, R.id.select_del_tv, "field 'selectDelTv'", TextView.class);
    view2131297668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debounced the same way, so a double tap opens the delete confirmation once.
        target.selectDelTv();
      }
    });
    target.selectLl = Utils.findRequiredViewAsType(source, R.id.select_ll, "field 'selectLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HisPlaybackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootFl = null;
    target.selectAllTv = null;
    target.selectDelTv = null;
    target.selectLl = null;

    view2131297666.setOnClickListener(null);
    view2131297666 = null;
    view2131297668.setOnClickListener(null);
    view2131297668 = null;

    super.unbind();
  }
}
