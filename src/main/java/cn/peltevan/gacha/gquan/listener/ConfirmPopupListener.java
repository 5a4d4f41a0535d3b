package cn.peltevan.gacha.gquan.listener;

import android.view.View;

/**
 * The two answers of a ConfirmPopup.
 */
public interface ConfirmPopupListener {

    void onConfirm(View v);

    void onCancel(View v);
}
