/*
 * Feeds a swipe-menu RecyclerView from a list of UserGamesTimelineItem rows, adding one footer row
 * after them once the list reaches FOOTER_BASE_SIZE. getItemCount and getItemViewType follow that
 * same rule. onCreateContentView and onCompatCreateViewHolder build a footer or timeline holder by
 * view type. setData and deleteItem change the list and notify the view.
 */
package cn.peltevan.gacha.module.game.gametimeline;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.model.UserGamesTimelineItem;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.gquan.holder.GquanFooterHolder;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public class GameTimeLineAdapter extends SwipeMenuAdapter<RecyclerView.ViewHolder> {
    /**
     * The activity's swipe menu skips this view type, so the footer gets no delete menu.
     */
    protected static final int FOOTER = 0;
    /**
     * At 8 or more rows the footer is added: 8 rows give 9 positions with the footer at position
     * 8, 7 rows give 7 positions and no footer, and null data gives 0.
     */
    protected static final int FOOTER_BASE_SIZE = 8;
    protected static final int GAME_TIME_LINE = 3;
    protected Context context;
    protected List<UserGamesTimelineItem> mData;
    private GquanFooterHolder mGquanFooterHolder;
    private View mFooterView;

    public List<UserGamesTimelineItem> getData() {
        return mData;
    }

    /**
     * An empty result only hides the footer and keeps the current rows, so a final empty page does
     * not wipe what is shown. Otherwise the list is replaced and redrawn.
     */
    public void setData(List<UserGamesTimelineItem> userGamesTimelineItems,boolean isEmptyList) {
        if (isEmptyList) {
            showFooter(false);
        }else {
            showFooter(true);
            this.mData = userGamesTimelineItems;
            notifyDataSetChanged();
        }
    }

    private void showFooter(boolean show) {
        if (mGquanFooterHolder != null) {
            mGquanFooterHolder.show(show);
        }
    }

    public void setContext(Context ctx) {
        this.context = ctx;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GquanFooterHolder) {
            GquanFooterHolder gquanFooterHolder= (GquanFooterHolder) holder;
        } else if (holder instanceof GameTimeLineHolder) {
            GameTimeLineHolder timeLineHolder= (GameTimeLineHolder) holder;
            timeLineHolder.bind(mData.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mData != null && position == mData.size() && mData.size() >= FOOTER_BASE_SIZE) {
            return FOOTER;
        }

        return GAME_TIME_LINE;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        if (viewType == FOOTER) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.recylerview_footer, parent, false);
        } else {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_game_time_line, parent, false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == FOOTER) {
            // The latest footer holder is kept so setData can show or hide it.
            mGquanFooterHolder = new GquanFooterHolder(realContentView);
            viewHolder = mGquanFooterHolder;
        } else {
            viewHolder = new GameTimeLineHolder(realContentView);
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return mData != null && mData.size() >= FOOTER_BASE_SIZE ? mData.size() + 1 : mData == null ? 0 : mData.size();
    }

    /**
     * Removes from the list the activity reads via getData and animates that row, plus the footer
     * when the list drops below FOOTER_BASE_SIZE.
     */
    public void deleteItem(int adapterPosition) {
        // Must be read before the removal. With exactly 8 rows the footer exists now but not
        // afterwards, and once the row is gone it sits at position mData.size(), which is 7.
        boolean dropFooter = mData.size() == FOOTER_BASE_SIZE;
        mData.remove(adapterPosition);
        notifyItemRemoved(adapterPosition);
        if (dropFooter) {
            notifyItemRemoved(mData.size());
        }
    }
}
