/*
 * Builds an UpdateDialog with only a positive button, a title and a message. It checks that each
 * text lands in its view and that the negative button and the divider are hidden. It also checks
 * that the positive button passes BUTTON_POSITIVE to its listener, which dismisses the dialog.
 */
package cn.peltevan.gacha.module.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import cn.peltevan.gacha.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    @Test
    public void showsTheNotesAndOnlyTheGivenButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array holds the pressed button, because the lambda can capture only
        // effectively final locals but may change an array element.
        int[] pressed = {0};
        // as the settings page builds it for "already the latest version"
        UpdateDialog dialog = new UpdateDialog.Builder(activity)
                .setPositiveButton("确定", (d, which) -> {
                    pressed[0] = which;
                    // The final isShowing check depends on this dismiss in the listener.
                    d.dismiss();
                })
                .setTitle("己经是最新版")
                .setMessage("修复了一些问题")
                .create();
        dialog.show();

        assertEquals("己经是最新版", ((TextView) dialog.findViewById(R.id.tv_update_title)).getText().toString());
        assertEquals("修复了一些问题", ((TextView) dialog.findViewById(R.id.tv_update_message)).getText().toString());
        assertEquals("确定", ((TextView) dialog.findViewById(R.id.btn_positive)).getText().toString());
        // no negative listener: no negative button and no divider
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_negative).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.v_divider).getVisibility());

        dialog.findViewById(R.id.btn_positive).performClick();
        assertEquals(DialogInterface.BUTTON_POSITIVE, pressed[0]);
        assertFalse(dialog.isShowing());
    }
}
