/*
 * RecyclerView adapter showing id/name tags as toggleable chips: green when selected, gray
 * otherwise. setData stores the saved selected ids and a working copy that taps edit. hasChanged
 * compares the two so the caller can tell whether to save. Selecting happens directly on tap.
 * Unselecting goes through OnUnselectListener so the owner can veto it and call unSelect itself.
 */
package cn.peltevan.gacha.module.self.userinfo.gameprefer;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.peltevan.common.model.base.IdNameModel;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;

import java.util.ArrayList;
import java.util.List;

public class GamePreferAdapter extends RecyclerView.Adapter<GamePreferAdapter.ViewHolder> {
    /**
     * The list given to setData, kept only for comparison in hasChanged.
     */
    private List<String> mOriginSelectId;
    private List<? extends IdNameModel> mAllTags;
    /**
     * Working copy of selected ids; setData refills it, and select and unSelect edit it.
     */
    private List<String> mSelectIds = new ArrayList<>();
    /**
     * Drawables and colors are loaded once per adapter from the application context and shared by
     * all of its view holders.
     */
    private Drawable mBgGray = ContextCompat.getDrawable(GuluguluApp.getInstance(), R.drawable.game_prefer_frame_gray);
    private Drawable mBgGreen = ContextCompat.getDrawable(GuluguluApp.getInstance(), R.drawable.game_prefer_frame_green);
    private int mGray = ContextCompat.getColor(GuluguluApp.getInstance(), R.color.gray66);
    private int mGreen = ContextCompat.getColor(GuluguluApp.getInstance(), R.color.green_game_tag);
    private OnUnselectListener mListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_game_tag, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GamePreferAdapter.ViewHolder holder, int position) {
        holder.tv.setText(getItem(position).name);
        holder.setSelected(isSelect(position));
    }

    @Override
    public int getItemCount() {
        // Zero until setData runs, so the list is empty before data arrives.
        return mAllTags == null ? 0 : mAllTags.size();
    }

    /**
     * Returns the live working list, not a copy, so later taps change what the caller holds.
     */
    public List<String> getSelectItemIds() {
        return mSelectIds;
    }

    public void setData(List<String> selectIds, List<? extends IdNameModel> allTags) {
        mOriginSelectId = selectIds;
        mSelectIds.clear();
        mSelectIds.addAll(selectIds);

        mAllTags = allTags;
    }

    public boolean hasChanged() {
        return !ListUtils.equals(mSelectIds, mOriginSelectId);
    }

    public void setOnUnSelectListener(OnUnselectListener listener) {
        mListener = listener;
    }

    public void unSelect(int pos) {
        // id is a String, so this removes by value and takes out the first matching id.
        mSelectIds.remove(getItem(pos).id);
        // Rebinds every row, since the changed row's position is not looked up.
        notifyDataSetChanged();
    }

    public void select(int pos) {
        // Only reached for an unselected item (see onClick), so a tap never adds a duplicate id.
        mSelectIds.add(getItem(pos).id);
        notifyDataSetChanged();
    }

    public IdNameModel getItem(int position) {
        return mAllTags.get(position);
    }

    public boolean isSelect(int pos) {
        return mSelectIds.contains(getItem(pos).id);
    }

    public interface OnUnselectListener {
        void onWantUnselect(int pos, IdNameModel item);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            // The item layout's root view is used directly as the TextView.
            tv = (TextView) itemView;
            itemView.setOnClickListener(this);
        }

        public void setSelected(boolean isSelected) {
            tv.setBackgroundDrawable(isSelected ? mBgGreen : mBgGray);
            tv.setTextColor(isSelected ? mGreen : mGray);
        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            // NO_POSITION occurs when a click arrives while the holder is detached or its item is
            // being removed; the tap is ignored.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (isSelect(pos)) {
                // Without a listener, a selected tag cannot be unselected by tapping.
                if (mListener != null) {
                    mListener.onWantUnselect(pos, getItem(pos));
                }
            } else {
                select(pos);
            }
        }
    }


}
