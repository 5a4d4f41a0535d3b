package cn.peltevan.gacha.gquan.module.gquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import cn.peltevan.common.model.Forum;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BanUserListActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** A moderator's list of the users banned from posting in the forum. */
    @Test
    public void bannedUsersOfTheForumAreListed() throws Exception {
        RecyclerView list = listOfForum(BanUserListActivity.class, "刷屏者");

        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(Seen.shows(list, "签到达人"));
        assertTrue(Seen.shows(list, "解除禁言"));
    }

    /** Lifting a ban first shows when it began and ends and how long it is; once confirmed it is lifted. */
    @Test
    public void liftingABanShowsItsTimesThenLiftsIt() throws Exception {
        RecyclerView list = listOfForum(BanUserListActivity.class, "解除禁言");

        list.getChildAt(0).findViewById(R.id.commit_tv).performClick();
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ApiDevice.await(() -> Seen.shows(confirm.getContentView(), "禁言时长：6小时"));
        assertTrue(Seen.shows(confirm.getContentView(), "禁言时长：6小时"));
        confirm.getContentView().findViewById(R.id.commit_tv).performClick();
        ApiDevice.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("已解除禁言", ShadowToast.getTextOfLatestToast());
    }

    /** Opens a management screen of forum 11 (its "Forum" extra) and answers its list once it shows this text. */
    static RecyclerView listOfForum(Class<? extends Activity> screenClass, String shown) throws Exception {
        Forum forum = new Forum();
        forum.setForumId(11L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screenClass);
        intent.putExtra(BanUserListActivity.FORUM, forum);
        Activity screen = Robolectric.buildActivity(screenClass, intent).setup().get();
        ApiDevice.await(() -> Seen.shows(screen, shown));
        return screen.findViewById(R.id.list);
    }
}
