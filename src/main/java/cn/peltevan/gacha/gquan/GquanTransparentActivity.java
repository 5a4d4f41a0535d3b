/*
 * Activity that reads a dialog_type string extra and closes at once unless the value is PRE_GAME.
 * For PRE_GAME it stays open with no content of its own.
 */
package cn.peltevan.gacha.gquan;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

public class GquanTransparentActivity extends Activity {

    public static final String DIALOG_TYPE = "dialog_type";
    public static final String PRE_GAME = "pre_game";
    public static final String GAME_ID = "game_id";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String type = getIntent().getStringExtra(DIALOG_TYPE);

        // A missing extra finishes early, because a switch on a null String would throw.
        if (type == null) {
            finish();
            return;
        }

        switch (type) {
            case PRE_GAME:

                break;
            default:
                finish();
                break;

        }
    }
}
