/*
 * Fills a preview image row's holder with its container layout and its image view, found by
 * required lookups in the row view, and nulls both on unbind. The binding holds the holder only
 * from construction until unbind; a second unbind throws IllegalStateException.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class DailyRecommendFeedAdapter$PreviewImageAdapter$PreviewViewHolder_ViewBinding implements Unbinder {
  private DailyRecommendFeedAdapter.PreviewImageAdapter.PreviewViewHolder target;

  @UiThread
  public DailyRecommendFeedAdapter$PreviewImageAdapter$PreviewViewHolder_ViewBinding(DailyRecommendFeedAdapter.PreviewImageAdapter.PreviewViewHolder target, View source) {
    this.target = target;

    target.llImageView = Utils.findRequiredViewAsType(source, R.id.ll_imageView, "field 'llImageView'", LinearLayout.class);
    // If the container is found but the image is not, the exception leaves llImageView already set
    // on the holder.
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyRecommendFeedAdapter.PreviewImageAdapter.PreviewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llImageView = null;
    target.ivPreview = null;
  }
}
