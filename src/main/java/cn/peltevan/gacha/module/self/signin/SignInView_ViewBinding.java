/*
 * Connects a SignInView to the child views of its layout. The constructor looks up each required
 * view id in a source view, casts the view to the declared widget type and stores it in the
 * matching field of the target. unbind clears those same fields. The one-argument constructor uses
 * the target itself as the source, so the lookup searches the view's own hierarchy. unbind may run
 * only once, because a second call finds the target reference already dropped and throws.
 */
package cn.peltevan.gacha.module.self.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class SignInView_ViewBinding implements Unbinder {
  private SignInView target;

  @UiThread
  public SignInView_ViewBinding(SignInView target) {
    // SignInView is itself a View, so it serves both as the object whose fields are filled and as
    // the root that is searched.
    this(target, target);
  }

  @UiThread
  public SignInView_ViewBinding(SignInView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, and the
    // quoted field name goes into that error message. A layout missing any one of these ids
    // therefore fails the whole binding at construction instead of leaving a null field.
    target.mCloseWindows = Utils.findRequiredViewAsType(source, R.id.mCloseWindows, "field 'mCloseWindows'", ImageView.class);
    target.mRotateLayout = Utils.findRequiredViewAsType(source, R.id.mRotateLayout, "field 'mRotateLayout'", RelativeLayout.class);
    target.mBackBeforeSignIn = Utils.findRequiredViewAsType(source, R.id.mBackBeforeSignIn, "field 'mBackBeforeSignIn'", ImageView.class);
    target.mDecorateCenterAfter = Utils.findRequiredViewAsType(source, R.id.mDecorateCenterAfter, "field 'mDecorateCenterAfter'", ImageView.class);
    target.mBeforeSingInInnerLayout = Utils.findRequiredViewAsType(source, R.id.mBeforeSingInInnerLayout, "field 'mBeforeSingInInnerLayout'", RelativeLayout.class);
    target.mViewLeaveAnimLayout = Utils.findRequiredViewAsType(source, R.id.mViewLeaveAnimLayout, "field 'mViewLeaveAnimLayout'", RelativeLayout.class);
    target.mDecorateCenterBefore = Utils.findRequiredViewAsType(source, R.id.mDecorateCenterBefore, "field 'mDecorateCenterBefore'", ImageView.class);
    target.mBtnSignIn1 = Utils.findRequiredViewAsType(source, R.id.mBtnSignIn1, "field 'mBtnSignIn1'", ImageView.class);
    target.mBtnSignIn2 = Utils.findRequiredViewAsType(source, R.id.mBtnSignIn2, "field 'mBtnSignIn2'", ImageView.class);
    target.mDecoreteTopBefore = Utils.findRequiredViewAsType(source, R.id.mDecoreteTopBefore, "field 'mDecoreteTopBefore'", ImageView.class);
    target.mViewInnerAnimLayout2 = Utils.findRequiredViewAsType(source, R.id.mViewInnerAnimLayout2, "field 'mViewInnerAnimLayout2'", RelativeLayout.class);
    target.mDecoreteTopAfter = Utils.findRequiredViewAsType(source, R.id.mDecoreteTopAfter, "field 'mDecoreteTopAfter'", ImageView.class);
    target.mBtnSignInAfter = Utils.findRequiredViewAsType(source, R.id.mBtnSignInAfter, "field 'mBtnSignInAfter'", ImageView.class);
    target.mHikeUpLayout = Utils.findRequiredViewAsType(source, R.id.mHikeUpLayout, "field 'mHikeUpLayout'", RelativeLayout.class);
    target.mHikeUpIcon = Utils.findRequiredViewAsType(source, R.id.mHikeUpIcon, "field 'mHikeUpIcon'", ImageView.class);
    target.mHikeUpText = Utils.findRequiredViewAsType(source, R.id.mHikeUpText, "field 'mHikeUpText'", TextView.class);
    target.mSignInBeforeDateLayout = Utils.findRequiredViewAsType(source, R.id.mSignInBeforeDateLayout, "field 'mSignInBeforeDateLayout'", LinearLayout.class);
    target.mDateDay = Utils.findRequiredViewAsType(source, R.id.mDateDay, "field 'mDateDay'", TextView.class);
    target.mDateJapanWeek = Utils.findRequiredViewAsType(source, R.id.mDateJapanWeek, "field 'mDateJapanWeek'", TextView.class);
    target.mDateWeek = Utils.findRequiredViewAsType(source, R.id.mDateWeek, "field 'mDateWeek'", TextView.class);
    target.mSignInAfterSignNumLayout = Utils.findRequiredViewAsType(source, R.id.mSignInAfterSignNumLayout, "field 'mSignInAfterSignNumLayout'", LinearLayout.class);
    target.mSignNum = Utils.findRequiredViewAsType(source, R.id.mSignNum, "field 'mSignNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInView target = this.target;
    // A null target means unbind already ran, so a double unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binder no longer holds the view, so a second call fails the check above.
    this.target = null;

    // Every field set in the constructor is nulled here, so the target stops holding its child
    // views, and reading any of them after unbind yields null.
    target.mCloseWindows = null;
    target.mRotateLayout = null;
    target.mBackBeforeSignIn = null;
    target.mDecorateCenterAfter = null;
    target.mBeforeSingInInnerLayout = null;
    target.mViewLeaveAnimLayout = null;
    target.mDecorateCenterBefore = null;
    target.mBtnSignIn1 = null;
    target.mBtnSignIn2 = null;
    target.mDecoreteTopBefore = null;
    target.mViewInnerAnimLayout2 = null;
    target.mDecoreteTopAfter = null;
    target.mBtnSignInAfter = null;
    target.mHikeUpLayout = null;
    target.mHikeUpIcon = null;
    target.mHikeUpText = null;
    target.mSignInBeforeDateLayout = null;
    target.mDateDay = null;
    target.mDateJapanWeek = null;
    target.mDateWeek = null;
    target.mSignInAfterSignNumLayout = null;
    target.mSignNum = null;
  }
}
