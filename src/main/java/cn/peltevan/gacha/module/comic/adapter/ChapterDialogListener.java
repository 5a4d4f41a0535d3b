/*
 * Lists chapters for a dialog, one ComicChapterDialogHolder per row. Each holder is given this
 * object, and onChapterClicked dismisses the dialog passed to the constructor.
 */
package cn.peltevan.gacha.module.comic.adapter;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.ComicChapter;
import cn.peltevan.gacha.module.comic.holder.ComicChapterDialogHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapters of the vertical chapter dialog; a picked chapter closes the dialog.
 */
public class ChapterDialogListener extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final DialogFragment dialog;
    protected List<ComicChapter> chapters = new ArrayList<>();

    public ChapterDialogListener(DialogFragment dialog) {
        this.dialog = dialog;
    }

    public void setData(List<ComicChapter> chapters) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // after the next refresh; null is allowed and counts as no rows.
        this.chapters = chapters;
        notifyDataSetChanged();
    }

    public void onChapterClicked() {
        dialog.dismiss();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ComicChapterDialogHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_comic_chapter_dialog, parent, false), this);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ComicChapterDialogHolder rows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ComicChapterDialogHolder) holder).bind(chapters.get(position));
    }

    @Override
    public int getItemCount() {
        return chapters == null ? 0 : chapters.size();
    }
}
