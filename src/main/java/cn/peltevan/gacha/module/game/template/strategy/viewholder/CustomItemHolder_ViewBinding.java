/*
 * Fills a CustomItemHolder's icon and title fields from the item view passed as source, and unbind
 * nulls them again; no click handling is wired here.
 */
package cn.peltevan.gacha.module.game.template.strategy.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.CircleMediaImageView;

public class CustomItemHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is caught and rejected with
   * IllegalStateException.
   */
  private CustomItemHolder target;

  @UiThread
  public CustomItemHolder_ViewBinding(CustomItemHolder target, View source) {
    this.target = target;

    // Required lookup: this throws, rather than leaving the field null, if the layout lacks
    // iv_icon or it is not a CircleMediaImageView.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", CircleMediaImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
  }
}
