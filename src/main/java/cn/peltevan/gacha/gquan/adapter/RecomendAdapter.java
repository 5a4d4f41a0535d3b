/*
 * Feeds a ViewPager from a fixed list of prepared views. Each position adds its own view to the
 * container and removes it when destroyed.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the recommended topics under a topic, one given view a page.
 */
public class RecomendAdapter extends PagerAdapter {

    private List<View> viewList = new ArrayList<>();

    public void setViewList(List<View> viewList) {
        // Null becomes an empty list, so getCount never fails.
        this.viewList = viewList == null ? new ArrayList<View>() : viewList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // A view no longer in the list returns POSITION_NONE, so the ViewPager drops it after
        // setViewList; kept views report their new index.
        int index = viewList.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
