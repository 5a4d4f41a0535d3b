/*
 * A bottom push-up confirmation popup. generateCustomView inflates the layout id from
 * getPopupLayout, wires the content text and two buttons, and applies the text and labels from a
 * PopupConfig. Subclasses change the look by overriding getPopupLayout, and their layout must
 * contain the three ids looked up here. OK and cancel each run their optional callback and then
 * dismiss; tapping the content only dismisses.
 */
package cn.peltevan.gacha.gquan.module.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.common.ui.dialog.BottomPushPopupWindow;

import rx.functions.Func0;

public class PopupBottomDialogConfirm extends BottomPushPopupWindow<PopupBottomDialogConfirm.PopupConfig> {

    TextView textConfirmContent;
    Button btnConfirmOk;
    Button btnConfirmCancel;
    PopupConfig popupConfig;

    public PopupBottomDialogConfirm(Context context,PopupConfig popupConfig) {
        super(context,popupConfig);
    }

    @Override
    protected View generateCustomView(PopupConfig popupConfig) {
        final View root = View.inflate(context, getPopupLayout(), null);
        textConfirmContent = (TextView) root.findViewById(R.id.textConfirmContent);
        btnConfirmOk = (Button) root.findViewById(R.id.btnConfirmOk);
        btnConfirmCancel = (Button) root.findViewById(R.id.btnConfirmCancel);

        textConfirmContent.setOnClickListener(v -> {
            PopupBottomDialogConfirm.this.dismiss();
        });
        btnConfirmOk.setOnClickListener(v -> {
            //断开事件，避免连续点击
            btnConfirmOk.setEnabled(false);
            // The callback runs before dismiss, so it sees the popup still showing. A null
            // callback still leads to dismiss.
            if (popupConfig.okCallback != null) {
                popupConfig.okCallback.call();
            }
            btnConfirmOk.setEnabled(true);
            PopupBottomDialogConfirm.this.dismiss();
        });
        btnConfirmCancel.setOnClickListener(v -> {
            //断开事件，避免连续点击
            btnConfirmCancel.setEnabled(false);
            if (popupConfig.cancelCallback != null) {
                popupConfig.cancelCallback.call();
            }
            btnConfirmCancel.setEnabled(true);
            PopupBottomDialogConfirm.this.dismiss();
        });

        // The click handlers above capture the parameter, not this field, so replacing the field
        // later does not change what they call.
        this.popupConfig=popupConfig;
        // A null content shows empty text, because TextView treats null as an empty string.
        textConfirmContent.setText(popupConfig.content);
        // A null button name keeps the label defined in the layout.
        if (popupConfig.btnOkName!=null){
            btnConfirmOk.setText(popupConfig.btnOkName);
        }
        if (popupConfig.btnCancelName!=null){
            btnConfirmCancel.setText(popupConfig.btnCancelName);
        }
        return root;
    }

    public int getPopupLayout() {
        return 0;
    }

    //用于确定按钮的配置
    public static class PopupConfig {
        private String content;
        private String btnOkName;
        private String btnCancelName;
        /**
         * The click handlers ignore the Func0 results; only the call itself matters.
         */
        private Func0 okCallback;
        private Func0 contentCallback;
        private Func0 cancelCallback;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }



        public String getBtnOkName() {
            return btnOkName;
        }

        public void setBtnOkName(String btnOkName) {
            this.btnOkName = btnOkName;
        }

        public String getBtnCancelName() {
            return btnCancelName;
        }

        public void setBtnCancelName(String btnCancelName) {
            this.btnCancelName = btnCancelName;
        }

        public Func0 getOkCallback() {
            return okCallback;
        }

        public void setOkCallback(Func0 okCallback) {
            this.okCallback = okCallback;
        }

        public void setContentCallback(Func0 contentCallback) {
            this.contentCallback = contentCallback;
        }

        public Func0 getCancelCallback() {
            return cancelCallback;
        }

        public void setCancelCallback(Func0 cancelCallback) {
            this.cancelCallback = cancelCallback;
        }
    }
}
