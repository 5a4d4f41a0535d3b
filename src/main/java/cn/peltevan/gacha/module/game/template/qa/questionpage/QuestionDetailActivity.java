/*
 * Shows a question and its answers in one list, with a comment bar for posting an answer and tabs
 * in the header for switching between hottest and newest. It opens from either a question id or a
 * full GameQuestion in the intent, asks GameQuestionPresenter for the first data, and gets the
 * results back through the GameQuestionView callbacks. mLoadedPage and mCurrentSort hold the
 * paging state: load-more asks for the next page in the current sort, and a tab change goes back
 * to page 1 and replaces the answer rows while the header stays. A newly posted answer is inserted
 * right below the header.
 */
package cn.peltevan.gacha.module.game.template.qa.questionpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.model.game.template.qa.GameAnswer;
import cn.peltevan.gacha.api.model.game.template.qa.GameQuestion;
import cn.peltevan.gacha.base.listener.BaseTabSelectedListener;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.widget.CommentBar;

import java.util.Iterator;
import java.util.List;

/**
 * </p>问题详情页</p>
 */
public class QuestionDetailActivity extends BaseActivity
    implements GameQuestionPresenter.GameQuestionView {
    /**
     * Intent extra keys; each launch method sets exactly one of them.
     */
    private static final String QUESTION_ID = "questionId";
    private static final String QUESTION = "question";

    /**
     * Values sent as the sort argument of the answers request.
     */
    private static final int SORT_NEWEST = 1;
    private static final int SORT_HOTTEST = 2;

    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.rv) LoadMoreRecyclerView mRv;
    @BindView(R.id.cmt_bar) CommentBar mCmtBar;

    /**
     * Page 1 is loaded with the question; onGetMoreAnswers raises this after each loaded page.
     */
    private int mLoadedPage = 1;
    /**
     * Matches the first page loaded from onCreate, which asks for sort 2.
     */
    private int mCurrentSort = SORT_HOTTEST;
    private MultipleAdapter mAdapter;
    private QuestionCreator mCreator;
    private QuestionHeadHolder mHeadHolder;
    private GameQuestion mQuestion;
    private String mQuestionId;
    private GameQuestionPresenter mQuestionPresenter;

    public static void launch(Context context, String questionId) {
        Intent i = new Intent(context, QuestionDetailActivity.class);
        i.putExtra(QUESTION_ID, questionId);
        context.startActivity(i);
    }

    public static void launch(Context context, GameQuestion question) {
        Intent i = new Intent(context, QuestionDetailActivity.class);
        i.putExtra(QUESTION, question);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hidden in onGetQuestionAndAnswers or onGetQuestionAndAnswersError.
        showLoadingDialog();
        setContentView(R.layout.activity_question_detail);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.q_a_detail);
        mRv.setLoadMoreListener(this::loadMore);

        mCreator = new QuestionCreator();
        mAdapter = new MultipleAdapter(mCreator);
        mRv.setAdapter(mAdapter);

        mCmtBar.setOnSendClickListener(this::sendAnswer);

        mQuestionId = getIntent().getStringExtra(QUESTION_ID);
        mQuestion = (GameQuestion) getIntent().getSerializableExtra(QUESTION);
        mQuestionPresenter = new GameQuestionPresenter(this);
        // When a question object was passed, its id is used for later requests and only the
        // answers are fetched.
        if (mQuestion == null && !TextUtils.isEmpty(mQuestionId)) {
            mQuestionPresenter.getQuestionAndAnswers(mQuestionId);
        }
        else {
            mQuestionId = mQuestion.getId();
            mQuestionPresenter.getQuestionAndAnswers(mQuestion);
        }
    }

    /**
     * Asks the page after the last loaded one: the first load-more asks for page 2.
     */
    private void loadMore() {
        mQuestionPresenter.getAnswers(
                mQuestionId, mLoadedPage + 1, mCurrentSort, false);
    }

    private void sendAnswer(String content) {
        mQuestionPresenter.sendAnswer(mQuestionId, content);
    }

    @Override
    public void onGetQuestionAndAnswers(List datas) {
        // Turns on the footer row used as the load-more indicator.
        mAdapter.setHasFoot(true);
        mAdapter.setDatasAndNotify(datas);
        hideLoadingDialog();

        //判断是否加载完毕
        if (datas.size() < 16) {
            mRv.hasLoadedAll(true);
            mAdapter.setFootLoading(false);
        }

        // Posted because the header holder is created only when the RecyclerView lays out the new
        // data, so getHeadHolder may still be null right after the notify.
        mRv.post(()->{
            mHeadHolder = mCreator.getHeadHolder();
            if (mHeadHolder != null) {
                mHeadHolder.setOnTabSelectListener(onTabSelected());
            }
        });
    }

    @Override
    public void onGetQuestionAndAnswersError() {
        hideLoadingDialog();
    }

    @Override
    public void onGetMoreAnswers(List<GameAnswer> answers) {
        // Counted before the emptiness check, so an empty page also raises mLoadedPage.
        mLoadedPage++;
        mAdapter.addDatasAndNotify(answers);
        mRv.finishLoadMore();

        // On this path an empty page marks the end of the answers, while the first load uses the
        // size test instead.
        if (ListUtils.isEmpty(answers)) {
            mRv.hasLoadedAll(true);
            mAdapter.setFootLoading(false);
        }
    }

    @Override
    public void onGetMoreAnswersError() {
        mRv.finishLoadMore();
    }

    @Override
    public void onGetAnotherAnswers(List<GameAnswer> answers) {
        List datas = mAdapter.getDatas();
        // One item or none means only the header or nothing is present, so the new page is not
        // applied.
        if (datas == null || datas.size() <= 1) return;

        // Answer rows are removed in place from the adapter's own list, which leaves the question
        // at index 0.
        removeOldAnswers(datas);

        if (!ListUtils.isEmpty(answers)) {
            datas.addAll(answers);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSendAnswerSuccess(GameAnswer answer) {
        //发布成功，关闭输入框并插入新回答
        mCmtBar.getDialog().dismiss();
        mCmtBar.getDialog().clearEntryText();
        // Index 1 places the new answer directly under the question header.
        mAdapter.addItemAndNotify(1, answer);

        NewToast.show("回答成功!", true);
    }

    @Override
    public void onSendAnswerError(Throwable e) {
        NewToast.show("发表回答失败，请检查网络", false);
    }

    private void removeOldAnswers(List datas) {
        // The iterator's remove is used so that items can be removed from the list while it is
        // being scanned.
        Iterator it = datas.iterator();
        while (it.hasNext()) {
            if (it.next() instanceof GameAnswer) {
                it.remove();
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }

    private TabLayout.OnTabSelectedListener onTabSelected() {
        return new BaseTabSelectedListener(){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 is hottest and tab 1 is newest; any other position keeps the current sort.
                if(tab.getPosition() == 1) {
                    mCurrentSort = SORT_NEWEST;
                }
                else if(tab.getPosition() == 0) {
                    mCurrentSort = SORT_HOTTEST;
                }
                // Load-more is enabled again because the new sort starts from page 1, and
                // resetting mLoadedPage makes the next load-more ask for page 2.
                mRv.hasLoadedAll(false);
                mQuestionPresenter.getAnswers(
                        mQuestionId, 1, mCurrentSort, true);
                mLoadedPage = 1;
            }
        };
    }
}
