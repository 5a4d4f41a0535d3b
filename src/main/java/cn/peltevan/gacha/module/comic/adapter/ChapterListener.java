/*
 * Builds the rows of a book's detail list from the book, its chapters and its related books, and
 * tells the grid how many of the SPAN_COUNT columns each row takes. setChapters, setBooks,
 * onOrderChanged and showAllChapters each change the shared state and then redraw the whole list.
 * getItemViewType and getItemCount work the layout out from that state on every call, so positions
 * shift whenever the chapter count, the expanded flag or the related books change. The holders for
 * the update, chapter and "all" rows get this adapter so they can call back into it.
 */
package cn.peltevan.gacha.module.comic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.peltevan.common.model.TitleBean;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.model.ComicBookListBean;
import cn.peltevan.gacha.model.ComicChapter;
import cn.peltevan.gacha.model.DescBean;
import cn.peltevan.gacha.model.UpDateTextBean;
import cn.peltevan.gacha.module.comic.holder.DetailContentAllChapterHolder;
import cn.peltevan.gacha.module.comic.holder.DetailContentBookHolder;
import cn.peltevan.gacha.module.comic.holder.DetailContentChapterHolder;
import cn.peltevan.gacha.module.comic.holder.DetailContentDescHolder;
import cn.peltevan.gacha.module.comic.holder.DetailContentTitleHolder;
import cn.peltevan.gacha.module.comic.holder.DetailContentUpdateHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A book's detail list: its introduction, the chapter header (with the newest chapter's date) and the
 * order switch, the chapters
 * (the first COLLAPSED_COUNT until all are asked for), then the related books. Chapters take one column
 * of SPAN_COUNT, every other row the whole width.
 */
public class ChapterListener extends ComicGridAdapter
        implements cn.peltevan.gacha.module.comic.listener.ChapterListener {
    private static final int SPAN_COUNT = 3;
    private static final int COLLAPSED_COUNT = 12;
    /**
     * Row kinds returned by getItemViewType and switched on in onCreateViewHolder; their numbers
     * are not positions.
     */
    private static final int TYPE_DESC = 0, TYPE_UPDATE = 1, TYPE_CHAPTER = 2, TYPE_ALL = 3, TYPE_TITLE = 4, TYPE_BOOKS = 5;

    private final ComicBook book;
    private final List<ComicChapter> chapters = new ArrayList<>();
    private final ComicBookListBean related = new ComicBookListBean();
    /**
     * False until showAllChapters; nothing here sets it back, so once expanded every chapter stays
     * shown.
     */
    private boolean expanded;
    /**
     * Taken from the last chapter in the list when setChapters runs; null when there are no
     * chapters.
     */
    private String latestPublishedAt;

    public ChapterListener(ComicBook book) {
        super(SPAN_COUNT);
        this.book = book;
    }

    public void setChapters(List<ComicChapter> data) {
        chapters.clear();
        if (data != null) chapters.addAll(data);
        // Read before any reversal: onOrderChanged reverses the list but leaves this value
        // unchanged.
        latestPublishedAt = chapters.isEmpty() ? null : chapters.get(chapters.size() - 1).publishedAt;
        notifyDataSetChanged();
    }

    public void setBooks(List<ComicBook> books) {
        // Keeps the caller's list; a null or empty list removes both the title row and the books
        // row.
        related.comicBooks = books;
        notifyDataSetChanged();
    }

    @Override
    public void onOrderChanged() {
        // Reverses in place, so while collapsed the shown chapters are the first COLLAPSED_COUNT
        // of the new order.
        Collections.reverse(chapters);
        notifyDataSetChanged();
    }

    public void showAllChapters() {
        expanded = true;
        notifyDataSetChanged();
    }

    /**
     * All chapters when expanded, otherwise at most COLLAPSED_COUNT: 20 chapters collapsed give
     * 12, while 5 chapters give 5.
     */
    private int shownChapters() {
        return expanded ? chapters.size() : Math.min(COLLAPSED_COUNT, chapters.size());
    }

    /**
     * The "all" row appears only while some chapters are hidden, so it is gone after
     * showAllChapters or with 12 or fewer chapters.
     */
    private boolean hasAllRow() {
        return shownChapters() < chapters.size();
    }

    private boolean hasBooks() {
        return related.comicBooks != null && !related.comicBooks.isEmpty();
    }

    @Override
    public int getSpanSize(int position) {
        // A chapter fills one column, three to a grid row; every other row spans all columns.
        return getItemViewType(position) == TYPE_CHAPTER ? 1 : SPAN_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_DESC;
        if (position == 1) return TYPE_UPDATE;
        // The position is walked past each section in turn. With 20 chapters collapsed and related
        // books: 0 desc, 1 update, 2 to 13 chapters, 14 all, 15 title, 16 books.
        int index = position - 2;
        if (index < shownChapters()) return TYPE_CHAPTER;
        index -= shownChapters();
        if (hasAllRow()) {
            if (index == 0) return TYPE_ALL;
            index--;
        }
        // Past the title only the single books row is left; when there are no related books,
        // getItemCount ends before this point.
        return index == 0 ? TYPE_TITLE : TYPE_BOOKS;
    }

    @Override
    public int getItemCount() {
        // Two fixed rows, the shown chapters, an optional "all" row and two related rows: the
        // example above gives 2 + 12 + 1 + 2 = 17, and 2 + 20 + 0 + 2 = 24 once expanded.
        return 2 + shownChapters() + (hasAllRow() ? 1 : 0) + (hasBooks() ? 2 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_DESC:
                return new DetailContentDescHolder(inflater.inflate(R.layout.item_comic_detail_desc, parent, false));
            case TYPE_UPDATE:
                return new DetailContentUpdateHolder(inflater.inflate(R.layout.item_comic_detail_update, parent, false), this);
            case TYPE_CHAPTER:
                return new DetailContentChapterHolder(inflater.inflate(R.layout.item_comic_detail_chapter, parent, false), this, book);
            case TYPE_ALL:
                return new DetailContentAllChapterHolder(inflater.inflate(R.layout.item_comic_detail_all, parent, false), this);
            case TYPE_TITLE:
                return new DetailContentTitleHolder(inflater.inflate(R.layout.item_comic_detail_title, parent, false));
            // Only TYPE_BOOKS reaches this branch.
            default:
                return new DetailContentBookHolder(inflater.inflate(R.layout.item_comic_detail_books, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Picks the binding by holder class, which matches the type chosen in onCreateViewHolder;
        // chapter rows index chapters at position minus the two fixed rows.
        if (holder instanceof DetailContentDescHolder) {
            ((DetailContentDescHolder) holder).bind(new DescBean("简介", book.intro));
        } else if (holder instanceof DetailContentUpdateHolder) {
            UpDateTextBean update = new UpDateTextBean();
            update.title = "章节";
            // Null when there are no chapters.
            update.date = latestPublishedAt;
            ((DetailContentUpdateHolder) holder).bind(update);
        } else if (holder instanceof DetailContentChapterHolder) {
            ((DetailContentChapterHolder) holder).bindChapter(chapters.get(position - 2));
        } else if (holder instanceof DetailContentAllChapterHolder) {
            ((DetailContentAllChapterHolder) holder).bindLabel();
        } else if (holder instanceof DetailContentTitleHolder) {
            ((DetailContentTitleHolder) holder).bind(new TitleBean("相关推荐"));
        } else {
            ((DetailContentBookHolder) holder).bindBooks(related);
        }
    }
}
