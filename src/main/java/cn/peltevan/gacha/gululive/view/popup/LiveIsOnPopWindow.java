/*
 * Centered confirm and cancel popup that reuses the exit-live layout, with its text replaced by a
 * notice that a live is already running and that starting will close it. Both buttons run their
 * optional Func0 callback, read at click time, and then dismiss.
 */
package cn.peltevan.gacha.gululive.view.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;

import rx.functions.Func0;

public class LiveIsOnPopWindow extends BasePopupWindow {


    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.tvExitDes)
    TextView tvExitDes;

    public LiveIsOnPopWindow(Context context) {
        super(context);
    }

    Func0<Void> confirmFuntion;

    public void setConfirmFuntion(Func0<Void> confirmFuntion) {
        this.confirmFuntion = confirmFuntion;
    }

    Func0<Void> cancelFuntion;

    public void setCancelFuntion(Func0<Void> cancelFuntion) {
        this.cancelFuntion = cancelFuntion;
    }

    @Override
    public int getPopLayoutRes() {
        return R.layout.live_dailog_exitlive;
    }

    @Override
    public void initView() {
        tvExitDes.setText("您已经在直播了 \n开启会关闭当前进行的直播");
        // The cast needs the parent of the text view to supply margin layout params; the edited
        // params are set back so the 20 dp margins take effect.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvExitDes.getLayoutParams();
        layoutParams.topMargin = DisplayUtil.dp2px(20);
        layoutParams.bottomMargin = DisplayUtil.dp2px(20);
        tvExitDes.setLayoutParams(layoutParams);
        // Unlike confirm in ExitStreamPopWindow, this confirm always dismisses after the callback.
        btnConfirm.setOnClickListener(v -> {
            if (confirmFuntion != null) {
                confirmFuntion.call();
            }
            dismiss();
        });
        btnCancel.setOnClickListener(v -> {
            if (cancelFuntion != null) {
                cancelFuntion.call();
            }
            dismiss();
        });
    }

    @Override
    public void initWidthAndHeight() {
        // Fixed 307 dp width and content height; the base then turns outside touches off.
        popupWindow.setWidth(DisplayUtil.dp2px(307));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show(View v) {
        showAtLocation(v, Gravity.CENTER, 0, 0);
    }

}
