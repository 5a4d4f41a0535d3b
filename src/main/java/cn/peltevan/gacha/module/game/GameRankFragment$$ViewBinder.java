package cn.peltevan.gacha.module.game;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

import com.flyco.tablayout.SlidingTabLayout;

public class GameRankFragment$$ViewBinder<T extends GameRankFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    RankFragmentUnbinder<T> unbinder = createUnbinder(target);
    target.tabs = finder.castView(finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    return unbinder;
  }

  protected RankFragmentUnbinder<T> createUnbinder(T target) {
    return new RankFragmentUnbinder<T>(target);
  }

  protected static class RankFragmentUnbinder<T extends GameRankFragment> implements Unbinder {
    private T target;

    protected RankFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tabs = null;
      target.viewPager = null;
    }
  }
}
