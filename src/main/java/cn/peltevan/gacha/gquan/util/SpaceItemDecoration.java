/*
 * Adds spacing around RecyclerView grid cells, choosing each cell's offsets from its adapter
 * position and a fixed column count of 1, 2 or 3. The gap is given in dp and converted to pixels
 * once, in the constructor.
 */
package cn.peltevan.gacha.gquan.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.peltevan.common.util.DisplayUtil;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap in pixels; it stays 0 when 0 dp is passed, so the conversion is skipped.
     */
    int mSpace;
    int column;

    public SpaceItemDecoration(Context context, int column, int space) {
        this.column = column;
        if (space != 0){
            this.mSpace = DisplayUtil.dp2px(space);
        }else {
            mSpace = 0;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed can report NO_POSITION (-1). In Java -1 % 2 is -1, so such a view
        // falls into the else branches.
        int pos = parent.getChildAdapterPosition(view);
        outRect.left = 0;
        outRect.right = 0;
        outRect.top = 0;
        outRect.bottom = 0;
        // Every case sets the top gap, and any column count other than 1, 2 or 3 leaves all four
        // offsets at 0.
        switch (column){
            case 1:
                outRect.left = 0;
                outRect.right =0;
                outRect.top = mSpace;
                outRect.bottom = 0;
                break;
            case 2:
                // With 2 columns, even positions (the first column) take the gap on their right
                // only, so the two cells are separated by a single gap; position 4, for example,
                // gets right = mSpace.
                if (pos % column == 0) { //should not left
                    outRect.left = 0;
                    outRect.right = mSpace;
                    outRect.top = mSpace;
                    outRect.bottom = mSpace;
                } else {
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.top = mSpace;
                    outRect.bottom = mSpace;

                }
                break;
            case 3:
                // With 3 columns only the middle cell (pos % 3 == 1) gets left and right gaps;
                // position 7, for example, is a middle cell.
                if (pos % column == 0) { //should not left
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.top = mSpace;
                    outRect.bottom = mSpace;
                } else if(pos % column == 1) {
                    outRect.left = mSpace;
                    outRect.right = mSpace;
                    outRect.top = mSpace;
                    outRect.bottom = mSpace;
                }else {
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.top = mSpace;
                    outRect.bottom = mSpace;

                }
                break;
        }



    }
}
