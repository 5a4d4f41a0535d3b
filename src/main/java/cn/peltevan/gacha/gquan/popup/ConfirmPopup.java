package cn.peltevan.gacha.gquan.popup;

import android.content.Context;
import android.view.View;

import cn.peltevan.gacha.gquan.base.BaseOnClickListener;
import cn.peltevan.gacha.gquan.listener.ConfirmPopupListener;

/**
 * The comic delete popup (ComicDelPopWindow) answering through a ConfirmPopupListener: commit is
 * onConfirm, cancel is onCancel and closes the popup.
 */
public class ConfirmPopup extends ComicDelPopWindow {

    public ConfirmPopup(Context context, int width, final ConfirmPopupListener listener) {
        super(context, width, new BaseOnClickListener() {
            @Override
            public void onNegativeClick(View v) {
                listener.onCancel(v);
            }

            @Override
            public void onPositiveClick(View v) {
                listener.onConfirm(v);
            }
        });
    }
}
