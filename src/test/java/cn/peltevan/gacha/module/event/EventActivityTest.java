/*
 * Builds EventActivity as its shortcut does and checks the event list loaded from the test API
 * server, both when events arrive and when the events path fails. Both tests share open(), which
 * waits for either outcome.
 */
package cn.peltevan.gacha.module.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.peltevan.common.Common;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class EventActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** The events screen as the home tab's shortcut row opens it. */
    private EventActivity open() throws InterruptedException {
        EventActivity activity = Robolectric.buildActivity(EventActivity.class,
                new Intent(Common.context, EventActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list holds one row while loading, so a different count means rows came and a toast
        // means the load failed. Watching for both keeps the wait from hanging when the load
        // fails.
        ApiDevice.await(() -> list.getAdapter().getItemCount() != 1 || ShadowToast.getLatestToast() != null);
        return activity;
    }

    /** Each event shows as a row with its title; a page of fewer than 20 ends with the no-more footer. */
    @Test
    public void eventsShowWithTheNoMoreFooter() throws Exception {
        EventActivity activity = open();
        String noMore = Common.context.getString(R.string.tip_game_text_no_more);
        // The footer text can appear after the count changes, so it is awaited on its own.
        ApiDevice.await(() -> Seen.shows(activity, noMore));

        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(Seen.shows(activity, "咕噜冒险公测狂欢周"));
        assertTrue(Seen.shows(activity, "晒截图赢周边"));
        assertTrue(Seen.shows(activity, noMore));
    }

    /** Events that fail to load say so, and the list drops its loading row. */
    @Test
    public void failedLoadSaysSoAndShowsNoRows() throws Exception {
        String base = System.getProperty(ApiStandIn.PROPERTY);
        // Removing the activities path before the screen is built makes its first load fail.
        new OkHttpClient().newCall(new Request.Builder()
                .url(base + "/api.appserver.example/1.3/activities").delete().build()).execute().close();

        RecyclerView list = open().findViewById(R.id.recyclerView);
        // The failure is reported by the load-fail toast text.
        assertEquals(Common.context.getString(R.string.tip_game_text_load_fail), ShadowToast.getTextOfLatestToast());
        // Zero rows means the loading row is dropped and nothing replaces it.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
