/*
 * Cuts the data adapter's list into pages of rowCount times columnCount items and builds one
 * GridView per page, each with an item adapter from the data adapter. These views are served
 * through a plain PagerAdapter. A PageIndicatorView, if set, receives the page count on each
 * rebuild and the selected page on each change. Pages are rebuilt when a data adapter is set or
 * its list is replaced.
 */
package cn.peltevan.gacha.gululive.view.widgets.gridpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of grids (emojis, gifts): the list of the data adapter is cut into pages of
 * rows x columns items, each shown in a GridView.
 */
public class GridViewPager extends ViewPager {

    /**
     * Two rows of four columns by default; setColumns changes the page size only for pages built
     * afterwards.
     */
    private int rowCount = 2;
    private int columnCount = 4;
    private GridViewPagerDataAdapter gridViewPagerDataAdapter;
    private PageIndicatorView indicator;
    private final List<GridView> pages = new ArrayList<>();

    public GridViewPager(Context context) {
        this(context, null);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.setSelectedPage(position);
                }
            }
        });
    }

    public void setColumns(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    public int getPageSize() {
        return rowCount * columnCount;
    }

    public void setIndicator(PageIndicatorView indicator) {
        this.indicator = indicator;
    }

    public void setGridViewPagerDataAdapter(GridViewPagerDataAdapter adapter) {
        this.gridViewPagerDataAdapter = adapter;
        buildPages();
    }

    /**
     * Rebuilds the pages from a new list for the same data adapter.
     */
    @SuppressWarnings("unchecked")
    public void notifyDataSetChanged(List list) {
        // Without a data adapter the new list is ignored.
        if (gridViewPagerDataAdapter == null) {
            return;
        }
        gridViewPagerDataAdapter.tList = list;
        buildPages();
    }

    @SuppressWarnings("unchecked")
    private void buildPages() {
        // Rebuilding drops the old grids and expects the data adapter to be set.
        pages.clear();
        List list = gridViewPagerDataAdapter.tList;
        int size = list == null ? 0 : list.size();
        int pageSize = getPageSize();
        // Rounds up: 10 items with a page size of 8 give (10 + 7) / 8 = 2 pages, holding items 0
        // to 7 and 8 to 9. A null or empty list gives no pages.
        int pageCount = (size + pageSize - 1) / pageSize;
        for (int i = 0; i < pageCount; i++) {
            // Each page's listener captures its own index, which the data adapter needs to relate
            // a position within the page to the whole list.
            final int pageIndex = i;
            GridView gridView = new GridView(getContext());
            gridView.setNumColumns(columnCount);
            gridView.setAdapter(gridViewPagerDataAdapter.getGridViewAdapter(
                    new ArrayList(list.subList(i * pageSize, Math.min(size, (i + 1) * pageSize))), i));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    gridViewPagerDataAdapter.onItemClick(parent, view, position, id, pageIndex);
                }
            });
            pages.add(gridView);
        }
        // A new PagerAdapter is set on every rebuild, so the pager rereads the page count.
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                GridView page = pages.get(position);
                // Each position always returns the same GridView object, added when it comes into
                // the pager's window and removed when it leaves.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (indicator != null) {
            indicator.setPageCount(pageCount);
            // The indicator is moved back to the first page on every rebuild.
            indicator.setSelectedPage(0);
        }
    }
}
