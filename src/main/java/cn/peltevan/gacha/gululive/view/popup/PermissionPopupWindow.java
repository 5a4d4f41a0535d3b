/*
 * Shows a centered dialog telling the user that a camera permission is missing, with a confirm
 * button and a cancel button. Callers can attach an optional callback to each button through the
 * two setters. Each button runs its callback, if one is set, and then dismisses the popup.
 * setTitle can replace the default description.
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

public class PermissionPopupWindow extends BasePopupWindow {
    @BindView(R.id.tvExitDes) TextView tvExitDes;
    @BindView(R.id.btn_cancel) Button btnCancel;
    @BindView(R.id.btn_confirm) Button btnConfirm;
    /**
     * Optional and may stay null. When it is null, the button only dismisses the popup.
     */
    Func0<Void> cancelFuntion;
    Func0<Void> confirmFuntion;
    private String title;

    public PermissionPopupWindow(Context context) {
        super(context);
    }

    public void setConfirmFuntion(Func0<Void> confirmFuntion) {
        this.confirmFuntion = confirmFuntion;
    }

    /**
     * Writes straight to the bound text view, so the view must already be bound. Whichever runs
     * last, this call or initView, decides the text that is shown.
     */
    public void setTitle(String title) {
        this.title = title;
        tvExitDes.setText(title);
    }

    public void setCancelFuntion(Func0<Void> cancelFuntion) {
        this.cancelFuntion = cancelFuntion;
    }

    @Override
    public int getPopLayoutRes() {
        return R.layout.live_dailog_exitlive;
    }

    @Override
    public void initView() {
        tvExitDes.setText("您没有打开Camera权限,没法进行直播");
        btnConfirm.setText("打开权限");
        btnCancel.setText("残忍拒绝");
        // The callback runs before dismiss. The popup is dismissed even when no callback was set.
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
        // 307 dp wide, converted to pixels. The height follows the content.
        popupWindow.setWidth(DisplayUtil.dp2px(307));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show(View contentView) {
        showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }
}
