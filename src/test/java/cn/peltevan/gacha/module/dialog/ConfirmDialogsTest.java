/*
 * Shows ClearCacheConfirmDialog and DeleteDialog over an AppCompat activity and clicks their
 * buttons. The confirming button calls the listener once and closes the dialog, while cancel calls
 * nothing. The listener only increments confirmed, so the count tells how often confirming reached
 * it.
 */
package cn.peltevan.gacha.module.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogsTest {

    /**
     * Starts at 0 in each test, since JUnit builds a new test instance for each method.
     */
    private int confirmed;
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private void show(Dialog dialog) {
        dialog.show();
        // Lets the dialog's window attach and lay out before its views are found and clicked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // ButterKnife takes one click a frame: let the frame pass
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clearCacheIsConfirmed() {
        // as the settings page opens it
        ClearCacheConfirmDialog dialog = new ClearCacheConfirmDialog(activity).setOnClickClearListener(() -> confirmed++);
        show(dialog);
        click(dialog, R.id.tv_clear);
        assertEquals(1, confirmed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelClearsNothing() {
        ClearCacheConfirmDialog dialog = new ClearCacheConfirmDialog(activity).setOnClickClearListener(() -> confirmed++);
        show(dialog);
        // Checked before cancel, so the later false from isShowing is known to come from the
        // click.
        assertTrue(dialog.isShowing());
        click(dialog, R.id.tv_cancel);
        assertEquals(0, confirmed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deleteIsConfirmed() {
        // as a comment's page asks before deleting it
        DeleteDialog dialog = new DeleteDialog(activity).setOnClickDeleteListener(() -> confirmed++);
        show(dialog);
        View sheet = dialog.getWindow().getDecorView();
        assertTrue(Seen.shows(sheet, "删除") && Seen.shows(sheet, "取消"));
        // Cancel closes the dialog, so it is shown again before the delete button is tried.
        click(dialog, R.id.tv_cancel);
        assertEquals(0, confirmed);
        show(dialog);
        click(dialog, R.id.tv_delete);
        // Only the delete click counted; the earlier cancel added nothing.
        assertEquals(1, confirmed);
        assertFalse(dialog.isShowing());
    }
}
