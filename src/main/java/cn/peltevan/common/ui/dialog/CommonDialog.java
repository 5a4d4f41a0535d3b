/*
 * Extends the base dialog with a stored positive-click listener for subclasses to read; the setter
 * returns the dialog so calls can be chained.
 */
package cn.peltevan.common.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

public class CommonDialog extends BaseDialog {

    protected OnPositiveClickListener mListener;

    public CommonDialog(@NonNull Context context) {
        super(context);
    }

    public CommonDialog setOnPositiveClickListener(OnPositiveClickListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnPositiveClickListener {
        void onClick();
    }
}
