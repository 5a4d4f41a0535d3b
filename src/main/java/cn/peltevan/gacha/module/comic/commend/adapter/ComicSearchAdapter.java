package cn.peltevan.gacha.module.comic.commend.adapter;

import android.view.View;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.module.comic.adapter.ComicBookListAdapter;
import cn.peltevan.gacha.module.comic.commend.holder.ComicCommendMoreListHolder;

import java.util.List;

/**
 * A list of books (found, recently updated, first released), one row each.
 */
public class ComicSearchAdapter extends ComicBookListAdapter<ComicCommendMoreListHolder> {

    /** The presenter's whole list after a further page. */
    public void addData(List<ComicBook> books, Object pageInfo) {
        setData(books);
    }

    @Override
    protected int getRowLayout() {
        return R.layout.item_comic_book_list;
    }

    @Override
    protected ComicCommendMoreListHolder createHolder(View row) {
        return new ComicCommendMoreListHolder(row);
    }

    @Override
    protected void bindBook(ComicCommendMoreListHolder holder, ComicBook book, int position) {
        holder.bindBook(book);
    }
}
