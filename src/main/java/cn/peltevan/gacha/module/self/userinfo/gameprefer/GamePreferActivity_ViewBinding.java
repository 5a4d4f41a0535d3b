/*
 * Binds two lists and the title of a GamePreferActivity, and makes the back image call the
 * activity's onBackPressed. It can bind from any source view, or from the activity's window
 * through the one-argument constructor.
 */
package cn.peltevan.gacha.module.self.userinfo.gameprefer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;

public class GamePreferActivity_ViewBinding implements Unbinder {
  private GamePreferActivity target;

  private View ivBackView;

  @UiThread
  public GamePreferActivity_ViewBinding(GamePreferActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    // The window must already hold the content, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GamePreferActivity_ViewBinding(final GamePreferActivity target, View source) {
    this.target = target;

    View view;
    target.mRvTag = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvTag'", RecyclerView.class);
    target.mRvTheme = Utils.findRequiredViewAsType(source, R.id.rv_theme, "field 'mRvTheme'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The back image is bound only for the click, and kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPressed'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GamePreferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTag = null;
    target.mRvTheme = null;
    target.mTvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
