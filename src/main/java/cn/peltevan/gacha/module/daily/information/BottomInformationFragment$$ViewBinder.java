package cn.peltevan.gacha.module.daily.information;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds the three views and routes clicks on btnSearch and tv_top_title to target.onClick. target
 * is final so the listeners can use it.
 */
public class BottomInformationFragment$$ViewBinder<T extends BottomInformationFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    BottomInformationFragment$$ViewBinder.BottomInformationUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = finder.castView(view, R.id.btnSearch, "field 'btnSearch'");
    // The unbinder keeps the clicked views so unbind can clear their listeners.
    unbinder.btnSearchView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_information, "field 'flInformation'");
    target.flInformation = finder.castView(view, R.id.fl_information, "field 'flInformation'");
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle' and method 'onClick'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    unbinder.tvTopTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected BottomInformationFragment$$ViewBinder.BottomInformationUnbinder<T> createUnbinder(
      T target) {
    return new BottomInformationFragment$$ViewBinder.BottomInformationUnbinder<>(target);
  }

  protected static class BottomInformationUnbinder<T extends BottomInformationFragment> implements Unbinder {
    private T target;

    View tvTopTitleView;

    View btnSearchView;

    protected BottomInformationUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      // Listeners are removed so the views no longer hold the fragment through target.
      btnSearchView.setOnClickListener(null);
      target.btnSearch = null;
      target.flInformation = null;
      tvTopTitleView.setOnClickListener(null);
      target.tvTopTitle = null;
    }

  }
}
