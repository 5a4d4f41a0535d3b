package cn.peltevan.gacha.module.game.template.qa.questionpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.model.game.template.qa.GameAnswer;
import cn.peltevan.gacha.api.model.game.template.qa.GameQuestion;
import cn.peltevan.gacha.gquan.ApiDevice;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A question of the game's Q&A, opened by its id as a link opens it: the question first, then its answers. */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailActivityTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    @Test
    public void theQuestionComesBeforeItsAnswers() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        QuestionDetailActivity.launch(from, "q1");
        Intent intent = shadowOf(from).getNextStartedActivity();

        // created and resumed, not laid out: the list's footer holder (module/home) has no binding yet
        QuestionDetailActivity activity = Robolectric.buildActivity(QuestionDetailActivity.class, intent)
                .create().start().resume().get();
        MultipleAdapter adapter = (MultipleAdapter) ((LoadMoreRecyclerView) activity.findViewById(R.id.rv)).getAdapter();
        ApiDevice.await(() -> adapter.getDatas() != null && !adapter.getDatas().isEmpty());

        List datas = adapter.getDatas();
        assertEquals(3, datas.size());
        assertEquals("怎么快速升级？", ((GameQuestion) datas.get(0)).getTitle());
        assertEquals("每天刷三次星海副本", ((GameAnswer) datas.get(1)).getContent());
        assertEquals("老周", ((GameAnswer) datas.get(2)).getCreator().getNickname());
    }
}
