/*
 * Walks the topic editor's picture flow in Robolectric, with the ApiDevice and TemporaryFolder
 * rules around each test. The editor is opened for forum 11, and its picture button must start
 * PickPhotosActivity for a result. A result naming a file made in the temporary folder is then fed
 * back. After the looper runs, the editor's photo adapter must list that file's path.
 */
package me.crosswall.photo.pick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gquan.adapter.publish.PhotosAdaper;
import cn.peltevan.gacha.gquan.module.gquan.ChangeGgGquanSpecialActivityTest;
import cn.peltevan.gacha.gquan.module.publish.PublishActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PickPhotosActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /** The topic editor's picture button opens the picker; the picture picked comes into the topic's photo panel. */
    @Test
    public void pickedPictureComesIntoTheTopicsPhotos() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class);
        intent.putExtra(PublishActivity.FORUM_ID, 11L);
        PublishActivity editor = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        // Idling lets the editor's startup work finish before the button is clicked.
        ShadowLooper.idleMainLooper();

        editor.findViewById(R.id.btnPicture).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(PickPhotosActivity.class.getName(), pick.intent.getComponent().getClassName());
        File picture = folder.newFile("topic.png");
        // A few bytes are written so the picked file exists and is not empty.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK,
                ChangeGgGquanSpecialActivityTest.pickedBy(pick.intent, Uri.fromFile(picture)));
        ShadowLooper.idleMainLooper();

        // The list is looked up from the window's decor view and must already hold the adapter the
        // editor attached.
        RecyclerView photos = editor.getWindow().getDecorView().findViewById(R.id.photosView);
        assertTrue(((PhotosAdaper) photos.getAdapter()).getData().contains(picture.getPath()));
    }
}
