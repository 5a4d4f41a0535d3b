/*
 * Wires the login screen's seventeen view fields from the activity's layout and attaches click
 * listeners to ten of them, all forwarding to the activity's single onClick with the tapped view.
 * The one-argument constructor searches the whole window, while the two-argument one takes any
 * root view; either way every id must be present or construction throws. unbind nulls the fields,
 * then detaches each of the ten listeners through views kept in this binding, and it may run only
 * once.
 */
package cn.peltevan.gacha.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.widget.DoubleWaveView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private LoginActivity target;

  /**
   * One field per clickable view, holding the same object as the matching activity field so its
   * listener can still be removed after unbind nulls the activity's fields.
   */
  private View btnLookView;
  private View tvLoginQqView;
  private View tvLoginWeiBoView;
  private View tvLoginWeiXinView;
  private View btnRegView;
  private View btnLoginView;
  private View tvLoginFindPasswordView;
  private View ivUserNameClearView;
  private View ivUserPasswordClearView;
  private View ivUserPasswordVisiableView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so lookups cover everything in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView keeps the untyped view for the listener while the cast
    // result goes to btnLook; the description string names both the field and onClick for error
    // messages.
    view = Utils.findRequiredView(source, R.id.btnLook, "field 'btnLook' and method 'onClick'");
    target.btnLook = Utils.castView(view, R.id.btnLook, "field 'btnLook'", TextView.class);
    btnLookView = view;
    // Every click listener here calls the same onClick with the tapped view, so onClick must tell
    // the views apart, for example by id; a tap on btnLook passes the btnLook view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookups with no listener (the two input fields, the layouts around them and the wave
    // view); a wrong widget type in the layout throws here.
    target.textLoginName = Utils.findRequiredViewAsType(source, R.id.textLoginName, "field 'textLoginName'", EditText.class);
    target.textLoginPass = Utils.findRequiredViewAsType(source, R.id.textLoginPass, "field 'textLoginPass'", EditText.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.login_edit_layout, "field 'editLayout'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.login_root_view, "field 'rootView'", LinearLayout.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.login_wave_view, "field 'waveView'", DoubleWaveView.class);
    target.loginIcon = Utils.findRequiredViewAsType(source, R.id.login_gulu_icon, "field 'loginIcon'", ImageView.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_gulu_layout, "field 'loginLayout'", RelativeLayout.class);
    // The next three ImageViews are bound and wired the same way as btnLook.
    view = Utils.findRequiredView(source, R.id.tv_login_qq, "field 'btnQQ' and method 'onClick'");
    target.btnQQ = Utils.castView(view, R.id.tv_login_qq, "field 'btnQQ'", ImageView.class);
    tvLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_weiBo, "field 'btnWeiBo' and method 'onClick'");
    target.btnWeiBo = Utils.castView(view, R.id.tv_login_weiBo, "field 'btnWeiBo'", ImageView.class);
    tvLoginWeiBoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_weiXin, "field 'btnWeiXin' and method 'onClick'");
    target.btnWeiXin = Utils.castView(view, R.id.tv_login_weiXin, "field 'btnWeiXin'", ImageView.class);
    tvLoginWeiXinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reg, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_reg, "field 'btnRegister'", TextView.class);
    btnRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnLogin is the only Button among the clickable views; castView throws if btn_login is not a
    // Button in the layout.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_find_password, "field 'tvFind' and method 'onClick'");
    target.tvFind = Utils.castView(view, R.id.tv_login_find_password, "field 'tvFind'", TextView.class);
    tvLoginFindPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The clear and visibility icons for the name and password fields also report to onClick,
    // which therefore receives ten different source views in all.
    view = Utils.findRequiredView(source, R.id.iv_user_name_clear, "field 'userNameClose' and method 'onClick'");
    target.userNameClose = Utils.castView(view, R.id.iv_user_name_clear, "field 'userNameClose'", ImageView.class);
    ivUserNameClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_password_clear, "field 'passWordClose' and method 'onClick'");
    target.passWordClose = Utils.castView(view, R.id.iv_user_password_clear, "field 'passWordClose'", ImageView.class);
    ivUserPasswordClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_password_visiable, "field 'passWordVisiable' and method 'onClick'");
    target.passWordVisiable = Utils.castView(view, R.id.iv_user_password_visiable, "field 'passWordVisiable'", ImageView.class);
    ivUserPasswordVisiableView = view;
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
    // Reads the target into a local before nulling the field, so the rest of the method can still
    // reach the activity.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's references are dropped first; the listener views below are this binding's own
    // copies and are unaffected.
    target.btnLook = null;
    target.textLoginName = null;
    target.textLoginPass = null;
    target.editLayout = null;
    target.rootView = null;
    target.waveView = null;
    target.loginIcon = null;
    target.loginLayout = null;
    target.btnQQ = null;
    target.btnWeiBo = null;
    target.btnWeiXin = null;
    target.btnRegister = null;
    target.btnLogin = null;
    target.tvFind = null;
    target.userNameClose = null;
    target.passWordClose = null;
    target.passWordVisiable = null;

    // Each anonymous listener captures the activity, so removing it stops the views from keeping
    // the activity reachable; the order of these ten pairs does not matter.
    btnLookView.setOnClickListener(null);
    btnLookView = null;
    tvLoginQqView.setOnClickListener(null);
    tvLoginQqView = null;
    tvLoginWeiBoView.setOnClickListener(null);
    tvLoginWeiBoView = null;
    tvLoginWeiXinView.setOnClickListener(null);
    tvLoginWeiXinView = null;
    btnRegView.setOnClickListener(null);
    btnRegView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvLoginFindPasswordView.setOnClickListener(null);
    tvLoginFindPasswordView = null;
    ivUserNameClearView.setOnClickListener(null);
    ivUserNameClearView = null;
    ivUserPasswordClearView.setOnClickListener(null);
    ivUserPasswordClearView = null;
    ivUserPasswordVisiableView.setOnClickListener(null);
    ivUserPasswordVisiableView = null;
  }
}
