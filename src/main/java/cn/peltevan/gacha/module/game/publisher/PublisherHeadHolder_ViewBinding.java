/*
 * Binds the cover image, name and description views of a PublisherHeadHolder by id from its item
 * view, and nulls them on unbind. The binding keeps only the holder reference; once unbind has
 * cleared it, a further unbind throws IllegalStateException.
 */
package cn.peltevan.gacha.module.game.publisher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class PublisherHeadHolder_ViewBinding implements Unbinder {
  private PublisherHeadHolder target;

  @UiThread
  public PublisherHeadHolder_ViewBinding(PublisherHeadHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the
    // message names the field.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublisherHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvName = null;
    target.mTvDesc = null;
  }
}
