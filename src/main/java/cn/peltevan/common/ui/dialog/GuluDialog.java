/*
 * Abstract two-button dialog. The constructor sets the shared layout, lets the subclass fill a
 * Config through initConfig, then builds the views from that config, so the subclass decides
 * labels, close icon and inner content before any view exists. Clicks on the left or right button
 * go to onButtonClick with a flag, while the close icon only dismisses. Because initConfig is
 * called from this constructor, a subclass's own fields still hold their default values when it
 * runs.
 */
package cn.peltevan.common.ui.dialog;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.peltevan.common.R;

/**
 * common dialog
 */
public abstract class GuluDialog extends BaseDialog implements View.OnClickListener {

    private static final float RATIO_WIDTH = 0.8f;

    private final Config mConfig = new Config();

    protected View mIvClose;
    private FrameLayout mMsgContainer;
    private TextView mBtnLeft;
    private TextView mBtnRight;


    public Context mContext;

    public GuluDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_gulu);

        mContext = context;

        // Order matters: initViews reads mConfig, so the config must be filled first.
        initConfig(mConfig);
        initViews();
    }

    private void initViews() {
        mIvClose = findViewById(R.id.iv_close);
        mMsgContainer = (FrameLayout) findViewById(R.id.fl_msg_container);

        mBtnLeft = (TextView) findViewById(R.id.tv_left);
        mBtnRight = (TextView) findViewById(R.id.tv_right);

        mBtnLeft.setText(mConfig.leftButton);
        mBtnRight.setText(mConfig.rightButton);

        mBtnRight.setOnClickListener(this);
        mBtnLeft.setOnClickListener(this);

        // When hidden, INVISIBLE rather than GONE keeps the icon's space in the layout.
        if (mConfig.showCloseIcon) {
            mIvClose.setVisibility(View.VISIBLE);
            mIvClose.setOnClickListener(this);
        } else {
            mIvClose.setVisibility(View.INVISIBLE);
        }

        // initConfig must set an inner layout, since this id is inflated and attached to the
        // message container unconditionally.
        LayoutInflater.from(mContext).inflate(mConfig.innerLayout, mMsgContainer, true);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.tv_left) {
            onButtonClick(true);
        } else if (id == R.id.tv_right) {
            onButtonClick(false);
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }


    protected abstract void initConfig(Config config);

    /**
     * @param isLeft true if left button;false otherwise
     */
    protected abstract void onButtonClick(boolean isLeft);

    /**
     * A non-static inner class, so each Config belongs to its dialog; any id left unset stays 0.
     */
    public class Config {
        private
        @StringRes
        int leftButton;
        private
        @StringRes
        int rightButton;
        private boolean showCloseIcon;
        private
        @LayoutRes
        int innerLayout;

        public void setLeftButton(@StringRes int leftButton) {
            this.leftButton = leftButton;
        }

        public void setRightButton(@StringRes int rightButton) {
            this.rightButton = rightButton;
        }

        public void setShowCloseIcon(boolean showCloseIcon) {
            this.showCloseIcon = showCloseIcon;
        }

        public void setInnerLayout(@LayoutRes int innerLayout) {
            this.innerLayout = innerLayout;
        }

    }


}
