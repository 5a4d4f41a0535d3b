/*
 * Checks that reordering discovery sections is saved on leaving. The test moves the second section
 * up and presses back. It then polls the settings stored through ApiDevice until they hold the new
 * id order.
 */
package cn.peltevan.gacha.module.self.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscoverySortActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    /**
     * Reads the section name of the row at position, and throws when that row is not laid out.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_discovery_name)).getText().toString();
    }

    /** Lets the screen lay out what changed in its list. */
    private static void layout(RecyclerView list) throws InterruptedException {
        // Clicks only reach laid-out holders, so each step waits until adapter updates are
        // applied, no layout is pending and row 0 exists.
        ApiDevice.await(() -> !list.hasPendingAdapterUpdates() && !list.isLayoutRequested()
                && list.findViewHolderForAdapterPosition(0) != null);
    }

    @Test
    public void aSectionMovedUpIsSentAsTheNewOrderOnLeaving() throws Exception {
        DiscoverySortActivity screen = Robolectric.buildActivity(DiscoverySortActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_discovery);
        // Four sections must be in the adapter before the layout wait, or row 0 could be missing.
        ApiDevice.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        layout(list);
        assertTrue(Seen.shows(screen, "活动") && Seen.shows(screen, "礼包"));
        assertEquals("活动", name(list, 0));
        assertEquals("礼包", name(list, 1));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        layout(list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_discovery_up).performClick();
        layout(list);
        assertEquals("礼包", name(list, 0));
        assertEquals("活动", name(list, 1));

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        String sent = "";
        // Polls up to 400 times at 5 ms, about two seconds, since the save can land after
        // onBackPressed returns.
        for (int i = 0; i < 400 && !sent.contains("ids"); i++) {
            sent = ApiDevice.send("GET", "api.apphost.example/1.3/user/settings/explore", null);
            Thread.sleep(5);
        }
        // The four ids in order: gift moved above event, and the other two keep their places.
        assertEquals("[\"gift\",\"event\",\"column\",\"square\"]",
                new JsonParser().parse(sent).getAsJsonObject().getAsJsonObject("data").get("ids").toString());
    }
}
