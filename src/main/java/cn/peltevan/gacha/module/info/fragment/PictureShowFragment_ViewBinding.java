/*
 * Connects a PictureShowFragment to its layout by finding the photo view and the loading progress
 * bar by id and assigning them to the fragment's fields; unbind clears those fields again.
 */
package cn.peltevan.gacha.module.info.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

import com.github.chrisbanes.photoview.PhotoView;

public class PictureShowFragment_ViewBinding implements Unbinder {
  private PictureShowFragment target;

  @UiThread
  public PictureShowFragment_ViewBinding(PictureShowFragment target, View source) {
    this.target = target;

    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", PhotoView.class);
    target.mPbLoad = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'mPbLoad'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureShowFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoto = null;
    target.mPbLoad = null;
  }
}
