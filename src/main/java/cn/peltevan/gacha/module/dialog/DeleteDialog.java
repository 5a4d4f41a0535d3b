/*
 * Bottom dialog confirming a delete: tapping delete notifies the OnClickDeleteListener, and either
 * entry closes the dialog.
 */
package cn.peltevan.gacha.module.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.ui.dialog.BaseBottomDialog;
import cn.peltevan.gacha.R;

public class DeleteDialog extends BaseBottomDialog {
    private OnClickDeleteListener mListener;

    public DeleteDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_delete);
        // Binding must follow setContentView so tv_delete and tv_cancel exist when their handlers
        // are attached.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_delete, R.id.tv_cancel})
    public void onItemClicked(View view) {
        // The listener runs before dismiss; without one, delete only closes the dialog.
        if (view.getId() == R.id.tv_delete && mListener != null) {
            mListener.onClickDelete();
        }
        dismiss();
    }

    /**
     * Returns this so setup calls can be chained.
     */
    public DeleteDialog setOnClickDeleteListener(OnClickDeleteListener listener){
        this.mListener = listener;
        return this;
    }

    public interface OnClickDeleteListener {
        void onClickDelete();
    }

}
