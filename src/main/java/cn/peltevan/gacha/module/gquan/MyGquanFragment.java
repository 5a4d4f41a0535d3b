/*
 * Shows the user's followed forums as a four-column, drag-reorderable grid, followed by a paged
 * list of followed topics. Three presenters feed it. MyGquanListPresenter fills the model that
 * refreshComplete copies into the adapter. MyGquanFollowPresenter delivers followed forums to
 * followSuccess. AttentionTopicPresenter pages topics into onGetAttentionTopicList by a since id,
 * where 0 means start from the top. An overlay fragment listing every followed forum is toggled
 * from the grid, and its sort order is copied back into the grid when it closes. EventBus events,
 * registered between onCreate and onDestroy, refresh the screen after login or topic changes.
 */
package cn.peltevan.gacha.module.gquan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltevan.gulutool.statistics.Statistics;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.BaseListFragment;
import cn.peltevan.gacha.eventBusEvent.LoginedEvent;
import cn.peltevan.gacha.gquan.event.AttentionEvent;
import cn.peltevan.gacha.gquan.module.publish.PublishActivity;
import cn.peltevan.gacha.gquan.popup.TopticPopupWindow;
import cn.peltevan.gacha.interfaces.view.IAttentionTopicView;
import cn.peltevan.gacha.module.gquan.adapter.MyGquanAdapter;
import cn.peltevan.gacha.module.gquan.event.RefreshMyGquanEvent;
import cn.peltevan.gacha.module.gquan.presenter.AttentionTopicPresenter;
import cn.peltevan.gacha.module.gquan.presenter.MyGquanFollowPresenter;
import cn.peltevan.gacha.module.gquan.presenter.MyGquanListPresenter;
import cn.peltevan.gacha.presenter.view.GFollowView;
import cn.peltevan.gacha.presenter.view.GReplaceView;
import cn.peltevan.gacha.util.drag.DragItemTouchHelperCallback;
import cn.peltevan.gacha.util.drag.OnStartDragListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Func0;
import rx.functions.Func1;

