/*
 * Drives AnswerCommentPresenter through an inline view that records each callback as a string in
 * events and keeps the last comment list in shown. Replies arrive asynchronously, so every step
 * waits for the event count to grow before it reads events or shown.
 */
package cn.peltevan.gacha.module.game.template.qa.answerpage;

import static org.junit.Assert.assertEquals;

import cn.peltevan.gacha.api.model.game.template.qa.AnswerComment;
import cn.peltevan.gacha.gquan.ApiDevice;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The comments under an answer: read them, and one sent joins them. */
@RunWith(RobolectricTestRunner.class)
public class AnswerCommentPresenterTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    /**
     * Callbacks are appended in arrival order, so index n holds the (n+1)th callback of the test.
     */
    private final List<String> events = new ArrayList<>();
    private List<AnswerComment> shown;

    private final AnswerCommentPresenter presenter = new AnswerCommentPresenter(new AnswerCommentPresenter.AnswerCommentView() {
        @Override public void onGetAnswerComments(List<AnswerComment> comments, int page) { shown = comments; events.add("page " + page); }
        @Override public void onSendCommentSuccess(AnswerComment comment) { events.add("sent"); }
        @Override public void onSendCommentFailed(Throwable e) { events.add("send failed"); }
        @Override public void onGetAnswerError(Throwable e) { events.add("error"); }
    });

    private void await(int count) throws InterruptedException {
        ApiDevice.await(() -> events.size() >= count);
        // ApiDevice.await can return without the condition holding. The count is checked again
        // here, and the failure message lists the events that did arrive.
        if (events.size() < count) throw new AssertionError("only " + events);
    }

    @Test
    public void aCommentSentToTheAnswerJoinsItsComments() throws Exception {
        presenter.getAnswerComments("a1", 1);
        await(1);
        assertEquals("page 1", events.get(0));
        assertEquals("亲测有效", shown.get(0).getContent());

        presenter.sendComment("a1", "谢谢分享");
        await(2);
        assertEquals("sent", events.get(1));

        // After the send, reloading page 1 expects the sent comment after the existing one: two
        // comments, with the new one at index 1.
        presenter.getAnswerComments("a1", 1);
        await(3);
        assertEquals(2, shown.size());
        assertEquals("谢谢分享", shown.get(1).getContent());
    }

    @Test
    public void anAnswerWithNoCommentsOnTheServerReportsTheError() throws Exception {
        // An answer id the server does not know leads to the error callback, not to an empty page.
        presenter.getAnswerComments("a404", 1);
        await(1);

        assertEquals("error", events.get(0));
    }
}
