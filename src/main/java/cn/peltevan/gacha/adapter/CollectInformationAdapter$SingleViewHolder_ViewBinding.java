/*
 * Connects the single-image holder's eight views to the holder by id lookup in the item view,
 * including the delete checkbox, its container and the video mark image; unbind later disconnects
 * all eight. Create one instance per holder and call unbind at most once.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.MediaImageView;

public class CollectInformationAdapter$SingleViewHolder_ViewBinding implements Unbinder {
  private CollectInformationAdapter.SingleViewHolder target;

  /**
   * Must run on the UI thread, as the annotation declares, since it reads the view hierarchy.
   */
  @UiThread
  public CollectInformationAdapter$SingleViewHolder_ViewBinding(
      CollectInformationAdapter.SingleViewHolder target, View source) {
    this.target = target;

    target.cbDelete = Utils.findRequiredViewAsType(source, R.id.cb_delete, "field 'cbDelete'", CheckBox.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'mTvSummary'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", MediaImageView.class);
    target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvFrom'", TextView.class);
    target.mTvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_readCount, "field 'mTvReadCount'", TextView.class);
    // iv_video_mark is required here even though the adapter hides it for non-video articles; a
    // missing view throws at construction.
    target.mIvViewMark = Utils.findRequiredViewAsType(source, R.id.iv_video_mark, "field 'mIvViewMark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectInformationAdapter.SingleViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbDelete = null;
    target.llDelete = null;
    target.mTvTitle = null;
    target.mTvSummary = null;
    target.mIvImg = null;
    target.mTvFrom = null;
    target.mTvReadCount = null;
    target.mIvViewMark = null;
  }
}
