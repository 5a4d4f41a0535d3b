/*
 * Fills in the moderator application form for forum 11 and submits it. The test passes when the
 * screen finishes and the latest toast is the apply_ok string.
 */
package cn.peltevan.gacha.gquan.module.gquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import cn.peltevan.common.model.Forum;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplyGroupActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** A filled-in application to moderate the forum is sent; the server's "yes" closes the form. */
    @Test
    public void applicationToModerateIsSent() throws Exception {
        Forum forum = new Forum();
        forum.setForumId(11L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyGroupActivity.class);
        // The forum goes under the screen's own FORUM key constant rather than a literal key.
        intent.putExtra(ApplyGroupActivity.FORUM, forum);
        ApplyGroupActivity screen = Robolectric.buildActivity(ApplyGroupActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.qq_et)).setText("123456");
        ((EditText) screen.findViewById(R.id.name_et)).setText("张三");
        ((EditText) screen.findViewById(R.id.phone_et)).setText("13800000000");
        // Repeats the sentence until the reason reaches at least 50 characters. The sentence is 15
        // characters long, so four copies are appended, giving 60.
        StringBuilder reason = new StringBuilder();
        while (reason.length() < 50) reason.append("每天都在圈子里帮新人解答问题。");
        ((EditText) screen.findViewById(R.id.content_et)).setText(reason);

        screen.findViewById(R.id.commit_tv).performClick();
        // The screen finishing is the success signal, so the wait polls isFinishing through a
        // method reference.
        ApiDevice.await(screen::isFinishing);

        assertTrue(screen.isFinishing());
        // Compares against the resource string rather than a literal, so the check follows the
        // app's own text.
        assertEquals(screen.getString(R.string.apply_ok), ShadowToast.getTextOfLatestToast());
    }
}
