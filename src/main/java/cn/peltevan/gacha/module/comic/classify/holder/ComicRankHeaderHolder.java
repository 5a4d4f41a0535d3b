/*
 * Header row holder that shows a list of comic books as a nested vertical staggered grid of three
 * columns, built fresh on each bindBooks call.
 */
package cn.peltevan.gacha.module.comic.classify.holder;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.module.comic.classify.adapter.ComicRankHeaderAdapter;

import java.util.List;

public class ComicRankHeaderHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public ComicRankHeaderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindBooks(List<ComicBook> books) {
        // A new layout manager and adapter are made on every bind, so rebinding replaces the
        // earlier grid instead of updating it; the books are handed to the adapter before it is
        // attached.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
        ComicRankHeaderAdapter adapter = new ComicRankHeaderAdapter();
        adapter.setBooks(books);
        recyclerView.setAdapter(adapter);
    }
}
