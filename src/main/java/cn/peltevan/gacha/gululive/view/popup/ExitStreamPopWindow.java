/*
 * Centered confirm and cancel popup: the base constructor binds the layout, and initView wires the
 * buttons to optional Func0 callbacks supplied later through the setters. The callbacks are read
 * at click time, so setting them after construction works.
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

public class ExitStreamPopWindow extends BasePopupWindow {


    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.tvExitDes)
    TextView tvExitDes;

    public ExitStreamPopWindow(Context context) {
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
        tvExitDes.setCompoundDrawablesWithIntrinsicBounds(null, null, null, context.getResources().getDrawable(R.drawable.live_icon_signout));
        // Confirm only runs the callback and does not dismiss; the popup stays open unless the
        // callback closes it.
        btnConfirm.setOnClickListener(v -> {
            if (confirmFuntion != null) {
                confirmFuntion.call();
            }
        });
        // Cancel dismisses first, then runs the callback if one is set.
        btnCancel.setOnClickListener(v -> {
            dismiss();
            if (cancelFuntion != null) {
                cancelFuntion.call();
            }
        });
    }

    @Override
    public void initWidthAndHeight() {
        // Fixed 307 dp width; the height follows the content.
        popupWindow.setWidth(DisplayUtil.dp2px(307));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
    }

    @Override
    public void show(View v) {
        // Centered in the window of v, with no offset.
        showAtLocation(v, Gravity.CENTER, 0, 0);
    }

}
