/*
 * Hosts a swipeable tab pager of child fragments and tracks whether followed topics have unseen
 * activity. setupViewPager builds the titles and fragments arrays that TabPagerAdapter reads:
 * recommend and attention, with a live page first when the live feature config is missing or set
 * to yes, so the last index is always the attention tab. On every resume, checkAttentionUpdate
 * stores the first followed topic's creation time under "attentioLastTime" and compares it with
 * "firstFollowTime". Selecting the attention page copies the former into the latter and clears
 * "AttentionNew", so the flag follows what was last opened.
 */
package cn.peltevan.gacha.module.daily;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.UmengAnalytics;
import cn.peltevan.common.AdvertisementConfig;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.PreferencesUtils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.view.fragments.NewTabLiveFragment;
import cn.peltevan.gacha.model.ApiResultListModel;
import cn.peltevan.gacha.model.ConfigFretures;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Topic;
import cn.peltevan.gacha.module.daily.attention.AttentionFragment;
import cn.peltevan.gacha.module.daily.recommend.DailyRecommendFragment;
import cn.peltevan.gacha.module.search.NewSearchActivity;
import cn.peltevan.gacha.network.ApiClient;
import cn.peltevan.gacha.network.service.TopicService;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.Date;
import java.util.List;

import rx.d.c;
import rx.i;

/**
 * 每日推荐列表
 */

public class DailyFragment extends BaseFragment {
	private static final String TAG = "DailyFragment";

	View rootView;
	@BindView(R.id.dailyTab)
	SlidingTabLayout dailyTab;
	@BindView(R.id.viewpager)
	ViewPager viewpager;
	@BindView(R.id.btnSearch)
	ImageButton btnSearch;

	FragmentPagerAdapter adapter;
	/**
	 * Filled by setupViewPager and read by TabPagerAdapter, so the adapter must not be used before
	 * setupViewPager has run.
	 */
	Fragment[] fragments;
	/**
	 * Has two slots, indexed by position modulo 2, so with three pages page 2 shares slot 0; a
	 * true slot makes instantiateItem swap in a fresh fragment once.
	 */
	boolean[] pageDirty = new boolean[] { false, false };
	/**
	 * Null until setupViewPager runs; its last index is used everywhere as the attention tab's
	 * position.
	 */
	String[] titles = null;

	/**
	 * 创建新的Fragment实例
	 *
	 * @return 每日推荐Fragment
	 */
	public static DailyFragment newInstance() {
		return new DailyFragment();
	}

	/**
	 * The index stored under "DAILY_TAB_INDEX" replaces the default tab (0 or 1) that
	 * setupViewPager selects.
	 */
	public static DailyFragment newInstanceAtTab(int tabIndex) {
		DailyFragment fragment = new DailyFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("DAILY_TAB_INDEX", tabIndex);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LogUtil.d("------------DailyFragment onCreateView  containerView is "+rootView);

			rootView = inflater.inflate(R.layout.fragment_daily, container, false);

			ButterKnife.bind(this, rootView);
			setupViewPager();

		return rootView;

	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d("------DailyFragment onResume ---");
		checkAttentionUpdate();
	}

	/**
	 * Requests the followed topics on each onResume and updates the attention tab and the
	 * "AttentionNew" flag from the reply; both completion and error unsubscribe the subscriber.
	 */
	public void checkAttentionUpdate() {
		ApiClient.create("http://api.example/", TopicService.class)
				.listFollowTopics(YesNo.yes, 0L).d(c.e()).a(rx.android.b.a_2.a())
				.b(new i() {
					@Override
					public void onNext(Object model) {
						handleTopics((ApiResultListModel) model);
					}

					@Override
					public void onCompleted() {
						this.unsubscribe();
					}

					@Override
					public void onError(Throwable throwable) {
						this.unsubscribe();
					}

					// An empty or null item list changes nothing. Example: a stored
					// firstFollowTime of 1000 and a first item created at 1500 gives 1500 > 1000,
					// so "AttentionNew" becomes true and dailyTab.a is called with the last tab
					// index, which is 2 with three tabs.
					public void handleTopics(ApiResultListModel<Topic> model) {
						final List<Topic> items = model.getData().getItems();
						Context context = getContext();
						if (items != null && items.size() > 0) {
							// 存储最后一次关注中 动态时间
							Date lastTime = items.get(0).getCreatedAt();
							PreferencesUtils.putLong(context, "attentioLastTime",
									lastTime.getTime());
							// 获取最后一次查看 关注动态 的时间
							Long lastVisitTime = PreferencesUtils.getLong(context,
									"firstFollowTime");
							// 判断最后一次更新时间 与 最后一次查看时间进行比较
							if (lastTime.getTime() > lastVisitTime) {
								// 这里处理提示消息
								dailyTab.post(new Runnable() {
									@Override
									public void run() {
										PreferencesUtils.putBoolean(getActivity(), "AttentionNew", true);
										dailyTab.a(titles.length - 1, 0);
									}
								});

							} else {
								// Taken when the newest time is not later than the last visit,
								// including right after the attention page copied it; posting to
								// the tab view runs the change on the main thread.
								dailyTab.post(new Runnable() {
									@Override
									public void run() {
										dailyTab.c(titles.length - 1);
										PreferencesUtils.putBoolean(getActivity(), "AttentionNew", false);
									}
								});

							}
						}
					}
				});
	}

