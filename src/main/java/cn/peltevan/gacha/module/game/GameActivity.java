/*
 * Hosts the game screen: onCreate inflates the layout, then adds a GameFragment created with
 * argument 0 into the game_content container and commits the transaction.
 */
package cn.peltevan.gacha.module.game;

import android.os.Bundle;

import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;

public class GameActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.game_content, GameFragment.newInstance(0))
                .commit();
    }
}
