package cn.peltevan.gacha.module.self.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Clicks;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HisHomeActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    private static String text(HisHomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void anotherUsersPageShowsTheirNameCountsPostsAndComments() throws Exception {
        // as a comment notice opens the page of the user who wrote it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HisHomeActivity.class).putExtra("userId", "20002");
        HisHomeActivity home = Robolectric.buildActivity(HisHomeActivity.class, intent).setup().get();
        ApiDevice.await(() -> Seen.shows(home, "咕噜老玩家"));
        for (String shown : new String[] {"咕噜老玩家", "只玩独立游戏"}) {
            assertTrue(shown, Seen.shows(home, shown));
        }
        // his counts are the lengths of his lists: a fan and a followed user besides the signed-in one
        assertEquals("2", text(home, R.id.text_he_fans_count));
        assertEquals("2", text(home, R.id.text_he_attention_count));

        // scrolled down to them, his latest post and comment
        View scroll = home.findViewById(R.id.self_scrollView);
        Object[][] lists = {{R.id.ly_post_list, "独立游戏推荐清单"}, {R.id.ly_he_comment_list, "写得好。"}};
        for (Object[] list : lists) {
            ApiDevice.await(() -> {
                scroll.scrollTo(0, home.findViewById((Integer) list[0]).getTop());
                return Seen.shows(home, (String) list[1]);
            });
            assertTrue((String) list[1], Seen.shows(home, (String) list[1]));
        }
    }

    /** Signed in, 关注 on another user's page follows them: the button reads 已关注, and his page, opened again, counts a fan. */
    @Test
    public void followingFromTheUsersPageTurnsTheButton() throws Exception {
        ApiDevice.signIn("10001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HisHomeActivity.class).putExtra("userId", "20003");
        HisHomeActivity home = Robolectric.buildActivity(HisHomeActivity.class, intent).setup().get();
        ApiDevice.await(() -> Seen.shows(home, "新来的粉丝"));
        assertEquals("关注", text(home, R.id.btn_attention));

        Clicks.click(home.findViewById(R.id.mLayoutAttention));
        ApiDevice.await(() -> text(home, R.id.btn_attention).equals("已关注"));
        assertEquals("已关注", text(home, R.id.btn_attention));

        HisHomeActivity again = Robolectric.buildActivity(HisHomeActivity.class, intent).setup().get();
        ApiDevice.await(() -> text(again, R.id.text_he_fans_count).equals("1"));
        assertEquals("1", text(again, R.id.text_he_fans_count));
        assertEquals("已关注", text(again, R.id.btn_attention));
    }

    /** The page of a user the server no longer has: his fans tile, tapped, leaves the page as it is. */
    @Test
    public void theFansTileOfAUserWhoDidNotLoadOpensNothing() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HisHomeActivity.class).putExtra("userId", "29999");
        HisHomeActivity home = Robolectric.buildActivity(HisHomeActivity.class, intent).setup().get();
        Clicks.click(home.findViewById(R.id.rl_he_fans));
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
