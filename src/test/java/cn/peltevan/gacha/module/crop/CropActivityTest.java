/*
 * Opens CropActivity with the request UCrop builds for a square cover of at most 512 by 512
 * pixels, then checks the result it finishes with. A readable source picture is served through
 * Robolectric's content resolver, and the done button writes the crop to the registered output and
 * returns RESULT_OK with the output Uri. With no source registered, the screen fails as soon as it
 * opens.
 */
package cn.peltevan.gacha.module.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import cn.peltevan.gacha.R;

import com.kevin.crop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    private final Uri picked = Uri.parse("content://media/external/images/media/7");
    private final Uri cropped = Uri.parse("content://cn.peltevan.gacha.files/cover_crop.jpg");

    /** The crop screen as the live start page opens it for a cover picture. */
    private CropActivity open() {
        // UCrop starts the screen from a host activity, and Robolectric records that start instead
        // of running it. The recorded Intent, which carries the crop options, is replayed into a
        // real CropActivity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UCrop.of(picked, cropped).withAspectRatio(1.0F, 1.0F)
                .withMaxResultSize(512, 512).withTargetActivity(CropActivity.class).start(host);
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(CropActivity.class, request).setup().get();
    }

    @Test
    public void theCroppedPictureIsWritten() {
        // This activity is never set up; it only lends its content resolver for registering the
        // streams.
        Activity app = Robolectric.buildActivity(Activity.class).get();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Gives the screen a picture that is not square, to crop against the 1:1 ratio.
        Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The streams must be registered before open(), because the screen reads the picture while
        // it sets up, as the error test shows.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerOutputStream(cropped, written);

        CropActivity crop = open();
        crop.findViewById(R.id.tv_crop_done).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertEquals(cropped, UCrop.getOutput(shadowOf(crop).getResultIntent()));
        assertTrue(written.size() > 0);
        assertTrue(crop.isFinishing());
    }

    @Test
    public void aPictureThatCantBeReadIsAnError() {
        // Nothing is registered for the picked Uri, so the read fails during setup. The screen
        // finishes with RESULT_ERROR and an error in its result Intent without any click.
        CropActivity crop = open();
        assertEquals(UCrop.RESULT_ERROR, shadowOf(crop).getResultCode());
        assertNotNull(UCrop.getError(shadowOf(crop).getResultIntent()));
        assertTrue(crop.isFinishing());
    }
}
