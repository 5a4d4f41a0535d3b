/*
 * Shows a paged list of forums fetched from the API and opens a forum's post list when a row or an
 * entry in the top widget is tapped. Pages of 20 are requested through loadForums, and
 * forumSubscriber appends each page to both the forums list and the adapter. Both tap paths store
 * the tapped forum in selectedForum and start GquanActivity with the same request code. When that
 * screen returns, onActivityResult uses selectedForum: RESULT_OK marks it followed and adds it to
 * the widget, and RESULT_CANCELED unmarks it and removes it. A highlight guide is also shown once,
 * on the first scroll.
 */
package cn.peltevan.gacha.module.gquan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.UmengAnalytics;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.PreferencesUtils;
import cn.peltevan.common.Utils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.GquanListAdapter;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.gquan.newguide.GuideHighlighter;
import cn.peltevan.gacha.gquan.util.ResourceIdUtil;
import cn.peltevan.gacha.model.ApiResultListModel;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Forum;
import cn.peltevan.gacha.module.search.NewSearchActivity;
import cn.peltevan.gacha.module.widget.ChangzhuGquanWidget;
import cn.peltevan.gacha.network.ApiClient;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import rx.d_2;
import rx.functions.Func0;
import rx.functions.Func1;

public class GquanFragment extends BaseFragment {

	/**
	 * Sent as the page size on every request, so a full page holds 20 forums.
	 */
	private static final int PAGE_SIZE = 20;
	/**
	 * Shared by the row path and the widget path, so onActivityResult handles both results the
	 * same way.
	 */
	private static final int REQUEST_CODE = 1;

	/**
	 * Holds every forum received, page after page in load order, and is the list that
	 * syncListFollow searches to update follow state.
	 */
	List<Forum> forums = new ArrayList<>();

	@BindView(R.id.gquanlist) PullToRefreshListView gquanlist;
	@BindView(R.id.btnSearch) ImageButton btnSearch;

	private GquanListAdapter listAdapter;
	private ChangzhuGquanWidget changzhuWidget;

	private ListView listView;

	private boolean showGuide = true;
	private boolean openedFromWidget = false;// 是否是从Widget进来的
	private boolean lastFollowedState;
	private Forum selectedForum;// 选中的工作室, 某个item在点击后的state.
	private int clickedPosition = -1;

	public static GquanFragment newInstance() {
		GquanFragment fragment = new GquanFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_gquan, container, false);
		ButterKnife.bind(this, view);

		listAdapter = new GquanListAdapter(getContext(), R.layout.fragment_gquan_item);

