/*
 * Opens the topic editor for forum 11 and waits for its second input row to be on screen, then
 * focuses that row's text field. It opens the face panel, taps the third emoticon and expects the
 * field to hold exactly that emoticon. The after-hook clears the forum the editor cached in a
 * static field.
 */
package cn.peltevan.gacha.gquan.module.publish;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gquan.util.CacheData;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EmoticonPanelTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** The editor keeps the forum it fetched for the next editor. */
    @After
    public void forgetTheForum() {
        // The field is static and outlives the activity, so without clearing it later tests would
        // start with this forum already cached.
        CacheData.lastPublishForum = null;
    }

    /** Writing a topic: the face button opens the emoticon panel, and a picked one lands in the text being written. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void pickedEmoticonLandsInTheText() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class);
        intent.putExtra(PublishActivity.FORUM_ID, 11L);
        PublishActivity screen = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        RecyclerView input = screen.findViewById(R.id.rv_input);
        // Row 1 holds the body field, and the wait needs that row both created and inside the
        // window.
        ApiDevice.await(() -> input.getChildCount() > 1 && Seen.inWindow(input.getChildAt(1)));
        EditText body = input.getChildAt(1).findViewById(R.id.etInput);
        body.requestFocus();

        screen.findViewById(R.id.btnFace).performClick();
        // Advances the main looper's clock by 200 ms, so work the face button delayed by up to
        // that long gets run.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        ApiDevice.await(() -> Seen.shows(screen, "(^人^)"));
        RecyclerView faces = screen.findViewById(R.id.yan_recyclerView);
        faces.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();

        // The field is read again from row 1, and equality shows the emoticon went in and the
        // field held nothing else.
        assertEquals("(^人^)", ((EditText) input.getChildAt(1).findViewById(R.id.etInput)).getText().toString());
    }
}
