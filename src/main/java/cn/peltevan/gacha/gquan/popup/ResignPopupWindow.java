/*
 * Popup with a single text field and commit and cancel buttons, built on BasePopupWindow. Every
 * constructor calls init to inflate the layout, dim the background to 0.7 and apply the hint. Only
 * the constructors that take a width also call initListener, so with the one-argument constructor
 * the buttons do nothing. Commit forwards to the listener and leaves the window open; cancel
 * forwards and then dismisses. dismiss clears the field, so a reopened window starts empty.
 * Callers read the trimmed input through getContentStr.
 */
package cn.peltevan.gacha.gquan.popup;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.base.BaseOnClickListener;
import cn.peltevan.gacha.gquan.base.BasePopupWindow;

public class ResignPopupWindow extends BasePopupWindow implements View.OnClickListener {

    private TextView mCancelTv;
    private TextView mCommitTv;
    private EditText mContentEt;
    private BaseOnClickListener mBaseOnClickListener;
    private String mHintStr;


    /**
     * Leaves mHintStr null and attaches no button listeners.
     */
    public ResignPopupWindow(Context context) {
        super(context);

        init();
    }

    public ResignPopupWindow(Context context, int width, String hintStr) {
        super(context, width);
        // mHintStr must be set before init, because init applies it as the field's hint.
        mHintStr = hintStr;

        init();
        initListener();
    }

    public ResignPopupWindow(Context context, int width, String hintStr
            , BaseOnClickListener baseOnClickListener) {
        super(context, width);

        mHintStr = hintStr;
        mBaseOnClickListener = baseOnClickListener;

        init();
        initListener();
    }

    private void initListener() {
        mCommitTv.setOnClickListener(this);
        mCancelTv.setOnClickListener(this);
    }

    private void init() {
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_group_manager,
                null);
        setContentView(popupView);

        setBackGroundAlpha(0.7f);

        mContentEt = (EditText) viewById(popupView, R.id.text_et);
        mCommitTv = (TextView) viewById(popupView, R.id.commit_tv);
        mCancelTv = (TextView) viewById(popupView, R.id.cancel_tv);

        mContentEt.setHint(mHintStr);
        mContentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Returning true consumes a hardware Enter key press, so Enter cannot add a line
                // break or trigger further handling. Editor actions that arrive with a null event
                // return false and keep their default behaviour.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {// 回车键
                    //拦截回车键事件
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Returns the trimmed text, so input of only spaces gives "".
     */
    public String getContentStr() {
        return mContentEt.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        // Commit does not dismiss, so the listener decides whether to close the window, for
        // example after checking getContentStr.
        if (v.getId() == R.id.commit_tv) {
            if (mBaseOnClickListener != null) {
                mBaseOnClickListener.onPositiveClick(v);
            }
        } else if (v.getId() == R.id.cancel_tv) {
            if (mBaseOnClickListener != null) {
                mBaseOnClickListener.onNegativeClick(v);
            }
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // The text is cleared before the base dismissal runs, whether dismiss came from the cancel
        // button or from a caller.
        mContentEt.setText("");
        super.dismiss();
    }

    public void setEditTextHint(String hint) {
        mContentEt.setHint(hint);
    }
}
