/*
 * Writes a small PNG into the app's cache, passes its file URL to PictureSaver.save as a
 * wallpaper, and runs the main looper until the callback reports a folder. It then checks that the
 * callback echoed the URL and that the folder ends in "/wallpapers". It also checks that the
 * folder holds exactly one non-empty file whose name starts with "WALLPAPER_".
 */
package cn.peltevan.gacha.common.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import cn.peltevan.common.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
// the gallery reads the saved picture back: real decoding
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureSaverTest {

    @Test
    public void aPictureIsSavedAmongTheWallpapers() throws Exception {
        // Set before the picture is written, so that getCacheDir and any code reading
        // Common.context see the test application.
        Common.context = RuntimeEnvironment.getApplication();
        File picture = new File(Common.context.getCacheDir(), "wallpaper.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String url = "file://" + picture.getAbsolutePath();
        // A two-slot array because the lambda may only capture effectively final locals; slot 1
        // stays null until the callback runs, which ends the wait below.
        String[] saved = new String[2];
        // as the picture browser saves the picture shown
        PictureSaver.save(url, ImageType.WALLPAPER, (urlSaved, folder) -> {
            saved[0] = urlSaved;
            saved[1] = folder;
        });
        // At most 1000 rounds of idling plus 5 ms each, about five seconds; on timeout saved[1]
        // stays null and the assertion on it fails.
        for (int i = 0; i < 1000 && saved[1] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(url, saved[0]);
        assertTrue(saved[1].endsWith("/wallpapers"));
        File[] files = new File(saved[1]).listFiles();
        // Exactly one file, so a leftover picture in the folder or a second save would fail here.
        assertEquals(1, files.length);
        assertTrue(files[0].getName().startsWith("WALLPAPER_") && files[0].length() > 0);
    }
}
