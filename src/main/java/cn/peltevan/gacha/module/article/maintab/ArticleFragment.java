/*
 * Hosts the article section as tabs over a ViewPager, one tab per article category. Once the view
 * exists, it asks ArticleTabsPresenter for the categories. onGetTabs copies them into mTabs,
 * appends a fixed extra category, and builds the pager adapter and tab strip from that list. A
 * page-change listener then reports each tab switch to Statistics as entering the new tab and
 * leaving the previous one. scrollToTop lets the host forward a scroll request to the tab
 * currently shown.
 */
package cn.peltevan.gacha.module.article.maintab;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.peltevan.common.model.ArticleCategory;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.article.maintab.presenter.ArticleTabsPresenter;
import cn.peltevan.gacha.module.article.pick.PickArticleFragment;
import cn.peltevan.gacha.module.search.SearchActivity;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.ArrayList;
import java.util.List;

public class ArticleFragment extends BaseFragment implements ArticleTabsPresenter.ArticleTabsView {
    @BindView(R.id.article_list_tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private ArticlePagerAdapter mPagerAdapter;
    private Unbinder mUnbinder;
    private List<ArticleCategory> mTabs = new ArrayList<>();

    private ArticleTabsPresenter mTabsPresenter;

    public static ArticleFragment newInstance(int index) {
        ArticleFragment f = new ArticleFragment();
        Bundle b = new Bundle();
        b.putInt("index", index);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.tv_title)
    public void search() {
        Intent i = new Intent(getActivity(), SearchActivity.class);
        i.putExtra("search_type", 1);
        startActivity(i);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article, container, false);
        // The binding is kept in mUnbinder so onDestroyView can release the bound view references.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTabsPresenter = new ArticleTabsPresenter(this);
        // The presenter may answer at once from the cached config or later after a network fetch;
        // either way onGetTabs runs on the main thread.
        mTabsPresenter.getArticleTabs();
    }

    @Override
    public void onGetTabs(List<ArticleCategory> tabs) {
        // Clearing first keeps a repeated delivery from duplicating tabs. A null or empty list
        // still leaves the extra category as the only tab.
        mTabs.clear();
        if (!ListUtils.isEmpty(tabs)) {
            mTabs.addAll(tabs);
        }
        // It is added after the fetched categories, so it is always the last tab and mTabs always
        // holds at least one entry.
        ArticleCategory categorySpecial = new ArticleCategory();
        categorySpecial.setName("专题");
        categorySpecial.setId("233");
        mTabs.add(categorySpecial);
        initViewPager(mTabs);
    }

    private void initViewPager(List<ArticleCategory> articleTabs) {
        mPagerAdapter = new ArticlePagerAdapter(getChildFragmentManager(), articleTabs);
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // -1 means no page has been selected through this listener yet, so the first selection
            // reports an enter with no matching leave.
            private int mIntLastPosition = -1;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: moving from tab 0 to tab 2 reports entering "specials/" plus tab 2's
                // id, then leaving "specials/" plus tab 0's id, and stores 2 for the next switch.
                if(!ListUtils.isEmpty(mTabs)){
                    Statistics.enterPage2("specials/" + mTabs.get(position).getId(), null);
                    if(mIntLastPosition != -1){
                        Statistics.leavePage2("specials/" + mTabs.get(mIntLastPosition).getId(), null);
                    }
                }
                mIntLastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    public void scrollToTop() {
        // Both are null before the tabs arrive, and mViewPager is cleared again once ButterKnife
        // unbinds the view, so the call does nothing at those times.
        if (mViewPager != null && mPagerAdapter != null) {
            int currPos = mViewPager.getCurrentItem();
            Fragment fragment = mPagerAdapter.getItem(currPos);
            // Only PickArticleFragment pages are scrolled; other tab types ignore the request.
            if (fragment instanceof PickArticleFragment) {
                ((PickArticleFragment) fragment).scrollToTop();
            }
        }
    }
}
