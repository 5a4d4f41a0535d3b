/*
 * Does the same work as the vertical chapter dialog row, but for the horizontal chapter dialog. A
 * tap posts a ChapterSelectedEvent for the bound chapter on the default EventBus. It then calls
 * onChapterClicked on the ChapterHorizontalListener, so the event is always sent before the
 * listener runs.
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
import cn.peltevan.gacha.module.comic.adapter.ChapterHorizontalListener;
import cn.peltevan.gacha.module.comic.event.ChapterSelectedEvent;

import org.greenrobot.eventbus.EventBus;

public class ComicChapterHorizontalDialogHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.root_fl)
    ViewGroup rootFl;
    @BindView(R.id.chapter_tv)
    TextView chapterTv;

    /**
     * Replaced on every bind, since recycled holders must post the chapter that is now visible
     * rather than one from a previous row.
     */
    private ComicChapter chapter;
    private ChapterHorizontalListener listener;

    public ComicChapterHorizontalDialogHolder(View itemView, ChapterHorizontalListener listener) {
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
        // This uses the same event type as the vertical dialog, so a subscriber cannot tell which
        // dialog a selection came from.
        EventBus.getDefault().post(new ChapterSelectedEvent(chapter));
        listener.onChapterClicked();
    }
}
