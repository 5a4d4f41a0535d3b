/*
 * Shows the check-in card in a plain host activity for a user with four days checked in, then
 * reads back what it displays. The card shows the next day count, today's date as month and day,
 * and today's weekday. Its check-in button is handed on to the listener, and its close button
 * dismisses it.
 */
package cn.peltevan.gacha.module.self.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import cn.peltevan.gacha.R;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckInDialogTest {

    @Test
    public void theCardShowsTodayAndTheNextDayCountAndHandsTheCheckInOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Calendar today = Calendar.getInstance();
        // as the task list opens it for a user who has checked in on four days
        CheckInDialog dialog = new CheckInDialog(activity, 4, today);
        // An AtomicInteger lets the lambda count calls, since a captured local int could not be
        // changed.
        AtomicInteger checkIns = new AtomicInteger();
        dialog.setOnCheckInListener(v -> checkIns.incrementAndGet());
        dialog.showDialog();
        assertTrue(dialog.isShowing());

        // Four days done gives "5": the card shows the day this check-in would make.
        assertEquals("5", ((TextView) dialog.findViewById(R.id.mSignNum)).getText().toString());
        // Calendar.MONTH starts at 0, hence the +1; for example the seventh of March reads "3月7日".
        assertEquals((today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DAY_OF_MONTH) + "日",
                ((TextView) dialog.findViewById(R.id.mDateDay)).getText().toString());
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes
        // china_week_datas from 0 to 6.
        assertEquals(activity.getResources().getStringArray(R.array.china_week_datas)[today.get(Calendar.DAY_OF_WEEK) - 1],
                ((TextView) dialog.findViewById(R.id.mDateWeek)).getText().toString());

        // The button itself does not check in; it only calls the listener, exactly once per tap.
        dialog.findViewById(R.id.mBtnSignIn1).performClick();
        assertEquals(1, checkIns.get());
        // the server's answer: the days checked in now
        dialog.setCheckedDays(5);
        assertEquals("5", ((TextView) dialog.findViewById(R.id.mSignNum)).getText().toString());

        dialog.findViewById(R.id.mCloseWindows).performClick();
        assertFalse(dialog.isShowing());
    }
}
