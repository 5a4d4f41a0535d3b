package cn.peltevan.gacha.module.game.template.qa.answerpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.model.game.template.qa.AnswerComment;
import cn.peltevan.gacha.api.model.game.template.qa.GameAnswer;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.game.template.qa.questionpage.QuestionDetailActivity;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An answer of the Q&A, opened by tapping it on its question's page: the answer first, then its comments. */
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
        ApiDevice.await(() -> answers.findViewHolderForAdapterPosition(1) != null);
        answers.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(question).getNextStartedActivity();

        AnswerDetailActivity activity = Robolectric.buildActivity(AnswerDetailActivity.class, intent).setup().get();
        MultipleAdapter adapter = (MultipleAdapter) ((LoadMoreRecyclerView) activity.findViewById(R.id.rv)).getAdapter();
        ApiDevice.await(() -> adapter.getDatas() != null && adapter.getDatas().size() > 1);

        List datas = adapter.getDatas();
        assertEquals(2, datas.size());
        assertEquals("每天刷三次星海副本", ((GameAnswer) datas.get(0)).getContent());
        assertEquals("亲测有效", ((AnswerComment) datas.get(1)).getContent());
    }
}
