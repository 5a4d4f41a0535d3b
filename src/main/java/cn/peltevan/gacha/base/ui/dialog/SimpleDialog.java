/*
 * Two-button message dialog built on BaseDialog, whose setters fill the message and button labels
 * and return the dialog for chaining. The cancel view always dismisses through onClick. The
 * continue view runs whatever listener setPositiveButton last installed and does not dismiss by
 * itself.
 */
package cn.peltevan.gacha.base.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import cn.peltevan.gacha.R;

/**
 * 包含两个按钮的公共弹窗
 */
public class SimpleDialog extends BaseDialog implements View.OnClickListener {

    TextView mTvMessage;
    TextView mTvCancel;
    TextView mTvContinue;

    public SimpleDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_simple);

        mTvMessage = (TextView) findViewById(R.id.tv_message);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTvContinue = (TextView) findViewById(R.id.tv_continue);

        // Only the cancel view uses this class as its click listener; the continue view gets its
        // own lambda in setPositiveButton.
        mTvCancel.setOnClickListener(this);
    }

    public SimpleDialog setMessage(String message) {
        mTvMessage.setText(message);
        return this;
    }

    public SimpleDialog setMessage(@StringRes int resId) {
        mTvMessage.setText(resId);
        return this;
    }

    public SimpleDialog setPositiveButton(@StringRes int textRes, final DialogInterface.OnClickListener listener) {
        // Resolves the string resource and delegates, so both overloads install the same click
        // behaviour.
        final String buttonText = getContext().getString(textRes);
        return setPositiveButton(buttonText, listener);
    }

    public SimpleDialog setPositiveButton(String buttonText, final DialogInterface.OnClickListener listener) {
        mTvContinue.setText(buttonText);
        // Each call replaces the previous click listener. With a null listener the click does
        // nothing and the dialog stays open; otherwise the listener receives this dialog and the
        // continue view's id as its second argument.
        mTvContinue.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(SimpleDialog.this, mTvContinue.getId());
            }
        });
        return this;
    }

    public SimpleDialog setNegativeButton(@StringRes int text) {
        mTvCancel.setText(text);
        return this;
    }

    public SimpleDialog setNegativeButton(String buttonText) {
        mTvCancel.setText(buttonText);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
