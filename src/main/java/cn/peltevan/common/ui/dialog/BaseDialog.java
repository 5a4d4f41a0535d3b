/*
 * Gives every dialog built on it the base style, no dismissal on outside touch, and a centered
 * window 80% of the screen width whose height follows its content, lifted slightly above center.
 */
package cn.peltevan.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import cn.peltevan.common.R;
import cn.peltevan.common.util.DisplayUtil;

/**
 * base style of dialog
 */
public class BaseDialog extends Dialog {

    private static final float RATIO_WIDTH = 0.8f;
    /**
     * A negative y moves the centered window up by 20 dp; it is computed once, when the class
     * loads.
     */
    private static final int OFFSET_Y = -DisplayUtil.dp2px(20);

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.dialog_base);

        setCanceledOnTouchOutside(false);

        // On a 1080 px wide screen this gives 864 px.
        int dialogW = (int) (DisplayUtil.getScreenWidth() * RATIO_WIDTH);

        /**
         * 居中弹出，宽为屏宽的0.8，高度自适应
         */
        final Window window = getWindow();
        if (window == null) return;
        final WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = dialogW;
        params.y = OFFSET_Y;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);

    }

}
