/*
 * Binds a BottomBarHolder's comment TextView and GameDetailDownloadButton by id and clears them on
 * unbind. Both views must exist in the given source view with these types.
 */
package cn.peltevan.gacha.module.game.template.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.widget.GameDetailDownloadButton;

public class BottomBarHolder_ViewBinding implements Unbinder {
  private BottomBarHolder target;

  @UiThread
  public BottomBarHolder_ViewBinding(BottomBarHolder target, View source) {
    this.target = target;

    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    // btn_download has to be a GameDetailDownloadButton, so replacing it in the layout with a
    // plain button makes this lookup throw.
    target.mBtnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'mBtnDownload'", GameDetailDownloadButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomBarHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvComment = null;
    target.mBtnDownload = null;
  }
}
