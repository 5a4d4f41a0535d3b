/*
 * Shows recommended books as item_comic_cover cells through ComicEndHolder, on top of the base
 * book list adapter.
 */
package cn.peltevan.gacha.module.comic.adapter;

import android.view.View;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.module.comic.holder.ComicEndHolder;

/**
 * The books recommended at the end of a book, side by side.
 */
public class ComicRecommendAdapter extends ComicBookListAdapter<ComicEndHolder> {
    @Override
    protected int getRowLayout() {
        return R.layout.item_comic_cover;
    }

    @Override
    protected ComicEndHolder createHolder(View row) {
        return new ComicEndHolder(row);
    }

    @Override
    protected void bindBook(ComicEndHolder holder, ComicBook book, int position) {
        holder.bind(book);
    }

    @Override
    public int getItemCount() {
        // Counts only the books, so the base class's footer row is never part of the list.
        return books.size();
    }
}
