/*
 * Fills a game review panel with merit and demerit lines and a chart of per-aspect scores, with
 * bars scaled against the game's maximum rank score. A holder binds its views from an Activity or
 * a View through ButterKnife. bind then takes one GameReview, sets mMax and calls a fill method
 * for each list that is not empty. The fill methods append to their containers without clearing
 * them, so calling bind again adds the rows a second time.
 */
package cn.peltevan.gacha.module.game.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.model.GameReviewVariable;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.R;

import java.util.List;

public class GameEvalHolder {
    Context mContext;
    private static final int MAX_SCORE_DEFAULT = 10;

    @BindView(R.id.ll_merit_container)
    LinearLayout mLlMeritContainer;

    @BindView(R.id.ll_merit_layout)
    LinearLayout mLlMeritLayout;

    @BindView(R.id.ll_demerit_layout)
    LinearLayout mLlDemeritLayout;

    @BindView(R.id.ll_demerits_container)
    LinearLayout mLlDemeritsContainer;

    @BindView(R.id.fl_score_layout)
    FrameLayout mFlScoreLayout;

    @BindView(R.id.tv_ave_score)
    TextView mTvAveScore;

    @BindView(R.id.ll_score_container)
    LinearLayout mLlScoreContainer;

    /**
     * Denominator for bar widths; it is set at the start of bind and read later by the layout
     * callbacks.
     */
    private int mMax;

    public GameEvalHolder(Activity activity) {
        mContext = activity;
        ButterKnife.bind(this, activity);
    }

    public GameEvalHolder(View view) {
        mContext = view.getContext();
        ButterKnife.bind(GameEvalHolder.this, view);
    }

    public static GameEvalHolder init(Activity activity) {
        return new GameEvalHolder(activity);
    }

    public static GameEvalHolder init(View view) {
        return new GameEvalHolder(view);
    }


    public void bind(GameReview gameReview) {
        // Any exception in this getter chain, such as a null along the way, falls back to a
        // maximum of 10.
        try {
            mMax = gameReview.getGame().getStats().getRank().getMax();
        } catch (Exception e) {
            mMax = MAX_SCORE_DEFAULT;
        }

        // merits
        List<String> merits = gameReview.getMerits();
        // An empty or null list hides the whole section; a non-empty list only appends rows and
        // leaves the section's visibility as it is.
        if (ListUtils.isEmpty(merits)) {
            mLlMeritLayout.setVisibility(View.GONE);
        } else {
            fillMerits(merits);
        }

        // demerits
        List<String> demerits = gameReview.getDemerits();
        if (ListUtils.isEmpty(demerits)) {
            mLlDemeritLayout.setVisibility(View.GONE);
        } else {
            fillDemerits(demerits);
        }

        // score variables
        List<GameReviewVariable> variables = gameReview.getVariables();
        if (ListUtils.isEmpty(variables)) {
            mFlScoreLayout.setVisibility(View.GONE);
        } else {
            // The average score text is set only when there are variables to chart.
            mTvAveScore.setText(gameReview.getScore().toString());
            fillScoreChart(variables);
        }
    }

    /**
     * 初始化评分图表
     */
    private void fillScoreChart(List<GameReviewVariable> variables) {
        for (final GameReviewVariable variable : variables) {
            //add layout
            final View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_review_score, mLlScoreContainer, false);

            TextView tvName = (TextView) view.findViewById(R.id.tv_item_name);
            TextView tvScore = (TextView) view.findViewById(R.id.tv_item_score);
            final View vRect = view.findViewById(R.id.v_item_rect);
            tvName.setText(variable.getName());

            final float value = variable.getValue();
            // Concatenating a float gives text such as "7.5" or "8.0".
            tvScore.setText(value + "");


            //modify width of vRect
            vRect.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed first so it runs once; setLayoutParams starts
                    // another layout pass, which would otherwise shrink the already shrunk bar
                    // again.
                    vRect.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    ViewGroup.LayoutParams layoutParams = vRect.getLayoutParams();
                    // Scales the laid-out width by value / mMax using float division, then
                    // truncates to an int; for example, 300 px with value 7.5 and max 10 gives 225
                    // px.
                    int width = (int) (
                            vRect.getWidth()
                                    * (value / mMax)
                    );
                    layoutParams.width = width;
                    vRect.setLayoutParams(layoutParams);
                }
            });

            mLlScoreContainer.addView(view);
        }
    }

    /**
     * 初始化游戏缺点
     */
    private void fillDemerits(List<String> demerits) {
        for (String demerit : demerits) {
            // Each entry is prefixed with "- " and gets its own full-width row.
            TextView tv = createTextView("- " + demerit);
            mLlDemeritsContainer.addView(tv,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 填充游戏优点
     */
    private void fillMerits(List<String> merits) {
        for (String merit : merits) {
            TextView tv = createTextView("- " + merit);
            mLlMeritContainer.addView(tv,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Shared styling for merit and demerit rows: grey 14sp text, centered vertically.
     */
    private TextView createTextView(String text) {
        TextView textView = new TextView(mContext);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.gray8a));
        textView.setTextSize(14);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }
}
