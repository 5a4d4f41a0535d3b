/*
 * Hosts a PictureShowFragment for a given link in a bare FragmentActivity, then idles the main
 * looper while the progress view is visible. The first test uses a real PNG: the progress ends
 * GONE, the photo view holds a drawable, and its scale fits the 64-pixel width to the screen. The
 * second test uses a path with no file and expects the progress to stop all the same. NATIVE
 * graphics mode is needed so the bitmap is really decoded.
 */
package cn.peltevan.gacha.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import cn.peltevan.common.Common;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import uk.co.senab.photoview.PhotoView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureShowFragmentTest {

    /** A page of the picture browser, as it makes one for each picture, once Glide has answered. */
    private View page(String link) throws InterruptedException {
        // setup() takes the activity through create, start and resume, so commitNow can attach the
        // fragment at once.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Common.context = activity.getApplicationContext();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PictureShowFragment.newInstance(link)).commitNow();
        // The root view of the progress view is the window's top view, so lookups through it reach
        // every view the fragment added.
        View page = activity.findViewById(R.id.load_progress).getRootView();
        // The wait ends once progress leaves VISIBLE, whether the load worked or failed; after
        // 1000 rounds it returns anyway, and the visibility assertions then fail.
        for (int i = 0; i < 1000 && page.findViewById(R.id.load_progress).getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return page;
    }

    @Test
    public void thePictureIsShown() throws Exception {
        File picture = File.createTempFile("picture", ".png");
        picture.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        View page = page("file://" + picture.getAbsolutePath());
        assertEquals(View.GONE, page.findViewById(R.id.load_progress).getVisibility());
        assertNotNull(((ImageView) page.findViewById(R.id.photo)).getDrawable());
        // scaled to fill the screen's width
        assertEquals(DisplayUtil.getScreenWidth() / 64f, ((PhotoView) page.findViewById(R.id.photo)).getScale(), 0.01f);
    }

    @Test
    public void aPictureThatIsntThereStopsTheProgress() throws Exception {
        View page = page("file:///nowhere/picture.png");
        assertEquals(View.GONE, page.findViewById(R.id.load_progress).getVisibility());
    }
}
