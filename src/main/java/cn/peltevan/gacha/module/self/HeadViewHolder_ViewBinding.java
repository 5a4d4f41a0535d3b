/*
 * Binds all twelve header views of a HeadViewHolder from a given root view and sets each field
 * back to null on unbind. Each lookup requires its view to exist in the source hierarchy with the
 * expected type. Unbinding is allowed only once.
 */
package cn.peltevan.gacha.module.self;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.widget.RankView;

public class HeadViewHolder_ViewBinding implements Unbinder {
  private HeadViewHolder target;

  /**
   * The constructor does all the binding, so the holder's fields are set as soon as this object is
   * created.
   */
  @UiThread
  public HeadViewHolder_ViewBinding(HeadViewHolder target, View source) {
    this.target = target;

    // Each lookup takes the view id, a field description for the error message, and the expected
    // view class.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'mIvBg'", ImageView.class);
    target.mCivAvatar = Utils.findRequiredViewAsType(source, R.id.civ_self_avatar, "field 'mCivAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_self_nickname, "field 'mTvName'", TextView.class);
    target.mRankView = Utils.findRequiredViewAsType(source, R.id.rank_self, "field 'mRankView'", RankView.class);
    target.mTvSignature = Utils.findRequiredViewAsType(source, R.id.tv_self_signature, "field 'mTvSignature'", TextView.class);
    target.mTvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'mTvSignIn'", TextView.class);
    target.mIvV = Utils.findRequiredViewAsType(source, R.id.iv_self_v, "field 'mIvV'", ImageView.class);
    target.mIvLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'mIvLevel'", ImageView.class);
    target.mIvGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mIvGender'", ImageView.class);
    target.mTvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'mTvFansNum'", TextView.class);
    target.mTvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'mTvAttentionNum'", TextView.class);
    target.mTvGbNum = Utils.findRequiredViewAsType(source, R.id.tv_gbi_num, "field 'mTvGbNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadViewHolder target = this.target;
    // Running unbind a second time throws, because target becomes null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.mIvBg = null;
    target.mCivAvatar = null;
    target.mTvName = null;
    target.mRankView = null;
    target.mTvSignature = null;
    target.mTvSignIn = null;
    target.mIvV = null;
    target.mIvLevel = null;
    target.mIvGender = null;
    target.mTvFansNum = null;
    target.mTvAttentionNum = null;
    target.mTvGbNum = null;
  }
}
