/*
 * Follows one moderator application from the review list, through its detail, to approval. A tap
 * on the first row starts ModeratorDetailActivity, which is built from exactly that intent, and
 * its applicant, reason and date are checked. Passing the application must finish the screen with
 * MODERATOR_DETAIL_RESULT_CODE. The review list is then built anew and must show its empty image
 * without the applicant.
 */
package cn.peltevan.gacha.gquan.module.gquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModeratorDetailActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /**
     * An application in the review list opens its detail (applicant, reason, date); passing it
     * sends the server the accept and, on its "yes", closes with the result the list waits for; the
     * list, opened again, no longer holds it.
     */
    @Test
    public void applicationIsShownAndPassed() throws Exception {
        RecyclerView list = BanUserListActivityTest.listOfForum(ReviewGroupListActivity.class, "小咕");
        // The list's context is the review activity hosting it, whose started intents are read
        // next.
        Activity review = (Activity) list.getContext();
        list.getChildAt(0).findViewById(R.id.root_rl).performClick();
        Intent intent = shadowOf(review).getNextStartedActivity();
        ModeratorDetailActivity screen = Robolectric.buildActivity(ModeratorDetailActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();

        assertTrue(Seen.shows(root, "小咕"));
        assertEquals("每天都在圈子里帮新人解答问题", ((TextView) screen.findViewById(R.id.content_tv)).getText().toString());
        // Only the date prefix is compared, and whatever follows the date goes unchecked.
        assertTrue(((TextView) screen.findViewById(R.id.time_tv)).getText().toString().startsWith("申请时间：2026.12.01"));

        screen.findViewById(R.id.commit_tv).performClick();
        ApiDevice.await(screen::isFinishing);

        assertTrue(screen.isFinishing());
        assertEquals(ModeratorDetailActivity.MODERATOR_DETAIL_RESULT_CODE, shadowOf(screen).getResultCode());
        RecyclerView again = BanUserListActivityTest.listOfForum(ReviewGroupListActivity.class, "审核任命");
        // The empty image is looked up on the reopened list's activity, and waiting for it to show
        // lets the reload finish before the absence check below.
        View empty = ((Activity) again.getContext()).findViewById(R.id.empty_iv);
        ApiDevice.await(empty::isShown);
        assertFalse(Seen.shows(again, "小咕"));
    }
}
