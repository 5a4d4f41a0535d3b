/*
 * Binds one chapter title into a row of the chapter-choosing dialog. A tap first posts a
 * ChapterSelectedEvent for that chapter on the default EventBus. After that it calls the
 * listener's onChapterClicked, so the dialog is told only once the event has gone out.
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
import cn.peltevan.gacha.model.ComicChapter;
import cn.peltevan.gacha.module.comic.adapter.ChapterDialogListener;
import cn.peltevan.gacha.module.comic.event.ChapterSelectedEvent;

import org.greenrobot.eventbus.EventBus;

public class ComicChapterDialogHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.root_fl)
    ViewGroup rootFl;
    @BindView(R.id.chapter_tv)
    TextView chapterTv;

    /**
     * Kept from the last bind so that the click handler posts the chapter this row currently
     * shows.
     */
    private ComicChapter chapter;
    private ChapterDialogListener listener;

    public ComicChapterDialogHolder(View itemView, ChapterDialogListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    public void bind(ComicChapter comicChapter) {
        this.chapter = comicChapter;
        chapterTv.setText(comicChapter.title);
    }

    @OnClick(R.id.root_fl)
    public void click() {
        // Subscribers to the event receive the chapter before the listener reacts to the click.
        EventBus.getDefault().post(new ChapterSelectedEvent(chapter));
        listener.onChapterClicked();
    }
}
