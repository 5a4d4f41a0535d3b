/*
 * Binds PublisherGameItemHolder's icon and name views by id from the root view, and nulls both in
 * unbind(). A missing id or wrong class fails at construction, and a second unbind() throws
 * IllegalStateException.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.MediaImageView;

public class PublisherGameItemHolder_ViewBinding implements Unbinder {
  private PublisherGameItemHolder target;

  @UiThread
  public PublisherGameItemHolder_ViewBinding(PublisherGameItemHolder target, View source) {
    this.target = target;

    // iv_icon must hold a MediaImageView; a plain ImageView would fail the type check.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", MediaImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublisherGameItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
  }
}
