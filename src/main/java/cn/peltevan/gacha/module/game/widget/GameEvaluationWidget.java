/*
 * Inflates the game evaluation layout as a standalone view and fills it from one GameReview. Call
 * builder first to inflate and bind the views, then bind to set the summary, let GameEvalHolder
 * fill the rest and make the whole view open the review screen.
 */
package cn.peltevan.gacha.module.game.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.GameReview;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.GameReviewActivity;
import cn.peltevan.gacha.module.game.holder.GameEvalHolder;

public class GameEvaluationWidget {


    /**
     * These fields are filled by ButterKnife.bind in builder and are null until it runs.
     */
    @BindView(R.id.tv_evaluation_content)
    TextView mTvContent;
    @BindView(R.id.ll_merit_container)
    LinearLayout mLlMeritContainer;
    @BindView(R.id.ll_merit_layout)
    LinearLayout mLlMeritLayout;
    @BindView(R.id.ll_demerit_layout)
    LinearLayout mLlDemeritLayout;
    @BindView(R.id.ll_demerits_container)
    LinearLayout mLlDemeritsContainer;
    @BindView(R.id.ll_score_container)
    LinearLayout mLlScoreContainer;
    @BindView(R.id.tv_ave_score)
    TextView mTvAveScore;
    @BindView(R.id.fl_score_layout)
    FrameLayout mFlScoreLayout;
    private Context context;
    private View view;

    public static GameEvaluationWidget builder(Context context) {
        GameEvaluationWidget evaluationWidget = new GameEvaluationWidget();
        evaluationWidget.context = context;
        // Inflated with no parent, so the caller must add getView() to a container itself.
        evaluationWidget.view = LayoutInflater.from(context).inflate(R.layout.layout_game_evaluation, null);
        ButterKnife.bind(evaluationWidget, evaluationWidget.view);
        return evaluationWidget;
    }

    /**
     * Can be called again with another review; each call replaces the text and the click listener.
     */
    public GameEvaluationWidget bind(GameReview gameReview) {
        mTvContent.setText(gameReview.getSummary());
        GameEvalHolder.init(view).bind(gameReview);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener holds the review passed to this call, so a tap opens the review
                // last bound.
                GameReviewActivity.launch(context, gameReview);
            }
        });
        return this;
    }

    public View getView() {
        return view;
    }
}
