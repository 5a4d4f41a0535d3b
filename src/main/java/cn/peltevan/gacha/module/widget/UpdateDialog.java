/*
 * Builds an update prompt from the update_dialog layout, with a title, a message, an optional
 * header image and up to two buttons. Callers fill a Builder and call create. create inflates the
 * layout, applies only the values that were set, hides any button that has no listener, and sizes
 * the window to 80% of the screen width. The dialog keeps its message view, so setMessage can
 * change the text after creation. Button clicks pass the dialog and the button constant to the
 * listener; the dialog does not dismiss itself on a click.
 */
package cn.peltevan.gacha.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.gacha.R;

/**
 * 自定义升级提示框
 *
 */
public class UpdateDialog extends Dialog {

    /**
     * Only Builder.create sets this field; on an UpdateDialog built directly it stays null and
     * setMessage would throw.
     */
    TextView mTextViewMessage = null;

    public UpdateDialog(Context context) {
        super(context, R.style.lebian_dialog_theme);
    }

    public void setMessage(String message) {
        mTextViewMessage.setText(message);
    }

    public static class Builder {
        private Context context;
        /**
         * When given, the dialog is constructed on this context instead of context; inflation and
         * screen measuring still use context.
         */
        private Context topActivity;
        private String message;
        private String title;
        private String positiveText;
        /**
         * -1 means the header keeps the image set in the layout.
         */
        private int headerBgResId = -1;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder(Context context, Context topActivity) {
            this.context = context;
            this.topActivity = topActivity;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            positiveButtonClickListener = listener;
            return this;
        }

        /**
         * If positiveText is never set, the button keeps its label from the layout.
         */
        public Builder setPositiveButton(String positiveText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveText = positiveText;
            positiveButtonClickListener = listener;
            return this;
        }

        public Builder setHeaderBg(int resourceId) {
            headerBgResId = resourceId;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            negativeButtonClickListener = listener;
            return this;
        }

        public UpdateDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            UpdateDialog dialog;
            if (topActivity == null) {
                dialog = new UpdateDialog(context);
            } else {
                dialog = new UpdateDialog(topActivity);
            }

            View layout = inflater.inflate(R.layout.update_dialog, null);
            dialog.setContentView(layout);
            TextView tv_title = (TextView) layout.findViewById(R.id.tv_update_title);
            Button btn_positive = (Button) layout.findViewById(R.id.btn_positive);
            ImageView iv_header = (ImageView) layout.findViewById(R.id.iv_header_bg);
            Button btn_negative = (Button) layout.findViewById(R.id.btn_negative);
            View v_divider = layout.findViewById(R.id.v_divider);
            dialog.mTextViewMessage = (TextView) layout.findViewById(R.id.tv_update_message);
            if (title != null) {
                tv_title.setText(title);
            }
            if (positiveText != null) {
                btn_positive.setText(positiveText);
            }
            if (headerBgResId != -1) {
                iv_header.setImageResource(headerBgResId);
            }
            // A button is shown only when it has a listener; without a negative listener the
            // divider v_divider is hidden along with the negative button.
            if (positiveButtonClickListener != null) {
                btn_positive.setOnClickListener(v -> {
                    positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                });
            } else {
                btn_positive.setVisibility(View.GONE);
            }
            if (negativeButtonClickListener != null) {
                btn_negative.setOnClickListener(v -> {
                    negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                });
            } else {
                btn_negative.setVisibility(View.GONE);
                v_divider.setVisibility(View.GONE);
            }

            // set the message
            if (message != null) {
                dialog.mTextViewMessage.setText(message);
            }

            dialog.setContentView(layout);

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            // For example, a screen 1080 px wide gives a dialog 864 px wide.
            int dialogW = (int) (dm.widthPixels * 0.80f);
            Window w = dialog.getWindow();
            if (w != null) {
                WindowManager.LayoutParams p = w.getAttributes();
                p.gravity = Gravity.CENTER;
                p.width = dialogW;
                // Shifts the centred window up by 20 dp, rounded down after adding 0.5: at density
                // 3 that is 60.5, which is truncated to 60 px.
                p.y = -(int) (20 * dm.density + 0.5f);
                p.height = WindowManager.LayoutParams.WRAP_CONTENT;
                w.setAttributes(p);
            }

            return dialog;
        }
    }
}
