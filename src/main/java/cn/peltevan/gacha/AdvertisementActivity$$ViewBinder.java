package cn.peltevan.gacha;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class AdvertisementActivity$$ViewBinder<T extends cn.peltevan.gacha.AdvertisementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    AdvertisementActivity$$ViewBinder.ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.mTimeCut = finder.castView(finder.<View>findRequiredView(source, R.id.mTimeCut, "field 'mTimeCut'"), R.id.mTimeCut, "field 'mTimeCut'");
    target.mAdvertistmentBackground = finder.castView(finder.<View>findRequiredView(source, R.id.mAdvertistmentBackground, "field 'mAdvertistmentBackground'"), R.id.mAdvertistmentBackground, "field 'mAdvertistmentBackground'");
    target.rlBottomLogo = finder.castView(finder.<View>findRequiredView(source, R.id.rl_bottom_logo, "field 'rlBottomLogo'"), R.id.rl_bottom_logo, "field 'rlBottomLogo'");
    return unbinder;
  }

  protected AdvertisementActivity$$ViewBinder.ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends cn.peltevan.gacha.AdvertisementActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseViews(target);

      this.target = null;
    }

    protected void releaseViews(T target) {
      target.mTimeCut = null;
      target.mAdvertistmentBackground = null;
      target.rlBottomLogo = null;
    }
  }
}
