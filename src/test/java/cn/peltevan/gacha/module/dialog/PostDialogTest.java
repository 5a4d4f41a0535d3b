/*
 * Opens PostDialog as a reply to a named author and checks what its send button hands the
 * listener. Typed text is passed on trimmed and the dialog stays open, while blank text passes
 * nothing.
 */
package cn.peltevan.gacha.module.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import cn.peltevan.common.Common;
import cn.peltevan.gacha.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PostDialogTest {

    private final List<String> sent = new ArrayList<>();
    private PostDialog dialog;
    private EditText input;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before the dialog is built, for app code that reads this shared context.
        Common.context = activity.getApplicationContext();
        // as an article's page opens it to answer its author
        dialog = new PostDialog(activity).setReplyName("咕噜君").setOnSendListener(sent::add);
        dialog.show();
        // Lets the dialog lay out before its input is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        input = (EditText) dialog.getContentView().findViewById(R.id.et_comment);
    }

    private void post() {
        dialog.getContentView().findViewById(R.id.tv_post).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theReplyIsSentTrimmed() {
        // The hint is built from the reply name set above.
        assertEquals("回复：咕噜君", input.getHint().toString());
        input.setText("  好文章 ");
        post();
        assertEquals(1, sent.size());
        // Leading and trailing spaces are removed before sending.
        assertEquals("好文章", sent.get(0));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void blankTextIsNotSent() {
        input.setText("   ");
        post();
        // Text made only of spaces trims to nothing and never reaches the listener.
        assertTrue(sent.isEmpty());
    }
}
