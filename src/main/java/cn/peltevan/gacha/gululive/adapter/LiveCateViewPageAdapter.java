/*
 * Supplies a view pager with one list fragment per LiveCate, titled by the category name. Each
 * page's fragment is built from the category id plus a column type that depends on the parent
 * category domain, so setParentCateDomain should be called before pages are created.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.gululive.view.fragments.EntertainmentLiveListFragment;

import com.peltevan.basedomain.entity.LiveCate;

import java.util.List;

public class LiveCateViewPageAdapter extends FragmentStatePagerAdapter {

    List<LiveCate> cateList;

    String parentCateDomain;

    public LiveCateViewPageAdapter(FragmentManager fm, List<LiveCate> cateList) {
        super(fm);
        this.cateList = cateList;
    }

    /**
     * Empties the very list passed in, since the field holds that reference; a null list throws
     * here.
     */
    public void clearItem(){
        cateList.clear();
    }

    public void setCateList(List<LiveCate> cateList) {
        this.cateList = cateList;
    }


    @Override
    public Fragment getItem(int position) {
        // Column type is 0 only when the parent domain is exactly guluyule; any other value,
        // including null, gives 1.
        int columnType = 1;
        if ("guluyule".equals(parentCateDomain)) {
            columnType = 0;
        }
        LogUtil.d("----getItemName posiiton is "+position);
        return EntertainmentLiveListFragment.newFragment(cateList.get(position).getCateId(), columnType);
    }

    public void setParentCateDomain(String parentCateDomain) {
        this.parentCateDomain = parentCateDomain;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return cateList == null ? 0 : cateList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return cateList.get(position).getCateName();
    }
}
