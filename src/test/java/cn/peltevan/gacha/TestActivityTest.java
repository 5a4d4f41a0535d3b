/*
 * Checks that the test screen's open button turns the typed address into the app's web view
 * intent. That intent carries the action gulu.webview and holds the address in the stringUrl
 * extra.
 */
package cn.peltevan.gacha;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import butterknife.internal.Clicks;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** The test screen of the user's page opens a typed link the way the app's links open. */
    @Test
    public void typedLinkIsOpened() {
        TestActivity screen = Robolectric.buildActivity(TestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TestActivity.class)).setup().get();
        ((EditText) screen.findViewById(R.id.et_url)).setText("https://www.example.org/news/1");

        Clicks.click(screen.findViewById(R.id.btn_open));

        // Robolectric records started activities instead of launching them, so the intent is read
        // back from the screen's shadow.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals("gulu.webview", opened.getAction());
        assertEquals("https://www.example.org/news/1", opened.getStringExtra("stringUrl"));
    }
}
