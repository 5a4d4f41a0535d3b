/*
 * Fills YanViewHolder's list and delete icon fields from a source view, throwing if either view is
 * missing or has the wrong type, and nulls both on unbind.
 */
package cn.peltevan.gacha.module.game.detail.comment.post.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class YanViewHolder_ViewBinding implements Unbinder {
  private YanViewHolder target;

  @UiThread
  public YanViewHolder_ViewBinding(YanViewHolder target, View source) {
    this.target = target;

    target.mRvYan = Utils.findRequiredViewAsType(source, R.id.rv_yan, "field 'mRvYan'", RecyclerView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YanViewHolder target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvYan = null;
    target.mIvDelete = null;
  }
}
