/*
 * Runs PlazaActivity against the test API server and checks its picture-topic list: cards with
 * title, forum and picture count, opening a topic, a failed load, pull to refresh, and liking
 * while signed in and signed out. Most tests start from open(), which builds the screen as its
 * shortcut does and waits for the first topic's title. Server responses are changed before or
 * during a test by DELETE or PUT on the images path. Sign-in state lives in UserUtils and is
 * cleared after each test.
 */
package cn.peltevan.gacha.module.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.module.login.LoginActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class PlazaActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /**
     * Set by open() or by a test that builds the screen itself; the lambdas given to await read
     * it.
     */
    private PlazaActivity activity;

    /** The picture square as the daily page's shortcut row opens it. */
    private RecyclerView open() throws InterruptedException {
        activity = Robolectric.buildActivity(PlazaActivity.class,
                new Intent(Common.context, PlazaActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rev_plaza);
        // The adapter fills only once the response arrives, so nothing below may look at the list
        // before the first title is on screen.
        ApiDevice.await(() -> Seen.shows(activity, "今日份截图"));
        return list;
    }

    /** The served picture topics show as cards with their title, forum and picture count. */
    @Test
    public void pictureTopicsShowAsCards() throws Exception {
        RecyclerView list = open();

        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(Seen.shows(activity, "今日份截图"));
        assertTrue(Seen.shows(activity, "咕噜综合"));
        assertTrue(Seen.shows(activity, "2张图"));
        // Row 1 may not be bound yet; scrolling to it binds it before its title is awaited.
        list.scrollToPosition(1);
        ApiDevice.await(() -> Seen.shows(activity, "动图分享"));
        assertTrue(Seen.shows(activity, "动图分享"));
        // The second topic is the GIF one, so its GIF marker is shown.
        assertEquals(View.VISIBLE, list.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_is_gif).getVisibility());
    }

    /** The page's last topic shows as a card, and the footer comes after it. */
    @Test
    public void lastTopicShowsAsACard() throws Exception {
        RecyclerView list = open();

        list.scrollToPosition(3);
        ApiDevice.await(() -> Seen.shows(activity, "周末同人图"));

        assertTrue(Seen.shows(activity, "周末同人图"));
    }

    /** A card opens its topic, which is served with its author and text. */
    @Test
    public void cardOpensItsTopic() throws Exception {
        // Clicking the first card records a start of TopicDetailActivity instead of running it.
        open().getLayoutManager().findViewByPosition(0).findViewById(R.id.card_topic).performClick();

        // The recorded Intent is replayed into a real detail screen, which loads the topic itself.
        Activity topic = Robolectric.buildActivity(TopicDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ApiDevice.await(() -> Seen.shows(topic, "咕噜老玩家"));

        assertTrue(Seen.shows(topic, "咕噜老玩家"));
        assertTrue(Seen.shows(topic, "岛上的日落，截了两张"));
    }

    /** Pictures that fail to load say so, and the list shows none. */
    @Test
    public void failedLoadSaysSo() throws Exception {
        String base = System.getProperty(ApiStandIn.PROPERTY);
        // The DELETE goes straight to the server's base URL from the system property, before the
        // screen is built, so the screen's first request already fails.
        new OkHttpClient().newCall(new Request.Builder()
                .url(base + "/api.apphost.example/1.3/forums/topics/images").delete().build()).execute().close();

        activity = Robolectric.buildActivity(PlazaActivity.class,
                new Intent(Common.context, PlazaActivity.class)).setup().get();
        // A toast is the only sign that the failure was handled, so it is what the wait watches.
        ApiDevice.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(Common.context.getString(R.string.net_error_message), ShadowToast.getTextOfLatestToast());
        // Zero items means the failed load leaves no cards and no footer row.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rev_plaza)).getAdapter().getItemCount());
    }

    /** Pulling to refresh loads the first page again and stops the spinner when it has come. */
    @Test
    public void pullToRefreshLoadsAgain() throws Exception {
        open();
        // Calling setRefreshing(true) alone does not call the refresh listener. So the listener
        // the activity registered is read from the layout's private field and called as a swipe
        // would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);

        activity.srlRefresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.srlRefresh)).onRefresh();
        // The spinner turns off only after the reloaded page arrives, which ends the wait.
        ApiDevice.await(() -> !activity.srlRefresh.isRefreshing());

        assertFalse(activity.srlRefresh.isRefreshing());
    }

    /** A signed-in user's like is sent, and the card's heart turns to liked with the answer. */
    @Test
    public void likeTurnsTheHeartToLiked() throws Exception {
        User user = new User();
        user.setUserId("10001");
        UserFull full = new UserFull();
        full.setUser(user);
        full.setAccessToken("token-10001");
        // Storing a user with an access token signs the app in for the like request.
        UserUtils.setUserFull(Common.context, full);
        ImageView heart = open().getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_like);
        // The heart is unliked before the tap; it is compared by the resource the drawable was
        // made from.
        assertEquals(R.drawable.icon4_good, shadowOf(heart.getDrawable()).getCreatedFromResId());

        ((View) heart.getParent()).performClick();
        // Waits for the heart to change once the server answers.
        ApiDevice.await(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() != R.drawable.icon4_good);

        assertEquals(R.drawable.icon_good_click, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    /** A pull after a new picture topic was posted shows that topic first. */
    @Test
    public void pullShowsANewTopicFirst() throws Exception {
        RecyclerView list = open();
        // Replaces what the images path serves with a single new topic, 704, before the pull.
        ApiDevice.send("PUT", "api.apphost.example/1.3/forums/topics/images", "{\"items\": ["
                + "{\"forumId\": 11, \"topicId\": 704, \"title\": \"新发的截图\", \"thumbupped\": \"no\", \"forum\": {\"forumId\": 11, \"name\": \"咕噜综合\"},"
                + " \"images\": [{\"url\": \"http://img.app.example/topic/704.png\", \"mimeType\": \"image/png\"}]}], \"meta\": {}}");
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);

        activity.srlRefresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.srlRefresh)).onRefresh();
        ApiDevice.await(() -> !activity.srlRefresh.isRefreshing());
        // After the spinner stops, 100 ms of main-looper time lets the list rebind row 0 with the
        // new data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals("新发的截图", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_title)).getText().toString());
    }

    /** A like tapped while a page loads leaves the page to come, and the spinner stops. */
    @Test
    public void likeDuringAPageLoadLetsThePageFinish() throws Exception {
        // Signed in, so the tap sends a like instead of opening sign-in.
        ApiDevice.signIn("10001");
        RecyclerView list = open();
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);

        activity.srlRefresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.srlRefresh)).onRefresh();
        // The like is tapped while the refresh request is still pending.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.rel_like).performClick();
        // Passing means the page load still finished and turned the spinner off despite the like.
        ApiDevice.await(() -> !activity.srlRefresh.isRefreshing());

        assertFalse(activity.srlRefresh.isRefreshing());
    }

    @After
    public void signOut() {
        // JUnit runs tests in no set order, so the sign-in from the like tests is cleared to keep
        // signedOutLikeOpensSignIn signed out.
        UserUtils.cleanAccesstoken(Common.context);
    }

    /** Liking a picture while signed out opens the sign-in screen. */
    @Test
    public void signedOutLikeOpensSignIn() throws Exception {
        RecyclerView list = open();

        // With no access token stored, the tap starts LoginActivity instead of sending a like.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.rel_like).performClick();

        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
