/*
 * Binds a live-section row's cover, title and status views into the holder; the row has no click
 * binding here. unbind drops the three references and throws if called again.
 */
package cn.peltevan.gacha.module.home.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.MediaImageView;

/** Binds the views and clicks that SectionLiveHolder declares with ButterKnife. */
public class SectionLiveHolder_ViewBinding implements Unbinder {
  private SectionLiveHolder target;

  @UiThread
  public SectionLiveHolder_ViewBinding(final SectionLiveHolder target, View source) {
    this.target = target;

    // The source view must contain all three ids. The first missing one aborts the constructor
    // with an exception, leaving the later fields unset.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", MediaImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionLiveHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvStatus = null;
  }
}
