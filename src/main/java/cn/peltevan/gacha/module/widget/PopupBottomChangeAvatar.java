/*
 * A bottom confirm popup that differs from its base only by using the replace-avatar layout. The
 * config is passed to the base unchanged.
 */
package cn.peltevan.gacha.module.widget;

import android.content.Context;

import cn.peltevan.gacha.R;

public class PopupBottomChangeAvatar extends PopupBottomDialogConfirm {

    public PopupBottomChangeAvatar(Context context, PopupConfig popupConfig) {
        super(context, popupConfig);
    }

    @Override
    public int getPopupLayout() {
        return R.layout.layout_replace_avatar;
    }
}
