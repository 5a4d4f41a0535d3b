package cn.peltevan.gacha.module.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import cn.peltevan.gacha.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClearCacheConfirmDialogTest {

    private int clears;
    private ClearCacheConfirmDialog dialog;

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // as the settings page opens it
        dialog = new ClearCacheConfirmDialog(activity).setOnClickClearListener(() -> clears++);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        dialog.findViewById(id).performClick();
        // ButterKnife takes one click a frame: let the frame pass
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clearIsConfirmed() {
        click(R.id.tv_clear);
        assertEquals(1, clears);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelClearsNothing() {
        assertTrue(dialog.isShowing());
        click(R.id.tv_cancel);
        assertEquals(0, clears);
        assertFalse(dialog.isShowing());
    }
}
