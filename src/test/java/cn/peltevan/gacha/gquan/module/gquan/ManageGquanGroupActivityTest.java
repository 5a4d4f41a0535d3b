package cn.peltevan.gacha.gquan.module.gquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.peltevan.common.model.Forum;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManageGquanGroupActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /**
     * The forum's management tab, once the served masters and moderators are in, opens the group
     * screen: it lists them and counts the seats left (3 - 1 masters, 10 - 2 moderators).
     */
    @Test
    public void groupShowsServedMastersAndSeatsLeft() throws Exception {
        Forum forum = new Forum();
        forum.setForumId(11L);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GquanGroupManageFragment tab = GquanGroupManageFragment.newInstance(forum);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView masters = tab.getView().findViewById(R.id.recyclerView);
        ApiDevice.await(() -> masters.getAdapter().getItemCount() > 0);

        tab.getView().findViewById(R.id.rl_gquan_group_manage).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        ManageGquanGroupActivity screen = Robolectric.buildActivity(ManageGquanGroupActivity.class, intent).setup().get();
        ApiDevice.await(() -> Seen.shows(screen, "小圈主二号"));

        assertEquals("还剩2个名额,申请", ((TextView) screen.findViewById(R.id.tv_replay_num_big)).getText().toString());
        assertEquals("还剩8个名额,申请", ((TextView) screen.findViewById(R.id.tv_replay_num_small)).getText().toString());
        assertTrue(Seen.shows(screen.findViewById(R.id.recyclerView_big), "圈主阿咕"));
        assertTrue(Seen.shows(screen.findViewById(R.id.recyclerView_small), "小圈主二号"));
    }
}
