/*
 * Shows a game ranking screen: it inflates the game layout, sets the top bar title to the
 * new-game-rank string and places a GameListFragment, built for the tab index passed by the
 * caller, into the content frame. The back button closes the screen.
 */
package cn.peltevan.gacha.module.game;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;

/**
 * 排行榜
 */
public class GameRankActivity extends BaseActivity
{

    @BindView(R.id.btnBack)
    ImageButton btnBack;


    @BindView(R.id.textTopTitle)
    TextView textTopTitle;

    @BindView(R.id.textMore)
    TextView textMore;

    @BindView(R.id.relative_topbar)
    RelativeLayout relativeTopbar;

    @BindView(R.id.c_header_line)
    LinearLayout cHeaderLine;

    @BindView(R.id.widget_c_header)
    RelativeLayout widgetCHeader;

    @BindView(R.id.game_content)
    FrameLayout gameContent;

    private int tabIndex=0;
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        ButterKnife.bind(this);

        textTopTitle.setText(getString(R.string.text_new_game_rank));

        // Falls back to 0 when the launching intent carries no "gameTabIndex" extra.
        tabIndex = getIntent().getIntExtra("gameTabIndex",0);

        // replace swaps out any fragment already in the content frame, so only one list is shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.game_content,GameListFragment.newInstance(tabIndex)).commit();
    }


    /**
     * The annotation routes only the back button here, and it ends the activity.
     */
    @OnClick(R.id.btnBack) public void onclick(View view)
    {
        switch (view.getId())
        {
            case R.id.btnBack:
                finish();
                break;
        }
    }

}
