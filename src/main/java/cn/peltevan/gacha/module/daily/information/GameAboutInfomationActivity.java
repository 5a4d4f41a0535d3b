/*
 * Shows news for one game. It reads gameName and gameId from the launching Intent and shows the
 * name in its own title view. The id goes as an argument to a GameInformationFragment placed in
 * the frame. The toolbar's back arrow finishes the activity.
 */
package cn.peltevan.gacha.module.daily.information;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;

/**
 * 游戏资讯
 */

public class GameAboutInfomationActivity extends BaseActivity{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.framelayout_gameinfomation)
    FrameLayout framelayoutGameinfomation;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gameinfomation);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Clearing the toolbar title and turning off the action bar title leaves tvTitle as the
        // only title shown.
        toolbar.setTitle("");
        getSupportActionBar().setDisplayShowTitleEnabled(false);



        toolbar.setNavigationIcon(R.drawable.icon_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });



        String gameName = getIntent().getStringExtra("gameName");
        tvTitle.setText(gameName);
        // Without a gameId extra, -1 is passed to the fragment as is.
        long gameId = getIntent().getLongExtra("gameId",-1);

        // A fresh fragment is built on every onCreate but added only on first creation. After
        // recreation the fragment manager restores the earlier one, and this instance is dropped.
        GameInformationFragment gameInformationFragment = new GameInformationFragment();
        Bundle bundle =new Bundle();
        bundle.putLong("gameId",gameId);
        gameInformationFragment.setArguments(bundle);

        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction =  fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.framelayout_gameinfomation,gameInformationFragment);
            fragmentTransaction.commit();
        }
    }
}
