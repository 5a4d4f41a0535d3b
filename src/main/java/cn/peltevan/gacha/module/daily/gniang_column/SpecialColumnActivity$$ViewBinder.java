package cn.peltevan.gacha.module.daily.gniang_column;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Wires the activity's fields to views in its content layout and routes back-button clicks to
 * onClick.
 */
public class SpecialColumnActivity$$ViewBinder<T extends cn.peltevan.gacha.module.daily.gniang_column.SpecialColumnActivity>
    implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    SpecialColumnActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so every field
    // listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    // Held so unbind can clear the listener, since the button view itself is not kept by the
    // unbinder.
    unbinder.clickTarget = view;
    // The debouncing listener drops a repeat click arriving right after another, so a quick double
    // tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTopTitle = finder.castView(finder.findRequiredView(source, R.id.textTopTitle, "field 'textTopTitle'"), R.id.textTopTitle, "field 'textTopTitle'");
    target.textMore = finder.castView(finder.findRequiredView(source, R.id.textMore, "field 'textMore'"), R.id.textMore, "field 'textMore'");
    target.relativeTopbar = finder.castView(finder.findRequiredView(source, R.id.relative_topbar, "field 'relativeTopbar'"), R.id.relative_topbar, "field 'relativeTopbar'");
    target.cHeaderLine = finder.castView(finder.findRequiredView(source, R.id.c_header_line, "field 'cHeaderLine'"), R.id.c_header_line, "field 'cHeaderLine'");
    target.widgetCHeader = finder.castView(finder.findRequiredView(source, R.id.widget_c_header, "field 'widgetCHeader'"), R.id.widget_c_header, "field 'widgetCHeader'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    return unbinder;
  }

  protected SpecialColumnActivityUnbinder<T> createUnbinder(T target) {
    return new SpecialColumnActivityUnbinder<>(target);
  }

  protected static class SpecialColumnActivityUnbinder<T extends cn.peltevan.gacha.module.daily.gniang_column.SpecialColumnActivity>
      implements Unbinder {
    private T target;

    View clickTarget;

    protected SpecialColumnActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * Single use: a second unbind throws because target is nulled after the first.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Clears the listener before nulling fields, so the view no longer holds a reference back to
     * the activity.
     */
    protected void unbindViews(T target) {
      clickTarget.setOnClickListener(null);
      target.btnBack = null;
      target.textTopTitle = null;
      target.textMore = null;
      target.relativeTopbar = null;
      target.cHeaderLine = null;
      target.widgetCHeader = null;
      target.recyclerView = null;
      target.viewPager = null;
    }
  }
}
