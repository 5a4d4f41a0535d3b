/*
 * Single row in a detail list. It sets its label through bindLabel and, when its root is tapped,
 * asks the ChapterListener given at construction to show all chapters.
 */
package cn.peltevan.gacha.module.comic.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.comic.adapter.ChapterListener;

public class DetailContentAllChapterHolder extends RecyclerView.ViewHolder {
    private ChapterListener listener;
    private boolean expanded;
    @BindView(R.id.root_fl)
    ViewGroup rootFl;
    @BindView(R.id.all_chapter_ll)
    ViewGroup allChapterLl;
    @BindView(R.id.all_chapter_tv)
    TextView allChapterTv;

    public DetailContentAllChapterHolder(View itemView, ChapterListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The listener is fixed for the holder's lifetime, and click calls it without a null
        // check, so callers must pass a non-null one.
        this.listener = listener;
    }

    public void bindLabel() {
        allChapterTv.setText("查看全部章节");
    }

    @OnClick(R.id.root_fl)
    public void click() {
        listener.showAllChapters();
    }
}
