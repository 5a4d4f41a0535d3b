/*
 * Shows a growing list of games, one GameItemHolder per game, followed by a footer row whose look
 * depends on mShowLoading and isLast. addData appends pages and refreshData replaces the list, and
 * both notify. The two flag setters do not notify, so their values take effect at the next rebind.
 */
package cn.peltevan.gacha.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.holder.GameItemHolder;
import cn.peltevan.gacha.module.viewHolder.FooterViewHolder;

import java.util.List;

public class GameDownloadListAdapter extends RecyclerView.Adapter {

    protected Context context;
    protected final static int FOOTER = 102;
    private final static int ITEM = 101;
    private boolean isLast = false;

    private List<Game> data;

    private boolean mShowLoading = true;

    public GameDownloadListAdapter(Context context) {
        this.context = context;
    }

    public void setShowLoading(boolean showLoading) {
        mShowLoading = showLoading;
    }


    @Override
    public int getItemViewType(int position) {
        // The last position is the footer; for example, 3 games give 4 rows with the footer at
        // position 3.
        if ((position + 1) == getItemCount()) {
            return FOOTER;
        } else {
            return ITEM;
        }
    }


    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recylerview_footer, parent, false);
            holder = new FooterViewHolder(view);
        } else {
            holder = new GameItemHolder(parent);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.changeItemView(mShowLoading, isLast);
        } else if (holder instanceof GameItemHolder) {
            ((GameItemHolder) holder).onBind(data.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // With no games, a single footer row appears only while loading is shown; otherwise the
        // count is the games plus one footer.
        int count = 0;
        if (data == null || data.size() == 0) {
            if (mShowLoading)
                count = 1;
        } else {
            count = data.size() + 1;
        }

        return count;
    }


    /**
     * Null or empty pages change nothing. The first page becomes the held list itself, and later
     * pages are added to it.
     */
    public void addData(List<Game> games) {

        if (games != null) {
            if (games.size() > 0) {
                if (data == null) {
                    data = games;
                } else {
                    data.addAll(games);
                }
                notifyDataSetChanged();
            }
        }
    }

    /**
     * A null list keeps the current data but still rebinds the rows, so a flag change can be shown
     * this way.
     */
    public void refreshData(List<Game> gameinfos) {
        if (gameinfos != null) {
            data = gameinfos;
        }
        notifyDataSetChanged();

    }
}
