/*
 * Shows a list of ranks and picks each row's kind from its rank's data. A rank carrying a list of
 * books gets the top layout with those books, and any other rank gets a single-book row. setRanks
 * replaces the whole list and redraws, and the view type and the binding both read the rank at the
 * same position.
 */
package cn.peltevan.gacha.module.comic.classify.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.ComicRank;
import cn.peltevan.gacha.module.comic.classify.holder.ClassifyRankHolder;
import cn.peltevan.gacha.module.comic.classify.holder.ComicRankHeaderHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A ranking: a rank that holds several books (the top three) shows them side by side, every other
 * rank is one row numbered from 4 on.
 */
public class ComicClassifyRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TOP = 0;
    private static final int TYPE_ROW = 1;

    private final List<ComicRank> ranks = new ArrayList<>();

    public void setRanks(List<ComicRank> data) {
        ranks.clear();
        // A null list counts as empty.
        if (data != null) ranks.addAll(data);
        notifyDataSetChanged();
    }

    /** The ranks after a further page. */
    public void setRanks(List<ComicRank> data, int page) {
        setRanks(data);
    }

    @Override
    public int getItemViewType(int position) {
        // Depends only on getComicBooks being non-null, so an empty list still gets the top
        // layout.
        return ranks.get(position).getComicBooks() != null ? TYPE_TOP : TYPE_ROW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_TOP) {
            return new ComicRankHeaderHolder(inflater.inflate(R.layout.item_comic_rank_top, parent, false));
        }
        return new ClassifyRankHolder(inflater.inflate(R.layout.item_comic_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The single-book holder gets the row's list position along with its book.
        ComicRank rank = ranks.get(position);
        if (holder instanceof ComicRankHeaderHolder) {
            ((ComicRankHeaderHolder) holder).bindBooks(rank.getComicBooks());
        } else {
            ((ClassifyRankHolder) holder).bind(rank.getComicBook(), position);
        }
    }

    @Override
    public int getItemCount() {
        return ranks.size();
    }
}
