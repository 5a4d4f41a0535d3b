/*
 * Confirmation popup for banning a user that inflates its layout and dims the background. It shows
 * ban start, end and duration texts plus a title, all set by the caller. Taps on commit and cancel
 * go to the BaseOnClickListener, and the popup itself stays open either way.
 */
package cn.peltevan.gacha.gquan.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.base.BaseOnClickListener;
import cn.peltevan.gacha.gquan.base.BasePopupWindow;

/**
 * 禁言弹窗
 */
public class BanPopupWindow extends BasePopupWindow implements View.OnClickListener {

    private TextView mBindTimeTv;
    private TextView mBindTimeDescTv;
    private TextView mUnbindTimeTv;
    private TextView mUnbindTimeDescTv;
    private TextView mBindTimeCountTv;
    private TextView mCancelTv;
    private TextView mCommitTv;
    private TextView mTitleTv;
    private BaseOnClickListener mBaseOnClickListener;

    /**
     * This constructor neither stores a listener nor attaches click handlers, so commit and cancel
     * do nothing on tap.
     */
    public BanPopupWindow(Context context){
        super(context);
        init();
    }

    public BanPopupWindow(Context context, int width, BaseOnClickListener baseOnClickListener) {
        super(context, width);
        mBaseOnClickListener = baseOnClickListener;
        init();
        // Must follow init, which looks up the buttons this attaches to.
        initListener();
    }

    private void initListener() {
        mCommitTv.setOnClickListener(this);
        mCancelTv.setOnClickListener(this);
    }

    private void init() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_ban_user, null);
        setContentView(contentView);
        setBackGroundAlpha(0.6f);

        mBindTimeTv = (TextView) viewById(contentView, R.id.bind_time_tv);
        mBindTimeDescTv = (TextView) viewById(contentView, R.id.bind_time_desc_tv);
        mUnbindTimeTv = (TextView) viewById(contentView, R.id.unbind_time_tv);
        mUnbindTimeDescTv = (TextView) viewById(contentView, R.id.unbind_time_desc_tv);
        mBindTimeCountTv = (TextView) viewById(contentView, R.id.bind_time_count_tv);
        mTitleTv = (TextView) viewById(contentView, R.id.title_tv);
        mCommitTv = (TextView) viewById(contentView, R.id.commit_tv);
        mCancelTv = (TextView) viewById(contentView, R.id.cancel_tv);
    }

    /**
     * Routes by view id; a null listener makes both taps no-ops, and neither branch dismisses, so
     * closing is left to the listener or caller.
     */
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

        }
    }

    /**
     * The setters write straight into the views found by init, which every constructor runs first,
     * so they can be called any time after construction.
     */
    public void setBindTimeStr(String bindTime, String bindDescTime){
        mBindTimeTv.setText(bindTime);
        mBindTimeDescTv.setText(bindDescTime);
    }

    public void setUnbindTimeStr(String unbindTime, String unbindDescTime){
        mUnbindTimeTv.setText(unbindTime);
        mUnbindTimeDescTv.setText(unbindDescTime);
    }

    public void setBindTimeCountStr(String bindTimeCount){
        mBindTimeCountTv.setText(bindTimeCount);
    }


    public void setContentStr(String content) {
        mTitleTv.setText(content);
    }
}
