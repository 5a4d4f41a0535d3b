/*
 * A bottom confirm popup for changing the banner background. It uses the generic confirm layout
 * and passes its config to the base unchanged.
 */
package cn.peltevan.gacha.module.widget;

import android.content.Context;

import cn.peltevan.gacha.R;

public class PopupBottomChangeBannerBg extends PopupBottomDialogConfirm {

    public PopupBottomChangeBannerBg(Context context, PopupConfig popupConfig) {
        super(context,popupConfig);
    }

    @Override
    public int getPopupLayout() {
        return R.layout.popup_bottom_dialog_confirm;
    }
}
