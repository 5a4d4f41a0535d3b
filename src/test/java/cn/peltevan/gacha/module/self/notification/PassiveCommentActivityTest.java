package cn.peltevan.gacha.module.self.notification;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PassiveCommentActivityTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    /**
     * 评论我的, as the messages screen's comments row opens it (no extras): who commented, what, and on which topic;
     * the title's menu then keeps the comments on games (游戏) or on topics (帖子).
     */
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

        screen.findViewById(R.id.tv_title).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen.findViewById(R.id.rb_game).performClick();
        ApiDevice.await(() -> !Seen.shows(screen, "咕噜老玩家"));
        assertTrue(Seen.shows(screen, "老周"));
        assertFalse(Seen.shows(screen, "咕噜老玩家"));

        screen.findViewById(R.id.tv_title).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen.findViewById(R.id.rb_tiezi).performClick();
        ApiDevice.await(() -> !Seen.shows(screen, "老周"));
        assertTrue(Seen.shows(screen, "咕噜老玩家"));
        assertFalse(Seen.shows(screen, "老周"));
    }
}
