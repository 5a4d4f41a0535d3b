/*
 * Binds a HomeAdapter.RankViewHolder's tab strip, pager and "all" text view, and routes clicks on
 * that text view to the holder's onClick through a debouncing listener. The clicked view is kept
 * in tvAllView so unbind can detach the listener before dropping every reference.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

import com.flyco.tablayout.SlidingTabLayout;

public class HomeAdapter$RankViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.RankViewHolder target;

  private View tvAllView;

  @UiThread
  public HomeAdapter$RankViewHolder_ViewBinding(final HomeAdapter.RankViewHolder target,
      View source) {
    this.target = target;

    target.dailyTab = Utils.findRequiredViewAsType(source, R.id.dailyTab, "field 'dailyTab'", SlidingTabLayout.class);
    target.viewpagerRank = Utils.findRequiredViewAsType(source, R.id.viewpagerRank, "field 'viewpagerRank'", ViewPager.class);
    // One untyped lookup serves both the cast field and the click listener; the quoted text names
    // both in the missing-view error.
    View view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.RankViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dailyTab = null;
    target.viewpagerRank = null;
    target.tvAll = null;

    // The listener captures target, so removing it stops the view from keeping the holder
    // reachable.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}
