/*
 * Supplies the rows of the horizontal chapter dialog: each row is an item_comic_chapter_horizontal
 * layout showing one chapter from the chapters list of ChapterDialogListener.
 */
package cn.peltevan.gacha.module.comic.adapter;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.comic.holder.ComicChapterHorizontalDialogHolder;

/**
 * The chapters of the horizontal chapter dialog, in its own rows.
 */
public class ChapterHorizontalListener extends ChapterDialogListener {

    public ChapterHorizontalListener(DialogFragment dialog) {
        super(dialog);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder receives this adapter as well as the row view, so a row can call back into
        // it.
        return new ComicChapterHorizontalDialogHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_comic_chapter_horizontal, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ComicChapterHorizontalDialogHolder) holder).bind(chapters.get(position));
    }
}
