/*
 * Shows the gift list of one game: onCreate reads the game id from the launching intent, puts a
 * GameDetailGiftFragment for that id into the container, and closes the screen when no id was
 * passed; launch builds that intent.
 */
package cn.peltevan.gacha.module.game.template.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.fragment.GameDetailGiftFragment;

public class GameGiftActivity extends BaseActivity {

    private static final String GAME_ID = "gameId";
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_gift);
        ButterKnife.bind(this);
        //设置标题
        mTvTitle.setText("礼包");

        // -1 is the default when the extra is absent, so a caller passing -1 as a real id is also
        // treated as having no game.
        long gameId = getIntent().getLongExtra(GAME_ID,-1l);
        if (gameId!=-1l){
            // replace swaps out any fragment already in the container, so each onCreate leaves
            // exactly one gift fragment there.
            getSupportFragmentManager().beginTransaction().replace(R.id.container,
                    GameDetailGiftFragment.newInstance(gameId)).commit();
        }else {
            finish();
        }

    }

    @OnClick(R.id.iv_back)
    public void onBackClicked(){
        finish();
    }

    public static void launch(Context context,long gameId){
        Intent intent = new Intent(context,GameGiftActivity.class);
        intent.putExtra(GAME_ID,gameId);
        context.startActivity(intent);
    }

}
