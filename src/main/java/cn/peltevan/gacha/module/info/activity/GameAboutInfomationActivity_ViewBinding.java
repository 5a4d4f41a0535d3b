/*
 * Binds the title text and the frame layout of a game information screen, and wires the back icon
 * to onBackClicked on the activity. The activity-only constructor uses its decor view as the root.
 * unbind clears the two fields, detaches the back listener, and throws if called twice.
 */
package cn.peltevan.gacha.module.info.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;

/** Binds the views and clicks that GameAboutInfomationActivity declares with ButterKnife. */
public class GameAboutInfomationActivity_ViewBinding implements Unbinder {
  private GameAboutInfomationActivity target;

  /**
   * The back icon has no field on the activity. This reference is the only one the binding keeps,
   * and unbind needs it to remove the listener.
   */
  private View iv_backView;

  @UiThread
  public GameAboutInfomationActivity_ViewBinding(GameAboutInfomationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameAboutInfomationActivity_ViewBinding(final GameAboutInfomationActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.framelayoutGameinfomation = Utils.findRequiredViewAsType(source, R.id.framelayout_gameinfomation, "field 'framelayoutGameinfomation'", FrameLayout.class);
    // Plain findRequiredView without a cast, because the view is used only for its click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    iv_backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameAboutInfomationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.framelayoutGameinfomation = null;

    iv_backView.setOnClickListener(null);
    iv_backView = null;
  }
}
