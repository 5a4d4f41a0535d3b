/*
 * Lists a game's questions as rows in a vertical layout, each with its title and a bracketed
 * answer count, and opens a question's detail screen when its row is tapped. bind creates one
 * ItemQuestion per question, adds it to the layout, fills it and sets its click listener.
 * ItemQuestion is an inner class, so it needs an outer QuestionsViewHolder and uses that holder's
 * context to format the count string.
 */
package cn.peltevan.gacha.module.game.template.introduce.viewholder.question;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.NumberUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.model.game.template.qa.GameQuestion;
import cn.peltevan.gacha.module.game.template.qa.questionpage.QuestionDetailActivity;

import java.util.List;

public class QuestionsViewHolder {
    private static final int LAYOUT = R.layout.section_game_detail_questions;
    private static final int ITEM_LAYOUT = R.layout.item_game_detail_question;

    @BindView(R.id.ll_questions)
    LinearLayout mQuestionsLayout;
    @BindView(R.id.tv_showmore)
    TextView mShowMoreQuestion;

    Context mContext;

    public static QuestionsViewHolder init(View view) {
        return new QuestionsViewHolder(view);
    }

    public QuestionsViewHolder(View view) {
        ButterKnife.bind(this, view);
        mContext = view.getContext();
    }

    /**
     * Rows are appended, not replaced, so a second call adds the questions again after the
     * existing rows. An empty list adds nothing.
     */
    public void bind(List<GameQuestion> data) {
        for (GameQuestion questionModel : data) {
            ItemQuestion itemQuestion = new ItemQuestion(mContext);
            mQuestionsLayout.addView(itemQuestion);
            itemQuestion.bindData(questionModel);
            initClick(itemQuestion, questionModel);
        }
    }

    private void initClick(View view, GameQuestion question) {
        view.setOnClickListener(view1 -> {
            QuestionDetailActivity.launch(mContext, question);
        });
        // The show-more listener is set again for every question, so it is only set at all when
        // the list has at least one question.
        mShowMoreQuestion.setOnClickListener(view1 -> {
            ToastUtil.show("点击查看更多");
        });
    }

    public class ItemQuestion extends LinearLayout {
        @BindView(R.id.tv_question_title)
        TextView mTitle;
        @BindView(R.id.tv_question_review_count)
        TextView mAnswerCount;

        public ItemQuestion(Context context) {
            super(context);
            initView(context);
        }

        public ItemQuestion(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            initView(context);
        }

        public ItemQuestion(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initView(context);
        }

        /**
         * The four-argument LinearLayout constructor exists only from API 23 on.
         */
        @TargetApi(23)
        public ItemQuestion(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            initView(context);
        }

        private void initView(Context context) {
            // Inflating with this as the root attaches the layout's views as children of the row,
            // so the bind call below finds the text views inside it.
            LayoutInflater.from(context).inflate(ITEM_LAYOUT, this);
            ButterKnife.bind(this, this);
        }

        public void bindData(GameQuestion data) {
            mTitle.setText(data.getTitle());
            long count = data.getStats().getAnswers();
            String answerCount = NumberUtil.getDisplayCount(count);
            // An empty display string is replaced with "0". The formatted count string is then
            // wrapped in parentheses before it is shown.
            answerCount = TextUtils.isEmpty(answerCount) ? "0" : answerCount;
            String requiredText = "(" + QuestionsViewHolder.this.mContext.getString(R.string.game_detail_review_num, answerCount) + ")";
            mAnswerCount.setText(requiredText);
        }
    }
}
