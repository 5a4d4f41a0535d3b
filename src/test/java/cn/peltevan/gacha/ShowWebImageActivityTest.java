/*
 * Opens the web image screen on an address served by the local API server that ApiStandIn starts,
 * whose content is configuration, not an image. It then checks that no thread crashes and that the
 * address label still holds the address.
 */
package cn.peltevan.gacha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes as a device does: content that is no image gives no bitmap
public class ShowWebImageActivityTest {

    /**
     * Kept so that tearDown can restore the default handler the test replaces.
     */
    private final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(handler);
        ApiStandIn.stop();
    }

    /** An address whose content is no image leaves the screen showing the address, and no crash. */
    @Test
    public void anAddressOfNoImageShowsTheAddress() throws Exception {
        Throwable[] crash = new Throwable[1];
        // Records exceptions from any thread, including background loading, which would otherwise
        // not fail the test.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        String url = ApiStandIn.start() + "/api.appserver.example/1.3/config";
        ShowWebImageActivity screen = Robolectric.buildActivity(ShowWebImageActivity.class,
                new Intent().putExtra("image", url)).setup().get();
        // Waits in real time for up to 2000 ms in 100 ms steps, ending early on a crash, so
        // background work has time to finish.
        for (int t = 0; t < 2000 && crash[0] == null; t += 100) Thread.sleep(100);

        assertNull(crash[0]);
        assertEquals(url, ((TextView) screen.findViewById(R.id.tv_show_web_image)).getText().toString());
    }
}
