/*
 * Wires the big featured holder's views for the adapter. The constructor looks up six views inside
 * the inflated item view by resource id and stores them in the holder's package-visible fields,
 * and unbind clears them again. Construction must come before unbind, and unbind may run only once
 * per instance.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.MediaImageView;

public class CollectInformationAdapter$BigFeaturedViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private CollectInformationAdapter.BigFeaturedViewHolder target;

  @UiThread
  public CollectInformationAdapter$BigFeaturedViewHolder_ViewBinding(
      CollectInformationAdapter.BigFeaturedViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails with an exception quoting the given field text
    // if the id is missing from the layout or the view is of another type.
    target.cbDelete = Utils.findRequiredViewAsType(source, R.id.cb_delete, "field 'cbDelete'", CheckBox.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", MediaImageView.class);
    target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvFrom'", TextView.class);
    target.mTvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_readCount, "field 'mTvReadCount'", TextView.class);
    target.mTvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'mTvSummary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectInformationAdapter.BigFeaturedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbDelete = null;
    target.mTvTitle = null;
    target.mIvImg = null;
    target.mTvFrom = null;
    target.mTvReadCount = null;
    target.mTvSummary = null;
  }
}
