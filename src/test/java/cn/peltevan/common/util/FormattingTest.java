/*
 * Checks text and number formatting helpers: TimeUtil's relative dates, its split of time left,
 * its same-month and same-day checks and its ISO 8601 end-of-day string. It also covers
 * NumberUtil's shortened counts and PriceUtil's prices with a region's currency symbol. The
 * relative-date checks build dates from the current clock, so they rely on each call taking far
 * less time than the margins left.
 */
package cn.peltevan.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

import cn.peltevan.common.Common;
import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.OverAllConfig;

@RunWith(RobolectricTestRunner.class)
public class FormattingTest {

    /**
     * Gives a date the given number of milliseconds before now.
     */
    private static Date ago(long millis) {
        return new Date(System.currentTimeMillis() - millis);
    }

    @Test
    public void datesShowHowLongAgoTheyAre() {
        assertEquals("刚刚", TimeUtil.getSmartDate(ago(30 * 1000)));
        // 5 minutes plus one second ago. If the clock moves a little before the call, truncating
        // to whole minutes still gives 5.
        assertEquals("5分钟前", TimeUtil.getSmartDate(ago(5 * 60 * 1000 + 1000)));
        Calendar lastYear = Calendar.getInstance();
        // A date from last year is expected in full year-month-day form, with the month and day
        // padded to two digits.
        lastYear.set(lastYear.get(Calendar.YEAR) - 1, Calendar.MARCH, 4);
        assertEquals((lastYear.get(Calendar.YEAR)) + "-03-04", TimeUtil.getSmartDate(lastYear.getTime()));
        assertEquals("", TimeUtil.getSmartDate((Date) null));
    }

    @Test
    public void timeLeftIsSplitIntoDaysHoursAndMinutes() {
        // 26 h 3 min 30 s. 26 hours is 1 day and 2 hours, the 3 minutes stay, and the extra 30
        // seconds absorb the time the call takes, giving {1, 2, 3}.
        long left = ((26 * 60) + 3) * 60 * 1000L + 30 * 1000;
        assertArrayEquals(new long[]{1, 2, 3}, TimeUtil.getDateLimitInfo(new Date(System.currentTimeMillis() + left)));
        // A date already past gives a negative day count.
        assertTrue(TimeUtil.getDateLimitInfo(ago(1000))[0] < 0);
    }

    @Test
    public void monthsAndDaysCompare() {
        Calendar a = Calendar.getInstance();
        a.set(2017, Calendar.MAY, 1, 8, 0);
        Calendar b = Calendar.getInstance();
        // Same year and month but different days, so equalsYM holds and equalsYMD does not. A null
        // date makes equalsYM false.
        b.set(2017, Calendar.MAY, 31, 23, 0);
        assertTrue(TimeUtil.equalsYM(a.getTime(), b.getTime()));
        assertTrue(!TimeUtil.equalsYMD(a.getTime(), b.getTime()));
        assertTrue(!TimeUtil.equalsYM(a.getTime(), null));
        // The month 5 comes out as 05, so the argument is the calendar month and not Calendar's
        // zero-based one. The time is the last second of that day.
        assertTrue(TimeUtil.transformDate8601(2017, 5, 20).startsWith("2017-05-20T23:59:59"));
    }

    @Test
    public void countsAreShortenedToWan() {
        assertEquals("1.5万", NumberUtil.getDisplayCount(15000));
        // 15000 is 1.5 units of ten thousand. 12345678 is expected in the ten-million unit with
        // one decimal, 1.2.
        assertEquals("1.2千万", NumberUtil.getDisplayCount(12345678));
        assertEquals("9999", NumberUtil.getDisplayCount(9999));
        // Counts below ten thousand stay as plain digits, and 0 gives an empty string.
        assertEquals("", NumberUtil.getDisplayCount(0));
    }

    @Test
    public void pricesShowTheCurrencyOfTheirRegion() {
        Common.context = RuntimeEnvironment.getApplication();
        ConfigCacher.cache(GsonUtil.toBean("{\"game\":{\"regions\":[{\"id\":\"cn\",\"name\":\"国服\","
                + "\"currency\":{\"code\":\"CNY\",\"symbol\":\"¥\"}}]}}", OverAllConfig.class));

        // Price 30 is stored under platform 1 and region cn. The cn region of the cached config
        // supplies the symbol, which is followed by one space.
        Game paid = GsonUtil.toBean("{\"platforms\":{\"1\":{\"regions\":{\"cn\":{\"price\":30}}}}}", Game.class);
        assertEquals("¥ 30", PriceUtil.getShowPrice(paid));
        Game free = GsonUtil.toBean("{\"platforms\":{\"1\":{\"regions\":{\"cn\":{\"price\":0}}}}}", Game.class);
        assertEquals("0", PriceUtil.getShowPrice(free));
        // A zero price and a game with no platforms at all both show as 0, with no symbol.
        assertEquals("0", PriceUtil.getShowPrice(new Game()));
    }
}
