/*
 * Check-in success dialog assembled through its Builder: setCheckIn stores a Checkin, then build
 * inflates dialog_sign_in and writes the streak days and the G-coin reward into it. It then sizes
 * the window to wrap its content at the screen centre. build returns the dialog without showing
 * it, so the caller must call show().
 */
package cn.peltevan.gacha.module.self.signin;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.peltevan.common.model.Checkin;
import cn.peltevan.gacha.R;

public class SignInDialog extends Dialog {

    public SignInDialog(Context context) {
        super(context);
    }

    public SignInDialog(Context context, int theme) {
        super(context, theme);
    }

    public SignInDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public static class Builder {

        private Context mContext;
        private Checkin mCheckIn;

        public Builder(Context context) {
            super();
            this.mContext = context;
        }

        /**
         * 设置签到信息
         */
        public Builder setCheckIn(Checkin checkIn) {
            this.mCheckIn = checkIn;
            return this;
        }

        /**
         * setCheckIn must be called before build, because mCheckIn is read below without a null
         * check and a missing Checkin throws NullPointerException.
         */
        public SignInDialog build() {
            LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final SignInDialog mSignInDialog = new SignInDialog(mContext, R.style.dialog_transparent);
            // The layout is inflated with a null parent, so its root layout params are not
            // applied; the window attributes set further down control the size instead.
            View view = mInflater.inflate(R.layout.dialog_sign_in, null);
            TextView mTvSignInDays = (TextView) view.findViewById(R.id.tv_signin_days);
            TextView mTvGConin = (TextView) view.findViewById(R.id.tv_g_coin_get);
            // Concatenating with "" passes a String rather than an int, which setText would treat
            // as a resource ID; 7 days shows "7", and 10 credits shows "G币 +10".
            mTvSignInDays.setText("" + mCheckIn.getDays());
            mTvGConin.setText("G币 +" + mCheckIn.getCredits());
            mSignInDialog.setContentView(view);
            // A tap outside the content closes the dialog.
            mSignInDialog.setCanceledOnTouchOutside(true);
            Window window = mSignInDialog.getWindow();
            // The size and gravity changes are applied only when the dialog has a window;
            // otherwise the defaults stay.
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
            }
            return mSignInDialog;
        }

    }
}
