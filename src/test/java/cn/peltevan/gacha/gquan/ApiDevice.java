package cn.peltevan.gacha.gquan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import cn.peltevan.common.Common;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.ApiStandIn;

/**
 * A test rule giving what the forum's requests need of the device: the app context (set by
 * GuluguluApp.onCreate), an ANDROID_ID (the request headers carry an id made from it), and the API
 * stand-in, stopped after each test.
 */
public final class ApiDevice extends ExternalResource {

    @Override
    protected void before() throws Exception {
        Common.context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(Common.context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        ApiStandIn.start();
    }

    @Override
    protected void after() {
        ApiStandIn.stop();
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
