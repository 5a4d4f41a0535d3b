/*
 * Builds one page fragment per InfoTitleModel for a pager with titled tabs. All fragments are
 * created up front in the constructor, in the same order as the title list, so position i maps to
 * title i and to fragment i. Page count and tab titles are both read from that title list, which
 * must therefore stay the same size as baseFragments.
 */
package cn.peltevan.gacha.module.info.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import cn.peltevan.common.model.InfoTitleModel;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.module.info.fragment.NewInfoListFragment;
import cn.peltevan.gacha.module.info.fragment.NewOtherInfoListFragment;
import cn.peltevan.gacha.module.info.fragment.SpecialListFragment;

import java.util.ArrayList;
import java.util.List;

public class NewInfoAdapter extends FragmentPagerAdapter {

    private SparseIntArray mMap = new SparseIntArray();
    private List<InfoTitleModel> mInfoTitleModels;
    public List<BaseFragment> baseFragments = new ArrayList<>();

    public NewInfoAdapter(FragmentManager fm, List<InfoTitleModel> infoTitleModels) {
        super(fm);
        this.mInfoTitleModels = infoTitleModels;
        // The list is iterated directly here, so the constructor needs a non-null title list.
        for(int i = 0 ; i < infoTitleModels.size() ; i++){

            InfoTitleModel infoTitleModel = mInfoTitleModels.get(i);
            String name = infoTitleModel.name;

            // The title name picks the fragment type: "最新" gets a NewInfoListFragment, "专题" gets a
            // SpecialListFragment, and any other name gets a NewOtherInfoListFragment built from
            // its own title model. For example, titles ["最新", "X"] give [NewInfoListFragment,
            // NewOtherInfoListFragment(X)].
            if("最新".equals(name)){
                NewInfoListFragment newInfoListFragment = NewInfoListFragment.newInstance();
                baseFragments.add(newInfoListFragment);
            }else if("专题".equals(name)){
                SpecialListFragment specialListFragment = SpecialListFragment.newInstance();
                baseFragments.add(specialListFragment);
            }else{
                NewOtherInfoListFragment newOtherInfoListFragment = NewOtherInfoListFragment.newInstance(infoTitleModel);
                baseFragments.add(newOtherInfoListFragment);
            }

        }

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Records, per position, the id of the container the page is attached to, then lets
        // FragmentPagerAdapter look up or attach the fragment.
        mMap.put(position, container.getId());
        return super.instantiateItem(container, position);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for an item only when it has no fragment stored for that
        // position, and it gets back the instance built in the constructor.
        return baseFragments.get(position);
    }

    @Override
    public int getCount() {
        return mInfoTitleModels == null ? 0 : mInfoTitleModels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        InfoTitleModel infoTitleModel = mInfoTitleModels.get(position);
        return infoTitleModel.name;
    }

}
