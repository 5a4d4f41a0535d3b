/*
 * Binds a GameGiftActivity's title text and makes the iv_back view call onBackClicked when tapped.
 * The back view is not stored in the activity; ivBackView keeps it so unbind can detach the
 * listener after nulling mTvTitle.
 */
package cn.peltevan.gacha.module.game.template.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameGiftActivity_ViewBinding implements Unbinder {
  private GameGiftActivity target;

  private View ivBackView;

  @UiThread
  public GameGiftActivity_ViewBinding(final GameGiftActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    ivBackView = view;
    // ButterKnife's debouncing listener drops repeat taps that arrive before it re-enables itself
    // on the main thread.
    ivBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameGiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
