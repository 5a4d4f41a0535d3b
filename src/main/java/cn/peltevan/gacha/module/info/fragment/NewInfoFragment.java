/*
 * Hosts the information section as a tab strip over a ViewPager whose pages come from a config
 * that the presenter loads. Once the view exists, the presenter is attached and asked for the tag
 * titles. onSuccess wraps those titles with a leading "new" tab and a trailing "special" tab, and
 * only then builds the adapter and pager. The tab to show may arrive through the arguments or
 * setTabIndex before the pager exists, and it is applied once the pager is built.
 * currentBaseFragment follows the selected page so that scrollToTop can forward to that page's
 * list.
 */
package cn.peltevan.gacha.module.info.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.peltevan.common.model.InfoTitleModel;
import cn.peltevan.common.model.OverAllConfig;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.info.adapter.NewInfoAdapter;
import cn.peltevan.gacha.module.info.presenter.NewInfoPresenter;
import cn.peltevan.gacha.module.search.NewSearchActivity;
import cn.peltevan.gacha.presenter.view.NormalView;
import cn.peltevan.gacha.util.ResUtils;

import com.flyco.tablayout.BlockTabLayout;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.List;

public class NewInfoFragment extends BaseFragment implements SlidingTabLayout.OnPageTabChangeListener, NormalView<OverAllConfig> {

    @BindView(R.id.tabs)
    BlockTabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private Unbinder mUnbinder;
    private NewInfoAdapter mNewInfoAdapter;
    private NewInfoPresenter mNewInfoPresenter;
    /**
     * The tab to show; it is kept even before the pager exists so that initViewPager can apply it.
     */
    private int curIndex=0;
    private BaseFragment currentBaseFragment;
    public static NewInfoFragment newInstance() {
        return new NewInfoFragment();
    }

    public static NewInfoFragment newInstance(int index) {
        NewInfoFragment fragment = new NewInfoFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * If the view or adapter is not ready yet, only curIndex is stored and initViewPager applies
     * it later; otherwise the page switches now and the tracked fragment is updated.
     */
    public void setTabIndex(int index){
        curIndex=index;
        if (viewPager!=null && mNewInfoAdapter!=null){
            viewPager.setCurrentItem(index);
            currentBaseFragment = mNewInfoAdapter.baseFragments.get(curIndex);
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Set only by newInstance(int); the no-argument factory leaves curIndex at 0.
            curIndex = getArguments().getInt("index");
        }
    }

    @OnClick(R.id.iv_search)
    public void search() {
        Intent intent = new Intent(getActivity(),NewSearchActivity.class);
        intent.putExtra("search_type",1);
        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_info, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view,@Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // Runs after binding because a successful result leads to initViewPager, which uses the
        // bound tabs and viewPager.
        initData();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initListener() {

    }

    private void initData() {
        mNewInfoPresenter = new NewInfoPresenter();
        mNewInfoPresenter.attachView(this);
        mNewInfoPresenter.getInfoOtherTitle();
    }

    private void initViewPager(List<InfoTitleModel> infoTitleModels) {
        // The pages are fragments nested inside this one, so the child fragment manager owns them.
        mNewInfoAdapter = new NewInfoAdapter(getChildFragmentManager(), infoTitleModels);
        viewPager.setAdapter(mNewInfoAdapter);
        tabs.setViewPager(viewPager);
        viewPager.setCurrentItem(curIndex);
        tabs.setCurrentTab(curIndex);
        // curIndex must name an existing page for this lookup to find its fragment.
        currentBaseFragment = mNewInfoAdapter.baseFragments.get(curIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the views are unbound, so later results are no longer
        // delivered to this view.
        mNewInfoPresenter.detachView();
        mUnbinder.unbind();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps currentBaseFragment on the page just selected so that scrollToTop acts on the
        // visible list.
        currentBaseFragment = mNewInfoAdapter.baseFragments.get(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void scrollToTop() {

        // Only these three list types are handled; any other page, or a null fragment, makes this
        // a no-op.
        if (currentBaseFragment != null && currentBaseFragment instanceof NewInfoListFragment) {
            NewInfoListFragment newInfoListFragment = (NewInfoListFragment) currentBaseFragment;
            newInfoListFragment.scrollToTop();
        } else if (currentBaseFragment != null && currentBaseFragment instanceof SpecialListFragment) {
            SpecialListFragment specialListFragment = (SpecialListFragment) currentBaseFragment;
            specialListFragment.scrollToTop();
        } else if (currentBaseFragment != null && currentBaseFragment instanceof NewOtherInfoListFragment) {
            NewOtherInfoListFragment newOtherInfoListFragment = (NewOtherInfoListFragment) currentBaseFragment;
            newOtherInfoListFragment.scrollToTop();
        }
    }

    @Override
    public void onSuccess(OverAllConfig data) {
        // The tag list from the config is changed in place. For example, tags [A, B] become [new,
        // A, B, special], so index 0 is always the new tab and the last index is the special tab.
        List<InfoTitleModel> infoTitleModels = data.getFeaturedArticleTags();
        infoTitleModels.add(new InfoTitleModel(ResUtils.getString(R.string.special_desc)));
        infoTitleModels.add(0, new InfoTitleModel(ResUtils.getString(R.string.new_desc)));
        initViewPager(infoTitleModels);
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onLoadCacheComplete() {

    }


}
