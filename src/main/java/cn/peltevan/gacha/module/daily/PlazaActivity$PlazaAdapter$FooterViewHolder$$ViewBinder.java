package cn.peltevan.gacha.module.daily;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

public class PlazaActivity$PlazaAdapter$FooterViewHolder$$ViewBinder<T extends PlazaActivity.PlazaAdapter.FooterViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    PlazaActivity$PlazaAdapter$FooterViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.load_progress, "field 'load_progress'");
    target.load_progress = finder.castView(view, R.id.load_progress, "field 'load_progress'");
    view = finder.findRequiredView(source, R.id.load_text, "field 'load_text'");
    target.load_text = finder.castView(view, R.id.load_text, "field 'load_text'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PlazaActivity.PlazaAdapter.FooterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.load_progress = null;
      target.load_text = null;
    }
  }
}
