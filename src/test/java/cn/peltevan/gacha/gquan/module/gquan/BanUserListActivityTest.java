package cn.peltevan.gacha.gquan.module.gquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

@RunWith(RobolectricTestRunner.class)
public class BanUserListActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** A moderator's list of the users banned from posting in the forum. */
    @Test
    public void bannedUsersOfTheForumAreListed() throws Exception {
        RecyclerView list = listOfForum(BanUserListActivity.class);

        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(Seen.shows(list, "刷屏者"));
        assertTrue(Seen.shows(list, "解除禁言"));
    }

    /** Opens a management screen of forum 11 (its "Forum" extra) and lays out its list once filled. */
    static RecyclerView listOfForum(Class<? extends Activity> screenClass) throws Exception {
        Forum forum = new Forum();
        forum.setForumId(11L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screenClass);
        intent.putExtra(BanUserListActivity.FORUM, forum);
        Activity screen = Robolectric.buildActivity(screenClass, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.list);
        ApiDevice.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
