package cn.peltevan.gacha.module.comic.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A comic list laid out in columns, where a row takes as many columns as getSpanSize says.
 */
public abstract class ComicGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int spanCount;

    protected ComicGridAdapter(int spanCount) {
        this.spanCount = spanCount;
    }

    public abstract int getSpanSize(int position);

    /** A list showing this adapter in its columns. */
    public RecyclerView createList(Context context) {
        RecyclerView recyclerView = new RecyclerView(context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return ComicGridAdapter.this.getSpanSize(position);
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this);
        return recyclerView;
    }
}
