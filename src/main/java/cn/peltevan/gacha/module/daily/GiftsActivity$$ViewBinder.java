package cn.peltevan.gacha.module.daily;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.peltevan.gacha.ContentActivity$$ViewBinder;
import cn.peltevan.gacha.R;

// Generated code from Butter Knife. Do not modify!
public class GiftsActivity$$ViewBinder<T extends cn.peltevan.gacha.module.daily.GiftsActivity> extends ContentActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    GiftsUnbinder<T> unbinder = (GiftsUnbinder<T>) super.bind(finder, target, source);
    target.containerList = finder.castView(finder.findRequiredView(source, R.id.containerList, "field 'containerList'"), R.id.containerList, "field 'containerList'");
    return unbinder;
  }

  @Override protected GiftsUnbinder<T> createUnbinder(T target) {
    return new GiftsUnbinder<T>(target);
  }

  protected static class GiftsUnbinder<T extends cn.peltevan.gacha.module.daily.GiftsActivity> extends ContentActivity$$ViewBinder.ContentActivityUnbinder<T> {
    protected GiftsUnbinder(T target) {
      super(target);
    }

    @Override protected void unbindFields(T target) {
      super.unbindFields(target);
      target.containerList = null;
    }
  }
}
