package cn.peltevan.gacha.gululive.view.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.base.PullToRefeshFragment$$ViewBinder;

public class NewTabLiveFragment$$ViewBinder<T extends NewTabLiveFragment> extends PullToRefeshFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = (ViewUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.img_startLive, "field 'arcHandleBtnStartLive'");
    target.arcHandleBtnStartLive = finder.castView(view, R.id.img_startLive, "field 'arcHandleBtnStartLive'");
    return unbinder;
  }

  @Override protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends NewTabLiveFragment> extends PullToRefeshFragment$$ViewBinder.ViewUnbinder<T> {
    protected ViewUnbinder(T target) {super(target);}

    @Override protected void unbindViews(T target) {
      super.unbindViews(target);
      target.arcHandleBtnStartLive = null;
    }
  }
}
