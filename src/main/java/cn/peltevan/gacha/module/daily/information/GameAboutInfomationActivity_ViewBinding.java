/*
 * Binds GameAboutInfomationActivity's title text, content frame and toolbar from the activity's
 * window or from a given root, and nulls them in unbind. No click listeners are attached.
 */
package cn.peltevan.gacha.module.daily.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameAboutInfomationActivity_ViewBinding implements Unbinder {
  private GameAboutInfomationActivity target;

  @UiThread
  public GameAboutInfomationActivity_ViewBinding(GameAboutInfomationActivity target) {
    // Searches the decor view, so this needs setContentView to have inflated the layout first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameAboutInfomationActivity_ViewBinding(GameAboutInfomationActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Throws IllegalStateException if framelayout_gameinfomation is missing or is not a
    // FrameLayout.
    target.framelayoutGameinfomation = Utils.findRequiredViewAsType(source, R.id.framelayout_gameinfomation, "field 'framelayoutGameinfomation'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameAboutInfomationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null here makes a second unbind fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.framelayoutGameinfomation = null;
    target.toolbar = null;
  }
}
