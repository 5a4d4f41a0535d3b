/*
 * Bottom popup that asks the user to confirm logging out. generateCustomView inflates a layout
 * with a confirm text and a cancel text. Confirm runs okFunction when it is set and then dismisses
 * the popup, while cancel only dismisses it.
 */
package cn.peltevan.gacha.module.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.gacha.R;
import cn.peltevan.common.ui.dialog.BottomPushPopupWindow;

import rx.functions.Func0;

/**
 * 退出登录提示popWindow
 */

public class LoginOutConfirmPopWindow extends BottomPushPopupWindow {
    @BindView(R.id.tv_loginout)
    TextView tvLoginout;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * The callback is read at click time, so it can be set after the popup is built. When it is
     * null, confirming only dismisses.
     */
    Func0<Void> okFunction;
    public LoginOutConfirmPopWindow(Context context) {
        super(context);
    }

    public void setOkFunction(Func0<Void> okFunction) {
        this.okFunction = okFunction;
    }

    @Override
    protected View generateCustomView(Object params) {
        View layout=View.inflate(context,R.layout.layout_login_out_confirm,null);

        // Both texts are looked up on the freshly inflated layout, so the listeners go on the same
        // views that are returned for display.
        TextView tvLoginoutConfirm= (TextView) layout.findViewById(R.id.tv_loginout);
        TextView tvLoginoutCancel= (TextView) layout.findViewById(R.id.tv_cancel);


        tvLoginoutConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(okFunction !=null){
                    okFunction.call();
                }
                dismiss();
            }
        });


        tvLoginoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return layout;
    }
}