public class MyGquanFragment extends BaseListFragment<MyGquanListPresenter> implements GFollowView<List<Forum>>,GReplaceView<List<Forum>>,
        OnStartDragListener,IAttentionTopicView {
    private static final String TAG = MyGquanFragment.class.getSimpleName();
    public static final String GUIDE_KEY = "GUIDE_KEY";

    @BindView(R.id.frameLayoutAllAttention)
    FrameLayout frameLayoutAllAttention;
    @BindView(R.id.imageTipPost)
    ImageView imageTipPost;
    @BindView(R.id.center_view)
    View centerView;
    @BindView(R.id.pb_loading)
    ProgressBar loadProgress;

    /**
     * Shared by the drag helper and the follow presenter, so that drag-sorting the grid can go
     * through that presenter.
     */
    private DragItemTouchHelperCallback mDragItemCallback;
    private MyGquanAdapter mMyGquanAdapter;
    private MyGquanListPresenter mMyGquanListPresenter;
    private MyGquanFollowPresenter mMyGquanFollowPresenter;
    private ItemTouchHelper mItemTouchHelper;
    private AllAttentionForumFragment allAttentionForumFragment;
    public static final String RESULT_FORUM_KEY = "RESULT_FORUM_KEY";
    public static final int REQUESTCODE_GQUAN = 1001;
    /**
     * Running total of vertical scroll in pixels, summed from every onScrolled dy; scrollToTop
     * compares it with the screen height.
     */
    private int scrollOffset = 0;

    AttentionTopicPresenter attentionTopicPresenter;


    public static MyGquanFragment newInstance() {
        MyGquanFragment fragment = new MyGquanFragment();
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_my_gquan;
    }

    /**
     * The adapter is given mMyGquanListPresenter as it stands at this call, and that field is set
     * by bindListPresenter.
     */
    @Override
    protected RecyclerView.Adapter bindAdapter() {
        mMyGquanAdapter = new MyGquanAdapter(mMyGquanListPresenter, getActivity());
        initRecyclerView();
        return mMyGquanAdapter;
    }

    private void initRecyclerView() {
        // Four spans per row: each forum cell takes 1, so four forums share a row, while
        // full-width rows take all 4.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setBackgroundColor(Color.WHITE);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions past the follow data keep the full width. For example, with 6 follow
                // entries, position 6 and later take 4 spans.
                int spanSize = 4;
                List<Forum> listData = mMyGquanAdapter.getFollowData();
                //listData不为空的情况下
                if (listData != null && !listData.isEmpty() && position < listData.size()) {
                    if ("TOP_KEY".equals(listData.get(position).getName()) || "EXPAND_FORUM_KEY".equals(listData.get(position).getName())) {
                        spanSize = 4;
                    } else {
                        spanSize = 1;
                    }
                }
                return spanSize;
            }
        });

        //设置 AllAttentionForum的listener
        mMyGquanAdapter.setExpandAllAttentionListener(new Func1<List<Forum>, Void>() {
            @Override
            public Void call(List<Forum> param) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("allAttentionForumList", (ArrayList<? extends Serializable>) param);

                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                if (null == allAttentionForumFragment) {
                    frameLayoutAllAttention.setVisibility(View.VISIBLE);
                    allAttentionForumFragment = AllAttentionForumFragment.newInstance(bundle);
                    // Runs when the overlay closes itself.
                    allAttentionForumFragment.setDissMissFunc(new Func0<Void>() {
                        @Override
                        public Void call() {
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            // This hide stays off the back stack. Afterwards the sort order
                            // chosen in the overlay is pushed back into the grid.
                            fragmentTransaction.hide(allAttentionForumFragment).commit();

                            updateFore3Forum();
                            return null;
                        }
                    });
                    fragmentTransaction.add(R.id.frameLayoutAllAttention, allAttentionForumFragment).commit();

                } else if (allAttentionForumFragment.isHidden()) {
                    frameLayoutAllAttention.setVisibility(View.VISIBLE);
                    //重新显示时,刷新一下数据
                    allAttentionForumFragment.refreshData(mMyGquanAdapter.getAllAttentionForums());
                    fragmentTransaction.show(allAttentionForumFragment).commit();
                } else {
                    // 已显示时就隐藏
                    hideExpandAllFollow();
                }
                return null;

            }
        });

    }

    //切换页面的时候要隐藏全部关注列表
    public void hideExpandAllFollowWhenSwitch() {
        if (null != allAttentionForumFragment && !allAttentionForumFragment.isHidden()) {
            getFragmentTransaction().hide(allAttentionForumFragment).commit();
        }
    }

    /**
     * Each part is null-checked because this can run from a login event before the view or the
     * overlay exists.
     */
    private void hideExpandAllFollow() {
        if (frameLayoutAllAttention != null) {
            frameLayoutAllAttention.setVisibility(View.GONE);
        }

        if (allAttentionForumFragment != null && mMyGquanAdapter != null) {
            //隐藏前,刷新一下数据
            allAttentionForumFragment.refreshData(mMyGquanAdapter.getAllAttentionForums());
            // commitAllowingStateLoss lets this hide go through even after the fragment's state
            // has been saved, where a plain commit would throw.
            getFragmentTransaction().hide(allAttentionForumFragment).commitAllowingStateLoss();
        }
    }

    /**
     * A pull-to-refresh also runs the base fetch and restarts topics from since id 0. Any other
     * fetch continues from the adapter's since id.
     */
    @Override
    protected void fetchData() {
        if (pullToRefresh) {
            super.fetchData();
            attentionTopicPresenter.getAttentionTopic(0L);
        } else
            attentionTopicPresenter.getAttentionTopic(mMyGquanAdapter.getSinceId());
    }

    /**
     * Acts only after the user has scrolled, in total, at least one screen height. If the list can
     * still scroll down, it jumps to the top. If the list is already at its bottom, it reloads
     * from the start instead.
     */
    public void scrollToTop() {
        if (getActivity() == null || recyclerView == null)
            return;
        if (scrollOffset < Utils.getScreenHeight(getActivity()))
            return;
        if (attentionTopicPresenter == null)
            return;
        if (recyclerView.canScrollVertically(1))
            recyclerView.scrollToPosition(0);
        else {
            super.fetchData();
            attentionTopicPresenter.getAttentionTopic(0L);
        }
    }

    @Override
    protected MyGquanListPresenter bindListPresenter() {
        mMyGquanListPresenter = new MyGquanListPresenter();
        return mMyGquanListPresenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initFollowPresenter, which hands its presenter to the drag callback
        // created here.
        initItemTouchHelper();
        attentionTopicPresenter = new AttentionTopicPresenter(getContext());
        attentionTopicPresenter.attachView(this);
        initFollowPresenter();
        refreshData();
        // Loading more continues paging from the last since id the adapter holds.
        recyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                attentionTopicPresenter.getAttentionTopic(mMyGquanAdapter.getSinceId());
            }
        });
        /**
         * 添加到焦点
         */
        getView().setFocusable(true);
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    // 监听到返回按钮点击事件
                    if (allAttentionForumFragment != null && !allAttentionForumFragment.isHidden()) {
                        getFragmentManager().beginTransaction().hide(allAttentionForumFragment).commit();
                        updateFore3Forum();
                        return true;
                    }
                }
                return false;
            }
        });

        imageTipPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnPostBtnClick();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtil.d("-----onScroll dy is "+dy);
                scrollOffset+=dy;
                // Scrolling down hides the post button. Scrolling up or a dy of 0 shows it again.
                if(dy>0){
                    imageTipPost.setVisibility(View.GONE);
                }else{
                    imageTipPost.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void doOnPostBtnClick() {
        if (isAndLogin()) {
            // Depending on Utils.isPublishPoll, it either shows a popup or opens the publish
            // screen. Request code 1 differs from REQUESTCODE_GQUAN, so only
            // super.onActivityResult handles that result.
            if (Utils.isPublishPoll()) {
                TopticPopupWindow popupWindow = new TopticPopupWindow(getActivity(), null);
                popupWindow.setActivity(getActivity());
                popupWindow.show(getActivity());
            } else {
                Intent publishIntent = new Intent();
                publishIntent.setClass(getActivity(), PublishActivity.class);
                publishIntent.putExtra("hasExpression", true);
                startActivityForResult(publishIntent, 1);
            }
        }
    }

    /**
     * 用全部关注列表的排序结果刷新我的圈子
     */
    private void updateFore3Forum() {
        // Assumes the overlay fragment exists. Its callers reach this only from the overlay's own
        // dismiss callback or after a null check.
        ArrayList<Forum> forumFullList = allAttentionForumFragment.getSortData();
        mMyGquanAdapter.notifyFollowForum(forumFullList);

    }

    //初始化圈子拖动
    private void initItemTouchHelper() {
        // Needs mMyGquanAdapter, so bindAdapter must already have run. The adapter also receives
        // the helper.
        mDragItemCallback = new DragItemTouchHelperCallback(mMyGquanAdapter);
        mItemTouchHelper = new ItemTouchHelper(mDragItemCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        mMyGquanAdapter.setItemTouchHelper(mItemTouchHelper);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        LogUtil.d("MyGquanFragment onResume");
        super.onResume();
        Statistics.enterPage(PageType.groups, "圈子列表", null);
    }

    @Override
    public void onPause() {
        LogUtil.d("MyGquanFragment onPause");
        super.onPause();
        Statistics.leavePage(PageType.groups, "圈子列表", null);
    }

    private void initFollowPresenter() {
        // The null guard creates the follow presenter once per fragment instance and adds it once
        // to mPresenters.
        if (mMyGquanFollowPresenter == null) {
            mMyGquanFollowPresenter = new MyGquanFollowPresenter();
            mMyGquanFollowPresenter.attachView(this);
            mPresenters.add(mMyGquanFollowPresenter);
            mDragItemCallback.setMyGquanFollowPresenter(mMyGquanFollowPresenter);
        }
    }

    @Override
    public void refreshData() {
        // On top of the base refresh, this reloads the followed forums.
        super.refreshData();
        followedForums();
    }

    private void followedForums() {
        if (mMyGquanFollowPresenter != null) {
            mMyGquanFollowPresenter.followedForums();
        }
    }

    @Override
    public void refreshComplete() {
        super.refreshComplete();
        hideProgress();
        // Copies the list presenter's model into the adapter after each refresh.
        List<Forum> listData = mMyGquanListPresenter.mModel;
        mMyGquanAdapter.setListData(listData);
    }

    @Override
    protected void hideProgress() {
        if (loadProgress != null)
            loadProgress.setVisibility(View.GONE);
    }

    @Override
    public void loadMoreComplete() {
        super.loadMoreComplete();
        hideProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for REQUESTCODE_GQUAN that carry data are handled. A missing forum extra
        // leaves the grid unchanged.
        if (requestCode == REQUESTCODE_GQUAN && data != null) {
            LogUtil.d("----allAttentionForumFragment is " + allAttentionForumFragment + " isHiden is "
                    + (allAttentionForumFragment != null && allAttentionForumFragment.isHidden()));
            Forum forum = (Forum) data.getSerializableExtra(RESULT_FORUM_KEY);
            //forum为空的时候不做操作
            if (forum != null) {
                mMyGquanAdapter.updateForumItem(forum);
            }

        }
    }


    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    /**
     * 换一换成功
     */
    @Override
    public void refreshSuccess(List<Forum> forumResult) {
        mMyGquanAdapter.refreshRandomList(forumResult);
    }

    /**
     * 加载我的圈子
     */
    @Override
    public void followSuccess(List<Forum> forumResult) {
        // A null result calls the no-argument setFollowData. Either way, an existing overlay is
        // refreshed so it matches the grid.
        if (forumResult != null) {
            hideProgress();
            mMyGquanAdapter.setFollowData(forumResult);
        } else {
            hideProgress();
            mMyGquanAdapter.setFollowData();
        }

        if (allAttentionForumFragment != null) {
            allAttentionForumFragment.refreshData(mMyGquanAdapter.getAllAttentionForums());
        }
    }

    @Override
    public void sortFollowSuccess(String result) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionEvent(AttentionEvent attentionEvent) {
        if (attentionEvent == null)
            return;
        // Type 0 deletes a topic, and type 1 refreshes the topic at the adapter's current
        // position. Other types are ignored.
        switch (attentionEvent.getType()) {
            case 0:
                mMyGquanAdapter.deleteTopic();
                break;
            case 1: {
                Topic topic = attentionEvent.getTopic();
                mMyGquanAdapter.refreshTopicContent(topic,mMyGquanAdapter.getCurrentIntoPos());
            }
                break;
        }
    }

    /**
     * 登陆后刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginedEvent(LoginedEvent loginedEvent) {
        // After login, the data is reloaded and any open overlay is closed.
        refreshData();
        hideExpandAllFollow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshMyGquanEvent refreshEvent) {
        refreshData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds this class's four view fields to the root view the base class created.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onGetAttentionTopicList(List<Topic> tList, long sinceId) {
        // An empty or null page marks the list as finished. Since id 0 replaces the topic list.
        // Any other since id appends the page, redraws the last item when nothing more came, and
        // ends the load-more state.
        boolean nomore = ListUtils.isEmpty(tList);
        mMyGquanAdapter.setLast(nomore);
        if (sinceId == 0)
            mMyGquanAdapter.setTopicList(tList,pullToRefresh);
        else {
            mMyGquanAdapter.addDatasAndNotify(tList);
            if(nomore)
                mMyGquanAdapter.notifyItemChanged(mMyGquanAdapter.getItemCount()-1);
            recyclerView.finishLoadMore();
        }
    }

    @Override
    public void onGetAttentionTopicListFail(Throwable throwable) {
        // On failure it only ends the load-more state, so the user can trigger loading again.
        recyclerView.finishLoadMore();
    }


}
