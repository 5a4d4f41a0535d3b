/*
 * Fetches the data for a question page and reports it to a GameQuestionView. It loads the question
 * with its first page of answers, further answer pages, a re-sorted first page, and posts a new
 * answer. Each request runs on the io scheduler and reports on the main thread through a
 * BaseObserver, whose own onError runs before the view's error callback. The question and its
 * answers arrive as one untyped list, with the GameQuestion first and the answers after it, which
 * is the shape QuestionCreator maps to one header row and then answer rows. Pages hold 15 answers;
 * the sort argument is 1 for newest and 2 for hottest, as the inline comments say.
 */
package cn.peltevan.gacha.module.game.template.qa.questionpage;

import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameQAApi;
import cn.peltevan.gacha.api.model.game.template.qa.GameAnswer;
import cn.peltevan.gacha.api.model.game.template.qa.GameQuestion;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class GameQuestionPresenter{

    /**
     * Receives every callback; it is set once, in the constructor.
     */
    private GameQuestionView mView;

    public interface GameQuestionView {
        /**
         * datas holds the GameQuestion at index 0 followed by GameAnswer items, which is why it is
         * a raw List.
         */
        void onGetQuestionAndAnswers(List datas);
        void onGetQuestionAndAnswersError();
        void onGetMoreAnswers(List<GameAnswer> answers);
        void onGetMoreAnswersError();
        /**
         * Gets the first page requested after a sort change, which replaces the answers on screen
         * instead of adding to them.
         */
        void onGetAnotherAnswers(List<GameAnswer> answers);
        void onSendAnswerSuccess(GameAnswer answer);
        void onSendAnswerError(Throwable e);
    }

    public GameQuestionPresenter(GameQuestionView view) {
        mView = view;
    }

    public void getQuestionAndAnswers(String questionId) {
        // Used when only the id is known: the question and its first page of hottest answers are
        // requested in parallel.
        Observable<GameQuestion> questionObs = ApiService.getApi(GameQAApi.class, true)
                .getQuestion(questionId)
                .map(ApiResultModel::getData);
        Observable<List<GameAnswer>> answersObs = ApiService.getApi(GameQAApi.class, true)
                .getAnswers(questionId, 1, 15, 2)    //问题id，页数，每页条数，1最新 2最热
                .map(model -> model.getData().getItems());
        // For example, a question with 15 answers gives a 16-element list, which the activity
        // takes to mean more pages may exist.
        Func2<GameQuestion, List<GameAnswer>, List> zipFunction = (question, answers) -> {
            List datas = new ArrayList();
            datas.add(question);
            datas.addAll(answers);
            return datas;
        };
        // zip emits only after both requests succeed; if either fails, onNext is not called and
        // the view hears of it through onGetQuestionAndAnswersError.
        Observable.zip(questionObs, answersObs, zipFunction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List>() {
                    @Override
                    public void onNext(List list) {
                        mView.onGetQuestionAndAnswers(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onGetQuestionAndAnswersError();
                    }
                });
    }

    /**
     * Used when the question object is already at hand: only the answers are requested, and the
     * given question is placed first so the list has the same shape as in the id variant.
     */
    public void getQuestionAndAnswers(GameQuestion question) {
        ApiService.getApi(GameQAApi.class, true)
                .getAnswers(question.getId(), 1, 15, 2)    //问题id，页数，每页条数，1最新 2最热
                .map(model -> model.getData().getItems())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<GameAnswer>>() {
                    @Override
                    public void onNext(List<GameAnswer> answers) {
                        List datas = new ArrayList();
                        datas.add(question);
                        datas.addAll(answers);
                        mView.onGetQuestionAndAnswers(datas);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onGetQuestionAndAnswersError();
                    }
                });
    }

    //加载回答
    public void getAnswers(String questionId, int page, int sort, boolean bySelectChange) {
        // bySelectChange tells a sort switch from a load-more; it sends the results to
        // onGetAnotherAnswers or onGetMoreAnswers.
        ApiService.getApi(GameQAApi.class, true)
                .getAnswers(questionId, page, 15, sort)    //问题id，页数，每页条数，1最新 2最热
                .map(model -> model.getData().getItems())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<GameAnswer>>() {
                    @Override
                    public void onNext(List<GameAnswer> answers) {
                        if (bySelectChange) {
                            mView.onGetAnotherAnswers(answers);
                        } else {
                            mView.onGetMoreAnswers(answers);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only load-more reports a failure to the view, so the list can leave its
                        // loading state; a failed sort switch sends nothing.
                        if (!bySelectChange) {
                            mView.onGetMoreAnswersError();
                        }
                    }
                });
    }

    public void sendAnswer(String questionId, String content) {
        // On success the answer object returned by the server goes to the view; on failure the
        // throwable itself is passed on.
        ApiService.getApi(GameQAApi.class, true)
                .sendAnswer(questionId, content)
                .map(ApiResultModel::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GameAnswer>() {
                    @Override
                    public void onNext(GameAnswer answer) {
                        mView.onSendAnswerSuccess(answer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onSendAnswerError(e);
                    }
                });
    }
}
