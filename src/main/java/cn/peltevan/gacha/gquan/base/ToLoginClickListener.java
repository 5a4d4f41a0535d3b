/*
 * Gates a click behind login and throttles repeated taps. onClick ignores taps less than a second
 * after the last accepted one. It then sends logged-out users to the login screen, and only calls
 * onClickWhenLoggedIn for logged-in users.
 */
package cn.peltevan.gacha.gquan.base;

import android.view.View;

import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.util.UserUtils;

public abstract class ToLoginClickListener implements View.OnClickListener {

  /**
   * Starts at -1 so the first tap always passes the 1000 ms check.
   */
  private long lastTimeStamp = -1;

  @Override public void onClick(View v) {
    long curTimeStamp = System.currentTimeMillis();
    // Taps at t, t+800 and t+1200 ms: the second is dropped, because 800 is not over 1000, and the
    // third is accepted.
    if (curTimeStamp - lastTimeStamp > 1000) {
      if (!UserUtils.isLogin(v.getContext())) {
        Router.toLogin(v.getContext());
      } else {
        onClickWhenLoggedIn(v);
      }
      // Updated on both branches, so a tap that opened login also starts the one-second window.
      lastTimeStamp = curTimeStamp;
    }
  }

  public abstract void onClickWhenLoggedIn(View v);
}