		listAdapter.setOnItemClickListener(new GquanListAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(final Object item, int position) {

				if (item instanceof Forum) {

					// 跳转到帖子列表页
					Intent intent = new Intent(getActivity(), GquanActivity.class);
					intent.putExtra("forum", (Forum) item);

					// These fields must be set before the launch, because onActivityResult reads
					// selectedForum after the post screen closes.
					lastFollowedState = ((Forum)item).getIsFollowed();

					openedFromWidget = false;
					selectedForum = (Forum)item;

					LogUtil.d("----lastStatusFollowed is " + lastFollowedState);

					clickedPosition = position;

					LogUtil.d("---gq fragment clickFunc form is " + listAdapter.getItem(position));

					startActivityForResult(intent, REQUEST_CODE);

				}

			}
		});

		listAdapter.setLoginListener(new Func0() {
			@Override
			public Object call() {
				toLogin();
				return null;
			}
		});

		// Only pulling up from the bottom triggers a refresh, which reaches onPullUpToRefresh and
		// loads the next page.
		gquanlist.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		gquanlist.setAdapter(this.listAdapter);

		// The widget exists only for a logged-in user; otherwise changzhuWidget stays null and
		// syncWidgetFollow does nothing.
		if (Utils.isLogin(getContext())) {

			changzhuWidget = ChangzhuGquanWidget.getInstance(getContext()).init(getActivity(), forumClickFunc);

			listAdapter.setWidget(changzhuWidget);
		}

		setupRefresh();

		listView = (ListView) gquanlist.getRefreshableView();

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				LogUtil.i("--onScrollStateChanged scrollState is " + scrollState);
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				LogUtil.i("----listview onScroll view is " + view + "  firstVisibleItem is " + firstVisibleItem);

				// The guide runs only while showGuide is true and the KEY_GN preference is empty.
				// The preference is written before the row is checked, so if fewer than four rows
				// are laid out at that moment, the guide is not tried again.
				if (showGuide && TextUtils.isEmpty(PreferencesUtils.getString(getActivity(), Constants.KEY_GN))) {

					PreferencesUtils.putString(getActivity(), Constants.KEY_GN, Constants.KEY_GN);

					// the fourth visible row
					final View view11 = listView.getChildAt(3);

					LogUtil.d("---111-gqList view is " + view11);

					if (view11 != null) {

						LogUtil.d("====top is " + view11.getTop());

						final ImageView header = (ImageView) view11.findViewById(ResourceIdUtil.getId("imgGqHeader"));

						// The row has no header image, so there is nothing to highlight.
						if (header == null) {
							return;
						}

						// The highlight is posted to run after the current UI work, so it uses the
						// header and the follow button of that same row.
						header.post(new Runnable() {
							@Override
							public void run() {

								new GuideHighlighter(getActivity(), 1)
										.addTarget(header, 1)
										.addTarget(view11.findViewById(ResourceIdUtil.getId("imgFollow")), 1)
										.show();

								showGuide = false;

							}
						});

					}
				}

			}
		});

		Log.i("----->GquanFragment", "GquanFragment");

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		UmengAnalytics.onPageStart(PageType.groups, "", null);
	}

	@Override
	public void onPause() {
		super.onPause();
		UmengAnalytics.onPageEnd(PageType.groups,"",null);
	}

	/**
	 * 设置下拉刷新回调事件
	 */
	private void setupRefresh() {

		// Loads the first page right away, with page still 1.
		loadForums();

		gquanlist.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

				// This only sets the flag and sends no request.
				isRefreshing = true;
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

				// A pull-up is a next-page load, so the flag is cleared first to let onCompleted
				// advance the page.
				isRefreshing = false;
				loadForums();

			}
		});

		// The adapter and the widget share the same handler, so a widget tap goes through
		// handleForum.
		listAdapter.setForumListener(forumClickFunc);
	}

	Func1<Forum, Void> forumClickFunc = new Func1<Forum, Void>() {
		@Override
		public Void call(Forum forum) {
			return handleForum(forum);
		}

		private Void handleForum(Forum forum) {

			// 跳转到帖子列表页
			Intent intent = new Intent(getActivity(), GquanActivity.class);
			intent.putExtra("forum", forum);

			// Set to true here, where a row tap sets it to false; selectedForum is what the result
			// handling reads.
			openedFromWidget = true;
			LogUtil.d("----from Changz isFollowed is  " + forum.getIsFollowed());
			selectedForum = forum;
			lastFollowedState = forum.getIsFollowed();

			startActivityForResult(intent, REQUEST_CODE);

			return null;
		}

	};// forumClickFunc

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		LogUtil.d("----GquanFragment onActivity Result " + "resultCode is " + resultCode + " requestcode is " + requestCode);

		// The list is synced first and then the widget, both for selectedForum. Result codes other
		// than OK and CANCELED change nothing in either method.
		if (requestCode == REQUEST_CODE) {

			syncListFollow(resultCode);
			syncWidgetFollow(resultCode);
		}

	}

	/**
	 * 关注、退出关注工作室后，对顶部Widget的影响，同步数据
	 */
	private void syncWidgetFollow(int resultCode) {

		if (changzhuWidget != null) {

			if (resultCode == Activity.RESULT_OK) {

				List<Forum> list = changzhuWidget.getForums();
				// The indexOf check stops a forum from being added twice; the match uses Forum's
				// equality.
				if (list != null && -1 == list.indexOf(selectedForum)) {
					changzhuWidget.getForums().add(selectedForum);
					changzhuWidget.refresh();

				}

			} else if (resultCode == Activity.RESULT_CANCELED) {

				List<Forum> list = changzhuWidget.getForums();
				if (list != null && -1 != list.indexOf(selectedForum)) {
					changzhuWidget.getForums().remove(selectedForum);
					changzhuWidget.refresh();
				}
			}

		}
	}// syncWidgetFollow()

	/**
	 * 关注、退出关注工作室时，同步列表数据的显示
	 */
	private void syncListFollow(int resultCode) {

		// Only the last matching entry is updated. If a forum came back on two pages, at positions
		// 3 and 23, only position 23 changes.
		int index = forums.lastIndexOf(selectedForum);

		if (-1 != index) {

			if (resultCode == Activity.RESULT_OK) {

				forums.get(index).setFollowed(true);

				listAdapter.notifyDataSetChanged();

			} else if (resultCode == Activity.RESULT_CANCELED) {

				forums.get(index).setFollowed(false);

				listAdapter.notifyDataSetChanged();
			}
		}
	}

	// ---------------------- 加载分组列表 -------------------------------------

	// page 每次成功后都要++
	private int page = 1;
	/**
	 * Stays false on every load made by the shown code, so each completed request moves to the
	 * next page.
	 */
	private boolean isRefreshing = false;

	private void loadForums() {

		// Called before subscription is given the new request.
		unsubscribe();

		// Asks for PAGE_SIZE forums of the current page, with YesNo.no as the second argument;
		// results go to forumSubscriber.
		subscription = ApiClient.getInstance().getForumService().getForums(PAGE_SIZE, YesNo.no, page)
				.g()
				.d(rx.d.c.e())
				.a(rx.android.b.a_2.a())
				.b(forumSubscriber);

	}

	/**
	 * One subscriber instance receives the results of every request.
	 */
	d_2<ApiResultListModel<Forum>> forumSubscriber = new d_2<ApiResultListModel<Forum>>() {

		@Override
		public void onNext(ApiResultListModel<Forum> forumApiResultListModel) {

			handleResult(forumApiResultListModel);

		}

		@Override
		public void onCompleted() {

			// The page advances only on completion. For example, page 1 completes and page becomes
			// 2, so the next pull-up asks for page 2. onError leaves page unchanged, so the next
			// pull-up asks for the same page again.
			if (!isRefreshing) {
				page ++;
			}

		}

		@Override
		public void onError(Throwable e) {

			Log.e("Gquan Fragment List", e.toString(), e);
			Toast.makeText(getActivity(), R.string.loading_failed, Toast.LENGTH_SHORT).show();
			gquanlist.f();

		}

		public void handleResult(ApiResultListModel<Forum> forumApiResultListModel) {

			// The same items go to both forums and the adapter, which keeps the two lists in step
			// for syncListFollow.
			List<Forum> items = forumApiResultListModel.getData().getItems();

			forums.addAll(items);
			listAdapter.addForums(items);
			gquanlist.f();

			// An empty page means the list has no more items and shows a toast. The page still
			// advances on completion, so after page 5 comes back empty the next request is for
			// page 6.
			if(items.size() == 0){
				Toast.makeText(getActivity(), R.string.list_count_last, Toast.LENGTH_SHORT).show();
			}
		}
	};

	@OnClick(R.id.btnSearch)
	public void onClick() {
		Intent intent = new Intent(getActivity(), NewSearchActivity.class);
		startActivity(intent);
	}

}
