/*
 * Shows related comic books in the cover layout, one ContentBookItemHolder per book, with row
 * creation and data handling taken from ComicBookListAdapter.
 */
package cn.peltevan.gacha.module.comic.adapter;

import android.view.View;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.module.comic.holder.ContentBookItemHolder;

import java.util.List;

/**
 * The related books on a comic's detail page, side by side.
 */
public class BookAdapter extends ComicBookListAdapter<ContentBookItemHolder> {
    public void setBooks(List<ComicBook> books) {
        setData(books);
    }

    @Override
    protected int getRowLayout() {
        return R.layout.item_comic_cover;
    }

    @Override
    protected ContentBookItemHolder createHolder(View row) {
        return new ContentBookItemHolder(row);
    }

    @Override
    protected void bindBook(ContentBookItemHolder holder, ComicBook book, int position) {
        holder.bindBook(book);
    }

    @Override
    public int getItemCount() {
        // Counts the base class's books list, so it follows whatever setData last stored.
        return books.size();
    }
}
