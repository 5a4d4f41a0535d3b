/*
 * Full-screen transparent dialog that shows the guide layout and is closed by its close text view,
 * since touches outside do not cancel it.
 */
package cn.peltevan.gacha.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.peltevan.gacha.R;

public class GuideDialog extends Dialog {

    private TextView mTvClose;

    public GuideDialog(@NonNull Context context) {
        super(context, R.style.dialog_transparent);

        setContentView(R.layout.guide_dialog);

        mTvClose = (TextView) findViewById(R.id.tv_close);

        setCanceledOnTouchOutside(false);

        // getWindow can return null, in which case the size change is skipped; otherwise the
        // window fills its parent in both directions.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }

        mTvClose.setOnClickListener(v -> onClick(v));
    }

    /**
     * Dispatches on view id, and only the close view is wired to this handler, which dismisses the
     * dialog.
     */
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
        }
    }
}
