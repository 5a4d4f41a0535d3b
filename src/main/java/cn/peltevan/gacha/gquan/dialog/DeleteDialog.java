/*
 * Shows a bottom sheet built from dialog_delete. ButterKnife routes taps on tv_delete and
 * tv_cancel to onClick, which passes only the delete tap to the listener and then closes the
 * sheet.
 */
package cn.peltevan.gacha.gquan.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.gacha.R;

public class DeleteDialog extends BottomSheetDialog implements View.OnClickListener {

    private View.OnClickListener mListener;

    public DeleteDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_delete);
        // Binding must follow setContentView, so the two click targets are already in the view
        // tree.
        ButterKnife.bind(this);
    }

    public DeleteDialog setOnClickDeleteListener(View.OnClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @OnClick({R.id.tv_delete, R.id.tv_cancel})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_delete && mListener != null) {
            mListener.onClick(v);
        }
        // Both views reach this line, so cancel, or delete with no listener set, just closes the
        // sheet.
        dismiss();
    }
}
