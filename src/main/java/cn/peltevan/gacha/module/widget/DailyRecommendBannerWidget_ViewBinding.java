/*
 * Fills the widget's slider field from the inflated layout and clears it again on unbind. The
 * binding attaches no listeners, so unbind only nulls the field and marks itself cleared.
 */
package cn.peltevan.gacha.module.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import com.daimajia.slider.library.SliderLayout;

public class DailyRecommendBannerWidget_ViewBinding implements Unbinder {
  private DailyRecommendBannerWidget target;

  @UiThread
  public DailyRecommendBannerWidget_ViewBinding(DailyRecommendBannerWidget target, View source) {
    this.target = target;

    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SliderLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyRecommendBannerWidget target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slider = null;
  }
}
