/*
 * Looks up the category screen's back button, title, list and refresh layout in the given view
 * tree, stores them in the activity's fields and sends debounced back-button taps to
 * onBackClicked. unbind clears those fields and the listener again. Each lookup throws an
 * exception naming the field when the id is absent or the view is of another type.
 */
package cn.peltevan.gacha.module.game.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameCategoryActivity_ViewBinding implements Unbinder {
  private GameCategoryActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view it was set on.
   */
  private View ivBackView;

  @UiThread
  public GameCategoryActivity_ViewBinding(final GameCategoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onBackClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRCVGameCategory = Utils.findRequiredViewAsType(source, R.id.rv_game_category, "field 'mRCVGameCategory'", RecyclerView.class);
    target.swipe_refresh_widget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipe_refresh_widget'", SmartRefreshLayout.class);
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
    GameCategoryActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRCVGameCategory = null;
    target.swipe_refresh_widget = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
