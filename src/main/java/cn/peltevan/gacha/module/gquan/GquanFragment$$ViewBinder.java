package cn.peltevan.gacha.module.gquan;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class GquanFragment$$ViewBinder<T extends GquanFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    GquanFragment$$ViewBinder.GquanUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.gquanlist, "field 'gquanlist'");
    target.gquanlist = finder.castView(view, R.id.gquanlist, "field 'gquanlist'");
    view = finder.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = finder.castView(view, R.id.btnSearch, "field 'btnSearch'");
    viewBinding.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    return viewBinding;
  }

  protected GquanFragment$$ViewBinder.GquanUnbinder<T> createUnbinder(T target) {
    return new GquanFragment$$ViewBinder.GquanUnbinder<T>(target);
  }

  protected static class GquanUnbinder<T extends GquanFragment> implements Unbinder {
    private T target;

    View view;

    protected GquanUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.gquanlist = null;
      view.setOnClickListener(null);
      target.btnSearch = null;
    }
  }
}
