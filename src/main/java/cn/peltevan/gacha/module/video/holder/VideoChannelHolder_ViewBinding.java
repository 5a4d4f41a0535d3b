/*
 * Binds a channel cell's icon, name text and root layout onto VideoChannelHolder, all found under
 * the cell's item view. unbind nulls them again and may run only once.
 */
package cn.peltevan.gacha.module.video.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

import net.soulwolf.widget.ratiolayout.widget.RatioLinearLayout;

public class VideoChannelHolder_ViewBinding implements Unbinder {
  private VideoChannelHolder target;

  @UiThread
  public VideoChannelHolder_ViewBinding(VideoChannelHolder target, View source) {
    this.target = target;

    target.ivChannel = Utils.findRequiredViewAsType(source, R.id.iv_channel, "field 'ivChannel'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The root is typed as the ratiolayout library's RatioLinearLayout, so the layout must use
    // that widget for root_ll.
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", RatioLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoChannelHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChannel = null;
    target.tvName = null;
    target.rootLl = null;
  }
}
