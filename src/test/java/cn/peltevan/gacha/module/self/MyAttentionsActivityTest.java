/*
 * Robolectric tests of the list of users the signed-in user follows, opened with no extras as the
 * self tab opens it. Each test signs in as the same user, waits for a known name, and then reads
 * the adapter's count and the first row's views. The second test unfollows the first row through
 * its button and the confirmation sheet. It then waits for the adapter to shrink by one.
 */
package cn.peltevan.gacha.module.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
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

@RunWith(RobolectricTestRunner.class)
public class MyAttentionsActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    /**
     * Only position 0 is read. Its view holder exists only once the list has laid out that row,
     * which is why callers wait for the name to show first.
     */
    private static String row(RecyclerView list, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theUsersTheUserFollowsAreListedAsFollowed() throws Exception {
        ApiDevice.signIn("10001"); // whom the follow states are answered to
        // as the self tab's attentions count opens it: no extras
        MyAttentionsActivity attentions = Robolectric.buildActivity(MyAttentionsActivity.class).setup().get();
        RecyclerView list = attentions.findViewById(R.id.recyclerView);
        ApiDevice.await(() -> Seen.shows(attentions, "攻略组长"));
        assertTrue(Seen.shows(attentions, "攻略组长"));

        // Two users plus the footer row make three adapter items.
        assertEquals(3, list.getAdapter().getItemCount()); // the two users and the footer
        assertEquals("攻略组长", row(list, R.id.actor_title));
        // Every row here is a followed user, so the button shows the followed label.
        assertEquals("已关注", row(list, R.id.btnFollow));
    }

    @Test
    public void aUserNoLongerFollowedLeavesTheList() throws Exception {
        ApiDevice.signIn("10001");
        MyAttentionsActivity attentions = Robolectric.buildActivity(MyAttentionsActivity.class).setup().get();
        RecyclerView list = attentions.findViewById(R.id.recyclerView);
        ApiDevice.await(() -> Seen.shows(attentions, "攻略组长"));

        // no longer following the first, confirmed in the sheet
        Clicks.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnFollow));
        // The follow button opens a sheet as a popup window. Getting the application's latest
        // popup gives the sheet from this click.
        PopupWindow sheet = shadowOf(attentions.getApplication()).getLatestPopupWindow();
        Clicks.click(sheet.getContentView().findViewById(R.id.btnConfirmOk));
        // The row is removed only after the unfollow call returns, so the test waits for the count
        // to drop from 3 to 2.
        ApiDevice.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount()); // the other user and the footer
    }
}
