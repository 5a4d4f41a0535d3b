package cn.peltevan.gacha.module.self;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.peltevan.gacha.ContentActivity$$ViewBinder;
import cn.peltevan.gacha.R;

/**
 * Extends the base binder: the base views are bound first, then containerList.
 */
public class MyAttentionActivity$$ViewBinder<T extends MyAttentionActivity> extends ContentActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T activity, Object source) {
    // This cast holds because createUnbinder is overridden to return MyAttentionUnbinder.
    MyAttentionUnbinder<T> unbinder = (MyAttentionUnbinder<T>) super.bind(finder, activity, source);
    activity.containerList = finder.castView(finder.findRequiredView(source, R.id.containerList, "field 'containerList'"), R.id.containerList, "field 'containerList'");
    return unbinder;
  }

  @Override protected MyAttentionUnbinder<T> createUnbinder(T activity) {
    return new MyAttentionUnbinder<T>(activity);
  }

  protected static class MyAttentionUnbinder<T extends MyAttentionActivity> extends ContentActivityUnbinder<T> {
    protected MyAttentionUnbinder(T activity) {
      super(activity);
    }

    @Override protected void releaseViews(T activity) {
      // Base views are released first, then containerList is cleared.
      super.releaseViews(activity);
      activity.containerList = null;
    }
  }
}
