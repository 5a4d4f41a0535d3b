package cn.peltevan.gacha;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AdvertisementActivity_ViewBinding implements Unbinder {
  private AdvertisementActivity target;

  @UiThread
  public AdvertisementActivity_ViewBinding(AdvertisementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisementActivity_ViewBinding(AdvertisementActivity target, View source) {
    this.target = target;

    target.mTimeCut = Utils.findRequiredViewAsType(source, R.id.mTimeCut, "field 'mTimeCut'", TextView.class);
    target.mAdvertistmentBackground = Utils.findRequiredViewAsType(source, R.id.mAdvertistmentBackground, "field 'mAdvertistmentBackground'", ImageView.class);
    target.rlBottomLogo = Utils.findRequiredViewAsType(source, R.id.rl_bottom_logo, "field 'rlBottomLogo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeCut = null;
    target.mAdvertistmentBackground = null;
    target.rlBottomLogo = null;
  }
}
