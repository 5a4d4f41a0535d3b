/*
 * Drives the special-background screen for forum "11" from picture to review. The upload row opens
 * a popup, and its confirm button starts a photo picker for a result. pickedBy builds that
 * picker's answer, which is fed back so the screen uploads the file and shows the success toast. A
 * reason of at least 30 characters is then submitted, and the test waits for the review toast.
 * pickedBy runs PickPhotosActivity with the screen's own pick intent, so the screen gets exactly
 * the intent that picker returns.
 */
package cn.peltevan.gacha.gquan.module.gquan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.PopupWindow;

import butterknife.internal.Clicks;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;

import java.io.File;
import java.nio.file.Files;

import me.crosswall.photo.pick.PickPhotosActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangeGgGquanSpecialActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /**
     * Makes a fresh directory for each test and deletes it afterwards, so the picked image never
     * outlives its test.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * A forum master picks a picture from the album (through the photo picker), it is uploaded,
     * and the special background is sent for review with a reason: the server's "yes" is told.
     */
    @Test
    public void pickedBackgroundIsUploadedAndSentForReview() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeGgGquanSpecialActivity.class);
        intent.putExtra("forumId", "11");
        ChangeGgGquanSpecialActivity screen = Robolectric.buildActivity(ChangeGgGquanSpecialActivity.class, intent).setup().get();

        screen.findViewById(R.id.rf_upload).performClick();
        PopupWindow album = shadowOf(screen.getApplication()).getLatestPopupWindow();
        Clicks.click(album.getContentView().findViewById(R.id.btnConfirmOk));
        // The intent the popup's confirm started, kept with its request code so receiveResult
        // below reaches the screen's onActivityResult as that request.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        File picture = folder.newFile("bg.png");
        // Only the first four bytes of the PNG signature are written, and the file holds nothing
        // beyond that header.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        Intent picked = pickedBy(pick.intent, Uri.fromFile(picture));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        // The assertion below repeats the awaited check, so a failure reports the expected and
        // actual toast texts.
        ApiDevice.await(() -> screen.getString(R.string.text_upload_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(screen.getString(R.string.text_upload_success), ShadowToast.getTextOfLatestToast());

        // The 13-character sentence is appended until the reason reaches 30 characters: 13, 26,
        // then 39, so three copies are typed.
        StringBuilder reason = new StringBuilder();
        while (reason.length() < 30) reason.append("新版本上线换一张活动背景。");
        ((EditText) screen.findViewById(R.id.et_reason)).setText(reason);
        screen.findViewById(R.id.tv_ok).performClick();
        ApiDevice.await(() -> screen.getString(R.string.text_check_success).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(screen.getString(R.string.text_check_success), ShadowToast.getTextOfLatestToast());
    }

    /** The picker opened by this intent, answered by the system's picker with this picture: its result. */
    public static Intent pickedBy(Intent pickIntent, Uri picture) {
        PickPhotosActivity picker = Robolectric.buildActivity(PickPhotosActivity.class, pickIntent).setup().get();
        ShadowActivity.IntentForResult system = shadowOf(picker).getNextStartedActivityForResult();
        // The picker's nested request gets RESULT_OK with the Uri as the intent's data, and the
        // picker turns that into the result read on the next line.
        shadowOf(picker).receiveResult(system.intent, Activity.RESULT_OK, new Intent().setData(picture));
        return shadowOf(picker).getResultIntent();
    }
}
