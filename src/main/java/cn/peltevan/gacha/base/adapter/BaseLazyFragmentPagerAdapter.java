package cn.peltevan.gacha.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * A fragment pager adapter whose pages are made only when the pager first asks for them. Each page
 * is made once: getItem hands back the page the pager shows, as the screens that call it expect.
 */
public abstract class BaseLazyFragmentPagerAdapter extends FragmentPagerAdapter {

    private final SparseArray<Fragment> mPages = new SparseArray<>();

    public BaseLazyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    protected abstract Fragment onCreateFragment(int position);

    @Override
    public Fragment getItem(int position) {
        Fragment page = mPages.get(position);
        if (page == null) {
            page = onCreateFragment(position);
            mPages.put(position, page);
        }
        return page;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A page the fragment manager restored is the one shown, not a new one.
        Fragment page = (Fragment) super.instantiateItem(container, position);
        mPages.put(position, page);
        return page;
    }
}
