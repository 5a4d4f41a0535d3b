/*
 * Bottom-sheet confirmation for clearing the cache: the clear button calls the registered
 * listener, and both buttons then close the sheet.
 */
package cn.peltevan.gacha.module.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.gacha.R;

public class ClearCacheConfirmDialog extends BottomSheetDialog {
    private OnClickClearListener mListener;

    public ClearCacheConfirmDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_clear_cache_confirm);
        // Binding must follow setContentView, because it looks up tv_clear and tv_cancel in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_clear, R.id.tv_cancel})
    public void onItemClicked(View view) {
        if (view.getId() == R.id.tv_clear) {
            if (mListener != null) mListener.onClickClear();
        }
        // Dismiss runs for either button, even when no listener was set.
        dismiss();
    }

    public ClearCacheConfirmDialog setOnClickClearListener(OnClickClearListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnClickClearListener {
        void onClickClear();
    }
}
