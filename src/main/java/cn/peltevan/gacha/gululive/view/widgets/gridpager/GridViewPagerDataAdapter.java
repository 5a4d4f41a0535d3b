package cn.peltevan.gacha.gululive.view.widgets.gridpager;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Supplies the pages of a GridViewPager: the whole list, an adapter for the part shown on each
 * page, and the click on an item of a page.
 */
public abstract class GridViewPagerDataAdapter<T> {
    public List<T> tList;

    public GridViewPagerDataAdapter(List<T> tList) {
        this.tList = tList;
    }

    public abstract BaseAdapter getGridViewAdapter(List<T> currentList, int pageIndex);

    /**
     * position is the index within the page pageIndex.
     */
    public abstract void onItemClick(AdapterView<?> parent, View view, int position, long id, int pageIndex);
}
