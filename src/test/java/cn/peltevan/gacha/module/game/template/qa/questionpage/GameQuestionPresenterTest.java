package cn.peltevan.gacha.module.game.template.qa.questionpage;

import static org.junit.Assert.assertEquals;

import cn.peltevan.gacha.api.model.game.template.qa.GameAnswer;
import cn.peltevan.gacha.api.model.game.template.qa.GameQuestion;
import cn.peltevan.gacha.gquan.ApiDevice;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A question's page of the game's Q&A: the question first, then its answers. */
@RunWith(RobolectricTestRunner.class)
public class GameQuestionPresenterTest {

    @Rule
    public final ApiDevice api = new ApiDevice();

    private List shown;

    @Test
    public void theQuestionComesBeforeItsAnswers() throws Exception {
        new GameQuestionPresenter(new GameQuestionPresenter.GameQuestionView() {
            @Override public void onGetQuestionAndAnswers(List datas) { shown = datas; }
            @Override public void onGetMoreAnswers(List<GameAnswer> answers) { }
            @Override public void onGetAnotherAnswers(List<GameAnswer> answers) { }
            @Override public void onSendAnswerSuccess(GameAnswer answer) { }
            @Override public void onSendAnswerError(Throwable e) { }
        }).getQuestionAndAnswers("q1");
        ApiDevice.await(() -> shown != null);

        assertEquals(3, shown.size());
        assertEquals("怎么快速升级？", ((GameQuestion) shown.get(0)).getTitle());
        assertEquals("每天刷三次星海副本", ((GameAnswer) shown.get(1)).getContent());
        assertEquals("老周", ((GameAnswer) shown.get(2)).getCreator().getNickname());
    }
}
