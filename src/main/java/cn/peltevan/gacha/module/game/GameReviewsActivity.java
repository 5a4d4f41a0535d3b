/*
 * Shows the reviews for one game in a container page. The game comes from the launching intent; a
 * ReviewsWidget is built for it and its view placed in the container. Resume and pause report page
 * start and end to analytics under the game's id, and a result for request code 1 reloads the
 * widget.
 */
package cn.peltevan.gacha.module.game;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.com.umeng.UmengAnalytics;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.module.widget.ReviewsWidget;

public class GameReviewsActivity  extends ContentActivity
{
    @BindView(R.id.containerView)
    LinearLayout containerView;

    private Game game;
    private ReviewsWidget reviewsWidget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);

        game = (Game) getIntent().getSerializableExtra("game");

        setPageTitle(R.string.gulu_gd_reviews);
        setMenuVisible(false);

        // The widget is built once per activity instance, and removeAllViews below keeps it as the
        // container's only child.
        if(reviewsWidget == null){
            reviewsWidget = ReviewsWidget.create(this).setup(game,20,true);
        }

        containerView.removeAllViews();
        containerView.addView(reviewsWidget.getView());
    }

    @Override
    public void onResume() {

        super.onResume();
        // Concatenating with an empty string turns the id into text. game must be non-null here,
        // so the intent needs a "game" extra.
        UmengAnalytics.onPageStart(PageType.gameReviews, "", game.getGameId() + "");
    }

    @Override
    public void onPause() {

        super.onPause();
        UmengAnalytics.onPageEnd(PageType.gameReviews, "", game.getGameId() + "");
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1 triggers a refresh; the result code is not checked.
        if(requestCode == 1 && reviewsWidget != null){
           reviewsWidget.refresh();
        }
    }
}
