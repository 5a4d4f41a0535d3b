/*
 * Covers the answer screen from two entry points. In one, the test clicks the second row of a
 * question screen and builds AnswerDetailActivity from the intent that click starts. In the other,
 * it launches the screen directly with a GameAnswer parsed from JSON. The first test checks that
 * the adapter holds the answer and then its single comment, and that the head, back button and
 * comment bar are on screen. The second toggles the like icon, and a signed-out click goes to
 * login first. The @After hook signs out so that one test's sign-in does not carry over.
 */
package cn.peltevan.gacha.module.game.template.qa.answerpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.internal.Clicks;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.GsonUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.api.model.game.template.qa.AnswerComment;
import cn.peltevan.gacha.api.model.game.template.qa.GameAnswer;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.GameTests;
import cn.peltevan.gacha.module.game.template.qa.questionpage.QuestionDetailActivity;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.login.LoginActivity;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An answer of the Q&A, opened by tapping it on its question's page: the answer first, then its
 * comments; liking it needs a signed-in user, a second tap undoes it.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerDetailActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void theTappedAnswerComesBeforeItsComments() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        QuestionDetailActivity.launch(from, "q1");
        QuestionDetailActivity question = Robolectric.buildActivity(QuestionDetailActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        LoadMoreRecyclerView answers = question.findViewById(R.id.rv);
        // Position 1 is waited for and clicked because position 0 is the question's own row; the
        // answers start at 1.
        ApiDevice.await(() -> answers.findViewHolderForAdapterPosition(1) != null);
        answers.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The click starts the answer screen from the question activity, so the intent is read
        // from that activity's shadow.
        Intent intent = shadowOf(question).getNextStartedActivity();

        AnswerDetailActivity activity = Robolectric.buildActivity(AnswerDetailActivity.class, intent).setup().get();
        MultipleAdapter adapter = (MultipleAdapter) ((LoadMoreRecyclerView) activity.findViewById(R.id.rv)).getAdapter();
        ApiDevice.await(() -> adapter.getDatas() != null && adapter.getDatas().size() > 1);

        List datas = adapter.getDatas();
        // Two rows: index 0 holds the answer itself and index 1 its only comment.
        assertEquals(2, datas.size());
        assertEquals("每天刷三次星海副本", ((GameAnswer) datas.get(0)).getContent());
        assertEquals("亲测有效", ((AnswerComment) datas.get(1)).getContent());
        // the answer's head, laid out: its game (the way to the game's page) and the answer
        ApiDevice.await(() -> Seen.shows(activity, "星之旅人"));
        assertTrue(Seen.shows(activity, "每天刷三次星海副本"));
        // the back button in the title bar and the comment bar at the bottom
        assertTrue(Seen.inWindow(activity.findViewById(R.id.iv_back)));
        assertTrue(Seen.inWindow(activity.findViewById(R.id.cmt_bar)));
    }

    @After
    public void signOut() {
        GameTests.signOut();
    }

    @Test
    public void likingTheAnswerNeedsASignedInUserAndAgainUndoesIt() throws Exception {
        // liked is "no", so the icon starts unselected.
        GameAnswer answer = GsonUtil.toBean("{\"id\": \"a1\", \"questionId\": \"q1\", \"gameId\": 1001, \"content\": \"每天刷三次星海副本\", "
                + "\"liked\": \"no\", \"creator\": {\"userId\": \"u8\", \"nickname\": \"小葵\"}}", GameAnswer.class);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AnswerDetailActivity.launch(from, answer);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // created and resumed, not laid out: the list's footer holder (module/home) has no binding yet
        AnswerDetailActivity activity = Robolectric.buildActivity(AnswerDetailActivity.class, intent).create().start().resume().get();
        ImageView like = activity.findViewById(R.id.iv_like);
        assertEquals(R.drawable.icon_like_nor_white, GameTests.iconOf(like));

        Clicks.click(like);
        // While signed out, the first click only opens the login screen and sends no like.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Once the user signs in on that screen, the same click reaches the server. The icon
        // changes only after the reply, hence the await.
        ApiDevice.signInOnTheSignInScreen();
        Clicks.click(like);
        ApiDevice.await(() -> GameTests.iconOf(like) == R.drawable.icon_like_sel_white);
        assertEquals(R.drawable.icon_like_sel_white, GameTests.iconOf(like));

        // A second click undoes the like and brings back the unselected icon.
        Clicks.click(like);
        ApiDevice.await(() -> GameTests.iconOf(like) == R.drawable.icon_like_nor_white);
        assertEquals(R.drawable.icon_like_nor_white, GameTests.iconOf(like));
    }
}
