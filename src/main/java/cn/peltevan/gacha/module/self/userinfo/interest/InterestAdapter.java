/*
 * Adapter that shows interests as checkable rows and tracks which interest ids are selected.
 * setSelectedIds seeds a working copy that row taps toggle, and keeps the list it was given as a
 * baseline. hasChanged then reports whether the taps have moved the selection away from that
 * baseline. Each bind reads a row's checked state from the working copy.
 */
package cn.peltevan.gacha.module.self.userinfo.interest;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import cn.peltevan.common.model.Interest;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Every interest, checked when its id is among the selected ids; a tap checks or unchecks it.
 * The ids are compared as strings, the form the server keeps them in.
 */
public class InterestAdapter extends RecyclerView.Adapter<InterestAdapter.ViewHolder> {

    private List<Interest> mDatas;
    /**
     * The list last passed to setSelectedIds, kept as given and never changed here; it is the
     * baseline that hasChanged compares against.
     */
    private List<String> mOriginSelectedIds;
    /**
     * Working selection, filled by copying the baseline, so toggling rows leaves the caller's list
     * untouched.
     */
    private final List<String> mSelectedIds = new ArrayList<>();

    public void setDatas(List<Interest> datas) {
        // Stores the list without notifying the RecyclerView, so rows refresh only when the
        // adapter is notified some other way.
        mDatas = datas;
    }

    /**
     * selectedIds must not be null, because addAll throws on a null list; a later call resets both
     * the baseline and the working copy.
     */
    public void setSelectedIds(List<String> selectedIds) {
        mOriginSelectedIds = selectedIds;
        mSelectedIds.clear();
        mSelectedIds.addAll(selectedIds);
    }

    /**
     * Returns the live working list, so changes the caller makes to it also change what rows show
     * as checked.
     */
    public List<String> getSelectedItemIds() {
        return mSelectedIds;
    }

    public boolean hasChanged() {
        return !ListUtils.equals(mSelectedIds, mOriginSelectedIds);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interest, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Interest interest = mDatas.get(position);
        holder.tv.setText(interest.name);
        // Ids are turned into strings before the lookup, so an interest with id 7 is checked when
        // the list holds "7".
        holder.tv.setChecked(mSelectedIds.contains(String.valueOf(interest.id)));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setDatas is called.
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final CheckedTextView tv;

        ViewHolder(View itemView) {
            super(itemView);
            tv = (CheckedTextView) itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Toggles membership: remove returns false when the id was absent, so it is added
            // instead. With the selection ["3"], a tap on id 3 leaves [] and a second tap restores
            // ["3"].
            String id = String.valueOf(mDatas.get(getAdapterPosition()).id);
            if (!mSelectedIds.remove(id)) {
                mSelectedIds.add(id);
            }
            // Rebinding only this row redraws its checkmark from the updated selection.
            notifyItemChanged(getAdapterPosition());
        }
    }
}
