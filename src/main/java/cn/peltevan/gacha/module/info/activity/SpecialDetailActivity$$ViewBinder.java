package cn.peltevan.gacha.module.info.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.BaseListActivity$$ViewBinder;

public class SpecialDetailActivity$$ViewBinder<T extends SpecialDetailActivity> extends BaseListActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    SpecialDetailActivity$$ViewBinder.SpecialDetailUnbinder<T> viewBinding = (SpecialDetailActivity$$ViewBinder.SpecialDetailUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.searchBtn, "field 'searchBtn'");
    target.searchBtn = finder.castView(view, R.id.searchBtn, "field 'searchBtn'");
    return viewBinding;
  }

  @Override
  protected SpecialDetailUnbinder<T> createUnbinder(T target) {
    return new SpecialDetailUnbinder<T>(target);
  }

  protected static class SpecialDetailUnbinder<T extends SpecialDetailActivity> extends BaseListActivity$$ViewBinder.BaseListUnbinder<T> {
    protected SpecialDetailUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbindFields(T target) {
      super.unbindFields(target);
      target.toolbar = null;
      target.titleTv = null;
      target.searchBtn = null;
    }
  }
}
