package cn.peltevan.gacha.module.daily;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

import com.flyco.tablayout.SlidingTabLayout;

// Generated code from Butter Knife. Do not modify!
public class DailyFragment$$ViewBinder<T extends cn.peltevan.gacha.module.daily.DailyFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    DailyUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.dailyTab = finder.castView(finder.findRequiredView(source, R.id.dailyTab, "field 'dailyTab'"), R.id.dailyTab, "field 'dailyTab'");
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = finder.castView(view, R.id.btnSearch, "field 'btnSearch'");
    unbinder.searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    return unbinder;
  }

  protected DailyUnbinder<T> createUnbinder(T target) {
    return new DailyUnbinder<T>(target);
  }

  protected static class DailyUnbinder<T extends cn.peltevan.gacha.module.daily.DailyFragment> implements Unbinder {
    private T target;

    View searchButtonView;

    protected DailyUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.dailyTab = null;
      target.viewpager = null;
      searchButtonView.setOnClickListener(null);
      target.btnSearch = null;
    }
  }
}
