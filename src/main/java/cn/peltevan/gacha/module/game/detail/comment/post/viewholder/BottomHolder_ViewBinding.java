/*
 * Fills BottomHolder's four check box and container fields by id from a source view, throwing if a
 * view is missing or has the wrong type, and nulls those fields again on unbind.
 */
package cn.peltevan.gacha.module.game.detail.comment.post.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class BottomHolder_ViewBinding implements Unbinder {
  private BottomHolder target;

  @UiThread
  public BottomHolder_ViewBinding(BottomHolder target, View source) {
    this.target = target;

    target.mCbEmotion = Utils.findRequiredViewAsType(source, R.id.cb_emotion, "field 'mCbEmotion'", CheckBox.class);
    target.mCbPhoto = Utils.findRequiredViewAsType(source, R.id.cb_photo, "field 'mCbPhoto'", CheckBox.class);
    target.mCbPreregist = Utils.findRequiredViewAsType(source, R.id.cb_preregist, "field 'mCbPreregist'", CheckBox.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbEmotion = null;
    target.mCbPhoto = null;
    target.mCbPreregist = null;
    target.mFlContainer = null;
  }
}
