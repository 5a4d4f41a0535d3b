/*
 * Adds a fragment for forum 13 to a GquanActivity opened for forum 12, where the PUT on forum 13
 * answers only code 200. The queued IO work is then released, and back on the fragment must still
 * finish the host.
 */
package cn.peltevan.gacha.gquan.module.gquan;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.peltevan.common.model.Forum;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gquan.GquanActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class GquanForumFragmentTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** A forum's details answered without their data leave the page its forum: back still leaves the page. */
    @Test
    public void detailsWithoutDataKeepTheForum() throws Exception {
        ApiDevice.send("PUT", "api.apphost.example/1.3/forums/13", "{\"code\": 200}");
        TestScheduler io = new TestScheduler(); // requests go out when the test lets them
        // The hook swaps the IO scheduler for every Schedulers.io() use in the app until the reset
        // below.
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GquanActivity.class);
            intent.putExtra("forumId", "12");
            GquanActivity screen = Robolectric.buildActivity(GquanActivity.class, intent).setup().get();
            Forum forum = new Forum();
            forum.setForumId(13L);
            forum.setName("二次元同好");
            GquanForumFragment page = GquanForumFragment.newInstance(forum);
            // commitNow attaches the fragment synchronously, so its view exists before the queued
            // work runs.
            screen.getSupportFragmentManager().beginTransaction().add(R.id.content, page).commitNow();
            io.triggerActions();
            // Runs the results that the released IO work posted back to the main thread.
            ShadowLooper.idleMainLooper();

            page.getView().findViewById(R.id.iv_back).performClick();

            assertTrue(screen.isFinishing());
        } finally {
            // Without the reset the hook would leak into later tests in the same process.
            RxJavaHooks.reset();
        }
    }
}
