/*
 * Opens SpecialColumnActivity with a plain Intent and, once its articles have loaded from the test
 * API server, checks its title bar, its day tabs and the first page shown.
 */
package cn.peltevan.gacha.module.daily.gniang_column;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.peltevan.common.Common;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpecialColumnActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** The special column, opened as the column row of the news opens it (a plain Intent): eight day tabs, the newest articles first. */
    @Test
    public void columnShowsItsTabsAndNewestArticles() throws Exception {
        Intent intent = new Intent(Common.context, SpecialColumnActivity.class);
        SpecialColumnActivity activity = Robolectric.buildActivity(SpecialColumnActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        RecyclerView tabs = activity.findViewById(R.id.recyclerView);
        // The tabs and title are checked only after this article text appears, which shows that
        // the response has been handled.
        ApiDevice.await(() -> Seen.shows(activity, "本月最值得期待的五款新游"));

        assertEquals(activity.getString(R.string.text_daily_recommend_special_column),
                ((TextView) activity.findViewById(R.id.textTopTitle)).getText().toString());
        // Eight day tabs appear in the horizontal tab list.
        assertEquals(8, tabs.getAdapter().getItemCount());
        // The pager starts on tab 0, which holds the newest articles.
        assertEquals(0, pager.getCurrentItem());
        assertTrue(Seen.shows(activity, "本月最值得期待的五款新游"));
    }
}
