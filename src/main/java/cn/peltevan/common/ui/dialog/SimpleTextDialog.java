/*
 * Text-only variant: its config fixes the inner layout and hides the close icon, and once the
 * parent constructor has built the views it fills the message view from getMessage.
 */
package cn.peltevan.common.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import cn.peltevan.common.R;

/**
 * 简易文字Dialog
 */
public abstract class SimpleTextDialog extends GuluDialog {

    private TextView mTvMsg;

    public SimpleTextDialog(Context context) {
        super(context);

        mTvMsg = (TextView) findViewById(R.id.tv_message_gulu_dialog);

        mTvMsg.setText(getMessage());
    }

    @Override
    protected void initConfig(Config config) {
        config.setInnerLayout(R.layout.view_simple_dialog);
        config.setShowCloseIcon(false);
    }

    protected abstract String getMessage();

    @Override
    protected abstract void onButtonClick(boolean isLeft);
}
