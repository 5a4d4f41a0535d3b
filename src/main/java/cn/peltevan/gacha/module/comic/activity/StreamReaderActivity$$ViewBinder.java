package cn.peltevan.gacha.module.comic.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.comic.widget.ScrollZoomListView;

public class StreamReaderActivity$$ViewBinder<T extends StreamReaderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    target.rootView = finder.castView(finder.findRequiredView(source, R.id.root_view, "field 'rootView'"), R.id.root_view, "field 'rootView'");
    target.markV = finder.findRequiredView(source, R.id.mark_v, "field 'markV'");
    target.scrollZoomListView = finder.castView(finder.findRequiredView(source, R.id.scroll_zoom_list_view, "field 'scrollZoomListView'"), R.id.scroll_zoom_list_view, "field 'scrollZoomListView'");
    return unbinder;
  }

  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<>(target);
  }

  protected static class BindingUnbinder<T extends StreamReaderActivity> implements Unbinder {
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once only; a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Clears exactly the three fields that bind set.
     */
    protected void clearViews(T target) {
      target.rootView = null;
      target.markV = null;
      target.scrollZoomListView = null;
    }
  }
}
