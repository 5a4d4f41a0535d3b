package cn.peltevan.gacha.gquan.module.gquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gquan.GquanActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ManageGquanGroupActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /**
     * The forum's management tab (圈主), turned to on the forum's page, shows its rows; once the
     * served masters and moderators are in, its group row opens the group screen: it lists them
     * and counts the seats left (3 - 2 masters, 10 - 2 moderators). The master dismisses 小圈主一号
     * (撤销版主, with a reason of 50 characters): he is gone from the group when it opens again.
     */
    @Test
    public void groupShowsServedMastersAndSeatsLeft() throws Exception {
        ManageGquanGroupActivity screen = group();

        assertEquals("还剩1个名额,申请", ((TextView) screen.findViewById(R.id.tv_replay_num_big)).getText().toString());
        assertEquals("还剩8个名额,申请", ((TextView) screen.findViewById(R.id.tv_replay_num_small)).getText().toString());
        assertTrue(Seen.shows(screen.findViewById(R.id.recyclerView_big), "圈主阿咕"));
        assertTrue(Seen.shows(screen.findViewById(R.id.recyclerView_small), "小圈主二号"));

        ((RecyclerView) screen.findViewById(R.id.recyclerView_small)).getChildAt(0).findViewById(R.id.btn_operate).performClick();
        View reason = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) reason.findViewById(R.id.text_et)).setText(new String(new char[50]).replace('\0', '巡'));
        reason.findViewById(R.id.commit_tv).performClick();
        ApiDevice.await(() -> !Seen.shows(screen, "小圈主一号"));
        ManageGquanGroupActivity again = group();
        assertEquals("还剩9个名额,申请", ((TextView) again.findViewById(R.id.tv_replay_num_small)).getText().toString());
        assertFalse(Seen.shows(again, "小圈主一号"));
    }

    /** The group screen as the forum page's management tab opens it, once it lists the moderators. */
    private static ManageGquanGroupActivity group() throws InterruptedException {
        Intent forum = new Intent(RuntimeEnvironment.getApplication(), GquanActivity.class).putExtra("forumId", "11");
        GquanActivity host = Robolectric.buildActivity(GquanActivity.class, forum).setup().get();
        ApiDevice.await(() -> Seen.shows(host, "圈主"));
        ((ViewPager) host.findViewById(R.id.viewPager)).setCurrentItem(2, false); // where a tap on the tab ends
        ApiDevice.await(() -> Seen.shows(host, "圈主阿咕"));
        assertTrue(Seen.shows(host, "管理团队"));

        host.findViewById(R.id.rl_gquan_group_manage).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        ManageGquanGroupActivity screen = Robolectric.buildActivity(ManageGquanGroupActivity.class, intent).setup().get();
        ApiDevice.await(() -> Seen.shows(screen, "小圈主二号"));
        return screen;
    }
}
