/*
 * Base dialog that only stores a positive-click listener for subclasses to read through mListener;
 * the setter returns this so calls can be chained.
 */
package cn.peltevan.gacha.base.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

public class CommonDialog extends BaseDialog {

    protected OnPositiveClickListener mListener;


    public CommonDialog(@NonNull Context context) {
        super(context);
    }

    public CommonDialog setOnPositiveClickListener(OnPositiveClickListener listener) {
        this.mListener = listener;
        return this;
    }



    public interface OnPositiveClickListener {
        void onClick();
    }
}
