/*
 * Lists special-topic entries (ArticleSpecial) in a RecyclerView with one row per entry. A
 * load-more footer is added once there are at least FOOTER_BASE_SIZE (8) entries. setData replaces
 * the list, or only hides the footer when the result is empty, and the footer holder kept at
 * creation lets showFooter reach it.
 */
package cn.peltevan.gacha.module.info.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.peltevan.common.model.ArticleSpecial;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.gquan.holder.GquanFooterHolder;
import cn.peltevan.gacha.module.info.holder.GniangSpecialHolder;
import cn.peltevan.gacha.module.info.holder.SpecialListHolder;

import java.util.List;

public class SpecialListAdapter extends RecyclerView.Adapter {

    private static final int FOOTER = 10000;
    private static final int GN_SPECIAL = 10001;
    private static final int NORMAL = 10002;
    private static final int FOOTER_BASE_SIZE = 8;

    private List<ArticleSpecial> mData;
    private GquanFooterHolder mGquanFooterHolder;
    private GniangSpecialHolder gniangSpecialHolder;

    /**
     * An empty result keeps the current rows and only hides the footer. Otherwise the given list
     * reference replaces the data and everything is redrawn.
     */
    public void setData(List<ArticleSpecial> data, boolean isEmptyList) {
        if (isEmptyList) {
            showFooter(false);
        } else {
            showFooter(true);
            mData = data;
            notifyDataSetChanged();
        }
    }

    //控制footer的显示和隐藏
    private void showFooter(boolean isShow) {
        if (mGquanFooterHolder != null) {
            mGquanFooterHolder.show(isShow);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index size when there are 8 or more entries. For example, 10 entries
        // give rows 0–9 as NORMAL and row 10 as FOOTER, while 5 entries give no footer.
        if (mData != null && position == mData.size() && mData.size() >= FOOTER_BASE_SIZE) {
            return FOOTER;
        }
        return NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == FOOTER) {
            // Each footer creation replaces the stored holder that showFooter uses.
            mGquanFooterHolder = new GquanFooterHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gquan_footer, parent, false));
            holder = mGquanFooterHolder;
        } else if (viewType == GN_SPECIAL) {
            holder = new GniangSpecialHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_gniang_special, parent, false));
        } else {
            holder = new SpecialListHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_special_list, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows bind nothing, and normal rows bind the entry at the same index because this
        // list has no header offset.
        switch (getItemViewType(position)){
            case FOOTER:

                break;
            case GN_SPECIAL:
                ((GniangSpecialHolder) holder).bind();
                break;
            case NORMAL:
                ((SpecialListHolder) holder).bind(mData.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Matches the footer rule above: size+1 rows with 8 or more entries, size rows below that,
        // and 0 for a null list.
        return mData != null && mData.size() >= FOOTER_BASE_SIZE ? mData.size() + 1 : mData == null ? 0 : mData.size();
    }
}
