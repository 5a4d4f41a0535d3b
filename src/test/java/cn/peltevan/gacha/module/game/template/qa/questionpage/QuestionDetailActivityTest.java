/*
 * Opens QuestionDetailActivity either by id or with a GameQuestion parsed from JSON, each time
 * building it from the intent the static launch starts. open() stores the activity and its adapter
 * in fields, and the answering test overwrites them when it opens the page again. The tests cover
 * the row order, the loading dialog closing on a failed load, posting an answer from the comment
 * bar's dialog, and the question text staying folded after the sort changes. Posting is refused
 * when signed out or blank, and servedAnswers counts the answers on the server. Signing out after
 * each test keeps sign-ins from leaking into the next test.
 */
package cn.peltevan.gacha.module.game.template.qa.questionpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Clicks;

import cn.peltevan.common.ui.LoadingDialog;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.GsonUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.Seen;
import cn.peltevan.gacha.api.model.game.template.qa.GameAnswer;
import cn.peltevan.gacha.api.model.game.template.qa.GameQuestion;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.GameTests;
import cn.peltevan.gacha.module.dialog.PostDialog;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.login.LoginActivity;
import cn.peltevan.gacha.widget.CommentBar;

import com.google.gson.JsonParser;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A question of the game's Q&A, opened by its id as a link opens it: the question first, then its
 * answers; answering needs a signed-in user and some text, and the answer then stands on the page.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @After
    public void signOut() {
        GameTests.signOut();
    }

    /**
     * Set by open() and by the tests that build the activity themselves. JUnit makes a new
     * instance for each test, so nothing here carries across tests.
     */
    private QuestionDetailActivity activity;
    private MultipleAdapter adapter;

    private void open() throws InterruptedException {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        QuestionDetailActivity.launch(from, "q2"); // the question the template game 1002 lists
        Intent intent = shadowOf(from).getNextStartedActivity();
        activity = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
        adapter = (MultipleAdapter) ((LoadMoreRecyclerView) activity.findViewById(R.id.rv)).getAdapter();
        // Returns once the adapter holds at least one row.
        ApiDevice.await(() -> adapter.getDatas() != null && !adapter.getDatas().isEmpty());
    }

    @Test
    public void theQuestionComesBeforeItsAnswers() throws Exception {
        open();

        List datas = adapter.getDatas();
        // Three rows: the question at 0 and its two answers at 1 and 2.
        assertEquals(3, datas.size());
        assertEquals("浮岛怎么扩建？", ((GameQuestion) datas.get(0)).getTitle());
        assertEquals("先把码头升到三级，第二座浮岛就解锁了", ((GameAnswer) datas.get(1)).getContent());
        assertEquals("老周", ((GameAnswer) datas.get(2)).getCreator().getNickname());
        // laid out as a person sees them: the question, its sort tabs and the answers' rows
        ApiDevice.await(() -> Seen.shows(activity, "先把码头升到三级，第二座浮岛就解锁了"));
        assertTrue(Seen.shows(activity, "浮岛怎么扩建？"));
        assertTrue(Seen.shows(activity, "最热"));
        // the back button in the title bar, the bar for answering at the bottom
        assertTrue(Seen.inWindow(activity.findViewById(R.id.iv_back)));
        assertTrue(Seen.inWindow(activity.findViewById(R.id.cmt_bar)));
    }

    @Test
    public void aQuestionThatFailsToLoadTakesItsLoadingSignAway() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        QuestionDetailActivity.launch(from, "q404"); // no such question on the server
        activity = Robolectric.buildActivity(QuestionDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Read right after setup, before the failed request is handled, so this is the dialog the
        // page opened for loading.
        Dialog loading = ShadowDialog.getLatestDialog(); // the loading sign the page opens with
        assertTrue(loading instanceof LoadingDialog);
        ApiDevice.await(() -> !loading.isShowing());
        assertFalse(loading.isShowing());
    }

    private static String toastText() {
        // The toast uses its own layout, so its text is read from tv_toast and not from a standard
        // toast view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /**
     * Asks the server directly for q2's answers and counts data.items. This lets a test tell
     * whether a post reached the server and not only the screen.
     */
    private static int servedAnswers() throws Exception {
        return new JsonParser().parse(GameTests.server("GET", "games/questions/q2/answers", null))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("items").size();
    }

    @Test
    public void answeringNeedsASignedInUserAndSomeText() throws Exception {
        open();
        CommentBar bar = activity.findViewById(R.id.cmt_bar);

        // While signed out, tapping the bar opens login instead of the answer dialog.
        bar.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ApiDevice.signIn("10001");
        bar.performClick();
        PostDialog dialog = bar.getDialog();
        assertTrue(dialog.isShowing());
        EditText text = dialog.getContentView().findViewById(R.id.et_comment);
        // Only spaces: the post is refused on the device with the empty-content toast, and the
        // server still serves 2 answers, so no request was sent.
        text.setText("   ");
        Clicks.click(dialog.getContentView().findViewById(R.id.tv_post));
        assertEquals("内容不能为空", toastText());
        assertEquals(2, servedAnswers());

        text.setText("先把主线推到第五章");
        Clicks.click(dialog.getContentView().findViewById(R.id.tv_post));
        // The dialog closes once the post succeeds. The list then grows from 3 to 4 rows, and the
        // server count from 2 to 3.
        ApiDevice.await(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        assertEquals("回答成功!", toastText());
        assertEquals(4, adapter.getDatas().size()); // the new answer under the question
        ApiDevice.await(() -> Seen.shows(activity, "先把主线推到第五章"));
        assertTrue(Seen.shows(activity, "先把主线推到第五章")); // its row, laid out with the answer the server gives back
        assertEquals(3, servedAnswers());

        // the page again, as a person comes back to it: the answer among the others, by its poster
        open();
        assertEquals("咕噜新人", ((GameAnswer) adapter.getDatas().get(3)).getCreator().getNickname());
        ((LoadMoreRecyclerView) activity.findViewById(R.id.rv)).scrollToPosition(3);
        ApiDevice.await(() -> Seen.shows(activity, "咕噜新人"));
        assertTrue(Seen.shows(activity, "先把主线推到第五章"));
        assertTrue(Seen.shows(activity, "咕噜新人"));
    }

    @Test
    public void aLongQuestionStaysFoldedToFiveLinesWhenTheSortChanges() throws Exception {
        // Eight lines joined by newlines, more than the five the content folds to.
        GameQuestion question = GsonUtil.toBean("{\"id\": \"q2\", \"gameId\": 1002, \"title\": \"浮岛怎么扩建？\", "
                + "\"content\": \"一\\n二\\n三\\n四\\n五\\n六\\n七\\n八\", \"stats\": {\"answers\": 2}}", GameQuestion.class);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        QuestionDetailActivity.launch(from, question); // as the game's question list opens it
        activity = Robolectric.buildActivity(QuestionDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        adapter = (MultipleAdapter) ((LoadMoreRecyclerView) activity.findViewById(R.id.rv)).getAdapter();
        ApiDevice.await(() -> adapter.getDatas() != null && adapter.getDatas().size() > 1);
        // Idling lets layout finish, so the content's height and line count are real values.
        shadowOf(Looper.getMainLooper()).idle();
        TextView content = activity.findViewById(R.id.tv_content);
        int folded = content.getHeight();
        // Folded means a positive height below the full height. With line height h, eight lines
        // need 8h, so any height under that shows the text is cut.
        assertTrue(folded > 0 && folded < content.getLineCount() * content.getLineHeight());

        List datas = adapter.getDatas();
        // Keeps the first answer's object so that a new list can be detected by identity.
        Object answer = datas.get(1);
        ((TabLayout) activity.findViewById(R.id.tab_comments)).getTabAt(1).select(); // 最新
        // The comparison is by reference, so an answer that is equal but newly parsed still counts
        // as a reload.
        ApiDevice.await(() -> datas.get(1) != answer); // the answers came again and the question's row is bound again
        shadowOf(Looper.getMainLooper()).idle();
        // After the rebind, the height must equal the folded height, and the control that expands
        // the text must still be on screen.
        assertEquals(folded, content.getHeight());
        assertTrue(Seen.inWindow(activity.findViewById(R.id.tv_check_all)));
    }
}
