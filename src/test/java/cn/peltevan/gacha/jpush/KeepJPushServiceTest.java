/*
 * Tests the keep-alive pair. KeepJPushReceiver turns the restart broadcast into a start of
 * KeepJPushService with the extra bool set to true, and that service sends the restart broadcast
 * again when destroyed. A start with bool false makes the service stop itself, and its destruction
 * then asks for no restart. restartsAsked counts the sent broadcasts carrying the RESTART action.
 */
package cn.peltevan.gacha.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeepJPushServiceTest {

    private static final String RESTART = "cn.peltevan.gacha.restart.KeepJPushService";

    private final Application app = RuntimeEnvironment.getApplication();

    private int restartsAsked() {
        int count = 0;
        // Robolectric keeps every broadcast the app has sent, so the count covers all restart
        // requests made so far in this test.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (Intent intent : sent) {
            if (RESTART.equals(intent.getAction())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void theRestartBroadcastStartsThePushServiceWhichAsksAgainWhenItEnds() {
        new KeepJPushReceiver().onReceive(app, new Intent(RESTART));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("cn.peltevan.gacha.service.KeepJPushService", start.getAction());
        assertTrue(start.getBooleanExtra("bool", false));

        ServiceController<KeepJPushService> service = Robolectric.buildService(KeepJPushService.class, start)
                .create().startCommand(0, 1);
        // A running service has asked for no restart yet; only its destruction does.
        assertEquals(0, restartsAsked());
        service.destroy();
        assertEquals(1, restartsAsked());
    }

    @Test
    public void aStopRequestEndsTheServiceWithoutARestart() {
        ServiceController<KeepJPushService> service = Robolectric.buildService(KeepJPushService.class,
                new Intent().putExtra("bool", false)).create().startCommand(0, 1);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        assertEquals(0, restartsAsked());
    }
}
