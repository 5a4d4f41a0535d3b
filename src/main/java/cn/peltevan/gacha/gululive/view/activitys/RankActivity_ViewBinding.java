/*
 * Binds RankActivity's header count, tab strip and pager by id, after the base toolbar bindings.
 * unbind clears these three fields and then the inherited ones, and it can succeed only once.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.base.BaseToolBarActivity_ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;

public class RankActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private RankActivity target;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    // Searches for the ids inside the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(RankActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.tvGZCount = Utils.findRequiredViewAsType(source, R.id.tvGZCount, "field 'tvGZCount'", TextView.class);
    target.slideTablayout = Utils.findRequiredViewAsType(source, R.id.slideTablayout, "field 'slideTablayout'", SlidingTabLayout.class);
    target.entertainmentviewPager = Utils.findRequiredViewAsType(source, R.id.entertainmentviewPager, "field 'entertainmentviewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RankActivity target = this.target;
    // A repeated unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGZCount = null;
    target.slideTablayout = null;
    target.entertainmentviewPager = null;

    super.unbind();
  }
}
