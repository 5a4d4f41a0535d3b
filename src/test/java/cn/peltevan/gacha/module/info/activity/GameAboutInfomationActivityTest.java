/*
 * Builds GameAboutInfomationActivity from an intent carrying gameId (and gameName), as the game
 * detail screen does, then waits through ApiDevice for the served news to appear. One test checks
 * the title text and a served article with its author. The other recreates the activity and checks
 * that the news container holds exactly one child view afterwards.
 */
package cn.peltevan.gacha.module.info.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.FrameLayout;

import cn.peltevan.common.Common;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameAboutInfomationActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** A game's news, opened as the game detail's "all information" opens it (RelateInfoViewHolder: gameId, gameName). */
    @Test
    public void gameNewsShow() throws Exception {
        Intent intent = new Intent(Common.context, GameAboutInfomationActivity.class);
        // gameId is put as a long (302L); an int put under the same key is a different extra type
        // and would not be read by getLongExtra.
        intent.putExtra("gameId", 302L);
        intent.putExtra("gameName", "咕噜冒险");
        GameAboutInfomationActivity activity = Robolectric.buildActivity(GameAboutInfomationActivity.class, intent).setup().get();
        ApiDevice.await(() -> Seen.shows(activity, "咕噜冒险评测：小岛上的大世界"));

        assertTrue(Seen.shows(activity, "相关情报"));
        assertTrue(Seen.shows(activity, "咕噜冒险评测：小岛上的大世界"));
        assertTrue(Seen.shows(activity, "咕噜编辑部"));
    }

    /** Turned to landscape and back, the screen shows its news list once, not two lists on top of each other. */
    @Test
    public void rotatedScreenShowsOneList() throws Exception {
        Intent intent = new Intent(Common.context, GameAboutInfomationActivity.class);
        intent.putExtra("gameId", 302L);
        ActivityController<GameAboutInfomationActivity> screen = Robolectric.buildActivity(GameAboutInfomationActivity.class, intent).setup();
        // recreate() takes the activity through destroy and a new create with saved state, as a
        // rotation does.
        screen.recreate();
        GameAboutInfomationActivity activity = screen.get();
        ApiDevice.await(() -> Seen.shows(activity, "咕噜冒险评测：小岛上的大世界"));

        // One child only; two would mean the list was added again on top of the one restored with
        // the state.
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.framelayout_gameinfomation)).getChildCount());
    }
}
