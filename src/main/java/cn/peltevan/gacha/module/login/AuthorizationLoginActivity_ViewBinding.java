/*
 * Connects AuthorizationLoginActivity's annotated fields and click handler to its layout. The
 * constructor finds each view by id in the source view, casts it to the field's type, stores it on
 * the activity, and gives four buttons debounced listeners that all forward to the activity's
 * onClick. unbind reverses this: it clears every field, detaches the four listeners and drops its
 * own references, and it may run only once. The one-argument constructor uses the activity
 * window's decor view as the source.
 */
package cn.peltevan.gacha.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.gacha.R;

public class AuthorizationLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind uses null here to detect a second call.
   */
  private AuthorizationLoginActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View btnBackView;
  private View btnBackGameView;
  private View btnAuthorizationLoginView;
  private View btnChangeAccountView;

  @UiThread
  public AuthorizationLoginActivity_ViewBinding(AuthorizationLoginActivity target) {
    // The decor view is the window's root view, so every id in the content layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizationLoginActivity_ViewBinding(final AuthorizationLoginActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and uses the quoted description in the error
    // message.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step and names the field if the
    // view is missing or of the wrong type.
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.textTopTitle, "field 'textTopTitle'", TextView.class);
    target.textMore = Utils.findRequiredViewAsType(source, R.id.textMore, "field 'textMore'", TextView.class);
    target.widgetCHeader = Utils.findRequiredViewAsType(source, R.id.widget_c_header, "field 'widgetCHeader'", RelativeLayout.class);
    target.ivGuluIcon = Utils.findRequiredViewAsType(source, R.id.iv_gulu_icon, "field 'ivGuluIcon'", ImageView.class);
    target.tvGuluName = Utils.findRequiredViewAsType(source, R.id.tv_gulu_name, "field 'tvGuluName'", TextView.class);
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.ivAvatarIcon = Utils.findRequiredViewAsType(source, R.id.iv_avatar_icon, "field 'ivAvatarIcon'", CircleImageView.class);
    target.tvAvatarName = Utils.findRequiredViewAsType(source, R.id.tv_avatar_name, "field 'tvAvatarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back_game, "field 'btnBackGame' and method 'onClick'");
    target.btnBackGame = Utils.castView(view, R.id.btn_back_game, "field 'btnBackGame'", TextView.class);
    btnBackGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_authorization_login, "field 'btnAuthorizationLogin' and method 'onClick'");
    target.btnAuthorizationLogin = Utils.castView(view, R.id.btn_authorization_login, "field 'btnAuthorizationLogin'", TextView.class);
    btnAuthorizationLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_account, "field 'btnChangeAccount' and method 'onClick'");
    target.btnChangeAccount = Utils.castView(view, R.id.btn_change_account, "field 'btnChangeAccount'", TextView.class);
    btnChangeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call; subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuthorizationLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.btnBack = null;
    target.textTopTitle = null;
    target.textMore = null;
    target.widgetCHeader = null;
    target.ivGuluIcon = null;
    target.tvGuluName = null;
    target.ivGameIcon = null;
    target.tvGameName = null;
    target.ivAvatarIcon = null;
    target.tvAvatarName = null;
    target.btnBackGame = null;
    target.btnAuthorizationLogin = null;
    target.btnChangeAccount = null;

    // Detaching the listeners stops the views from keeping a reference to the activity after
    // unbind.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnBackGameView.setOnClickListener(null);
    btnBackGameView = null;
    btnAuthorizationLoginView.setOnClickListener(null);
    btnAuthorizationLoginView = null;
    btnChangeAccountView.setOnClickListener(null);
    btnChangeAccountView = null;
  }
}
