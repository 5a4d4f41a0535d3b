/*
 * Shows saved search terms as a list followed by one footer row that clears them, and reports taps
 * through optional callbacks. The list arrives through setSearchHisList. getItemCount adds the
 * footer only when the list has entries, so an empty or null list shows nothing at all. Tapping a
 * row's icon removes the entry from the held list, passes it to deleteFunction and redraws;
 * tapping its text passes it to hisSearchClickFuction; tapping the footer calls deleteAllFuction.
 * Each callback may be null, and then the tap only does the local work.
 */
package cn.peltevan.gacha.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.common.model.SearchHis;
import cn.peltevan.gacha.R;

import java.util.List;

import rx.functions.Func0;
import rx.functions.Func1;

public class HistorySearchAdapter extends RecyclerView.Adapter {
    List<SearchHis> searchHisList;
    LayoutInflater inflater;
    Context context;
    /**
     * Called after an entry has been removed from the list, with the removed entry; the returned
     * Void is ignored.
     */
    Func1<SearchHis, Void> deleteFunction;
    Func0<Void> deleteAllFuction;
    Func1<SearchHis, Void> hisSearchClickFuction;

    /**
     * getItemViewType returns one of these two types, and onCreateViewHolder compares only against
     * TYPE_ITEM, so any other value gets the footer layout.
     */
    final static int TYPE_ITEM = 1;
    final static int TYPE_FOOT = 2;

    public HistorySearchAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setDeleteFunction(Func1<SearchHis, Void> deleteFunction) {
        this.deleteFunction = deleteFunction;
    }

    public void setDeleteAllFuction(Func0<Void> deleteAllFuction) {
        this.deleteAllFuction = deleteAllFuction;
    }

    public void setHisSearchClickFuction(Func1<SearchHis, Void> hisSearchClickFuction) {
        this.hisSearchClickFuction = hisSearchClickFuction;
    }

    /**
     * The old list object is emptied when another list replaces it, so any other holder of that
     * old list sees it cleared.
     */
    public void setSearchHisList(List<SearchHis> searchHisList) {
        if (this.searchHisList != null && this.searchHisList != searchHisList) {
            this.searchHisList.clear();
        }
        this.searchHisList = searchHisList;
    }

    @Override
    public int getItemCount() {
        // Example: three saved terms give 4 rows, with positions 0-2 for terms and 3 for the
        // footer; zero terms give 0 rows, so the footer is hidden too.
        return searchHisList == null || searchHisList.size() == 0 ? 0 : searchHisList.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.linear_histroysearch_item, parent, false);
            holder = new ItemViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.linear_search_clean, parent, false);
            holder = new FootViewHolder(view);
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            if (searchHisList != null) {

                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                // Position maps directly to the list index because the footer is always the last
                // row and never comes before the items.
                SearchHis historyTip = searchHisList.get(position);
                itemViewHolder.tvSearchHis.setText(historyTip.getText());
                itemViewHolder.imageHisTip.setOnClickListener(v -> {

                    // Reads the holder's current position at click time rather than the bound
                    // position, which goes stale once entries above this one are removed.
                    int pos = itemViewHolder.getAdapterPosition();

                    searchHisList.remove(pos);

                    if (deleteFunction != null) {
                        deleteFunction.call(historyTip);
                    }
                    // A full refresh also moves the footer up, and it drops the footer when the
                    // last entry is gone, because getItemCount then returns 0.
                    notifyDataSetChanged();
                });
                itemViewHolder.tvSearchHis.setOnClickListener(v -> {

                    if (hisSearchClickFuction != null) {
                        hisSearchClickFuction.call(historyTip);
                    }
                });
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            footViewHolder.itemView.setOnClickListener(v -> {
                if (deleteAllFuction != null) {
                    deleteAllFuction.call();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is the footer: with 3 terms, position 3 gives TYPE_FOOT and positions 0-2
        // give TYPE_ITEM.
        return position == getItemCount() - 1 ? TYPE_FOOT : searchHisList != null ? TYPE_ITEM : super.getItemViewType(position);
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvSearchHis;
        ImageView imageHisTip;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvSearchHis = itemView.findViewById(R.id.tvHistory);
            imageHisTip = itemView.findViewById(R.id.imageHistorySearch);
        }
    }

    class FootViewHolder extends RecyclerView.ViewHolder {
        public FootViewHolder(View itemView) {
            super(itemView);

        }
    }
}
