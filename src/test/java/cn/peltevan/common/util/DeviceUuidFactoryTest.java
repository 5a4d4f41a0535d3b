/*
 * Checks that DeviceUuidFactory returns the same id after a simulated restart, even when the
 * system's ANDROID_ID has changed. newProcess clears the factory's two static fields. The second
 * call therefore has to come from the id kept from the first call, not from a value held in
 * memory.
 */
package cn.peltevan.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceUuidFactoryTest {

    /**
     * Clears the static copies, as a new process would start without them. Anything written to
     * storage stays.
     */
    private static void newProcess() {
        DeviceUuidFactory.uuid = null;
        DeviceUuidFactory.deviceIdString = null;
    }

    @Test
    public void deviceIdIsKeptAcrossLaunches() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric's settings provider lets the test set ANDROID_ID directly.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        newProcess();
        String first = DeviceUuidFactory.getDeviceId(context);
        assertNotNull(first);

        // another device id in the system does not replace the stored one
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "d4e5f6");
        newProcess();
        assertEquals(first, DeviceUuidFactory.getDeviceId(context));
    }
}
