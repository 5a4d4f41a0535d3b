package cn.peltevan.gacha.module.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.gacha.R;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.pb_loading)
    public ProgressBar loadProgress;
    @BindView(R.id.tv_load_more)
    public TextView tipLoad;

    public FooterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * When mShowLoading is false, both views are hidden. When it is true, isLast chooses the
     * no-more text over the spinner. The true branch makes tipLoad visible and updates its
     * text.
     */
    public void changeItemView(boolean mShowLoading, boolean isLast) {
        if (mShowLoading) {
            tipLoad.setVisibility(View.VISIBLE);
            if (isLast) {
                loadProgress.setVisibility(View.GONE);
                tipLoad.setText(itemView.getResources().getString(R.string.tip_game_text_no_more));
            } else {
                loadProgress.setVisibility(View.VISIBLE);
                tipLoad.setText(itemView.getResources().getString(R.string.tip_game_text_loading));
            }
        } else {
            loadProgress.setVisibility(View.GONE);
            tipLoad.setVisibility(View.GONE);
        }
    }
}
