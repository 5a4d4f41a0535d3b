/*
 * Shows a centered 307 dp confirm dialog asking the user to go to settings. Its confirm and cancel
 * buttons each run their optional Func0 and then dismiss. The message is kept in title and written
 * to tvExitDes both by setTitle and by initView.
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

public class OpenSettingPopupWindow extends BasePopupWindow {

    @BindView(R.id.btn_cancel)
    Button btnCancel;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    String title;


    Func0<Void> confirmFuntion;

    Func0<Void> cancelFuntion;

    public void setConfirmFuntion(Func0<Void> confirmFuntion) {
        this.confirmFuntion = confirmFuntion;

    }


    public void setCancelFuntion(Func0<Void> cancelFuntion) {
        this.cancelFuntion = cancelFuntion;
    }

    public OpenSettingPopupWindow(Context context) {
        super(context);


    }

    @Override
    public int getPopLayoutRes() {
        return R.layout.live_dailog_exitlive;
    }

    @BindView(R.id.tvExitDes)
    TextView tvExitDes;

    /**
     * Writes the view directly, so tvExitDes must already be bound; storing title also lets
     * initView apply it again.
     */
    public void setTitle(String title) {
        this.title = title;
        tvExitDes.setText(title);
    }

    @Override
    public void initView() {
        // Applies a title set earlier; the button labels are fixed here and override the layout's
        // text.
        tvExitDes.setText(title);
        btnConfirm.setText("去设置");
        btnCancel.setText("残忍拒绝");
        // The callback runs before dismiss, so it still sees the popup open; with no callback set,
        // the button only dismisses.
        btnConfirm.setOnClickListener((view) -> {
            if (confirmFuntion != null) {
                confirmFuntion.call();
            }
            dismiss();
        });
        btnCancel.setOnClickListener((view) -> {
            if (cancelFuntion != null) {
                cancelFuntion.call();
            }
            dismiss();
        });
    }


    @Override
    public void initWidthAndHeight() {
        popupWindow.setWidth(DisplayUtil.dp2px(307));
        popupWindow.setHeight(
                ViewGroup.LayoutParams.WRAP_CONTENT
        );


    }

    @Override
    public void show(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
