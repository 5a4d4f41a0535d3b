/*
 * Row that hosts a horizontal RecyclerView of books. The constructor builds the list and its
 * BookAdapter once, and bindBooks hands that adapter at most three books from a ComicBookListBean.
 */
package cn.peltevan.gacha.module.comic.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.ComicBookListBean;
import cn.peltevan.gacha.module.comic.adapter.BookAdapter;

import java.util.ArrayList;
import java.util.List;

public class DetailContentBookHolder extends RecyclerView.ViewHolder {
    private BookAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public DetailContentBookHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        setupList();
    }

    private void setupList() {
        final LinearLayoutManager llm = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(llm);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring.
        recyclerView.setHasFixedSize(true);

        adapter = new BookAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void bindBooks(ComicBookListBean listBean) {
        // When the bean or its list is null, the adapter keeps whatever books it had before.
        if (listBean != null && listBean.comicBooks != null) {
            // show at most the first three books
            if (listBean.comicBooks.size() > 3) {
                // For example, a list of five books yields a new list with the books at indexes 0,
                // 1 and 2, while a list of three or fewer goes to the adapter unchanged.
                List books = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    books.add(listBean.comicBooks.get(i));
                }
                adapter.setBooks(books);
            } else adapter.setBooks(listBean.comicBooks);
        }
    }
}