	/**
	 * Does nothing until the views are bound in onCreateView.
	 */
	public void setCurrentPage(int page) {
		if (viewpager != null) {
			viewpager.setCurrentItem(page);
		}
	}

	@OnClick(R.id.btnSearch)
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btnSearch:
				startActivity(new Intent(getActivity(), NewSearchActivity.class));
				break;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}



	/**
	 * The two branches differ in page count, default tab and offscreen limit, which equals the
	 * page count so every page stays loaded. Example: live set to no gives two tabs starting at 0,
	 * while a missing config gives three starting at 1.
	 */
	private void setupViewPager() {
		if (AdvertisementConfig.getConfigFretures() != null &&
				AdvertisementConfig.getConfigFretures().getLive() != ConfigFretures.ShowFeature.yes) {
			titles = new String[] { getString(R.string.tab_recommend),
					getString(R.string.tab_attention) };
			fragments = new Fragment[titles.length];
			fragments[0] = new DailyRecommendFragment();
			fragments[1] = AttentionFragment.newInstance();
			adapter = new TabPagerAdapter(getChildFragmentManager());
			viewpager.setAdapter(adapter);
			viewpager.setOffscreenPageLimit(2);
			dailyTab.setViewPager(viewpager);
			viewpager.setCurrentItem(0);
			dailyTab.setCurrentTab(0);
		} else {
			titles = new String[] {"",  getString(R.string.tab_recommend),
					getString(R.string.tab_attention) };
			fragments = new Fragment[titles.length];
			fragments[0] = new NewTabLiveFragment();
			fragments[1] = new DailyRecommendFragment();
			fragments[2] = AttentionFragment.newInstance();
			adapter = new TabPagerAdapter(getChildFragmentManager());
			viewpager.setAdapter(adapter);
			viewpager.setOffscreenPageLimit(3);
			dailyTab.setViewPager(viewpager);
			viewpager.setCurrentItem(1);
			dailyTab.setCurrentTab(1);
		}

		// When arguments exist but hold no tab index, getInt returns 0, so the first page is
		// selected instead of the default.
		if (getArguments() != null) {
			setCurrentPage(getArguments().getInt("DAILY_TAB_INDEX"));
		}


		viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}
			@Override
			public void onPageSelected(int position) {
				// Only opening the attention tab marks its content as seen.
				if (titles.length - 1 == position) {
					// Once "attentioLastTime" is copied into "firstFollowTime", the next
					// checkAttentionUpdate sees equal times and takes the no-new branch.
					Long lastTime = PreferencesUtils.getLong(getContext(),
							"attentioLastTime");
					PreferencesUtils.putLong(getContext(), "firstFollowTime",
							lastTime);
					PreferencesUtils.putBoolean(getContext(), "AttentionNew",  false);
				}
				// Same test as the three-tab branch of setupViewPager, so position 0 is the live
				// page only here.
				if (AdvertisementConfig.getConfigFretures() == null ||
						AdvertisementConfig.getConfigFretures().getLive() == ConfigFretures.ShowFeature.yes)
				{
					if (position==0){
						// live page
						UmengAnalytics.onEvent("");
					}

				}
				// Calls dailyTab.c on the attention tab, as the no-new branch of handleTopics
				// does.
				if (titles.length - 1 == position) {
					dailyTab.c(position);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	/**
	 * Serves pages from the outer fragments array.
	 */
	class TabPagerAdapter extends FragmentPagerAdapter {

		FragmentManager fragmentManager;
		TabPagerAdapter(FragmentManager fm) {
			super(fm);
			fragmentManager = fm;
		}

		@Override
		public int getCount() {
			return fragments.length;
		}

		/**
		 * Because getCount equals fragments.length, the modulo leaves the position unchanged.
		 */
		@Override
		public Fragment getItem(int position) {
			Fragment fragment = fragments[position % fragments.length];
			Log.i(TAG, "getItem:position=" + position + ",fragment:" + fragment.getClass().getName()+",fragment.tag=" + fragment.getTag());
			return fragments[position % fragments.length];
		}

		/**
		 * Returning POSITION_NONE makes the pager treat every page as changed and rebuild it when
		 * notified.
		 */
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		/**
		 * The superclass returns the fragment already registered for this position, or one from
		 * getItem. If the page's dirty slot is set, that fragment is removed and the array's
		 * fragment is added under the same tag in one transaction, and then the slot is cleared.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			LogUtil.d("----inintaeItem ");
			Fragment frag = (Fragment) super.instantiateItem(container, position);
			String frtag = frag.getTag();
			if (pageDirty[position % pageDirty.length]) {
				FragmentTransaction ft = fragmentManager.beginTransaction();
				ft.remove(frag);
				frag = fragments[position % fragments.length];
				ft.add(container.getId(), frag, frtag);
				ft.attach(frag);
				ft.commit();
				pageDirty[position % pageDirty.length] = false;
			}
			return frag;
		}

		/**
		 * In the three-tab layout the first title is empty, so the live tab shows no text.
		 */
		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}
	}

}
