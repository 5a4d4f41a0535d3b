/*
 * Binds the seven view fields of a HomeAdapter.LiveUserInfoViewHolder from its row view, checking
 * each view's type, and nulls them all in an unbind that throws once the target has been cleared.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class HomeAdapter$LiveUserInfoViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.LiveUserInfoViewHolder target;

  @UiThread
  public HomeAdapter$LiveUserInfoViewHolder_ViewBinding(HomeAdapter.LiveUserInfoViewHolder target,
      View source) {
    this.target = target;

    target.tvLoginTip = Utils.findRequiredViewAsType(source, R.id.tvLoginTip, "field 'tvLoginTip'", TextView.class);
    target.imageviewAvatar = Utils.findRequiredViewAsType(source, R.id.imageviewAvatar, "field 'imageviewAvatar'", ImageView.class);
    // The user name TextView is looked up under R.id.tvSended, the same id the live and replay
    // rows use for their name field.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvSended, "field 'tvUserName'", TextView.class);
    target.tvGD = Utils.findRequiredViewAsType(source, R.id.tvGD, "field 'tvGD'", TextView.class);
    target.linearUser = Utils.findRequiredViewAsType(source, R.id.linearUser, "field 'linearUser'", LinearLayout.class);
    target.imageviewRank = Utils.findRequiredViewAsType(source, R.id.imageviewRank, "field 'imageviewRank'", ImageView.class);
    // imageviewLogined is bound to R.id.imageNologin; the field name and the id differ, so trace
    // this view in the layout by the id.
    target.imageviewLogined = Utils.findRequiredViewAsType(source, R.id.imageNologin, "field 'imageviewLogined'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.LiveUserInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the field is cleared here; the local copy still points at the holder so its view fields
    // can be nulled below.
    this.target = null;

    target.tvLoginTip = null;
    target.imageviewAvatar = null;
    target.tvUserName = null;
    target.tvGD = null;
    target.linearUser = null;
    target.imageviewRank = null;
    target.imageviewLogined = null;
  }
}
