/*
 * Feeds push intents straight into MessageReceiver.onReceive and watches what PushManager passes
 * to an attached listener. The listener stores each notification in received, and push polls the
 * main looper until something arrives or the wait runs out. A follow notice of type 1005 must
 * arrive as the followed action with three followers and must update the stored reminder count. A
 * notice of unknown type must deliver nothing.
 */
package cn.peltevan.gacha.xgnotify.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.PushNotification;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.PushManager;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {

    private final AtomicReference<PushNotification> received = new AtomicReference<>();
    /**
     * Kept in a field so that remove in tearDown gets the same object attach was given; each
     * evaluation of a method reference makes a new object.
     */
    private final PushManager.IReceiverMessage listener = received::set;

    @Before
    public void setUp() throws Exception {
        Common.context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(Common.context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        ApiStandIn.start();
        // ApiStandIn starts before the listener is attached, and tearDown undoes both in reverse
        // order.
        PushManager.getInstance().attach(listener);
    }

    @After
    public void tearDown() {
        PushManager.getInstance().remove(listener);
        ApiStandIn.stop();
    }

    private void push(String customContent) throws InterruptedException {
        Intent intent = new Intent().putExtra("content", "").putExtra("custom_content", customContent);
        new MessageReceiver().onReceive(Common.context, intent);
        // Up to 400 rounds of idling the main looper and sleeping 5 ms, so at least 2 seconds when
        // nothing arrives; the loop stops as soon as a notification is received.
        for (int i = 0; i < 400 && received.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void aFollowNoticeReachesTheScreensWithTheRemindsReloaded() throws Exception {
        push("{\"TYPE\":1005,\"DATA\":{\"followers\":3}}");

        PushNotification notification = received.get();
        assertEquals(PushNotification.ActionType.followed, notification.getNotificationActionType());
        assertEquals(3, notification.getFollowers());
        // Besides reaching the listener, the follower count must be written into the reminders
        // that UserUtils holds.
        assertEquals(Long.valueOf(3), UserUtils.getmRemind().getFollowers());
    }

    @Test
    public void aNoticeOfAnUnknownTypeReachesNoScreen() throws Exception {
        push("{\"TYPE\":6001}");

        // The unknown type runs the whole wait, and nothing may have arrived by its end.
        assertNull(received.get());
    }
}
