/*
 * Looks up HeadHolder's five header views by id inside the given source view and stores them in
 * its fields. Each lookup fails, with the field name in its message, when the id is missing or the
 * view has another type. unbind sets all five fields back to null and clears its own target, so a
 * second unbind throws IllegalStateException.
 */
package cn.peltevan.gacha.module.game.template.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.widget.GameDownloadButton;
import cn.peltevan.gacha.widget.MediaImageView;

public class HeadHolder_ViewBinding implements Unbinder {
  private HeadHolder target;

  @UiThread public HeadHolder_ViewBinding(HeadHolder target, View source) {
    this.target = target;

    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", MediaImageView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon_head, "field 'mIvIcon'", MediaImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_head, "field 'mTvTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_head, "field 'mTvSubtitle'", TextView.class);
    target.mDownButton = Utils.findRequiredViewAsType(source, R.id.btn_download_head, "field 'mDownButton'", GameDownloadButton.class);
  }

  @Override @CallSuper public void unbind() {
    HeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvSubtitle = null;
    target.mDownButton = null;
  }
}
