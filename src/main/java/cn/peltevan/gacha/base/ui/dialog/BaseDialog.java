/*
 * Dialog base that applies the transparent dialog style and turns off cancelling on outside touch.
 * It sizes its window to 80% of the screen width with wrapped content height, centred with a small
 * vertical offset.
 */
package cn.peltevan.gacha.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;

public class BaseDialog extends Dialog {

    private static final float RATIO_WIDTH = 0.8f; //屏幕比例
    /**
     * Computed once when the class loads, so the same pixel value is used for every dialog
     * afterwards.
     */
    private static final int OFFSET_Y = -DisplayUtil.dp2px(10);
    public BaseDialog(@NonNull Context context) {
        super(context, R.style.dialog_transparent);

        setCanceledOnTouchOutside(false);
        // Example: a 1080 px wide screen gives (int)(1080 * 0.8) = 864 px.
        int dialogW = (int) (DisplayUtil.getScreenWidth() * RATIO_WIDTH);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = dialogW;
            params.y = OFFSET_Y;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
