/*
 * Looks up five views of an item row by id, stores each in the holder's fields, and hooks the
 * title text to the holder's onTopClicked. The constructor does all the binding at once. unbind
 * reverses it by clearing the fields and the title listener, and it may run only once per binding.
 */
package cn.peltevan.gacha.module.home.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;

/** Binds the views and clicks that AnliItemViewHolder declares with ButterKnife. */
public class AnliItemViewHolder_ViewBinding implements Unbinder {
  private AnliItemViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from the same title view after mTvTitle is
   * nulled.
   */
  private View tv_titleView;

  @UiThread
  public AnliItemViewHolder_ViewBinding(final AnliItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    // Fetched untyped first because the one view both fills mTvTitle and receives the listener.
    // The description text names both uses in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onTopClicked'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    tv_titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopClicked();
      }
    });
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnliItemViewHolder target = this.target;
    // A second unbind throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mRatingBar = null;
    target.mTvContent = null;
    target.mTvName = null;

    tv_titleView.setOnClickListener(null);
    tv_titleView = null;
  }
}
