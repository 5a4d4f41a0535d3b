/*
 * Wires the featured holder's views. The constructor fetches the delete checkbox, its surrounding
 * LinearLayout, and the title, image, author and read-count views from the item view by id and
 * assigns them to the holder; unbind nulls the same six fields.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.MediaImageView;

public class CollectInformationAdapter$FeaturedViewHolder_ViewBinding implements Unbinder {
  private CollectInformationAdapter.FeaturedViewHolder target;

  @UiThread
  public CollectInformationAdapter$FeaturedViewHolder_ViewBinding(
      CollectInformationAdapter.FeaturedViewHolder target, View source) {
    // Kept so unbind knows which holder to clear.
    this.target = target;

    target.cbDelete = Utils.findRequiredViewAsType(source, R.id.cb_delete, "field 'cbDelete'", CheckBox.class);
    // ll_delete must be a LinearLayout in the layout; a missing or differently typed view makes
    // the lookup fail with an exception naming llDelete.
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", MediaImageView.class);
    target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvFrom'", TextView.class);
    target.mTvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_readCount, "field 'mTvReadCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectInformationAdapter.FeaturedViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbDelete = null;
    target.llDelete = null;
    target.mTvTitle = null;
    target.mIvImg = null;
    target.mTvFrom = null;
    target.mTvReadCount = null;
  }
}
