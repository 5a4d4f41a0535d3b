/*
 * Binds the thumbnail container and the preview image of one preview row to the holder's fields,
 * and clears them on unbind. The container is fetched as a plain View because binding only changes
 * its layout params, while the image must be an ImageView.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class InformationRecyclerAdapter$PreviewImageAdapter$PreviewViewHolder_ViewBinding implements Unbinder {
  private InformationRecyclerAdapter.PreviewImageAdapter.PreviewViewHolder target;

  @UiThread
  public InformationRecyclerAdapter$PreviewImageAdapter$PreviewViewHolder_ViewBinding(
      InformationRecyclerAdapter.PreviewImageAdapter.PreviewViewHolder target, View source) {
    this.target = target;

    target.llImageView = Utils.findRequiredView(source, R.id.ll_imageView, "field 'llImageView'");
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationRecyclerAdapter.PreviewImageAdapter.PreviewViewHolder target = this.target;
    // Unbinding twice throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llImageView = null;
    target.ivPreview = null;
  }
}
