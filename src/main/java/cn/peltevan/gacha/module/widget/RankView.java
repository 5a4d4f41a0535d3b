/*
 * Shows a rank level as a progress bar scaled to 1000 steps, a "current/total" text and a level
 * name. Each constructor inflates the view_rank layout into this layout and binds three child
 * views, which both setRankLevel methods then fill. RankHelper, made anew on each call, maps a
 * level to the bar drawable and, in the Growth version, to its name.
 */
package cn.peltevan.gacha.module.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Growth;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.util.RankHelper;

public class RankView extends RelativeLayout {

    @BindView(R.id.progressBarRank)
    ProgressBar progressBarRank;
    @BindView(R.id.tv_levelDes)
    TextView tvLevelDes;
    @BindView(R.id.tv_rankValue)
    TextView tvRankValue;

    RankHelper rankHelper;

    Context context;

    public RankView(Context context) {
        super(context);
        init(context);
    }

    public RankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the parent attaches the inflated layout to this view and returns this
        // view, so the binding below searches this view's children.
        View who = View.inflate(context, R.layout.view_rank, this);
        ButterKnife.bind(this, who);
        this.context = context;
    }

    /**
     * A null growth leaves the view unchanged.
     */
    public void setRankLevel(Growth growth){
        if(growth!=null){
            rankHelper = new RankHelper(context);
            int remain = growth.getRemain();
            int current = growth.getCurrent();
            progressBarRank.setMax(1000);
            // Ratio of current to current + remain: 250 and 750 give 0.25, so the bar gets 250 of
            // 1000 steps and the text reads "250/1000". If both are zero the ratio is NaN, which
            // casts to 0.
            float progress = (float) current * 1 / (current + remain) * 1f;
            int scaledProgress = (int) ((float)1000 * progress);
            Drawable progressDrawable = getResources().getDrawable(rankHelper.getRankProgressBgDrawable(growth.getLevel()));
            progressBarRank.setProgressDrawable(progressDrawable);
            // A computed 0 is raised to 1, so a zero value still draws one step of 1000.
            progressBarRank.setProgress(scaledProgress == 0 ? 1 : scaledProgress);
            tvRankValue.setText(current + "/" + (current + remain));
            tvLevelDes.setText(rankHelper.getRankName(growth.getLevel()));


        }
    }
    
    /**
     * Fills the bar from a raw current/total ratio and clears the level name. For example, 1 and 3
     * give 333.
     */
    public  void  setRankLevel(int current,int total,int level){
        rankHelper = new RankHelper(context);
        progressBarRank.setMax(1000);
        // With total and current both 0 the ratio is NaN, which casts to 0 and is then shown as 1.
        float progress = (float) current * 1 / total * 1f;
        int scaledProgress = (int) ((float)1000 * progress);
        progressBarRank.setProgressDrawable(getResources().getDrawable(rankHelper.getRankProgressBgDrawable(level)));
        progressBarRank.setProgress(scaledProgress == 0 ? 1 : scaledProgress);
        tvRankValue.setText(current+"/"+total);
        tvLevelDes.setText("");
    }


}
