/*
 * Shows the reading history on its own screen: it sets the layout, makes the toolbar a titled back
 * button and puts a ComicHistoryFragment in the container. start opens it from any activity.
 */
package cn.peltevan.gacha.module.comic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.comic.base.ComicBaseActivity;
import cn.peltevan.gacha.module.comic.fragment.ComicHistoryFragment;

/**
 * The reading history on a screen of its own, opened from the comic screen's toolbar.
 */
public class ComicHistoryActivity extends ComicBaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ComicHistoryActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comic_history);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("历史");
        toolbar.setNavigationIcon(R.drawable.icon_arrow_left2);
        // Tapping the navigation icon only finishes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // On recreation the fragment manager restores the fragment it already holds, so adding one
        // only when there is no saved state keeps a single history fragment in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.history_container, ComicHistoryFragment.newInstance())
                    .commit();
        }
    }
}
