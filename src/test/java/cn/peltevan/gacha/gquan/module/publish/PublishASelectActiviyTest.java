/*
 * Checks the user picker used to name someone with "@". The list of followed users loads after
 * setup, a row is tapped, and the confirm button returns the chosen users to the caller as a
 * serializable list.
 */
package cn.peltevan.gacha.gquan.module.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.peltevan.common.model.User;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PublishASelectActiviyTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** "@" in the editor lists the users one follows; the one tapped goes back to be named. */
    @Test
    public void followedUserIsPickedToBeNamed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishASelectActiviy.class);
        PublishASelectActiviy screen = Robolectric.buildActivity(PublishASelectActiviy.class, intent).setup().get();
        RecyclerView users = screen.findViewById(R.id.rv_list_users);
        // The rows arrive after setup, so the test waits until the expected nickname appears
        // before touching any child.
        ApiDevice.await(() -> Seen.shows(users, "攻略组长"));

        assertTrue(Seen.shows(users, "攻略组长"));

        users.getChildAt(0).performClick();
        // The row tap marks the user; this button sends the result and finishes the screen.
        screen.findViewById(R.id.btnSelected).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result is read back under the fragment's USER key; user id "20004" belongs to the
        // row tapped above.
        List<User> named = (List<User>) shadowOf(screen).getResultIntent().getSerializableExtra(PublishASelectFragment.USER);
        assertEquals("20004", named.get(0).getUserId());
    }
}
