/*
 * Checks that ToastUtil.showError, called on a worker thread, returns without holding that thread,
 * and that the toast appears once the main looper runs. debug is switched on for the test and
 * reset afterwards, because it is a static field shared by every test in the process.
 */
package cn.peltevan.common.ui.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

    @After
    public void tearDown() {
        ToastUtil.debug = false;
    }

    @Test
    public void anErrorShownFromAWorkerLetsTheWorkerGoOnAndShowsOnTheMainThread() throws Exception {
        ToastUtil.debug = true;
        // A daemon thread with a bounded join: a blocked worker would fail the isAlive check
        // instead of hanging the test run.
        Thread worker = new Thread(() -> ToastUtil.showError(new Exception("broken")));
        worker.setDaemon(true);
        worker.start();
        worker.join(2000);
        assertFalse(worker.isAlive());

        // Runs the tasks posted to the main looper, where the toast is expected to be shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Error\n----------------\nbroken", ShadowToast.getTextOfLatestToast());
    }
}
