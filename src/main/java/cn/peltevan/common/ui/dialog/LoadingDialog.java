/*
 * Wraps a plain dialog that shows a rotating image. The constructor inflates the layout and loads
 * the animation once, and show and hide start and clear that animation along with the dialog. Both
 * calls check isShowing first, so repeated show or hide calls do nothing.
 */
package cn.peltevan.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import cn.peltevan.common.R;

/**
 * 加载中提示的自定义Dialog
 */
public class LoadingDialog {

    private ImageView iv_gulu_rotate;

    private Animation rotate_animate;

    public Dialog mDialog;

    public LoadingDialog(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent is null because the view is handed to the dialog as its content below.
        View view = inflater.inflate(R.layout.loading_dialog, null);
        iv_gulu_rotate = (ImageView) view.findViewById(R.id.iv_gulu_rotate);

        rotate_animate = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);

        mDialog = new Dialog(context, R.style.dialog_base);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
    }

    public void showLoadingDialog() {
        if (!isShowing()) {
            mDialog.show();
            // The animation starts only after the dialog is shown, and it is cleared on hide so
            // the same Animation object can be started again.
            iv_gulu_rotate.setAnimation(rotate_animate);
            iv_gulu_rotate.startAnimation(rotate_animate);
        }
    }

    public void hideLoadingDialog() {
        if (isShowing()) {
            mDialog.dismiss();
            iv_gulu_rotate.clearAnimation();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

}
