/*
 * Wraps one reusable AlertDialog with a custom view holding a close button, a message and two text
 * buttons. The first showDialog call builds the dialog and binds the button labels and listeners.
 * Later calls reuse it and update only the message, so labels and listeners passed then have no
 * effect. Each time the dialog is shown from hidden, its window is resized and given the view;
 * dismiss hides it but keeps it for the next call.
 */
package cn.peltevan.gacha.gquan.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;

public class LiveCommonDialog {
    private View dialogView;
    private Dialog dialog;
    Context context;
    TextView tvContent = null;

    public LiveCommonDialog(Context context) {
        this.context = context;
    }

    /**
     * The cancel and confirm buttons only call their listeners, passing the clicked TextView;
     * closing is left to those listeners or to dismiss(), while the close button dismisses
     * directly.
     */
    public void showDialog(String content, String btnCancel, String btnOK,
                           View.OnClickListener cancelOnClickListener,
                           View.OnClickListener OKOnClickListener) {
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // Inflated without a parent, so the root's XML layout params are not applied; the size
            // comes from the window settings after show.
            dialogView = LayoutInflater.from(context).inflate(R.layout.live_dialog_common, null);
            ImageButton imagClose = (ImageButton) dialogView.findViewById(R.id.imabClose);
            tvContent = (TextView) dialogView.findViewById(R.id.tvContent);
            TextView tvCancel = (TextView) dialogView.findViewById(R.id.tvCancel);
            TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tvConfirm);
            tvCancel.setText(btnCancel);
            tvConfirm.setText(btnOK);
            tvCancel.setOnClickListener(v -> {
                if (cancelOnClickListener != null) {
                    cancelOnClickListener.onClick(tvCancel);
                }
            });
            tvConfirm.setOnClickListener(v -> {
                if (OKOnClickListener != null) {
                    OKOnClickListener.onClick(tvConfirm);
                }
            });
            // Built without setView; the inflated view is installed through the window once the
            // dialog is shown.
            dialog = builder.create();
            imagClose.setOnClickListener(v -> {
                LogUtil.d("----imageClose click");
                dialog.dismiss();
            });
        }
        if (tvContent != null) {
            tvContent.setText(content);
        }
        // Skipping an already visible dialog avoids showing it twice; only the message set above
        // changes then.
        if (!dialog.isShowing()) {
            dialog.show();
            Window window = dialog.getWindow();
            // Width is three quarters of the screen, so a 1080 px wide screen gives 810 px, and
            // the height is 235 dp converted to pixels.
            window.setLayout((int) (DisplayUtil.getScreenWidth() * 0.75), DisplayUtil.dp2px(235));
            window.setBackgroundDrawableResource(R.drawable.live_arc_with_height);
            window.setContentView(dialogView);
        }
    }

    public void dismiss() {
        // Null when showDialog was never called, in which case dismissing does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
