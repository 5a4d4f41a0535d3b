/*
 * Draws one dot for each Boolean in the given list. A true dot is coloured 0xFFFF6C8F, and any
 * other is 0xFFCCCCCC. Dots are plain Views with a new oval GradientDrawable set in each bind, and
 * setSelectPosition rewrites the flags and rebinds every dot.
 */
package cn.peltevan.gacha.gquan.adapter.publish;

import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The page dots under the emoticon pager: one dot a page, the dot of the shown page in the
 * accent colour.
 */
public class DotAdapter extends RecyclerView.Adapter<DotAdapter.DotViewHolder> {

    private static final int COLOR_SELECTED = 0xFFFF6C8F;
    private static final int COLOR_NORMAL = 0xFFCCCCCC;

    private final List<Boolean> mData;

    public DotAdapter(List<Boolean> data) {
        // The caller's list is kept, and setSelectPosition writes into it.
        mData = data;
    }

    /**
     * Marks the dot of the given page and unmarks the others.
     */
    public void setSelectPosition(int position) {
        // A position outside the list leaves every dot unmarked.
        for (int i = 0; i < mData.size(); i++) {
            mData.set(i, i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    public DotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The dot is 6 dp. At density 2.0 this is 12 px, with 6 px margins, so adjacent dots are
        // 12 px apart.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, parent.getResources().getDisplayMetrics());
        View dot = new View(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.leftMargin = size / 2;
        params.rightMargin = size / 2;
        dot.setLayoutParams(params);
        return new DotViewHolder(dot);
    }

    @Override
    public void onBindViewHolder(DotViewHolder holder, int position) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        // A null entry counts as unmarked, rather than failing on unboxing.
        drawable.setColor(Boolean.TRUE.equals(mData.get(position)) ? COLOR_SELECTED : COLOR_NORMAL);
        holder.itemView.setBackground(drawable);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class DotViewHolder extends RecyclerView.ViewHolder {
        DotViewHolder(View itemView) {
            super(itemView);
        }
    }
}
