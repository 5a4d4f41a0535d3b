/*
 * Checks which screen ClickNoticeHandle.toActivity opens for each notice TYPE. Each notice is a
 * JSON string, and its DATA, where present, is usually a JSON string of its own. tap runs one
 * notice and checks the class and flags of the next started intent. Notices about the user's own
 * account open sign-in when no access token is stored and open their own screens after
 * ApiDevice.signIn. Broadcast kinds read their ids from DATA, live-room notices pick the screen by
 * roomType, and system notices and unknown kinds open the launch screen.
 */
package cn.peltevan.gacha.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.peltevan.common.Common;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.LaunchActivity;
import cn.peltevan.gacha.MainActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gquan.module.detail.GiftDetailActivity;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.gululive.view.activitys.LivePlayingActivity;
import cn.peltevan.gacha.gululive.view.activitys.ObsLiveActivity;
import cn.peltevan.gacha.module.article.detail.ArticleDetailActivity;
import cn.peltevan.gacha.module.event.EventActivity;
import cn.peltevan.gacha.module.login.LoginActivity;
import cn.peltevan.gacha.module.self.MyFansActivity;
import cn.peltevan.gacha.module.self.conversation.ConversationActivity;
import cn.peltevan.gacha.module.self.credit.GbMallActivity;
import cn.peltevan.gacha.module.self.notification.NotificationActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClickNoticeHandleKindsTest {

    @Rule
    public final ApiDevice device = new ApiDevice();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Common.context = app;
    }

    /** Taps a notice and gives the screen it opened, which must start in a new task. */
    private Intent tap(String notice, Class<?> screen) {
        // The application, not an activity, is the context here, which is why each opened screen
        // must carry FLAG_ACTIVITY_NEW_TASK.
        ClickNoticeHandle.toActivity(app, notice);
        // Takes the next started intent off the queue, so each tap sees only its own launch; if
        // nothing was started this is null and getComponent throws.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        // The flags are compared as a whole, so any extra flag fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags());
        return opened;
    }

    @Test
    public void theUsersOwnNoticesOpenTheirScreensOrSignInFirst() {
        UserUtils.cleanAccesstoken(app);
        // With the token cleared, each of these four kinds must open sign-in instead of its
        // screen.
        for (int type : new int[] {1002, 1004, 1005, 3001}) {
            tap("{\"TYPE\":" + type + "}", LoginActivity.class);
        }

        ApiDevice.signIn("10001");
        Intent at = tap("{\"TYPE\":1002}", NotificationActivity.class);
        // 1002 and 1004 both open NotificationActivity and differ only in noticeType and the title
        // string taken from resources.
        assertEquals(1002, at.getIntExtra("noticeType", 0));
        assertEquals(app.getString(R.string.text_passive_me), at.getStringExtra("titleId"));
        Intent thumbs = tap("{\"TYPE\":1004}", NotificationActivity.class);
        assertEquals(1004, thumbs.getIntExtra("noticeType", 0));
        assertEquals(app.getString(R.string.text_passive_thumped), thumbs.getStringExtra("titleId"));
        tap("{\"TYPE\":1005}", MyFansActivity.class);
        tap("{\"TYPE\":3001}", ConversationActivity.class);
    }

    @Test
    public void broadcastNoticesOpenWhatTheirDataNames() {
        // DATA is escaped JSON inside the notice: forumId 11 and topicId 501 arrive as strings and
        // leave as long extras.
        Intent topic = tap("{\"TYPE\":1007,\"DATA\":\"{\\\"forumId\\\":\\\"11\\\",\\\"topicId\\\":\\\"501\\\"}\"}", TopicDetailActivity.class);
        assertEquals(11L, topic.getLongExtra("forumId", 0));
        assertEquals(501L, topic.getLongExtra("topicId", 0));

        Intent article = tap("{\"TYPE\":1008,\"DATA\":\"{\\\"postId\\\":\\\"3001\\\"}\"}", ArticleDetailActivity.class);
        assertEquals(3001L, article.getLongExtra("articleId", 0));
        // an article notice whose post id is no number opens the main screen
        tap("{\"TYPE\":1008,\"DATA\":\"{\\\"postId\\\":\\\"abc\\\"}\"}", MainActivity.class);

        // 4004 opens its screen with no DATA at all.
        tap("{\"TYPE\":4004}", EventActivity.class);

        // For 6001, DATA is a plain URL rather than JSON, and it is passed on unchanged as
        // url_duiba.
        Intent mall = tap("{\"TYPE\":6001,\"DATA\":\"http://api.store-service.example/item/9\"}", GbMallActivity.class);
        assertEquals("http://api.store-service.example/item/9", mall.getStringExtra("url_duiba"));
        // without a page the mall opens at its home
        assertEquals(false, tap("{\"TYPE\":6001}", GbMallActivity.class).hasExtra("url_duiba"));
    }

    @Test
    public void aGiftNoticeOpensTheGiftOfItsGame() throws Exception {
        Intent opened = tap("{\"TYPE\":4003,\"DATA\":\"{\\\"forumId\\\":\\\"1001\\\",\\\"giftId\\\":\\\"71\\\"}\"}", GiftDetailActivity.class);
        GiftDetailActivity gift = Robolectric.buildActivity(GiftDetailActivity.class, opened).setup().get();
        // The gift screen is built from the opened intent and must load the gift named by forumId
        // 1001 and giftId 71 without finishing, which shows the DATA ids reached it intact.
        ApiDevice.await(() -> Seen.shows(gift, "新手礼包"));
        assertFalse(gift.isFinishing());
        assertTrue(Seen.shows(gift, "新手礼包"));
    }

    @Test
    public void aLiveRoomNoticeOpensTheRoomByItsKind() {
        // Here DATA holds numbers, not strings: roomType 1 opens LivePlayingActivity and 2 opens
        // ObsLiveActivity, each with roomId as an int extra.
        Intent audio = tap("{\"TYPE\":1006,\"DATA\":\"{\\\"roomId\\\":88,\\\"roomType\\\":1}\"}", LivePlayingActivity.class);
        assertEquals(88, audio.getIntExtra("roomId", 0));
        Intent video = tap("{\"TYPE\":1006,\"DATA\":\"{\\\"roomId\\\":89,\\\"roomType\\\":2}\"}", ObsLiveActivity.class);
        assertEquals(89, video.getIntExtra("roomId", 0));

        // Called directly instead of through tap, because roomType 3 must start nothing.
        ClickNoticeHandle.toActivity(app, "{\"TYPE\":1006,\"DATA\":\"{\\\"roomId\\\":90,\\\"roomType\\\":3}\"}");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void systemNoticesAndUnknownKindsBringUpTheApp() {
        // The system kinds 1001 and 2001 and the unknown 9999 all open LaunchActivity.
        tap("{\"TYPE\":1001}", LaunchActivity.class);
        tap("{\"TYPE\":2001}", LaunchActivity.class);
        tap("{\"TYPE\":9999}", LaunchActivity.class);
    }
}
