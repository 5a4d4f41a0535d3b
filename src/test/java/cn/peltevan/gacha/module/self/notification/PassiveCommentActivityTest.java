package cn.peltevan.gacha.module.self.notification;

import static org.junit.Assert.assertTrue;

import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PassiveCommentActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    /** 评论我的, as the messages screen's comments row opens it (no extras): who commented, what, and on which topic. */
    @Test
    public void commentsToMeShowWhoCommentedWhatAndWhere() throws Exception {
        ApiDevice.signIn("10001");
        PassiveCommentActivity screen = Robolectric.buildActivity(PassiveCommentActivity.class).setup().get();
        ApiDevice.await(() -> Seen.shows(screen, "写得好。") && Seen.shows(screen, "老周"));
        assertTrue(Seen.shows(screen, "咕噜老玩家"));
        assertTrue(Seen.shows(screen, "写得好。"));
        assertTrue(Seen.shows(screen, "回复了你的帖子:我的第一篇攻略"));
        assertTrue(Seen.shows(screen, "咕噜综合"));
        assertTrue(Seen.shows(screen, "老周"));
    }
}
