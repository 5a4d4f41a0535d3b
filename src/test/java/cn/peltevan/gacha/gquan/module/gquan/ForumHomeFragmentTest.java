package cn.peltevan.gacha.gquan.module.gquan;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.module.gquan.NewGquanFragmentTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForumHomeFragmentTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** A signed-in user follows a forum from its page: the button turns to "已关注", the count goes up. */
    @Test
    public void signedInUserFollowsTheForum() throws Exception {
        User user = new User();
        user.setUserId("10001");
        UserFull full = new UserFull();
        full.setUser(user);
        UserUtils.setUserFull(Common.context, full);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GquanActivity.class);
        intent.putExtra("forumId", "11");
        GquanActivity screen = Robolectric.buildActivity(GquanActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        ApiDevice.await(() -> NewGquanFragmentTest.shows(root, "+ 关注"));

        root.findViewById(R.id.btn_guanzu).performClick();
        ApiDevice.await(() -> NewGquanFragmentTest.shows(root, "已关注"));

        assertTrue(NewGquanFragmentTest.shows(root, "已关注"));
        assertTrue(NewGquanFragmentTest.shows(root, "关注 5201"));
    }
}
