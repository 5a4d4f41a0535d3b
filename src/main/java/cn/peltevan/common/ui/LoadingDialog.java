package cn.peltevan.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;

import cn.peltevan.common.R;

/**
 * The turning loading sign as a Dialog of its own, for screens that show and hide it directly.
 */
public class LoadingDialog extends Dialog {

    private final View rotating;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog_base);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loading_dialog);
        setCanceledOnTouchOutside(false);
        rotating = findViewById(R.id.iv_gulu_rotate);
    }

    @Override
    public void show() {
        super.show();
        rotating.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim));
    }

    @Override
    public void dismiss() {
        rotating.clearAnimation();
        super.dismiss();
    }
}
