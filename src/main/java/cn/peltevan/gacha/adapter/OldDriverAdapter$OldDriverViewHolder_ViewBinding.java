/*
 * Connects the six views of an OldDriverViewHolder to its fields using ButterKnife. The
 * constructor looks up each view by id in the row and casts it to the field's type, and unbind
 * releases them again. One binding instance serves one holder, and unbind may succeed only once.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.gacha.R;

public class OldDriverAdapter$OldDriverViewHolder_ViewBinding implements Unbinder {
  private OldDriverAdapter.OldDriverViewHolder target;

  @UiThread
  public OldDriverAdapter$OldDriverViewHolder_ViewBinding(OldDriverAdapter.OldDriverViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or of the
    // wrong type, so every id bound here must exist in the row layout with a matching view class.
    target.ivOldDriverAvatarIcon = Utils.findRequiredViewAsType(source, R.id.iv_old_driver_Avatar_icon, "field 'ivOldDriverAvatarIcon'", CircleImageView.class);
    target.btnAttention = Utils.findRequiredViewAsType(source, R.id.btn_attention, "field 'btnAttention'", TextView.class);
    target.tvOldDriverNickname = Utils.findRequiredViewAsType(source, R.id.tv_old_driver_nickname, "field 'tvOldDriverNickname'", TextView.class);
    target.tvOldDriverFans = Utils.findRequiredViewAsType(source, R.id.tv_old_driver_fans, "field 'tvOldDriverFans'", TextView.class);
    target.tvOldDriverProduce = Utils.findRequiredViewAsType(source, R.id.tv_old_driver_produce, "field 'tvOldDriverProduce'", TextView.class);
    target.imageV = Utils.findRequiredViewAsType(source, R.id.imge_v, "field 'imageV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldDriverAdapter.OldDriverViewHolder target = this.target;
    // target is copied to a local and cleared before the fields are nulled, so a repeated unbind
    // is detected and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOldDriverAvatarIcon = null;
    target.btnAttention = null;
    target.tvOldDriverNickname = null;
    target.tvOldDriverFans = null;
    target.tvOldDriverProduce = null;
    target.imageV = null;
  }
}
