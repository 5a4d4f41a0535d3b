package cn.peltevan.gacha.module.home.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Clicks;
import cn.peltevan.common.Common;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.util.PreferencesUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.detail.comment.postcomment.PostGameCommentActivity;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.wenchao.cardstack.CardStack;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /** Opens the screen with the Intent its own launch() builds, and waits for the recommended games. */
    private ExploreActivity open() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ExploreActivity.launch(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ExploreActivity activity = Robolectric.buildActivity(ExploreActivity.class, intent).setup().get();
        CardStack stack = activity.findViewById(R.id.cs_container);
        ApiDevice.await(() -> stack.getChildCount() > 0);
        return activity;
    }

    private static String topCardTitle(ExploreActivity activity) {
        CardStack stack = activity.findViewById(R.id.cs_container);
        View top = stack.getChildAt(stack.getChildCount() - 1);
        return ((TextView) top.findViewById(R.id.tv_game_name)).getText().toString();
    }

    /** "Not interested" throws the top card off; the screen hears of it once the card is gone. */
    private static void dismissTopCard(ExploreActivity activity) {
        Clicks.click(activity.findViewById(R.id.tv_no_interesting));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The recommended games show as cards, the first on top, with played and playing open for an available game. */
    @Test
    public void recommendedGamesShowAsCards() throws Exception {
        ExploreActivity activity = open();

        assertEquals(2, ((CardStack) activity.findViewById(R.id.cs_container)).getChildCount());
        assertEquals("星之旅人", topCardTitle(activity));
        assertTrue(Seen.shows(activity, "星之旅人"));
        assertTrue(activity.findViewById(R.id.tv_played).isClickable());
        assertTrue(activity.findViewById(R.id.tv_playing).isClickable());
    }

    /** With no games to recommend, "want to play" does nothing and the screen stays open. */
    @Test
    public void wantToPlayWithNoCardsDoesNothing() throws Exception {
        ApiDevice.send("PUT", "api.apphost.example/1.3/games/recommendations", "{\"items\": []}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ExploreActivity.launch(host);
        ExploreActivity activity = Robolectric.buildActivity(ExploreActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ApiDevice.await(() -> activity.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);

        Clicks.click(activity.findViewById(R.id.tv_want_play));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_no_data).getVisibility());
    }

    /** Signed out, marking or dismissing a game sends the user to sign in and keeps the card. */
    @Test
    public void signedOutUserIsSentToSignIn() throws Exception {
        ExploreActivity activity = open();

        Clicks.click(activity.findViewById(R.id.tv_want_play));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Clicks.click(activity.findViewById(R.id.tv_no_interesting));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("星之旅人", topCardTitle(activity));
    }

    /**
     * Signed in, "want to play" opens the comment editor for the top game; dismissing it shows the
     * next game, whose played and playing are closed while it is unavailable; past the last card the
     * reload panel replaces the buttons.
     */
    @Test
    public void signedInUserMarksAndDismissesGames() throws Exception {
        PreferencesUtils.putBoolean(Common.context, "loginKey", true);
        ExploreActivity activity = open();

        Clicks.click(activity.findViewById(R.id.tv_want_play));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostGameCommentActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(1001L, editor.getLongExtra("game_id", -1));

        dismissTopCard(activity);
        assertEquals("深海物语", topCardTitle(activity));
        assertFalse(activity.findViewById(R.id.tv_played).isClickable());
        assertFalse(activity.findViewById(R.id.tv_playing).isClickable());

        dismissTopCard(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_reload).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_operation).getVisibility());
    }

    /** Signed in, the editor opens on the status tapped: "want to play" asks no stars, "played" is passed on. */
    @Test
    public void theEditorOpensOnTheStatusTapped() throws Exception {
        PreferencesUtils.putBoolean(Common.context, "loginKey", true);
        ExploreActivity activity = open();

        Clicks.click(activity.findViewById(R.id.tv_want_play));
        PostGameCommentActivity editor = Robolectric.buildActivity(PostGameCommentActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ApiDevice.await(() -> editor.findViewById(R.id.rating_bar).getVisibility() == View.GONE);
        assertEquals(View.GONE, editor.findViewById(R.id.rating_bar).getVisibility());

        Clicks.click(activity.findViewById(R.id.tv_played));
        assertEquals(GameComment.PLAYED, shadowOf(activity).getNextStartedActivity().getIntExtra("play_status", -1));
    }
}
