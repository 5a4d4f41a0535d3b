/*
 * Links the game list and the month sidebar in both directions. When a sidebar selection arrives
 * with the scroll flag set, it takes the date at that sidebar slot and jumps the list to the
 * adapter's first position for that date. When the user drags or flings the list, it takes the
 * month of the first visible item and highlights that month in the sidebar. The layout manager is
 * read once here, so the RecyclerView must already have a LinearLayoutManager when setUpWith is
 * called.
 */
package cn.peltevan.gacha.module.game.putaway;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.peltevan.common.ui.widget.Sidebar;
import cn.peltevan.gacha.module.game.adapter.GamePutAwayAdapter;

import java.util.Date;

/**
 * 设置RecyclerView和TimeView联动滑动的Helper
 */

public class ScrollHelper {
    private static final String TAG = "ScrollHelper";

    /**
     * 设置两者之间的滑动联动
     * @param recyclerView
     */
    public static void setUpWith(final RecyclerView recyclerView, final GamePutAwayAdapter adapter, final TimeViewHolder timeHolder) {
        final LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();

        //设置sidebar的点击事件
        timeHolder.setOnSelectChangedListener(new Sidebar.OnSelectChangedListener() {
            @Override
            public void onSelectChanged(int currentPos, String currSelectText, int lastSelectPos, String lastSelectText, boolean needScrollRv) {
                // Only selections reported with this flag set move the list. TimeViewHolder fills
                // the flag from its isByTouch argument.
                if (needScrollRv) {
                    Date date = timeHolder.getDateOfPosition(currentPos);
                    int pos = adapter.findFirstPositionOf(date);
                    lm.scrollToPositionWithOffset(pos, 0);
                    lm.setStackFromEnd(false);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the last first-visible position so the sidebar is updated only when that
            // position changes, not on every scrolled pixel. It starts at -1 so the first drag
            // always updates the sidebar.
            int lastFirstVisiblePos = -1;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int state = recyclerView.getScrollState();
                switch (state) {
                    // Scroll callbacks that arrive while idle are ignored, such as those after a
                    // layout pass or a direct scrollToPosition jump.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        return;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        //获得当前位置item的年月
                        int currFirstVisiblePos = lm.findFirstVisibleItemPosition();
                        if (currFirstVisiblePos != lastFirstVisiblePos) {
                            int month = adapter.getMonthForPosition(currFirstVisiblePos);
                            //设置sidebar的相应文字为高亮
                            timeHolder.setSelectMonth(month);
                            lastFirstVisiblePos = currFirstVisiblePos;
                        }
                        break;
                }
            }
        });
    }
}
