/*
 * A confirmation popup variant that keeps all of its parent's view wiring and overrides only the
 * layout id it inflates.
 */
package cn.peltevan.gacha.gquan.module.widget;

import android.content.Context;

public class PopupBottomChangeBannerBg extends PopupBottomDialogConfirm {

    public PopupBottomChangeBannerBg(Context context, PopupConfig popupConfig) {

        super(context, popupConfig);
    }

    @Override
    public int getPopupLayout() {
        return 0;
    }
}
