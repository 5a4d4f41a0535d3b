/*
 * Shows a bottom push-up confirmation popup whose message, button labels and tap handlers come
 * from a PopupConfig. generateCustomView inflates the layout, binds the annotated views to it and
 * stores the config in popupConfig, which onClick reads later. A click handled before that call
 * would find no config. Tapping OK or Cancel runs the matching callback synchronously and then
 * dismisses the popup.
 */
package cn.peltevan.gacha.module.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.gacha.R;
import cn.peltevan.common.ui.dialog.BottomPushPopupWindow;

import rx.functions.Func0;

/**
 * 底部确认弹窗
 */
public class PopupBottomDialogConfirm extends BottomPushPopupWindow<PopupBottomDialogConfirm.PopupConfig> {
    
    @BindView(R.id.btnConfirmOk)
    TextView btnConfirmOk;
    @BindView(R.id.btnConfirmCancel)
    TextView btnConfirmCancel;

    @BindView(R.id.textConfirmContent)
    TextView textConfirmContent;

    /**
     * Set by generateCustomView. onClick reads the callbacks from this object at tap time, so
     * callbacks set on the same config after creation still take effect.
     */
    PopupConfig popupConfig;

    public PopupBottomDialogConfirm(Context context, PopupConfig config) {
        super(context, config);
    }



    @Override
    protected View generateCustomView(final PopupConfig popupConfig) {

        View mView = View.inflate(context, getPopupLayout(), null);
        // Binding must come before the setText calls below, because the @BindView fields are null
        // until then.
        ButterKnife.bind(this, mView);

        this.popupConfig = popupConfig;

        textConfirmContent.setText(popupConfig.content);

        // A label is replaced only when given; a null name keeps the text defined in the layout.
        if(popupConfig.btnOkName != null){
            btnConfirmOk.setText(popupConfig.btnOkName);
        }

        if(popupConfig.btnCancelName != null){
            btnConfirmCancel.setText(popupConfig.btnCancelName);
        }

        return mView;
    }


    /**
     * 获得确认弹窗布局
     */
    public int getPopupLayout(){
        // generateCustomView inflates whatever this returns, so a subclass can supply another
        // layout as long as it still contains the three bound ids.
        return R.layout.popup_bottom_dialog_confirm;
    }


    /**
     * The content text is clickable too. Tapping it runs contentCallback and leaves the popup open.
     */
    @OnClick({R.id.btnConfirmOk,R.id.btnConfirmCancel,R.id.textConfirmContent})
    public void onClick(View view) {
        // The default branch covers any id other than the three registered with @OnClick.
        switch (view.getId()){

            default:
                break;
            case R.id.btnConfirmCancel:
                // The OK button stays disabled while the cancel callback runs and is enabled again
                // before dismissal.
                btnConfirmOk.setEnabled(false);
                //通知
                if(popupConfig.cancelCallback!=null){
                    popupConfig.cancelCallback.call();
                }
                btnConfirmOk.setEnabled(true);
                // Dismissal comes after the callback, so the callback runs while the popup is
                // still showing.
                this.dismiss();
                break;
            case R.id.btnConfirmOk:
                // Disabling OK while its callback runs blocks it from taking taps until the
                // callback returns.
                btnConfirmOk.setEnabled(false);

                //通知
                if(popupConfig.okCallback!=null){
                    popupConfig.okCallback.call();
                }

                btnConfirmOk.setEnabled(true);
                this.dismiss();
                break;
            case R.id.textConfirmContent:
                if(popupConfig.contentCallback !=null){
                    popupConfig.contentCallback.call();
                }
                break;
        }

    }

    /**
     * Plain holder for the popup's settings. A callback left null means the tap only closes the
     * popup (OK and Cancel) or does nothing (content).
     */
    public static class PopupConfig {
        private String content;
        private String btnOkName;

        private String btnCancelName;
        /**
         * Func0 is used raw, and onClick ignores the value call() returns.
         */
        private Func0 okCallback;

        private Func0 contentCallback;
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

        /**
         * Sets contentCallback, the handler for taps on the content text. It has no getter.
         */
        public void setContentCallback(Func0 contentCallback){
            this.contentCallback = contentCallback;
        }

        public Func0 getCancelCallback() {
            return cancelCallback;
        }

        public void setCancelCallback(Func0 cancelCallback) {
            this.cancelCallback = cancelCallback;
        }

        /**
         * Declared after its accessors but an ordinary field like the others; the cancel case in
         * onClick reads it.
         */
        private Func0 cancelCallback;
    }
}
