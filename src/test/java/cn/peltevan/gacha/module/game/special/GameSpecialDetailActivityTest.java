package cn.peltevan.gacha.module.game.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.peltevan.common.model.GameSpecial;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A game special's screen, opened from its card as the explore page opens it. */
@RunWith(RobolectricTestRunner.class)
public class GameSpecialDetailActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void theSpecialShowsItsHeadingAndAGameRowEach() throws Exception {
        GameSpecial special = new GameSpecial();
        special.setSpecialId("41"); // as the home feed's 游戏专题 names it: no description, no games
        special.setHeading("独立游戏精选");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GameSpecialDetailActivity.launch(from, special);
        Intent intent = shadowOf(from).getNextStartedActivity();

        GameSpecialDetailActivity activity = Robolectric.buildActivity(GameSpecialDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        ApiDevice.await(() -> list.getAdapter().getItemCount() > 1);

        // the special's head, its two games and the footer
        assertEquals(4, list.getAdapter().getItemCount());
        // laid out as a person sees them: the special's description, then its games' rows
        ApiDevice.await(() -> Seen.shows(activity, "咕噜冒险"));
        assertTrue(Seen.shows(activity, "小而美的好游戏"));
        assertTrue(Seen.shows(activity, "咕噜冒险"));
        // scrolled down past the head, the title bar shows the served heading
        list.scrollBy(0, 600);
        TextView title = ((View) activity.findViewById(R.id.ibBack).getParent()).findViewById(R.id.tv_title);
        assertEquals("独立游戏精选", title.getText().toString());
        assertTrue(Seen.inWindow(title));
        // shared with the served description and header image, and the special's own link
        activity.findViewById(R.id.ibShare).performClick();
        GridView targets = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popupGrid);
        targets.getAdapter().getView(targets.getAdapter().getCount() - 1, null, targets).performClick(); // 复制链接
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://web.example/games/specials/41", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
