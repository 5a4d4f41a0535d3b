/*
 * Footer holder at the bottom of a paged list that shows either a spinner with loading text or a
 * no-more message.
 */
package cn.peltevan.gacha.module.gquan.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.gacha.R;

public class GquanFooterHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.pb_loading)
    ProgressBar loadProgress;
    @BindView(R.id.tv_load_more)
    TextView tipLoad;

    public GquanFooterHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * true shows the spinner and the loading text; false hides the spinner and swaps in the
     * no-more text.
     */
    public void show(boolean isShow) {
        if (isShow) {
            loadProgress.setVisibility(View.VISIBLE);
            tipLoad.setText(R.string.tip_game_text_loading);
        } else {
            loadProgress.setVisibility(View.GONE);
            tipLoad.setText(R.string.tip_game_text_no_more);
        }
    }
}
