/*
 * Binds a LikeViewHolder's four view fields from a source view and sends clicks on the total-count
 * text and the thumb image to the holder's onTotalLikeClick and onLikeClicked. All lookups and
 * listeners are set up in the constructor. unbind nulls the holder's fields, then detaches both
 * listeners, and works only once.
 */
package cn.peltevan.gacha.module.game.holder;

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
import cn.peltevan.gacha.gquan.widget.AdmireFlowerView;

public class LikeViewHolder_ViewBinding implements Unbinder {
  private LikeViewHolder target;

  /**
   * Kept apart from the holder's field so that unbind can still remove the click listener after
   * the holder's own references are nulled.
   */
  private View tvTotalAdmireView;

  private View imageThumbAdmireView;

  @UiThread
  public LikeViewHolder_ViewBinding(final LikeViewHolder target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws if the id is missing from source or the view is not a
    // RecyclerView, so layout mismatches fail when the binding is built.
    target.mRvLikers = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRvLikers'", RecyclerView.class);
    // One lookup serves both the field and the click method, which is why the description names
    // both in any error message.
    view = Utils.findRequiredView(source, R.id.tvTotalAdmire, "field 'mTvTotalLike' and method 'onTotalLikeClick'");
    target.mTvTotalLike = Utils.castView(view, R.id.tvTotalAdmire, "field 'mTvTotalLike'", TextView.class);
    tvTotalAdmireView = view;
    // The debouncing listener collapses rapid repeat taps, so a double tap normally reaches
    // onTotalLikeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTotalLikeClick();
      }
    });
    target.mLikeAnimView = Utils.findRequiredViewAsType(source, R.id.admireFlowerTop, "field 'mLikeAnimView'", AdmireFlowerView.class);
    view = Utils.findRequiredView(source, R.id.imageThumbAdmire, "field 'mLikeImageView' and method 'onLikeClicked'");
    target.mLikeImageView = Utils.castView(view, R.id.imageThumbAdmire, "field 'mLikeImageView'", ImageView.class);
    imageThumbAdmireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeViewHolder target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLikers = null;
    target.mTvTotalLike = null;
    target.mLikeAnimView = null;
    target.mLikeImageView = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the holder.
    tvTotalAdmireView.setOnClickListener(null);
    tvTotalAdmireView = null;
    imageThumbAdmireView.setOnClickListener(null);
    imageThumbAdmireView = null;
  }
}
