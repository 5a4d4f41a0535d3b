package cn.peltevan.gacha.module.daily.information;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binds tvTitle, the fragment container and the toolbar of GameAboutInfomationActivity. Each id is
 * required, so a layout missing one fails at bind time.
 */
public class GameAboutInfomationActivity$$ViewBinder<T extends GameAboutInfomationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    GameAboutInfomationActivity$$ViewBinder.GameAboutInfomationUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.framelayout_gameinfomation, "field 'framelayoutGameinfomation'");
    target.framelayoutGameinfomation = finder.castView(view, R.id.framelayout_gameinfomation, "field 'framelayoutGameinfomation'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    return unbinder;
  }

  protected GameAboutInfomationActivity$$ViewBinder.GameAboutInfomationUnbinder<T> createUnbinder(
      T target) {
    return new GameAboutInfomationActivity$$ViewBinder.GameAboutInfomationUnbinder<>(target);
  }

  protected static class GameAboutInfomationUnbinder<T extends GameAboutInfomationActivity> implements Unbinder {
    private T target;

    protected GameAboutInfomationUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Only view fields are cleared, since this binder sets no listeners.
     */
    protected void unbindViews(T target) {
      target.tvTitle = null;
      target.framelayoutGameinfomation = null;
      target.toolbar = null;
    }

  }
}
