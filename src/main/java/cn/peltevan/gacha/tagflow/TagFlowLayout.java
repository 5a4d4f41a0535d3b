/*
 * Shows each of an adapter's views as a child of a wrapping flex layout. It rebuilds all the
 * children whenever the adapter reports a change. A tap on a child reports that child's position
 * to whichever listener is set when the tap happens.
 */
package cn.peltevan.gacha.tagflow;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;

import com.google.android.flexbox.FlexboxLayout;

/**
 * The tags of an adapter as chips in wrapping rows; a tap on a chip tells its position.
 */
public class TagFlowLayout extends FlexboxLayout {

    public interface TagItemClickListener {
        void itemClick(int position);
    }

    private BaseAdapter adapter;
    private TagItemClickListener itemClickListener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseAdapter adapter) {
        // Unregistering the old adapter stops its changes from rebuilding this layout after the
        // swap. The new adapter must not be null, because it is registered right away.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fill();
    }

    public void setItemClickListener(TagItemClickListener listener) {
        itemClickListener = listener;
    }

    private void fill() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // Nothing is recycled: convertView is null, so every rebuild makes fresh chips.
            View chip = adapter.getView(i, null, this);
            chip.setOnClickListener(v -> {
                // The listener is read at tap time, not captured, so it may be set after the
                // adapter.
                if (itemClickListener != null) itemClickListener.itemClick(position);
            });
            addView(chip);
        }
    }
}
