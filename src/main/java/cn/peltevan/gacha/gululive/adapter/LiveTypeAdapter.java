/*
 * Shows LiveType categories as tabs, with at most one selected at a time. The selected position is
 * kept in mSelectedPos and applied on each bind, while mSelectedText holds the selected row's
 * TextView so a tap can restyle the old choice directly. A tap updates both and then passes the
 * tapped item to an optional listener.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleAdapter;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleViewHolder;

import com.peltevan.basedomain.entity.LiveType;

public class LiveTypeAdapter extends ComRecycleAdapter<LiveType> {

    private TextView mSelectedText;

    /**
     * -1 means nothing is selected, so no row matches on bind and getSelectPos returns -1 until a
     * tab is tapped.
     */
    private int mSelectedPos = -1;

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public LiveTypeAdapter(Context context) {
        super(context);
    }

    public int getSelectPos() {
        return mSelectedPos;
    }

    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Object item);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_type;
    }

    @Override
    public void fillInflateView(ComRecycleViewHolder recycleViewHolder, int viewType) {

    }

    @Override
    public void bindData(ComRecycleViewHolder recycleViewHolder, int pos) {
        // A null item skips binding, leaving the recycled row with its old text and listener.
        if (mDatas.get(pos) != null && mDatas.get(pos) instanceof LiveType) {
            final LiveType info = mDatas.get(pos);
            final TextView itemText = (TextView) recycleViewHolder.findView(R.id.tvLiveType);
            LinearLayout mSelectedPanel = (LinearLayout) recycleViewHolder.findView(R.id.ll_item);
            itemText.setText(info.getCateName());
            boolean selected = pos == mSelectedPos;
            itemText.setSelected(selected);
            itemText.setTextColor(Color.parseColor(selected ? "#ffffff" : "#666666"));
            itemText.setBackgroundDrawable(resources.getDrawable(selected ? R.drawable.live_bg_livetype_selected : R.drawable.live_bg_livetype));
            // Views are recycled, so the TextView that held the selection may now show another
            // position; clearing the reference stops a later tap from restyling a row that is no
            // longer selected.
            if (selected) {
                mSelectedText = itemText;
            } else if (mSelectedText == itemText) {
                mSelectedText = null;
            }
            LogUtil.d("----type name is " + info.getCateName());
            mSelectedPanel.setTag(pos);
            // The position is stored as a tag so the click handler reads it from the clicked view.
            recycleViewHolder.getConvertView().setTag(pos);
            recycleViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectedText != null) {
                        mSelectedText.setSelected(false);
                        mSelectedText.setTextColor(Color.parseColor("#666666"));
                        mSelectedText.setBackgroundDrawable(resources.getDrawable(R.drawable.live_bg_livetype));
                    }
                    itemText.setSelected(true);
                    mSelectedText = itemText;
                    // Tapping the third tab sets this to 2, so a later rebind of position 2 styles
                    // it selected and styles the others plain.
                    mSelectedPos = (Integer) v.getTag();
                    itemText.setTextColor(Color.parseColor("#ffffff"));
                    itemText.setBackgroundDrawable(resources.getDrawable(R.drawable.live_bg_livetype_selected));
                    if (mOnItemClickListener != null) {
                        // The item passed on is looked up by the tapped position rather than taken
                        // from the captured info.
                        mOnItemClickListener.onItemClick(v, mDatas.get((Integer) v.getTag()));
                    }
                }
            });

            // Only position 0's root view gets the selected state, apart from the text view
            // selection set above.
            if (pos == 0) {
                recycleViewHolder.getConvertView().setSelected(true);
            } else {
                recycleViewHolder.getConvertView().setSelected(false);
            }
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
