/*
 * Delete confirmation popup for comics that shows a caller-set message and reports commit and
 * cancel taps to a BaseOnClickListener. Cancel also dismisses the popup, while commit leaves it
 * open.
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

/**
 * 漫画删除弹窗
 */
public class ComicDelPopWindow extends BasePopupWindow implements View.OnClickListener {


    private TextView mContentTv;
    private String mContentStr;
    private TextView mCancelTv;
    private TextView mCommitTv;
    private BaseOnClickListener mBaseOnClickListener;

    /**
     * Without a listener, taps still reach onClick, but only cancel has an effect: it dismisses.
     */
    public ComicDelPopWindow(Context context) {
        super(context);
        init();
    }

    public ComicDelPopWindow(Context context, int width, BaseOnClickListener baseOnClickListener) {
        super(context, width);
        mBaseOnClickListener = baseOnClickListener;
        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_comic_del, null);
        setContentView(contentView);
        setBackGroundAlpha(0.7f);

        mContentTv = (TextView) UiUtil.viewById(contentView, R.id.content_tv);
        mCommitTv = (TextView) UiUtil.viewById(contentView, R.id.commit_tv);
        mCancelTv = (TextView) UiUtil.viewById(contentView, R.id.cancel_tv);

        // Attached in init, so both constructors get clickable buttons.
        mCommitTv.setOnClickListener(this);
        mCancelTv.setOnClickListener(this);

    }

    public void setContent(String content) {
        mContentStr = content;
        mContentTv.setText(mContentStr);
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.commit_tv) {
            if (mBaseOnClickListener != null) {
                mBaseOnClickListener.onPositiveClick(v);
            }

        } else if (i == R.id.cancel_tv) {
            if (mBaseOnClickListener != null) {
                mBaseOnClickListener.onNegativeClick(v);
            }
            // Dismissed after the callback, so the listener still sees the popup open when cancel
            // is reported; commit has no such step.
            dismiss();
        }
    }
}
