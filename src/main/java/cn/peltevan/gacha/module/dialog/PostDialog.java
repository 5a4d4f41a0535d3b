/*
 * Bottom popup with a comment field and send and cancel buttons. generateCustomView inflates the
 * layout and binds the field and both clicks; show then focuses the field and opens the keyboard
 * shortly after. Sending trims the text and hands it to the listener unless it is empty; the popup
 * stays open, so callers clear or dismiss it themselves.
 */
package cn.peltevan.gacha.module.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.KeyboardUtil;
import cn.peltevan.common.util.Run;
import cn.peltevan.gacha.R;
import cn.peltevan.common.ui.dialog.BottomPushPopupWindow;

public class PostDialog extends BottomPushPopupWindow {


    /**
     * Assigned by the binding in generateCustomView; setReplyName, show, clearEntryText and
     * getInputText all read it.
     */
    @BindView(R.id.et_comment)
    EditText mEtComment;
    private OnSendListener mSendListener;

    public PostDialog(Context context) {
        super(context);
        setOutsideTouchable(false);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected View generateCustomView(Object data) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_post, null, false);
        ButterKnife.bind(this, view);
        return view;
    }


    public PostDialog setReplyName(String name) {
        // Sets only the hint, so typed text is kept.
        mEtComment.setHint("回复：" + name);
        return this;
    }

    public PostDialog setOnSendListener(OnSendListener listener) {
        mSendListener = listener;
        return this;
    }

    @OnClick(R.id.tv_post)
    public void onSendClick() {
        String content = mEtComment.getText().toString().trim();
        // Whitespace-only input is empty after trim: "   " shows the toast and the listener is not
        // called.
        if (TextUtils.isEmpty(content)) {
            NewToast.show("内容不能为空", false);
        } else if (mSendListener != null) {
            mSendListener.onSend(content);
        }
    }

    public void show() {
        // context must be an Activity, since both the popup and the keyboard helper take one; any
        // other Context throws ClassCastException here.
        super.show((Activity) context);
        mEtComment.requestFocus();
        // The keyboard opens 50 ms later on the main thread, after the popup is shown, so the
        // focused field can receive it.
        Run.onMain(() -> KeyboardUtil.showKb((Activity) context), 50L);
    }

    public void clearEntryText(){
        mEtComment.setText(null);
    }

    @OnClick(R.id.tv_cancel)
    public void onBackPressed() {
        dismiss();
    }

    public String getInputText() {
        return mEtComment.getText().toString().trim();
    }

    public interface OnSendListener {
        void onSend(String content);
    }
}
