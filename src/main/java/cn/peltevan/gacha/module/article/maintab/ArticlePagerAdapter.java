package cn.peltevan.gacha.module.article.maintab;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.peltevan.common.model.ArticleCategory;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.gacha.module.article.category.CategoryArticleFragment;
import cn.peltevan.gacha.module.article.pick.PickArticleFragment;
import cn.peltevan.gacha.module.article.special.ArticleSpecialListFragment;

import java.util.List;

/**
 * The article tab's pages, one per category: the featured category shows the picked articles, the
 * fixed specials tab (id 233) the specials, any other its own articles. Each page is made once, so
 * getItem hands back the fragment that is shown.
 */
public class ArticlePagerAdapter extends FragmentPagerAdapter {
    private final List<ArticleCategory> mTabs;
    private final Fragment[] mFragments;

    public ArticlePagerAdapter(FragmentManager fm, List<ArticleCategory> tabs) {
        super(fm);
        mTabs = tabs;
        mFragments = new Fragment[tabs.size()];
    }

    @Override
    public Fragment getItem(int position) {
        if (mFragments[position] == null) {
            ArticleCategory category = mTabs.get(position);
            if ("233".equals(category.getId())) {
                mFragments[position] = new ArticleSpecialListFragment();
            } else if (category.getFeatured() == YesNo.yes) {
                mFragments[position] = new PickArticleFragment();
            } else {
                mFragments[position] = CategoryArticleFragment.newInstance(category);
            }
        }
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position).getName();
    }
}
