/*
 * Connects NewChangeViewHolder's ten view fields to the views with matching ids in a source view
 * and releases them later, as a ButterKnife Unbinder. The constructor must run on the UI thread
 * and fills every field before the holder's own code reads them. unbind nulls the same fields and
 * throws if it is called twice.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class NewChangeViewHolder_ViewBinding implements Unbinder {
  private NewChangeViewHolder target;

  @UiThread
  public NewChangeViewHolder_ViewBinding(NewChangeViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the named class,
    // and the message names the field.
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
    target.mLlSize = Utils.findRequiredViewAsType(source, R.id.ll_size, "field 'mLlSize'", LinearLayout.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mLlVersion = Utils.findRequiredViewAsType(source, R.id.ll_version, "field 'mLlVersion'", LinearLayout.class);
    target.mTvReleaseDate = Utils.findRequiredViewAsType(source, R.id.tv_release_date, "field 'mTvReleaseDate'", TextView.class);
    target.mLlReleaseDate = Utils.findRequiredViewAsType(source, R.id.ll_release_date, "field 'mLlReleaseDate'", LinearLayout.class);
    target.mTvReleaseNote = Utils.findRequiredViewAsType(source, R.id.tv_release_notes, "field 'mTvReleaseNote'", TextView.class);
    target.mLlReleaseNote = Utils.findRequiredViewAsType(source, R.id.ll_release_note, "field 'mLlReleaseNote'", LinearLayout.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    // The mask is held as a plain View, so findRequiredView is used with no type check.
    target.mMask = Utils.findRequiredView(source, R.id.gradient_mask, "field 'mMask'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewChangeViewHolder target = this.target;
    // target is cleared before the fields are, so a repeated call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSize = null;
    target.mLlSize = null;
    target.mTvVersion = null;
    target.mLlVersion = null;
    target.mTvReleaseDate = null;
    target.mLlReleaseDate = null;
    target.mTvReleaseNote = null;
    target.mLlReleaseNote = null;
    target.mIvArrow = null;
    target.mMask = null;
  }
}
