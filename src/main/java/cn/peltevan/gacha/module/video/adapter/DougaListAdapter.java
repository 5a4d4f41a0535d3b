/*
 * Feeds a RecyclerView with a list of DougaSummary items plus one trailing footer row.
 * getItemCount adds one to the data size. getItemViewType maps the last position to the footer and
 * every other position to a title, hot-list or update row, based on the item's VideoItemType.
 * onCreateViewHolder and onBindViewHolder then pick the matching holder. Callers supply the list
 * with setData, append pages with addData, and set the footer state through setIsLast and
 * setIsShowLoading, both read only when the footer is bound.
 */
package cn.peltevan.gacha.module.video.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.peltevan.common.model.DougaSummary;
import cn.peltevan.common.model.Enum.VideoItemType;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.video.holder.DougaHotListHolder;
import cn.peltevan.gacha.module.video.holder.DougaUpdateHolder;
import cn.peltevan.gacha.module.video.holder.FooterViewHolder;
import cn.peltevan.gacha.module.video.holder.VideoItemTitleHolder;

import java.util.List;

public class DougaListAdapter extends RecyclerView.Adapter {
    /**
     * These are view type codes; an item whose type matches no title or hot-list check falls back
     * to UPDATELIST.
     */
    private static final int FOOTER = 101;
    private static final int TITLE = 102;
    private static final int HOTLIST = 103;
    private static final int UPDATELIST = 104;
    private String channelId;
    private List<DougaSummary> data;
    private boolean isLast = false;
    private boolean mShowLoading = true;

    public void setData(List<DougaSummary> data) {
        if (data != null) {
            this.data = data;
            notifyDataSetChanged();
        }
    }

    public void addData(List<DougaSummary> data) {
        if (data != null && data.size() > 0) {
            // Appends to the list held by reference from setData, so setData must first have been
            // called with a modifiable list. Null or empty pages are ignored without a refresh.
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the parameter as isLast and redraws, so the footer shows the new state at once.
     */
    public void setIsLast(boolean isShowMore) {
        this.isLast = isShowMore;
        notifyDataSetChanged();
    }

    /**
     * Unlike setIsLast, this does not call notifyDataSetChanged, so the new value shows only when
     * the footer is next bound.
     */
    public void setIsShowLoading(boolean isShowLoading) {
        mShowLoading = isShowLoading;
    }

    public DougaListAdapter(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = UPDATELIST;
        // With 3 items getItemCount is 4, so position 3 is the footer and positions 0 to 2 are
        // read from data. The footer check must come first because data has no element at the last
        // position.
        if (position + 1 == getItemCount()) {
            viewType = FOOTER;
        } else {
            // hotTitle and updateTitle share one title holder; only the label chosen at bind time
            // differs.
            if (VideoItemType.hotTitle == data.get(position).getType()
                    || VideoItemType.updateTitle == data.get(position).getType()) {
                viewType = TITLE;
            } else if (VideoItemType.hotLIst == data.get(position).getType()) {
                viewType = HOTLIST;
            }
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (FOOTER == viewType) {
            viewHolder = new FooterViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.recylerview_footer, parent, false));
        }else if (TITLE == viewType){
            viewHolder = new VideoItemTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_title,parent,false));
        }else if (HOTLIST == viewType){
            viewHolder = new DougaHotListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_hot_list,parent,false));
        }else if (UPDATELIST == viewType){
            viewHolder = new DougaUpdateHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_douga_update_list,parent,false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.changeItemView(mShowLoading, isLast);
        } else if (holder instanceof VideoItemTitleHolder) {
            VideoItemTitleHolder itemTitleHolder = (VideoItemTitleHolder) holder;
            // The same type check as in getItemViewType picks the label: hot titles get channelId,
            // and update titles get null.
            if (VideoItemType.hotTitle == data.get(position).getType()) {
                itemTitleHolder.bind("热门推荐",channelId);
            } else {
                itemTitleHolder.bind("最近更新",null);
            }
        } else if (holder instanceof DougaHotListHolder) {
            DougaHotListHolder hotListHolder = (DougaHotListHolder) holder;
            // Hot-list rows are bound from channelId only, not from the DougaSummary at this
            // position.
            hotListHolder.bind(channelId);
        }else if (holder instanceof DougaUpdateHolder){
            DougaUpdateHolder updateHolder = (DougaUpdateHolder) holder;
            updateHolder.bind(data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing, not even the footer, while an empty list from setData shows
        // only the footer.
        return data == null ? 0 : data.size() + 1;
    }
}
