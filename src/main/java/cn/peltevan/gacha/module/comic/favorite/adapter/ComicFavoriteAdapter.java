/*
 * Holds the shelf's book list and a running count of checked books, which onItemChecked and
 * onItemUnchecked adjust one step at a time and onSelectionChanged passes on to the fragment's
 * delete and select-all buttons. setData recounts from the books' isCheck flags, setAllChecked
 * sets the count directly, and getDeleteCollect gathers the checked ids for the presenter's
 * deletion call. Each holder is created with this adapter.
 */
package cn.peltevan.gacha.module.comic.favorite.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.peltevan.common.model.ComicDeleteCollect;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.module.comic.favorite.ComicFavoriteFragment;
import cn.peltevan.gacha.module.comic.favorite.holder.ComicFavoriteHolder;
import cn.peltevan.gacha.module.comic.favorite.presenter.ComicFavoritePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The bookshelf: favorite books three to a row. In edit mode a tap checks a book instead of opening
 * it, and the fragment's delete and select-all buttons follow the checked count.
 */
public class ComicFavoriteAdapter extends RecyclerView.Adapter<ComicFavoriteHolder> {
    private final ComicFavoritePresenter presenter;
    private final ComicFavoriteFragment fragment;
    /**
     * Never null: setData swaps in an empty list for null.
     */
    private List<ComicBook> books = new ArrayList<>();
    private boolean editMode;
    /**
     * Must match the number of books with isCheck set; onItemChecked and onItemUnchecked change it
     * without looking at any book, so each call must pair with a real change of one flag.
     */
    private int checkedCount;

    public ComicFavoriteAdapter(ComicFavoritePresenter presenter, ComicFavoriteFragment fragment) {
        this.presenter = presenter;
        this.fragment = fragment;
    }

    public void setData(List<ComicBook> books) {
        // The given list is stored, not copied, so later changes to it show in the adapter.
        this.books = books == null ? new ArrayList<ComicBook>() : books;
        checkedCount = 0;
        for (ComicBook book : this.books) {
            if (book.isCheck) checkedCount++;
        }
        notifyDataSetChanged();
    }

    /** The shelf after a refresh. */
    public void updateData(List<ComicBook> books, Object pageData) {
        setData(books);
    }

    public int getSpanSize(int position) {
        return 1;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /** Leaving edit mode unchecks every book. */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Turning edit mode on leaves checks as they are; only leaving it clears them.
        if (!editMode) setAllChecked(false);
    }

    public void setAllChecked(boolean checked) {
        for (ComicBook book : books) {
            book.isCheck = checked;
        }
        // For example, checking all of 12 books gives a count of 12, the same as a recount would.
        checkedCount = checked ? books.size() : 0;
    }

    public boolean hasSelected() {
        return checkedCount > 0;
    }

    public boolean canDelete() {
        return editMode && hasSelected();
    }

    public boolean isAllSelected() {
        // An empty shelf counts as not all selected, so onSelectionChanged passes false to the
        // fragment when nothing is shown.
        return !books.isEmpty() && checkedCount == books.size();
    }

    /** The ids of the checked books, for the deletion request. */
    public ComicDeleteCollect getDeleteCollect() {
        List<String> ids = new ArrayList<>();
        for (ComicBook book : books) {
            if (book.isCheck) ids.add(book.id);
        }
        return new ComicDeleteCollect(ids);
    }

    public void onItemChecked() {
        checkedCount++;
    }

    public void onItemUnchecked() {
        checkedCount--;
    }

    public void onSelectionChanged() {
        fragment.setDeleteEnabled(hasSelected());
        fragment.setAllSelected(isAllSelected());
    }

    @Override
    public ComicFavoriteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ComicFavoriteHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_comic_favorite, parent, false), this);
    }

    @Override
    public void onBindViewHolder(ComicFavoriteHolder holder, int position) {
        holder.bind(books.get(position));
    }

    @Override
    public int getItemCount() {
        return books.size();
    }
}
