/*
 * Builds a mixed feed in which each GameRecommend's type picks a row layout, with one footer after
 * the last entry. feedData drives positions, counts and view types. recommendData and historyData
 * are separate lists handed whole to the latest-column and history-column holders, and their
 * setters do not notify, so changes show on the next refresh. The footer reflects the isLast and
 * mShowLoading flags, and amway holders are told to detach when their view leaves the window.
 */
package cn.peltevan.gacha.module.game.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.model.GameRecommend;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.holder.GameAmwayHolder;
import cn.peltevan.gacha.module.game.holder.GameRecommendHolder;
import cn.peltevan.gacha.module.game.holder.GameSpecialHistoryHolder;
import cn.peltevan.gacha.module.game.holder.GameSpecialLatestHolder;
import cn.peltevan.gacha.module.video.holder.FooterViewHolder;
import cn.peltevan.gacha.module.widget.RecommendBannerWidget;

import java.util.List;

public class NewGameRecommendAdapter extends RecyclerView.Adapter {
    private List<GameRecommend> feedData;
    private List<GameRecommend> recommendData;
    private List<GameRecommend> historyData;

    private Context context;

    public NewGameRecommendAdapter(Context context) {
        this.context = context;
    }

    /**
     * View type ids returned by getItemViewType and matched one by one in onCreateViewHolder, so
     * each must be distinct.
     */
    private static final int FOOTER = 101;
    private static final int BANNER = 102;
    private static final int GAME_SPECIAL_LATEST = 103;
    private static final int GAME_RECOMMEND = 104;
    private static final int GAME_SPECIAL_HISTROY = 105;
    private static final int GAME_AMWAY = 106;
    private boolean isLast = false;
    private boolean mShowLoading = true;


    /**
     * Hands out the live feed list rather than a copy.
     */
    public List<GameRecommend> getDatas() {
        return feedData;
    }

    /**
     * Neither flag setter refreshes the list; the footer picks up the values on its next bind.
     */
    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }

    public void setIsShowLoading(boolean mShowLoading) {
        this.mShowLoading = mShowLoading;
    }

    /**
     * Empties the feed in place without notifying, so the caller must refresh.
     */
    public void clear() {
        if (feedData != null)
            feedData.clear();
    }

    public void addData(List<GameRecommend> list) {
        // Null and empty lists are ignored; the first non-empty list becomes feedData itself, and
        // later ones are appended into it.
        if (null != list && list.size() > 0) {
            if (feedData == null) {
                feedData = list;
            } else {
                feedData.addAll(list);
            }
            notifyDataSetChanged();
        }
    }

    public void setData(List<GameRecommend> list) {
        // A null list keeps the current feed and skips the refresh.
        if (list != null) {
            feedData = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Stored for the latest-column holder only; no refresh is triggered here.
     */
    public void setRecommendData(List<GameRecommend> list) {
        if (list != null) {
            recommendData = list;
        }
    }

    public void setHistroyData(List<GameRecommend> list) {
        if (list != null) {
            historyData = list;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, and the rest map by the entry's type. Example: 3
        // entries give a count of 4, so position 3 is FOOTER and positions 0 to 2 follow their
        // types.
        return position + 1 == getItemCount() ? FOOTER : (feedData.get(position).getType() == GameRecommend.Type.banner ? BANNER :
                (feedData.get(position).getType() == GameRecommend.Type.lasted_column ? GAME_SPECIAL_LATEST :
                        (feedData.get(position).getType() == GameRecommend.Type.gulu_game ? GAME_RECOMMEND :
                                (feedData.get(position).getType() == GameRecommend.Type.history_column ? GAME_SPECIAL_HISTROY :
                                        (feedData.get(position).getType() == GameRecommend.Type.amway ? GAME_AMWAY :
                                                super.getItemViewType(position))))));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.recylerview_footer, parent, false);
            viewHolder = new FooterViewHolder(view);
        } else if (viewType == BANNER) {
            // Inflated with the adapter's context and no parent, so layout parameters from the
            // root of the XML are not applied.
            View view = LayoutInflater.from(context).inflate(R.layout.widget_daily_recommend_banner, null);
            viewHolder = new RecommendBannerWidget(view);
        } else if (viewType == GAME_SPECIAL_LATEST) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false);
            viewHolder = new GameSpecialLatestHolder(view);
        } else if (viewType == GAME_RECOMMEND) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_recommend, parent, false);
            viewHolder = new GameRecommendHolder(view);
        } else if (viewType == GAME_SPECIAL_HISTROY) {
            // The history and amway rows reuse the item_game_recommend layout with different
            // holders.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_recommend, parent, false);
            viewHolder = new GameSpecialHistoryHolder(view);
        } else if (viewType == GAME_AMWAY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_recommend, parent, false);
            viewHolder = new GameAmwayHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

            footerViewHolder.changeItemView(mShowLoading, isLast);

        } else if (holder instanceof RecommendBannerWidget) {
            RecommendBannerWidget recyclerItem = (RecommendBannerWidget) holder;
            // The banner receives a fixed argument rather than any feed entry.
            recyclerItem.bind(2);
        } else if (holder instanceof GameSpecialLatestHolder) {
            GameSpecialLatestHolder gameSpecialLatestHolder = (GameSpecialLatestHolder) holder;
            // Receives the whole recommendData list rather than the entry at this position, which
            // is still null if setRecommendData was never called.
            gameSpecialLatestHolder.bind(recommendData);
        } else if (holder instanceof GameRecommendHolder) {
            GameRecommendHolder gameRecommendHolder = (GameRecommendHolder) holder;
            // Only this row type binds the feed entry at its own position.
            gameRecommendHolder.bind(feedData.get(position));
        } else if (holder instanceof GameSpecialHistoryHolder) {
            GameSpecialHistoryHolder gameSpecialHistoryHolder = (GameSpecialHistoryHolder) holder;
            gameSpecialHistoryHolder.bind(historyData);
        } else if (holder instanceof GameAmwayHolder) {
            GameAmwayHolder amwayHolder = (GameAmwayHolder) holder;
            amwayHolder.bind();
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Lets the amway holder react when its row is scrolled off or removed.
        if (holder instanceof GameAmwayHolder) {
            GameAmwayHolder amwayHolder = (GameAmwayHolder) holder;
            amwayHolder.detachView();
        }

    }

    @Override
    public int getItemCount() {
        // With no feed set, the count is 0 and no footer is shown.
        return feedData == null ? 0 : feedData.size() + 1;
    }

}
