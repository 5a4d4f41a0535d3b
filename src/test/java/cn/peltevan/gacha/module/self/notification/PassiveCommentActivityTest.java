/*
 * Checks the comments-to-me screen for a signed-in user. The first test reads each comment's
 * sender, text, topic and forum. It then uses the title's menu to keep game comments, then topic
 * comments, waiting each time until the other kind's name is gone. The second test sets the answer
 * to one reply and checks that the reply text holds the recipient's name as a clickable span
 * opening that user's home.
 */
package cn.peltevan.gacha.module.self.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.self.home.HisHomeActivity;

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
        // Waits for both a topic comment and a game comment, so both kinds are listed before
        // filtering.
        ApiDevice.await(() -> Seen.shows(screen, "写得好。") && Seen.shows(screen, "老周"));
        assertTrue(Seen.shows(screen, "咕噜老玩家"));
        assertTrue(Seen.shows(screen, "写得好。"));
        assertTrue(Seen.shows(screen, "回复了你的帖子:我的第一篇攻略"));
        assertTrue(Seen.shows(screen, "咕噜综合"));
        assertTrue(Seen.shows(screen, "老周"));

        screen.findViewById(R.id.tv_title).performClick();
        // Idles a second so the menu opened by the title click is shown before its button is
        // clicked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen.findViewById(R.id.rb_game).performClick();
        // The topic commenter's name going away shows the filtered list has replaced the full one.
        ApiDevice.await(() -> !Seen.shows(screen, "咕噜老玩家"));
        assertTrue(Seen.shows(screen, "老周"));
        assertFalse(Seen.shows(screen, "咕噜老玩家"));

        screen.findViewById(R.id.tv_title).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen.findViewById(R.id.rb_tiezi).performClick();
        // Switching to topics must drop the game commenter and bring the topic commenter back.
        ApiDevice.await(() -> !Seen.shows(screen, "老周"));
        assertTrue(Seen.shows(screen, "咕噜老玩家"));
        assertFalse(Seen.shows(screen, "老周"));
    }

    /** A comment that answers another user starts with that user's name, which opens their page. */
    @Test
    public void aReplyToAnotherUserNamesThemAndTheNameOpensTheirPage() throws Exception {
        ApiDevice.signIn("10001");
        // One reply from user 7 to recipient 20002 becomes the whole comments answer. The screen
        // renders it as 回复, the recipient's name, a colon, then the content.
        ApiDevice.send("PUT", "api.appserver.example/1.3/user/notifications/comments", "{\"items\": [{\"commentId\": \"631\", \"content\": \"学到了\","
                + " \"createdAt\": \"2026-12-14T12:00:00Z\", \"sender\": {\"userId\": \"7\", \"nickname\": \"咕噜君\"},"
                + " \"recipient\": {\"userId\": \"20002\", \"nickname\": \"咕噜老玩家\"}, \"targetType\": 1, \"targetVar1\": \"11\", \"targetVar2\": \"601\","
                + " \"quoteType\": \"1\", \"quoteSummary\": \"我的第一篇攻略\", \"sourceType\": \"1\", \"sourceTitle\": \"咕噜综合\"}], \"meta\": {}}");
        PassiveCommentActivity screen = Robolectric.buildActivity(PassiveCommentActivity.class).setup().get();
        ApiDevice.await(() -> Seen.shows(screen, "回复咕噜老玩家:学到了"));
        TextView comment = screen.findViewById(R.id.tv_comment_content);
        // Characters 2 to 7 are the five-character nickname after the two-character 回复 prefix, and
        // exactly one ClickableSpan must cover them.
        ClickableSpan[] name = ((Spanned) comment.getText()).getSpans(2, 7, ClickableSpan.class);
        assertEquals(1, name.length);

        // Clicking the span must open the recipient's home with his userId, not the sender's.
        name[0].onClick(comment);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(HisHomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("20002", opened.getStringExtra("userId"));
    }
}
