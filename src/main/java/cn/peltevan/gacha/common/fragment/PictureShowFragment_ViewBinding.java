/*
 * Assigns the fragment's photo and progress views from the inflated layout and clears them again
 * on unbind.
 */
package cn.peltevan.gacha.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

import uk.co.senab.photoview.PhotoView;

public class PictureShowFragment_ViewBinding implements Unbinder {
  private PictureShowFragment target;

  @UiThread
  public PictureShowFragment_ViewBinding(PictureShowFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the layout lacks a view of that id and
    // type.
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", PhotoView.class);
    target.mPbLoad = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'mPbLoad'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureShowFragment target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoto = null;
    target.mPbLoad = null;
  }
}
