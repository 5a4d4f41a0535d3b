/*
 * Binds a HomeAdapter.ReplayViewHolder's ten fields from a replay row view and nulls them in
 * unbind. The ids and types match the live item binding because HomeAdapter.onCreateViewHolder
 * builds both holders from the same live_home_item layout, so a change to that layout affects both
 * bindings.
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
import cn.peltevan.common.ui.widget.CircleImageView;

public class HomeAdapter$ReplayViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.ReplayViewHolder target;

  @UiThread
  public HomeAdapter$ReplayViewHolder_ViewBinding(HomeAdapter.ReplayViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvWatchCount = Utils.findRequiredViewAsType(source, R.id.tvWatchCount, "field 'tvWatchCount'", TextView.class);
    target.linearTitle = Utils.findRequiredViewAsType(source, R.id.linearTitle, "field 'linearTitle'", LinearLayout.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.imageCover, "field 'imageCover'", ImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linearBottom, "field 'linearBottom'", LinearLayout.class);
    // The avatar must be a CircleImageView; any other view under R.id.imageAvater fails the type
    // check when the row is created.
    target.imageAvater = Utils.findRequiredViewAsType(source, R.id.imageAvater, "field 'imageAvater'", CircleImageView.class);
    // As in the live row, the name field reads from R.id.tvSended.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvSended, "field 'tvUserName'", TextView.class);
    target.imageLiveLevel = Utils.findRequiredViewAsType(source, R.id.imageLiveLevel, "field 'imageLiveLevel'", ImageView.class);
    target.tvLiveSign = Utils.findRequiredViewAsType(source, R.id.tvLiveSign, "field 'tvLiveSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.ReplayViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvWatchCount = null;
    target.linearTitle = null;
    target.imageCover = null;
    target.tvSign = null;
    target.linearBottom = null;
    target.imageAvater = null;
    target.tvUserName = null;
    target.imageLiveLevel = null;
    target.tvLiveSign = null;
  }
}
