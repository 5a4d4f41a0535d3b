package cn.peltevan.gacha.module.comic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.module.comic.holder.ComicLoadMoreHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of books, one row each, with a footer row while more pages may come: the base of the comic
 * book lists. A subclass gives the row layout and how a row shows its book.
 */
public abstract class ComicBookListAdapter<H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_BOOK = 0;
    private static final int TYPE_FOOTER = 1;

    protected final List<ComicBook> books = new ArrayList<>();
    private boolean hasMore;

    protected abstract int getRowLayout();

    protected abstract H createHolder(View row);

    protected abstract void bindBook(H holder, ComicBook book, int position);

    public void setData(List<ComicBook> data) {
        books.clear();
        if (data != null) books.addAll(data);
        notifyDataSetChanged();
    }

    /** Adds a further page; the footer shows loading while more may come. */
    public void appendData(List<ComicBook> data, boolean hasMore) {
        this.hasMore = hasMore;
        if (data != null) books.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position < books.size() ? TYPE_BOOK : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOTER) {
            return new ComicLoadMoreHolder(inflater.inflate(R.layout.item_comic_load_more, parent, false));
        }
        return createHolder(inflater.inflate(getRowLayout(), parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ComicLoadMoreHolder) {
            ((ComicLoadMoreHolder) holder).setLoading(hasMore);
        } else {
            bindBook((H) holder, books.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return books.isEmpty() ? 0 : books.size() + 1;
    }
}
