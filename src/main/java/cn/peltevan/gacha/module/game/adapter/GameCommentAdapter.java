/*
 * Renders game comments with an optional trailing footer that shows the loading or end state. The
 * list comes from setData and grows through addData. When showFoot is set, the footer takes the
 * last position. A null list gives a count of 0, so no footer appears either.
 */
package cn.peltevan.gacha.module.game.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.holder.GameCommentHolder;
import cn.peltevan.gacha.module.viewHolder.FooterViewHolder;

import java.util.List;

/**
 * 游戏评论Adapter.
 */

public class GameCommentAdapter extends RecyclerView.Adapter{


    private static int FOOTER = 1001;
    private static int COMMENT = 1002;
    private List<GameComment> data;
    private boolean isLast = false;
    private boolean mShowLoading = true;

    /**
     * setShowLoading redraws straight away, but setLast and setShowFoot do not notify, so their
     * change shows on the next rebind.
     */
    public void setShowLoading(boolean mShowLoading) {
        this.mShowLoading = mShowLoading;
        this.notifyDataSetChanged();
    }

    public void setLast(boolean isLast) {
        this.isLast = isLast;
    }

    private boolean showFoot = true;

    public void setShowFoot(boolean showFoot) {
        this.showFoot = showFoot;
    }

    public void setData(List<GameComment> data) {

        // Null is ignored and the current list is kept.
        if (data != null) {
            this.data = data;
            this.notifyDataSetChanged();
        }
    }

    public void addData(List<GameComment> data) {
        if (data != null) {
            // The adapter holds the very list passed to setData, so appending here also grows the
            // caller's list. addData needs setData to have been called first.
            this.data.addAll(data);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With showFoot and 3 comments, the count is 4 and position 3 is the footer.
        if ((position + 1) == getItemCount() && showFoot) {
            return FOOTER;
        }
        return COMMENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == FOOTER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recylerview_footer, parent, false);
            holder = new FooterViewHolder(view);
        } else {
            holder = new GameCommentHolder(parent);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.changeItemView(mShowLoading, isLast);
        } else {
            GameCommentHolder gameCommentHolder = (GameCommentHolder) holder;
            gameCommentHolder.bind(data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (showFoot) {
            return data != null ? data.size() + 1 : 0;
        } else {
            return data != null ? data.size() : 0;
        }

    }

}
