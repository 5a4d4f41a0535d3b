/*
 * Connects UserInfoFragment to its layout. The constructor looks up each view by id, assigns it to
 * the fragment's fields, and routes clicks on six rows to the fragment's single onClick. unbind
 * undoes all of this exactly once. Each clickable row is also kept in a private field, so unbind
 * can detach its listener. Any missing or wrongly typed id fails the lookup with an exception
 * naming the field or method, so the layout must contain every id used here.
 */
package cn.peltevan.gacha.module.self.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  /**
   * Each of these fields holds one clickable row only so unbind can remove its listener: avatar,
   * gender, nickname, signature, interest and game rows, in that order.
   */
  private View view2131297172;

  private View view2131297197;

  private View view2131297217;

  private View view2131297242;

  private View view2131297205;

  private View view2131297194;

  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not an ImageView; the quoted text
    // names the field in the error.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mIvAvatar'", ImageView.class);
    // The row is found as a plain View first, because it serves both as the layoutAvatar field and
    // as a click source.
    view = Utils.findRequiredView(source, R.id.ll_avatar, "field 'layoutAvatar' and method 'onClick'");
    target.layoutAvatar = Utils.castView(view, R.id.ll_avatar, "field 'layoutAvatar'", LinearLayout.class);
    view2131297172 = view;
    // Suppresses repeated clicks in quick succession, so one tap opens one popup or page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageGender = Utils.findRequiredViewAsType(source, R.id.imageGender, "field 'imageGender'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_gender, "field 'layoutGender' and method 'onClick'");
    target.layoutGender = Utils.castView(view, R.id.ll_gender, "field 'layoutGender'", LinearLayout.class);
    view2131297197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'textNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nick_name, "field 'layoutNickname' and method 'onClick'");
    target.layoutNickname = Utils.castView(view, R.id.ll_nick_name, "field 'layoutNickname'", LinearLayout.class);
    view2131297217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'textignature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_signature, "field 'layoutSignature' and method 'onClick'");
    target.layoutSignature = Utils.castView(view, R.id.ll_signature, "field 'layoutSignature'", LinearLayout.class);
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvInterests = Utils.findRequiredViewAsType(source, R.id.tv_intrests, "field 'mTvInterests'", TextView.class);
    // The interest and game rows have no field on the fragment, only a click route.
    view = Utils.findRequiredView(source, R.id.ll_interest_prefer, "method 'onClick'");
    view2131297205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_game_prefer, "method 'onClick'");
    view2131297194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the clearing below can still
    // use it.
    UserInfoFragment target = this.target;
    // A second unbind fails here instead of clearing the fragment's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.layoutAvatar = null;
    target.imageGender = null;
    target.layoutGender = null;
    target.textNickName = null;
    target.layoutNickname = null;
    target.textignature = null;
    target.layoutSignature = null;
    target.mTvInterests = null;

    // Detaching listeners removes the last references from these views back to the fragment.
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131297197.setOnClickListener(null);
    view2131297197 = null;
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131297194.setOnClickListener(null);
    view2131297194 = null;
  }
}
