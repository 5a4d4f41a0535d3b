/*
 * Shows a list of forums with an optional load-more footer row. setData judges from the size of
 * each new list whether more pages may follow, and switches the footer between its loading and
 * no-more states. The footer row exists only when at least eight forums are shown. The adapter
 * keeps the last footer holder it created so that showFooter can reach it.
 */
package cn.peltevan.gacha.module.gquan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.model.Forum;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.gquan.holder.GquanFooterHolder;
import cn.peltevan.gacha.module.gquan.holder.RecommendListHolder;

import java.util.List;

public class RecommendListAdapter extends RecyclerView.Adapter {

    private List<Forum> mForums;
    private static final int TYPE_NORMAL = 1000;
    private static final int TYPE_FOOTER = 2000;

    private GquanFooterHolder mGquanFooterHolder;
    private static final int FOOTER_BASE_SIZE = 8;

    public void showFooter(boolean isShow) {
        if (null != mGquanFooterHolder) {
            mGquanFooterHolder.show(isShow);
        }
    }

    public void setData(List<Forum> data) {
        // First load or a null list: replace the list and redraw, with the footer set to loading.
        if (mForums == null || data == null) {
            showFooter(true);
            this.mForums = data;
            notifyDataSetChanged();
            return;
        }
        // A list of the same length as the current one is read as no new page: the footer switches
        // to no-more and the old list is kept.
        if (mForums.size() == data.size()) {
            showFooter(false);
            return;
        } else {
            showFooter(true);
            this.mForums = data;
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The footer sits at index size, one past the last forum. For example, 8 forums give rows
        // 0 to 7 as forums and row 8 as the footer, while 5 forums give no footer row at all.
        if (null != mForums && position == mForums.size()) {
            // 如果size小于8，则无需loadMore
            if (mForums.size() >= FOOTER_BASE_SIZE) {
                return TYPE_FOOTER;
            } else {
                return TYPE_NORMAL;
            }
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_FOOTER) {
            View viewFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.recylerview_footer, parent, false);
            viewHolder = mGquanFooterHolder = new GquanFooterHolder(viewFooter);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commend_list, parent, false);
            viewHolder = new RecommendListHolder(view, this);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_NORMAL) {
            ((RecommendListHolder) holder).bind(mForums.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (null == mForums) {
            return 0;
        }
        if (mForums.size() >= FOOTER_BASE_SIZE) {
            return mForums.size() + 1;
        } else {
            return mForums.size();
        }
    }
}
