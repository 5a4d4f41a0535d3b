package cn.peltevan.gacha.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.peltevan.common.Common;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.common.business.ImageType;
import cn.peltevan.gacha.module.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureBrowserActivityTest {

    private Activity from;
    private final ArrayList<String> urls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        from = Robolectric.buildActivity(Activity.class).setup().get();
        // Common.context is set to the application before any browser opens; the same object is
        // cast to Application below to grant permissions.
        Common.context = from.getApplicationContext();
        for (int i = 0; i < 3; i++) {
            File picture = new File(from.getCacheDir(), "picture" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                // Widths of 16, 17 and 18 pixels at height 16, so each file holds a distinct image
                // that decodes.
                Bitmap.createBitmap(16 + i, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            urls.add("file://" + picture.getAbsolutePath());
        }
        // Lets a permission check for writing external storage find it granted when saving.
        shadowOf((Application) Common.context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The browser as a screen opens it for the picture at index. */
    private PictureBrowserActivity open(ImageType type, int index) {
        PictureBrowserActivity.launch(from, urls, index, type);
        // launch only records the intent; the screen is then built from it by hand.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(PictureBrowserActivity.class, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void picturesPageAndTheOneShownIsSaved() throws Exception {
        PictureBrowserActivity screen = open(ImageType.NORMAL, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Seen.inWindow(screen.findViewById(R.id.pager)));
        // Index 1 of 3 shows as "2/3", because the label counts from one.
        assertTrue(Seen.shows(screen, "2/3"));
        assertTrue(Seen.inWindow(screen.findViewById(R.id.tv_save)));

        ((ViewPager) screen.findViewById(R.id.pager)).setCurrentItem(2);
        // Paging to item 2 updates the label to 3/3 at once, with no looper run.
        assertEquals("3/3", text(screen, R.id.tv_index));

        screen.findViewById(R.id.tv_save).performClick();
        // Polls up to 1000 times, idling the main looper and sleeping 5 ms each round (about 5 s
        // of real time), until the label reads 已保存.
        for (int i = 0; i < 1000 && !"已保存".equals(text(screen, R.id.tv_save)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals("已保存", text(screen, R.id.tv_save));

        ((ViewPager) screen.findViewById(R.id.pager)).setCurrentItem(0);
        // Picture 0 was never saved, so it shows the plain save label again; the label tracks the
        // current picture.
        assertEquals("保存", text(screen, R.id.tv_save));
    }

    @Test
    public void aWallpaperIsSavedOnlyAfterALogin() {
        PictureBrowserActivity screen = open(ImageType.WALLPAPER, 0);
        screen.findViewById(R.id.tv_save).performClick();
        // ButterKnife takes the next tap once the main thread has run
        shadowOf(Looper.getMainLooper()).idle();
        // With no signed-in user, the tap starts LoginActivity instead of saving.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The label stays unsaved, since no save took place.
        assertEquals("保存", text(screen, R.id.tv_save));
    }
}
