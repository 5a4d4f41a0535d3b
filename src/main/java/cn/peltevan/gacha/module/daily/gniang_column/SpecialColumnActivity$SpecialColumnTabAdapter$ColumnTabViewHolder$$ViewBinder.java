package cn.peltevan.gacha.module.daily.gniang_column;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Wires one tab item's views into its view holder; the item has no click bindings here, as the
 * holder sets its own listener.
 */
public class SpecialColumnActivity$SpecialColumnTabAdapter$ColumnTabViewHolder$$ViewBinder<T extends cn.peltevan.gacha.module.daily.gniang_column.SpecialColumnActivity.SpecialColumnTabAdapter.ColumnTabViewHolder>
    implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ColumnTabViewHolderUnbinder<T> unbinder = createUnbinder(target);
    // Each id must exist in the item layout, or binding fails with the given field description.
    target.tvCategory = finder.castView(finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'"), R.id.tv_category, "field 'tvCategory'");
    target.ivCategory = finder.castView(finder.findRequiredView(source, R.id.iv_category, "field 'ivCategory'"), R.id.iv_category, "field 'ivCategory'");
    target.llCategory = finder.castView(finder.findRequiredView(source, R.id.ll_category, "field 'llCategory'"), R.id.ll_category, "field 'llCategory'");
    return unbinder;
  }

  protected ColumnTabViewHolderUnbinder<T> createUnbinder(T target) {
    return new ColumnTabViewHolderUnbinder<>(target);
  }

  protected static class ColumnTabViewHolderUnbinder<T extends cn.peltevan.gacha.module.daily.gniang_column.SpecialColumnActivity.SpecialColumnTabAdapter.ColumnTabViewHolder>
      implements Unbinder {
    private T target;

    protected ColumnTabViewHolderUnbinder(T target) {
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
     * Only the fields are cleared; no listener was set by this binder, so there is nothing else to
     * undo.
     */
    protected void unbindViews(T target) {
      target.tvCategory = null;
      target.ivCategory = null;
      target.llCategory = null;
    }
  }
}
