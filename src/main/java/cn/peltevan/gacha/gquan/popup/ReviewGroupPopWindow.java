/*
 * Confirmation popup that shows a message with commit and cancel buttons, built on BasePopupWindow
 * with the background dimmed to 0.7. Both constructors run init, which wires the buttons. Commit
 * only forwards to the listener and leaves the popup open. Cancel forwards if a listener exists
 * and then always dismisses, so with a null listener commit does nothing and cancel simply closes.
 */
package cn.peltevan.gacha.gquan.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.peltevan.common.util.UiUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.base.BaseOnClickListener;
import cn.peltevan.gacha.gquan.base.BasePopupWindow;

public class ReviewGroupPopWindow extends BasePopupWindow implements View.OnClickListener {

    private TextView mContentTv, mCancelTv, mCommitTv;
    private BaseOnClickListener mBaseOnClickListener;
    private String mContentStr;

    public ReviewGroupPopWindow(Context context) {
        super(context);

        init();
    }

    public ReviewGroupPopWindow(Context context, int width, BaseOnClickListener
            baseOnClickListener) {
        super(context, width);

        mBaseOnClickListener = baseOnClickListener;

        init();
    }

    private void init() {
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_remove_apply,
                null);
        setContentView(popupView);

        setBackGroundAlpha(0.7f);

        mContentTv = (TextView) UiUtil.viewById(popupView, R.id.content_tv);
        mCommitTv = (TextView) UiUtil.viewById(popupView, R.id.commit_tv);
        mCancelTv = (TextView) UiUtil.viewById(popupView, R.id.cancel_tv);

        mCommitTv.setOnClickListener(this);
        mCancelTv.setOnClickListener(this);
    }

    /**
     * Sets the message; call this after construction, since init leaves the content view empty.
     */
    public void setContent(String str) {
        mContentStr = str;
        mContentTv.setText(mContentStr);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.commit_tv) {
            if (null != mBaseOnClickListener)
                mBaseOnClickListener.onPositiveClick(v);

        } else if (v.getId() == R.id.cancel_tv) {
            if (null != mBaseOnClickListener)
                mBaseOnClickListener.onNegativeClick(v);
            dismiss();
        }
    }
}
