/*
 * Shows the reading history as item_comic_history rows, with the base adapter's paging footer,
 * each row bound to its book through ComicHistoryHolder.
 */
package cn.peltevan.gacha.module.comic.adapter;

import android.view.View;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.module.comic.holder.ComicHistoryHolder;

/**
 * The books read lately, each with the chapter to go on with.
 */
public class ComicHistoryAdapter extends ComicBookListAdapter<ComicHistoryHolder> {
    @Override
    protected int getRowLayout() {
        return R.layout.item_comic_history;
    }

    @Override
    protected ComicHistoryHolder createHolder(View row) {
        // Called for book rows only; the base adapter builds the footer itself.
        return new ComicHistoryHolder(row);
    }

    @Override
    protected void bindBook(ComicHistoryHolder holder, ComicBook book, int position) {
        holder.bindBook(book);
    }
}
