/*
 * Binds the launch screen's eight views into a LaunchActivity's fields and clears them again.
 * Construction looks up each view by id under a root view and stores it in the activity. The
 * activity keeps those references until unbind runs. Construct once per bind, then call unbind
 * exactly once.
 */
package cn.peltevan.gacha;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.module.widget.LaunchWaveView;

import pl.droidsonroids.gif.GifImageView;

public class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  @UiThread
  public LaunchActivity_ViewBinding(LaunchActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or the lookups
    // find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchActivity_ViewBinding(LaunchActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has a
    // different type.
    target.mIvBgAd = Utils.findRequiredViewAsType(source, R.id.iv_bg_ad, "field 'mIvBgAd'", ImageView.class);
    target.mTvTimeCut = Utils.findRequiredViewAsType(source, R.id.tv_time_cut, "field 'mTvTimeCut'", TextView.class);
    // mFlBg and mVTransmission are bound as plain View, so no type check applies to them.
    target.mFlBg = Utils.findRequiredView(source, R.id.v_bg, "field 'mFlBg'");
    target.mIvLogoText = Utils.findRequiredViewAsType(source, R.id.iv_logo_text, "field 'mIvLogoText'", ImageView.class);
    target.mGifLogo = Utils.findRequiredViewAsType(source, R.id.giv_logo, "field 'mGifLogo'", GifImageView.class);
    target.mVTransmission = Utils.findRequiredView(source, R.id.v_transmission, "field 'mVTransmission'");
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mLwvWave = Utils.findRequiredViewAsType(source, R.id.v_wave, "field 'mLwvWave'", LaunchWaveView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call hits the check above.
    this.target = null;

    target.mIvBgAd = null;
    target.mTvTimeCut = null;
    target.mFlBg = null;
    target.mIvLogoText = null;
    target.mGifLogo = null;
    target.mVTransmission = null;
    target.mIvLogo = null;
    target.mLwvWave = null;
  }
}
