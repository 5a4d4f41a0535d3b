/*
 * Checks the analytics events that UmengAnalytics and Statistics produce, read back from
 * Robolectric's ShadowLog under the tag TCAgent. onPageStart records the current page, and later
 * events carry it as refPageUrl. A page type with no mapping is left out of that history, so
 * events keep the previous page as their referrer.
 */
package com.peltevan.gulutool.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import cn.peltevan.com.umeng.UmengAnalytics;
import cn.peltevan.com.umeng.enums.GameStatusType;
import cn.peltevan.com.umeng.enums.LikeType;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.Common;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        Common.context = context;
        // init runs before each test so that every event call below finds analytics set up.
        Statistics.init(context, "test");
    }

    /** The events that the analytics stand-in was handed, in order. */
    private static List<String> events() {
        List<String> events = new ArrayList<>();
        // Only messages starting with "event " are kept, which drops other output under the same
        // tag; the tests then read from the end of the list.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TCAgent")) {
            if (item.msg.startsWith("event ")) {
                events.add(item.msg);
            }
        }
        return events;
    }

    @Test
    public void eventsNameThePageTheUserCameFrom() {
        UmengAnalytics.onPageStart(PageType.gameList, "游戏列表", null);
        UmengAnalytics.trackGameStatus(GameStatusType.click, "7");
        UmengAnalytics.trackLike(LikeType.addGroupTopic, "9");

        List<String> events = events();
        // The click event is second to last, because the like event is sent after it.
        String download = events.get(events.size() - 2);
        assertTrue(download, download.startsWith("event gameDownloadButtonClick"));
        // The gameList page started above shows up as refPageUrl=game/list on the click event.
        assertTrue(download, download.contains("gameId=7") && download.contains("refPageUrl=game/list"));
        String like = events.get(events.size() - 1);
        assertTrue(like, like.startsWith("event addLikeGroupTopic") && like.contains("topicId=9"));
    }

    @Test
    public void aPageWithoutAMappingIsLeftOutOfTheHistory() {
        UmengAnalytics.onPageStart(PageType.homeExplore, "探索", null);
        UmengAnalytics.onPageStart(PageType.obslive, "直播", null);
        // obslive is the latest page, yet the banner event must still name the path of the explore
        // page before it.
        Statistics.bannerClick("3", 1);

        List<String> events = events();
        String banner = events.get(events.size() - 1);
        assertTrue(banner, banner.contains("refPageUrl=home/recommend/"));
        // assertEquals(true, …) checks the same thing as assertTrue, without the message the other
        // checks print.
        assertEquals(true, banner.contains("bannerId=3"));
    }
}
