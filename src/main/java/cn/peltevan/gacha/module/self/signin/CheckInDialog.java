package cn.peltevan.gacha.module.self.signin;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import cn.peltevan.gacha.R;

import java.util.Calendar;

/**
 * The check-in dialog: the sign-in card for today with the days checked in so far. Its sign-in
 * button hands the tap on to the check-in listener and plays the card's flip; its close button
 * dismisses the dialog. The card shows today's date from its own clock; the calendar is not read.
 */
public class CheckInDialog extends Dialog {

    private final SignInView mSignInView;
    private View.OnClickListener mCheckInListener;

    public CheckInDialog(Activity activity, long checkedDays, Calendar today) {
        super(activity, R.style.dialog_transparent);
        mSignInView = new SignInView(activity, checkedDays);
        setContentView(mSignInView);
        mSignInView.setOnSignListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckInListener != null) {
                    mCheckInListener.onClick(v);
                }
            }
        });
        mSignInView.setOnCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mSignInView.playAnim(activity, null);
    }

    public void setOnCheckInListener(View.OnClickListener listener) {
        mCheckInListener = listener;
    }

    public void setOnCheckInClickListener(View.OnClickListener listener) {
        mCheckInListener = listener;
    }

    /**
     * The days checked in, as the server answers them after a check-in.
     */
    public void setCheckedDays(long days) {
        mSignInView.setSignCount(days);
    }

    public void showDialog() {
        show();
    }
}
