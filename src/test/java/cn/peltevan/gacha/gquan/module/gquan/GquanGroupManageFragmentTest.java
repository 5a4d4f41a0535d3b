package cn.peltevan.gacha.gquan.module.gquan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.peltevan.common.model.Forum;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gquan.GquanActivity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GquanGroupManageFragmentTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    private AppCompatActivity host;
    private final List<ActivityController<? extends AppCompatActivity>> hosts = new ArrayList<>();

    /** The tab registers on the event bus until destroyed. */
    @After
    public void destroyHosts() {
        for (ActivityController<? extends AppCompatActivity> each : hosts) {
            each.destroy();
        }
    }

    /** The forum's management tab as the forum page creates it, for a forum whose answer gives the user's role. */
    private View open(String management) {
        Forum forum = new Gson().fromJson("{\"forumId\":11,\"name\":\"咕噜综合\"" + management + "}", Forum.class);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        hosts.add(controller);
        host = controller.get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, GquanGroupManageFragment.newInstance(forum)).commitNow();
        return host.findViewById(android.R.id.content);
    }

    /** Which of the ban list, the review and the special background entries a person sees, by their labels. */
    private static boolean[] entries(View tab) {
        ShadowLooper.idleMainLooper();
        return new boolean[]{Seen.shows(tab, "禁言用户"), Seen.shows(tab, "审核任命"), Seen.shows(tab, "更换专题背景")};
    }

    /**
     * The ban list, the review of applications and the special background follow the user's role:
     * none without one, the ban list alone for a moderator (who may not apply again), all three for
     * the master (the signed-in user in forum 11, as its page shows the tab), whose ban list entry
     * opens the list.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void managementEntriesFollowTheRole() throws Exception {
        ApiDevice.signIn("10001");
        boolean gone = false;
        boolean shown = true;

        assertArrayEquals(new boolean[]{gone, gone, gone}, entries(open("")));

        View moderator = open(",\"management\":{\"role\":\"moderator\"}");
        assertArrayEquals(new boolean[]{shown, gone, gone}, entries(moderator));
        moderator.findViewById(R.id.rl_gquan_master_big_apply).performClick();
        assertEquals("你已经是版主了", ShadowToast.getTextOfLatestToast());

        Intent forum = new Intent(RuntimeEnvironment.getApplication(), GquanActivity.class).putExtra("forumId", "11");
        ActivityController<GquanActivity> page = Robolectric.buildActivity(GquanActivity.class, forum).setup();
        hosts.add(page);
        host = page.get();
        View master = host.getWindow().getDecorView();
        ApiDevice.await(() -> Seen.shows(master, "圈主"));
        ((ViewPager) master.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        ((AppBarLayout) master.findViewById(R.id.app_bar)).setExpanded(false, false); // the page scrolled up to the tab
        ApiDevice.await(() -> Seen.shows(master, "禁言用户"));
        assertArrayEquals(new boolean[]{shown, shown, shown}, entries(master));
        master.findViewById(R.id.rl_banned_to_post).performClick();
        assertEquals(BanUserListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
