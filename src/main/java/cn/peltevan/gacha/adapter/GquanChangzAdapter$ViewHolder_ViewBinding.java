/*
 * Binds the forum holder's header image, recommend badge and title to their views, and sends
 * header-image clicks to the holder's onClick through a DebouncingOnClickListener. The clicked
 * view is kept in its own field so that unbind can remove the listener after nulling the holder's
 * fields. A second unbind throws.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GquanChangzAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GquanChangzAdapter.ViewHolder target;

  /**
   * Kept so unbind can detach the click listener even after the holder's fields are nulled.
   */
  private View imgGqCzHeaderView;

  @UiThread
  public GquanChangzAdapter$ViewHolder_ViewBinding(final GquanChangzAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps because the raw view is also needed for the listener.
    view = Utils.findRequiredView(source, R.id.imgGqCzHeader, "field 'imgGqCzHeader' and method 'onClick'");
    target.imgGqCzHeader = Utils.castView(view, R.id.imgGqCzHeader, "field 'imgGqCzHeader'", ImageView.class);
    imgGqCzHeaderView = view;
    // The debouncing listener ignores rapid repeat taps, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgTuijian = Utils.findRequiredViewAsType(source, R.id.imgTuijian, "field 'imgTuijian'", ImageView.class);
    target.textGqCzTitle = Utils.findRequiredViewAsType(source, R.id.textGqCzTitle, "field 'textGqCzTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GquanChangzAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGqCzHeader = null;
    target.imgTuijian = null;
    target.textGqCzTitle = null;

    // Removing the listener releases the holder that the anonymous listener captured.
    imgGqCzHeaderView.setOnClickListener(null);
    imgGqCzHeaderView = null;
  }
}
