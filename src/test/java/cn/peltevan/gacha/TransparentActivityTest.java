/*
 * Covers showing the pre-registration dialog with no screen at hand: the request starts
 * TransparentActivity from the application. The test launches that screen from the recorded
 * intent, then checks that the dialog keeps it open until dismissed.
 */
package cn.peltevan.gacha;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.dialog.PreregistDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TransparentActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** A game's pre-registration asked for outside a screen shows its dialog on the see-through screen, which closes with it. */
    @Test
    public void preregistrationDialogHoldsTheScreen() {
        PreregistDialog.showInTransparentActivity(42L);
        // Started from the application context, so the intent is recorded on the application's
        // shadow, not on an activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TransparentActivity screen = Robolectric.buildActivity(TransparentActivity.class, intent).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();

        assertTrue(dialog instanceof PreregistDialog);
        assertTrue(dialog.isShowing());
        assertFalse(screen.isFinishing());

        dialog.dismiss();
        // Runs what the dismissal posted to the main looper; only after that is the screen
        // expected to be finishing.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        assertTrue(screen.isFinishing());
    }
}
