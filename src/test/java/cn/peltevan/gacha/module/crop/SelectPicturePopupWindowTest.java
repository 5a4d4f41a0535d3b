/*
 * Shows SelectPicturePopupWindow over a plain activity and checks two behaviours: each of its
 * three buttons reports a position to the selection listener, and a touch outside the window
 * dismisses it. The outside touch is injected as a real down and up pair at screen coordinates, so
 * it goes through window dispatch instead of a direct click.
 */
package cn.peltevan.gacha.module.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.peltevan.gacha.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowUiAutomation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectPicturePopupWindowTest {

    @Test
    public void eachChoiceReachesTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> chosen = new ArrayList<>();
        SelectPicturePopupWindow popup = new SelectPicturePopupWindow(activity);
        // Collects the positions in click order for the comparison below.
        popup.setOnSelectedListener((v, position) -> chosen.add(position));
        popup.showPopupWindow(activity);

        popup.getContentView().findViewById(R.id.picture_selector_pick_picture_btn).performClick();
        popup.getContentView().findViewById(R.id.picture_selector_take_photo_btn).performClick();
        popup.getContentView().findViewById(R.id.picture_selector_cancel_btn).performClick();
        // Pick picture reports 1, take photo reports 0 and cancel reports 2, so cancel reaches the
        // listener too.
        assertEquals(Arrays.asList(1, 0, 2), chosen);
    }

    /** A tap outside the shown menu, on the screen behind it, closes the menu. */
    @Test
    public void aTapOutsideTheMenuClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SelectPicturePopupWindow popup = new SelectPicturePopupWindow(activity);
        popup.showPopupWindow(activity);
        // Running the queued main-thread work lets the popup's window attach and lay out, so the
        // position and height read below are real.
        shadowOf(Looper.getMainLooper()).idle();

        // A point on the screen behind, just past the menu's window (Robolectric lays that window at the top).
        View menu = popup.getContentView().getRootView();
        int[] at = new int[2];
        menu.getLocationOnScreen(at);
        // Example: a window at y 0 that is 300 tall gives y 340, below the menu.
        float y = at[1] + menu.getHeight() + 40;
        long now = SystemClock.uptimeMillis();
        // A lone down is not a finished touch; the up completes it before the looper runs.
        ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Content that is no longer attached means the popup was dismissed.
        assertFalse(popup.getContentView().isAttachedToWindow());
    }
}
