package cn.peltevan.gacha.module.daily;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.peltevan.gacha.ContentActivity$$ViewBinder;
import cn.peltevan.gacha.R;

// Generated code from Butter Knife. Do not modify!
public class PollsActivity$$ViewBinder<T extends cn.peltevan.gacha.module.daily.PollsActivity> extends ContentActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    PollsUnbinder<T> unbinder = (PollsUnbinder<T>) super.bind(finder, target, source);
    target.containerList = finder.castView(finder.findRequiredView(source, R.id.containerList, "field 'containerList'"), R.id.containerList, "field 'containerList'");
    return unbinder;
  }

  @Override protected PollsUnbinder<T> createUnbinder(T target) {
    return new PollsUnbinder<T>(target);
  }

  protected static class PollsUnbinder<T extends cn.peltevan.gacha.module.daily.PollsActivity> extends ContentActivity$$ViewBinder.ContentActivityUnbinder<T> {
    protected PollsUnbinder(T target) {
      super(target);
    }

    @Override protected void unbindFields(T target) {
      super.unbindFields(target);
      target.containerList = null;
    }
  }
}
