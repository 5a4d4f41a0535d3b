/*
 * Hosts a fragment that lists further information for a game. It reads the game id from the
 * launching intent, passes it on as the fragment's "gameId" argument, and adds the fragment to the
 * frame layout under a fixed title.
 */
package cn.peltevan.gacha.module.info.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.info.fragment.GameMoreInfomationFragment;

public class GameAboutInfomationActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.framelayout_gameinfomation)
    FrameLayout framelayoutGameinfomation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gameinfomation);
        ButterKnife.bind(this);
        mTvTitle.setText("相关情报");

        // A missing extra gives -1, which is forwarded unchanged to the fragment.
        long gameId = getIntent().getLongExtra("gameId", -1l);

        GameMoreInfomationFragment gameMoreInfomationFragment = new GameMoreInfomationFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("gameId", gameId);
        gameMoreInfomationFragment.setArguments(bundle);
        // After recreation the fragment manager restores the earlier fragment itself, so adding
        // only on a fresh start avoids a duplicate; in that case the instance built above goes
        // unused.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.framelayout_gameinfomation, gameMoreInfomationFragment).commit();
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }
}
