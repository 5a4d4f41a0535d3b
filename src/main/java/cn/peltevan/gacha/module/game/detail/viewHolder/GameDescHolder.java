/*
 * Shows a game's brief and description as one text block and folds it to ten lines when it is
 * longer. A mask and a show-all label cover the folded text. bind measures the text after layout
 * and records the collapsed and full heights. A tap anywhere on the view then runs onClick, which
 * animates between those two stored heights.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.widget.GuluTextView;

import com.peltevan.gulutool.statistics.Statistics;

public class GameDescHolder implements View.OnClickListener {

    @BindView(R.id.tv_desc)
    GuluTextView mTvDesc;
    @BindView(R.id.v_mask)
    View mVMask;
    @BindView(R.id.tv_show_all_content)
    TextView mTvShowAllContent;
    private int mHeightCollapse;
    private int mTotalHeight;
    /**
     * Length of the expand animation in milliseconds.
     */
    private static final int DURATION_EXPAND = 350;
    private View mView;

    private Game mGame;
    /**
     * The same layout params object is edited and reapplied both when collapsing and on every
     * animation frame.
     */
    private ViewGroup.LayoutParams mLpDesc;
    private Context mContext;
    private String content;

    public static GameDescHolder init(View view) {
        return new GameDescHolder(view);
    }

    public GameDescHolder(View view) {
        ButterKnife.bind(this, view);
        mView = view;
        mContext = view.getContext();
        mLpDesc = mTvDesc.getLayoutParams();
    }

    public void bind(Game game) {
        mGame = game;
        StringBuilder sb = new StringBuilder();
        String brief = game.getBrief();
        // The brief and a blank line come first only when the brief is non-empty.
        if (!TextUtils.isEmpty(brief)) {
            sb.append(brief).append("\n\n");
        }
        sb.append(game.getDescription());
        String content = sb.toString();
        mTvDesc.setText(content);
        // Line count and height are known only after the text is laid out, so measuring runs in a
        // posted task.
        mTvDesc.post(() -> {
            int lines = mTvDesc.getLineCount();
            LogUtil.i("desc", "post: lines=" + lines);
            // With zero lines nothing changes: no heights are stored and the mask, label and tap
            // handler stay as the layout defines them.
            if (lines > 0) {
                mTotalHeight = mTvDesc.getHeight();
                // Example: 25 lines measured at 1000 px give a line height of 40, so the collapsed
                // height is 400. Integer division drops any remainder.
                int lineHeight = mTotalHeight / lines;
                // Ten lines or fewer need no folding, so the mask and label are hidden and no tap
                // handler is set.
                if (lines <= 10) {
                    mVMask.setVisibility(View.GONE);
                    mTvShowAllContent.setVisibility(View.GONE);
                    mTvShowAllContent.setEnabled(false);
                } else {
                    mHeightCollapse = lineHeight * 10;
                    mLpDesc.height = mHeightCollapse;
                    mTvDesc.setLayoutParams(mLpDesc);
                    // Only long text gets a tap handler, set on the whole view.
                    mView.setOnClickListener(this);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A disabled view no longer fires clicks, so the expansion runs only once.
        v.setEnabled(false);
        Statistics.clickGameTemplateOfficialClick(mGame);
        ValueAnimator anim = ValueAnimator.ofInt(mHeightCollapse, mTotalHeight).setDuration(DURATION_EXPAND);
        anim.addUpdateListener(animation -> {
            // Each frame writes the animated height into the shared params and reapplies them, so
            // the text view lays out at that height.
            mLpDesc.height = (int) animation.getAnimatedValue();
            LogUtil.i("desc", "in animate: lp.height=" + mLpDesc.height);
            mTvDesc.setLayoutParams(mLpDesc);
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The mask and label are removed only after the text reaches its full height.
                mVMask.setVisibility(View.GONE);
                mTvShowAllContent.setVisibility(View.GONE);
            }
        });
        LogUtil.i("desc", "before start: mHeightCollapse=" + mHeightCollapse + "  mTotalHeight=" + mTotalHeight + "  ");
        anim.start();
    }
}
