package cn.peltevan.gacha.module.daily.information;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.peltevan.gacha.R;

/**
 * Binds recyclerView and swipeRefreshWidget. findRequiredView fails if the fragment layout lacks
 * either id.
 */
public class BaseInfomationFragment$$ViewBinder<T extends BaseInfomationFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    BaseInfomationFragment$$ViewBinder.BaseInfomationUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'");
    target.swipeRefreshWidget = finder.castView(view, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'");
    return unbinder;
  }

  protected BaseInfomationFragment$$ViewBinder.BaseInfomationUnbinder<T> createUnbinder(
      T target) {
    return new BaseInfomationFragment$$ViewBinder.BaseInfomationUnbinder<>(target);
  }

  protected static class BaseInfomationUnbinder<T extends BaseInfomationFragment> implements Unbinder {
    private T target;

    protected BaseInfomationUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Clears both view fields so the fragment drops its references to the destroyed views.
     */
    protected void unbindViews(T target) {
      target.recyclerView = null;
      target.swipeRefreshWidget = null;
    }

  }
}
