/*
 * Tests the grid of share buttons in SharePopupWindow on a plain activity. Each test starts with a
 * popup shown for a model with a title, HTML content and a link, and with a listener that records
 * the platform of each failed share. The tap helper finds a button by its label and clicks it.
 * Copying must put the link on the clipboard and close the popup, also for a model with no
 * content. The QQ share must fail and report QQ.
 */
package cn.peltevan.gacha.module.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.ShareModel;
import cn.peltevan.gacha.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharePopupWindowTest {

    private Activity activity;
    private SharePopupWindow popup;
    /**
     * Filled by the listener's onError, one entry per failed share, each holding the platform
     * name.
     */
    private final List<String> errors = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Common.context is set before the popup is built, so code that reads it gets this test's
        // application.
        Common.context = activity.getApplicationContext();
        ShareModel model = new ShareModel().setTitle("咕噜").setContent("<b>新游戏</b>").setUrl("http://gulu.example/t/1");
        // as the web page screen opens it for the page's share button
        popup = new SharePopupWindow(activity, model);
        popup.setmOnShareListener(new SharePopupWindow.OnShareListener() {
            @Override
            public void onSuccess(String platform) {
            }

            @Override
            public void onError(String platform, String errorMessage) {
                errors.add(platform);
            }

            @Override
            public void onCancel(String error) {
            }
        });
        popup.show(activity);
    }

    /** Taps the grid's button with this label. */
    private void tap(String label) {
        // Buttons are made through the adapter's getView with no view to reuse, rather than read
        // from the grid's children, and the first whose popupBtn text matches is clicked.
        GridView grid = (GridView) popup.getContentView().findViewById(R.id.popupGrid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View button = grid.getAdapter().getView(i, null, grid);
            if (label.equals(((TextView) button.findViewById(R.id.popupBtn)).getText().toString())) {
                button.performClick();
                return;
            }
        }
        // Reaching here means no button has the label, and the test fails naming it.
        throw new AssertionError("no button " + label);
    }

    @Test
    public void copyPutsTheLinkOnTheClipboard() {
        tap("复制链接");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://gulu.example/t/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(popup.isShowing());
    }

    @Test
    public void copyWorksWhenTheShareHasNoContent() {
        // The popup from setUp is dismissed before a second one, built for a model without
        // content, is shown.
        popup.dismiss();
        popup = new SharePopupWindow(activity, new ShareModel().setTitle("咕噜").setUrl("http://gulu.example/t/2"));
        popup.show(activity);
        tap("复制链接");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://gulu.example/t/2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aShareThatFailsIsReportedWithItsPlatform() {
        assertTrue(popup.isShowing());
        // In this test environment the QQ share does not succeed, so it must reach onError once
        // with the platform name.
        tap("QQ");
        assertEquals(1, errors.size());
        assertEquals("QQ", errors.get(0));
    }
}
