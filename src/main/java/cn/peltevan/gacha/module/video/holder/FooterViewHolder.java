/*
 * Footer row at the end of a list; changeItemView switches it between hidden, loading and no-more
 * states using its two public views.
 */
package cn.peltevan.gacha.module.video.holder;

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

    public FooterViewHolder(View footerView) {
        super(footerView);
        ButterKnife.bind(this, footerView);
    }

    /***
     * 更改Footer样式
     *
     * @param mShowLoading 是否显示加载状态
     * @param isLast 是否已无更多数据
     */
    public void changeItemView(boolean mShowLoading, boolean isLast) {
        // When loading is off both views are hidden, whatever isLast says. Otherwise the text
        // shows, and isLast picks the no-more text without spinner over the spinner with loading
        // text.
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
