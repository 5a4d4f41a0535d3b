/*
 * Shows a list of Media items as rounded square images in a RecyclerView, with one NoScrollHolder
 * per row inflated from item_no_scroll. setData keeps the list by reference. getItemCount reports
 * zero until a list is given, so rows are bound only once data is present.
 */
package cn.peltevan.gacha.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.peltevan.common.model.Media;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.common.util.UiUtil;

import java.util.List;

public class NoScrollAdapter extends RecyclerView.Adapter {

    private List<Media> mData;

    /**
     * This does not call notifyDataSetChanged, so the caller must trigger a refresh after swapping
     * the list.
     */
    public void setData(List<Media> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoScrollHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_scroll, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NoScrollHolder) holder).bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class NoScrollHolder extends RecyclerView.ViewHolder {

        private ImageView mItemIv;
        private Media mItem;

        public NoScrollHolder(View itemView) {
            super(itemView);
            mItemIv = (ImageView) itemView.findViewById(R.id.item_iv);
        }

        public void bind(Media itemsBean) {
            mItem = itemsBean;
            // Each image is a square a quarter of the screen width. For example, a 1080 px wide
            // screen gives 270 x 270, loaded with a corner radius argument of 10.
            int imgWidth = UiUtil.getScreenWidth(itemView.getContext()) / 4;
            Images.loadRoundImageNoBg(itemView.getContext(), mItem.getUrl(), mItemIv,
                    imgWidth, imgWidth, 10);
        }
    }

}
