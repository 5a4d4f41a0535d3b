/*
 * Shows the question header: title, body, answer count and sort tabs. After layout, a body longer
 * than five lines is clipped to the height of five lines, and the check-all control, line and mask
 * are shown. Tapping check-all hides them and animates the height from the clipped value back to
 * the measured full height. The tab listener comes from the activity through
 * setOnTabSelectListener.
 */
package cn.peltevan.gacha.module.game.template.qa.questionpage;

import android.animation.ValueAnimator;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.util.NumberUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.model.game.template.qa.GameQuestion;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

public class QuestionHeadHolder extends MViewHolder<GameQuestion> {

    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.tv_content) TextView mTvContent;
    @BindView(R.id.tv_check_all) TextView mTvCheckAll;
    @BindView(R.id.tv_comment_count) TextView mTvCount;
    @BindView(R.id.tab_comments) TabLayout mTab;

    @BindView(R.id.mask_check_all) View mMaskCheckAll;
    @BindView(R.id.line_check_all) View mLineCheckAll;

    /**
     * Pixel heights measured in the block onBind posts; onCheckAllClick animates between them.
     */
    private int mHeight5;
    private int mTotalHeight;


    public QuestionHeadHolder(ViewGroup parent) {
        super(parent, R.layout.item_game_qa_head);
    }

    @Override
    public void onBind(GameQuestion question, int position) {
        mTvTitle.setText(question.getTitle());
        mTvContent.setText(question.getContent());
        // Drops the height an earlier bind fixed, so the full height is measured again.
        mTvContent.setMinLines(0);
        mTvContent.setMaxLines(Integer.MAX_VALUE);

        // Posted so that getHeight and getLineCount read the text after it has been laid out.
        mTvContent.post(() -> {
            mTotalHeight = mTvContent.getHeight();
            int lineCount = mTvContent.getLineCount();
            showCheckAll(lineCount > 5);
            if (lineCount > 5) {
                // Average line height times five; for example, 700 px over 7 lines gives 500 px.
                mHeight5 = (int) (mTotalHeight * 1.0f / lineCount * 5);
                mTvContent.setHeight(mHeight5);
            }
        });

        long answers = question.getStats().getAnswers();
        String numbers = NumberUtil.getDisplayCount(answers);
        // An empty display string is shown as 0.
        if (TextUtils.isEmpty(numbers)) {
            numbers = "0";
        }
        mTvCount.setText(numbers);
    }

    @OnClick(R.id.tv_check_all)
    public void onCheckAllClick() {
        showCheckAll(false);

        // Ends at the full height so the whole text shows; the check-all views stay hidden until
        // the next bind.
        ValueAnimator animator = ValueAnimator.ofInt(mHeight5, mTotalHeight);
        animator.addUpdateListener((ValueAnimator animation) -> {
            int newHeight = (Integer) animation.getAnimatedValue();
            mTvContent.setHeight(newHeight);
        });
        animator.start();
    }

    private void showCheckAll(boolean toShow) {
        int visibility = toShow ? View.VISIBLE : View.GONE;
        mTvCheckAll.setVisibility(visibility);
        mLineCheckAll.setVisibility(visibility);
        mMaskCheckAll.setVisibility(visibility);
    }

    public void setOnTabSelectListener(TabLayout.OnTabSelectedListener listener) {
        // addOnTabSelectedListener adds to the tab's listeners instead of replacing them.
        if(mTab != null) {
            mTab.addOnTabSelectedListener(listener);
        }
    }
}
