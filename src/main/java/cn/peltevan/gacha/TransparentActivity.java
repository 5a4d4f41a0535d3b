package cn.peltevan.gacha;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.peltevan.gacha.gquan.GquanTransparentActivity;
import cn.peltevan.gacha.module.game.dialog.PreregistDialog;

/**
 * A see-through screen that only holds a dialog started from outside an activity: for
 * "pre_game", the pre-registration dialog of the game; it closes with the dialog.
 */
public class TransparentActivity extends GquanTransparentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PRE_GAME.equals(getIntent().getStringExtra(DIALOG_TYPE))) {
            PreregistDialog dialog = new PreregistDialog(this, getIntent().getLongExtra(GAME_ID, 0));
            dialog.setOnDismissListener(d -> finish());
            dialog.show();
        }
    }
}
