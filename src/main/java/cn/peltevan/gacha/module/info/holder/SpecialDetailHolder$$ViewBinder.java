package cn.peltevan.gacha.module.info.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Assigns the holder's annotated views from the row layout and routes root_ll clicks to click().
 */
public class SpecialDetailHolder$$ViewBinder<T extends SpecialDetailHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T holder, Object source) {
    SpecialDetailUnbinder<T> unbinder = createUnbinder(holder);
    // findRequiredView fails if the id is missing from the layout. The quoted text names the field
    // in that error.
    holder.ivTitle = finder.castView(finder.findRequiredView(source, R.id.imgTitle, "field 'ivTitle'"), R.id.imgTitle, "field 'ivTitle'");
    holder.tvTitle = finder.castView(finder.findRequiredView(source, R.id.textTitle, "field 'tvTitle'"), R.id.textTitle, "field 'tvTitle'");
    holder.nameTv = finder.castView(finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'"), R.id.name_tv, "field 'nameTv'");
    holder.timeTv = finder.castView(finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'"), R.id.time_tv, "field 'timeTv'");
    holder.tvCount = finder.castView(finder.findRequiredView(source, R.id.textCount, "field 'tvCount'"), R.id.textCount, "field 'tvCount'");
    View view = finder.findRequiredView(source, R.id.root_ll, "field 'rootLl' and method 'click'");
    holder.rootLl = view;
    // rootView is kept so releaseViews can detach the click listener after unbinding.
    unbinder.rootView = view;
    // The debouncing listener drops rapid repeat clicks, so click() runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        holder.click();
      }
    });
    return unbinder;
  }

  protected SpecialDetailUnbinder<T> createUnbinder(T holder) {
    return new SpecialDetailUnbinder<T>(holder);
  }

  protected static class SpecialDetailUnbinder<T extends SpecialDetailHolder> implements Unbinder {
    private T holder;

    View rootView;

    protected SpecialDetailUnbinder(T holder) {
      this.holder = holder;
    }

    @Override public final void unbind() {
      // Unbinding is allowed only once; a second call throws.
      if (holder == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(holder);
      holder = null;
    }

    protected void releaseViews(T holder) {
      holder.ivTitle = null;
      holder.tvTitle = null;
      holder.nameTv = null;
      holder.timeTv = null;
      holder.tvCount = null;
      // The listener is removed before rootLl is cleared, so the view stops referencing the
      // holder.
      rootView.setOnClickListener(null);
      holder.rootLl = null;
    }
  }
}
