/*
 * Footer row for a paged list with two states: loading, with the progress bar shown, and end of
 * list, with the progress bar hidden and a fixed message. setLoading switches between them.
 */
package cn.peltevan.gacha.module.comic.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.gacha.R;

public class ComicLoadMoreHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.load_progress)
    ProgressBar loadProgress;
    @BindView(R.id.load_tv)
    TextView loadTv;

    public ComicLoadMoreHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // A new footer starts in the end-of-list state, the same as setLoading(false), until
        // setLoading(true) is called.
        loadProgress.setVisibility(View.GONE);
        loadTv.setText("没有更多了");
    }

    public void setLoading(boolean loading) {
        if (loading) {
            loadProgress.setVisibility(View.VISIBLE);
            loadTv.setText("正在加载中...");
        } else {
            loadProgress.setVisibility(View.GONE);
            loadTv.setText("没有更多了");
        }

    }
}
