/*
 * Builds each row in code: a vertical layout with the parent category's name, followed by a
 * horizontal list of its children. On each bind a new CateItemAdapter is given the parent's id,
 * name, domain and children, then set on that row's inner list. A recycled row therefore never
 * keeps the previous category's adapter. A null list shows no rows.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltevan.basedomain.entity.ParentCate;

import java.util.List;

/**
 * All categories: a row per parent category, its name above a row of its child categories
 * (CateItemAdapter), each child opening its live list.
 */
public class LiveAllCateAdapter extends RecyclerView.Adapter<LiveAllCateAdapter.CateViewHolder> {
    private final Context context;
    private final List<ParentCate> parentCates;

    public LiveAllCateAdapter(Context context, List<ParentCate> parentCates) {
        this.context = context;
        this.parentCates = parentCates;
    }

    @Override
    public CateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 12 dp becomes pixels for the current screen: at density 3 that is 36, truncated by the
        // cast. The bottom padding is 0, so rows are spaced only above.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, 0);
        TextView name = new TextView(context);
        // The SP unit follows the user's font size setting, as well as density.
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.addView(name);
        RecyclerView children = new RecyclerView(context);
        // Horizontal and not reversed, so children run left to right in list order.
        children.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        row.addView(children);
        return new CateViewHolder(row, name, children);
    }

    @Override
    public void onBindViewHolder(CateViewHolder holder, int position) {
        ParentCate parentCate = parentCates.get(position);
        holder.name.setText(parentCate.getCateName());
        // A new adapter is made on every bind. The parent fields are set before setData hands over
        // the children.
        CateItemAdapter cateItemAdapter = new CateItemAdapter(context);
        cateItemAdapter.setParentCateId(parentCate.getCateId());
        cateItemAdapter.setParentCateName(parentCate.getCateName());
        cateItemAdapter.setParentCateDomain(parentCate.getCateDomain());
        cateItemAdapter.setData(parentCate.getChildrenCate());
        holder.children.setAdapter(cateItemAdapter);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows instead of a crash.
        return parentCates == null ? 0 : parentCates.size();
    }

    /**
     * Holds the name and child list views made in onCreateViewHolder, so bind needs no view
     * lookups.
     */
    static class CateViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final RecyclerView children;

        CateViewHolder(LinearLayout itemView, TextView name, RecyclerView children) {
            super(itemView);
            this.name = name;
            this.children = children;
        }
    }
}
