/*
 * Exercises two confirmation popups on a plain activity. The logout popup must run its ok function
 * only from the logout button and must close after either button. The bottom confirm popup must
 * show its configured content and button texts, run the content callback while staying open, then
 * run the ok callback and close. The ok and other counters record how many times each callback
 * ran.
 */
package cn.peltevan.gacha.module.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import cn.peltevan.gacha.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfirmPopupsTest {

    private Activity activity;
    /**
     * JUnit makes a new test instance for each method, so both counters start at zero in every
     * test.
     */
    private int ok;
    private int other;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void logoutIsConfirmedBeforeItRuns() {
        // as the settings page asks before logging out
        LoginOutConfirmPopWindow popup = new LoginOutConfirmPopWindow(activity);
        // The callback returns a value, so the lambda ends with return null after counting.
        popup.setOkFunction(() -> {
            ok++;
            return null;
        });
        popup.show(activity);
        popup.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertEquals(0, ok);
        assertFalse(popup.isShowing());

        // The same popup is shown a second time, so it must still work after cancel dismissed it.
        popup.show(activity);
        popup.getContentView().findViewById(R.id.tv_loginout).performClick();
        assertEquals(1, ok);
        assertFalse(popup.isShowing());
    }

    @Test
    public void bottomConfirmRunsTheChosenAction() {
        // as the self page offers gallery or camera for a new picture
        PopupBottomDialogConfirm.PopupConfig config = new PopupBottomDialogConfirm.PopupConfig();
        config.setContent("拍照");
        config.setBtnOkName("从相册选择");
        config.setOkCallback(() -> ok++);
        config.setContentCallback(() -> other++);
        PopupBottomDialogConfirm popup = new PopupBottomDialogConfirm(activity, config);
        popup.show(activity);
        // Idling the main looper lets any work queued during show finish before the views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView content = (TextView) popup.getContentView().findViewById(R.id.textConfirmContent);
        assertEquals("拍照", content.getText().toString());
        assertEquals("从相册选择", ((TextView) popup.getContentView().findViewById(R.id.btnConfirmOk)).getText().toString());

        // the content line is an action of its own and leaves the popup open
        content.performClick();
        // Idled again so the content callback, if it was queued, has run before the count is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, other);
        assertTrue(popup.isShowing());

        popup.getContentView().findViewById(R.id.btnConfirmOk).performClick();
        assertEquals(1, ok);
        assertFalse(popup.isShowing());
    }
}
