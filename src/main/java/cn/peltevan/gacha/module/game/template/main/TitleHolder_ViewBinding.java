/*
 * Wires a TitleHolder to its views. The constructor looks up the icon, favorite and toolbar views
 * inside the given root and stores them in the holder's fields. It then attaches click listeners
 * on the back and share views that call the holder's handlers. unbind reverses this and can
 * succeed only once.
 */
package cn.peltevan.gacha.module.game.template.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.MediaImageView;

public class TitleHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value means the bindings are still live.
   */
  private TitleHolder target;

  /**
   * Kept only so unbind can detach the click listener again.
   */
  private View ivBackView;

  private View ivShareView;

  @UiThread
  public TitleHolder_ViewBinding(final TitleHolder target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source; the typed form also throws
    // if the view has the wrong class, so a layout mismatch shows up at bind time.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", MediaImageView.class);
    target.mIvFavorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'mIvFavorite'", ImageView.class);
    target.mFlTitlebar = Utils.findRequiredViewAsType(source, R.id.fl_toolbar, "field 'mFlTitlebar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onShareClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShareClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any second unbind fail at the check above.
    this.target = null;

    target.mIvIcon = null;
    target.mIvFavorite = null;
    target.mFlTitlebar = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the anonymous listeners that capture the holder.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
