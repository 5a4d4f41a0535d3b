package cn.peltevan.gacha.module.game.adapter;

import static org.junit.Assert.assertEquals;

import cn.peltevan.common.model.GameTimelinePoint;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The put-away timeline: where the list opens for a day, and the month the sidebar lights for a row. */
@RunWith(RobolectricTestRunner.class)
public class GamePutAwayAdapterTest {

    private static Date day(int month, int dayOfMonth, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2026, month - 1, dayOfMonth, hour, 0);
        return c.getTime();
    }

    private static GamePutAwayAdapter adapterOf(Date... dates) {
        List<GameTimelinePoint> points = new ArrayList<>();
        for (Date d : dates) {
            GameTimelinePoint p = new GameTimelinePoint();
            p.setReleaseDate(d);
            points.add(p);
        }
        GamePutAwayAdapter adapter = new GamePutAwayAdapter();
        adapter.setDatas(points);
        return adapter;
    }

    @Test
    public void opensAtTheFirstReleaseOfTheDayOrLater() {
        GamePutAwayAdapter adapter = adapterOf(day(3, 30, 10), day(4, 2, 9), day(4, 2, 18), day(5, 1, 9));

        // A release earlier the same day still counts as that day.
        assertEquals(1, adapter.findFirstPositionOf(day(4, 2, 12)));
        assertEquals(3, adapter.findFirstPositionOf(day(4, 20, 0)));
        // After the last release the list opens at its end.
        assertEquals(3, adapter.findFirstPositionOf(day(6, 1, 0)));
        assertEquals(0, adapterOf().findFirstPositionOf(day(6, 1, 0)));
    }

    @Test
    public void monthOfARowIsOneBasedAndMinusOneOutsideTheList() {
        GamePutAwayAdapter adapter = adapterOf(day(3, 30, 10), day(4, 2, 9));

        assertEquals(3, adapter.getMonthForPosition(0));
        assertEquals(4, adapter.getMonthForPosition(1));
        assertEquals(-1, adapter.getMonthForPosition(-1));
        assertEquals(-1, adapter.getMonthForPosition(2));
    }
}
