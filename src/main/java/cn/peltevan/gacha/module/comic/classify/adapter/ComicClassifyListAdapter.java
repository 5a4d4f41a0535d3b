/*
 * Lists the books of one category in item_comic_book_list rows. The base list adapter keeps the
 * books, adds the loading footer and creates the rows, and each row hands its book to the holder.
 */
package cn.peltevan.gacha.module.comic.classify.adapter;

import android.view.View;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.module.comic.adapter.ComicBookListAdapter;
import cn.peltevan.gacha.module.comic.classify.holder.ComicClassifyListHolder;

import java.util.List;

/**
 * The books of one category.
 */
public class ComicClassifyListAdapter extends ComicBookListAdapter<ComicClassifyListHolder> {
    /**
     * Replaces all books and redraws; null or empty clears the list, which also drops the footer.
     */
    public void setBooks(List<ComicBook> books) {
        setData(books);
    }

    /** The books after a further page; more may come while the page came full. */
    public void setBooks(List<ComicBook> books, int page) {
        setData(books);
    }

    @Override
    protected int getRowLayout() {
        return R.layout.item_comic_book_list;
    }

    @Override
    protected ComicClassifyListHolder createHolder(View row) {
        return new ComicClassifyListHolder(row);
    }

    @Override
    protected void bindBook(ComicClassifyListHolder holder, ComicBook book, int position) {
        holder.bindBook(book);
    }
}
