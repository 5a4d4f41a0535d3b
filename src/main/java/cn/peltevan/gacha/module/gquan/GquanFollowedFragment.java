/*
 * Shows the user's followed forums in a four-column grid, with a paged feed of followed topics
 * below them. Three presenters feed one MyGquanAdapter: the base list presenter loads the forum
 * list, MyGquanFollowPresenter loads the followed forums, and AttentionTopicPresenter pages topics
 * by sinceId. An overlay fragment in frameLayoutAllAttention lists all followed forums. When it is
 * closed through its dismiss callback or the back key, its sort order is copied back into the
 * grid. EventBus is registered from onCreate to onDestroy so that login, refresh and topic events
 * can reload or patch the adapter.
 */
package cn.peltevan.gacha.module.gquan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.BaseListFragment;
import cn.peltevan.gacha.eventBusEvent.LoginedEvent;
import cn.peltevan.gacha.gquan.event.AttentionEvent;
import cn.peltevan.gacha.gquan.event.RefreshMyGquanEvent;
import cn.peltevan.gacha.gquan.module.publish.PublishActivity;
import cn.peltevan.gacha.gquan.popup.TopticPopupWindow;
import cn.peltevan.gacha.interfaces.view.IAttentionTopicView;
import cn.peltevan.gacha.module.gquan.adapter.MyGquanAdapter;
import cn.peltevan.gacha.module.gquan.presenter.AttentionTopicPresenter;
import cn.peltevan.gacha.module.gquan.presenter.MyGquanFollowPresenter;
import cn.peltevan.gacha.module.gquan.presenter.MyGquanListPresenter;
import cn.peltevan.gacha.presenter.view.GFollowView;
import cn.peltevan.gacha.presenter.view.GReplaceView;
import cn.peltevan.gacha.util.drag.DragItemTouchHelperCallback;
import cn.peltevan.gacha.util.drag.OnStartDragListener;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Func0;
import rx.functions.Func1;

public class GquanFollowedFragment
        extends BaseListFragment<MyGquanListPresenter>
        implements GFollowView<List<Forum>>, GReplaceView<List<Forum>>, OnStartDragListener, IAttentionTopicView {

    private static final String TAG = GquanFollowedFragment.class.getSimpleName();
    /**
     * Request code whose result intent may carry an updated Forum under RESULT_FORUM_KEY;
     * onActivityResult handles only this code.
     */
    public static final int REQUESTCODE_GQUAN = 1001;
    public static final String GUIDE_KEY = "GUIDE_KEY";
    public static final String RESULT_FORUM_KEY = "RESULT_FORUM_KEY";

    /**
     * Created lazily by the expand listener on first use, then only hidden and shown; while it is
     * null, back presses are not consumed.
     */
    private AllAttentionForumFragment allAttentionForumFragment;
    @BindView(R.id.frameLayoutAllAttention)
    FrameLayout frameLayoutAllAttention;

    @BindView(R.id.imageTipPost)
    ImageView imageTipPost;
    @BindView(R.id.center_view)
    View centerView;

    private MyGquanListPresenter mMyGquanListPresenter;
    private MyGquanFollowPresenter mMyGquanFollowPresenter;
    private DragItemTouchHelperCallback mDragItemCallback;
    private MyGquanAdapter mMyGquanAdapter;
    private ItemTouchHelper mItemTouchHelper;
    private int scrollOffset = 0;

    AttentionTopicPresenter attentionTopicPresenter;

    @BindView(R.id.pb_loading)
    ProgressBar loadProgress;

    public static GquanFollowedFragment newInstance() {
        return new GquanFollowedFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_my_gquan;
    }

    @Override
    protected RecyclerView.Adapter bindAdapter() {
        // Passes mMyGquanListPresenter, which bindListPresenter fills, so that presenter must
        // already exist. The adapter must also exist before onViewCreated, because
        // initItemTouchHelper wires the drag callback to it.
        mMyGquanAdapter = new MyGquanAdapter(mMyGquanListPresenter, getActivity());
        initRecyclerView();
        return mMyGquanAdapter;
    }

    private void initRecyclerView() {
        // Four spans per row; getSpanSize below returns 1 for a grid cell and 4 for a full-width
        // row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.setBackgroundColor(Color.WHITE);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                List<Forum> followData = mMyGquanAdapter.getFollowData();
                int itemViewType = mMyGquanAdapter.getItemViewType(position);

                // View type 4000 always takes one cell and 9000 always takes a full row, whatever
                // the follow data holds.
                if (itemViewType == 4000) {
                    return 1;
                }
                if (itemViewType == 9000) {
                    return 4;
                }
                // Positions past the follow data are full width. For example, with 6 followed
                // forums, position 7 gets span 4.
                if (followData == null || followData.isEmpty() || position >= followData.size()) {
                    return 4;
                } else if ("TOP_KEY".equals(followData.get(position).getName())
                        || "EXPAND_FORUM_KEY".equals(followData.get(position).getName())) {
                    return 4;
                }
                return 1;
            }
        });
        // Acts as a toggle. The first call creates and adds the overlay, a later call re-shows it
        // with fresh data if hidden, and a call while it is showing closes it.
        mMyGquanAdapter.setExpandAllAttentionListener(new Func1<List<Forum>, Void>() {
            @Override
            public Void call(List<Forum> fora) {
                Bundle bundle = new Bundle();
                // The bundle is read only when the overlay is first created; re-shows pass data
                // through refreshData instead.
                bundle.putSerializable("allAttentionForumList", (ArrayList) fora);
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                if (allAttentionForumFragment == null) {
                    frameLayoutAllAttention.setVisibility(View.VISIBLE);
                    allAttentionForumFragment = AllAttentionForumFragment.newInstance(bundle);
                    allAttentionForumFragment.setDissMissFunc(new Func0<Void>() {
                        @Override
                        public Void call() {
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            // Closing from inside the overlay hides it,
                            // then copies the overlay's order back into the grid.
                            fragmentTransaction.hide(allAttentionForumFragment).commit();
                            updateFore3Forum();
                            return null;
                        }
                    });
                    fragmentTransaction.add(R.id.frameLayoutAllAttention, allAttentionForumFragment).commit();
                } else if (allAttentionForumFragment.isHidden()) {
                    frameLayoutAllAttention.setVisibility(View.VISIBLE);
                    allAttentionForumFragment.refreshData(mMyGquanAdapter.getAllAttentionForums());
                    fragmentTransaction.show(allAttentionForumFragment).commit();
                } else {
                    hideExpandAllFollow();
                }
                return null;
            }
        });
    }

    /**
     * Hides the overlay without setting the container to GONE and without syncing data or sort
     * order back into the grid.
     */
    public void hideExpandAllFollowWhenSwitch() {
        if (allAttentionForumFragment != null && !allAttentionForumFragment.isHidden()) {
            getFragmentTransaction().hide(allAttentionForumFragment).commit();
        }
    }

    private void hideExpandAllFollow() {
        // Null checks let this run from an event handler whether or not the views and the overlay
        // exist yet.
        if (frameLayoutAllAttention != null) {
            frameLayoutAllAttention.setVisibility(View.GONE);
        }
        if (allAttentionForumFragment != null && mMyGquanAdapter != null) {
            allAttentionForumFragment.refreshData(mMyGquanAdapter.getAllAttentionForums());
            // commitAllowingStateLoss lets the hide go through even after the host's state has
            // been saved, where commit would throw.
            getFragmentTransaction().hide(allAttentionForumFragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void fetchData() {
        //关注的话题列表
        if (pullToRefresh) {
            super.fetchData();//关注的圈子列表
            //下拉刷新时从头获取话题
            attentionTopicPresenter.getAttentionTopic(0L);
        } else {
            attentionTopicPresenter.getAttentionTopic(mMyGquanAdapter.getSinceId());
        }
    }

    public void scrollToTop() {
        // The first call scrolls to the top. A second call while the first item is already fully
        // visible starts a refresh.
        if (recyclerView != null && swipeRefreshWidget != null) {
            // The cast holds because GridLayoutManager is a subclass of LinearLayoutManager.
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstPosition = lm.findFirstCompletelyVisibleItemPosition();
            if (firstPosition != 0) {
                recyclerView.scrollToPosition(0);
            } else {
                swipeRefreshWidget.autoRefresh();
            }
        }
    }

    @Override
    protected MyGquanListPresenter bindListPresenter() {
        mMyGquanListPresenter = new MyGquanListPresenter();
        return mMyGquanListPresenter;
    }

    @Override
    public void onViewCreated(View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initFollowPresenter, which hands the follow presenter to the
        // mDragItemCallback created here.
        initItemTouchHelper();
        attentionTopicPresenter = new AttentionTopicPresenter(getContext());
        attentionTopicPresenter.attachView(this);
        initFollowPresenter();
        // Runs after initFollowPresenter, so followedForums finds its presenter and the first load
        // includes the followed forums.
        refreshData();


        recyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                attentionTopicPresenter.getAttentionTopic(mMyGquanAdapter.getSinceId());
            }
        });
        // The root view has to be focusable and focused to receive key events, including the back
        // key handled below.
        getView().setFocusable(true);
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Back is consumed only while the overlay is showing. It then hides the
                        // overlay and copies its order into the grid; otherwise false passes the
                        // key on.
                        if (allAttentionForumFragment != null && !allAttentionForumFragment.isHidden()) {
                            getFragmentManager().beginTransaction().hide(allAttentionForumFragment).commit();
                            updateFore3Forum();
                            handled = true;
                        }
                    }
                }
                return handled;
            }
        });

        imageTipPost.setOnClickListener( v -> doOnPostBtnClick());
    }

    private void doOnPostBtnClick(){
        // Nothing happens unless isAndLogin passes. Users allowed to publish polls get a popup;
        // the rest go straight to PublishActivity.
        if(isAndLogin()){
            if(UserUtils.canPublishPoll()){
                TopticPopupWindow popupWindow = new TopticPopupWindow(getActivity() , null);
                popupWindow.setActivity(getActivity());
                popupWindow.show(getActivity());
            }else {
                Intent publishIntent = new Intent();
                publishIntent.setClass(getActivity(), PublishActivity.class);
                publishIntent.putExtra("hasExpression", true);
                // Uses request code 1, so onActivityResult, which only checks REQUESTCODE_GQUAN,
                // ignores this result.
                startActivityForResult(publishIntent, 1);
            }
        }
    }

    private void updateFore3Forum() {
        // Requires allAttentionForumFragment to be non-null; both callers run only once the
        // overlay exists.
        ArrayList<Forum> sortDataList = allAttentionForumFragment.getSortData();
        mMyGquanAdapter.notifyFollowForum(sortDataList);
    }

    private void initItemTouchHelper() {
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
        LogUtil.d("GquanFollowedFragment onResume");
        super.onResume();
        Statistics.enterPage(PageType.groups, "圈子列表", null);

    }

    @Override
    public void onPause() {
        LogUtil.d("GquanFollowedFragment onPause");
        super.onPause();
        Statistics.leavePage(PageType.groups, "圈子列表", null);

    }

    private void initFollowPresenter() {
        // The null guard keeps the presenter from being created, attached and added to mPresenters
        // more than once.
        if (mMyGquanFollowPresenter == null) {
            mMyGquanFollowPresenter = new MyGquanFollowPresenter();
            mMyGquanFollowPresenter.attachView(this);
            mPresenters.add(mMyGquanFollowPresenter);
            mDragItemCallback.setMyGquanFollowPresenter(mMyGquanFollowPresenter);
        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Adds the followed-forum load to the base refresh. Before initFollowPresenter has run,
        // that part is skipped.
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
        // Pushes the list presenter's loaded model into the adapter once the base refresh reports
        // completion.
        List<Forum> forums = mMyGquanListPresenter.mModel;
        mMyGquanAdapter.setListData(forums);
    }

    @Override
    protected void hideProgress() {
        if (loadProgress != null) {
            loadProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadMoreComplete() {
        super.loadMoreComplete();
        hideProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE_GQUAN && data != null) {
            LogUtil.d("----allAttentionForumFragment is " + allAttentionForumFragment + " isHiden is "
                    + (allAttentionForumFragment != null && allAttentionForumFragment.isHidden()));
            Forum forum = (Forum) data.getSerializableExtra(RESULT_FORUM_KEY);
            if (forum != null) {
                mMyGquanAdapter.updateForumItem(forum);
            }
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void refreshSuccess(List<Forum> data) {
        mMyGquanAdapter.refreshRandomList(data);
    }

    @Override
    public void followSuccess(List<Forum> data) {
        // A null result still clears the progress bar and calls the no-argument setFollowData. In
        // both cases, an existing overlay is resynced with the adapter's full followed list.
        if (data != null) {
            hideProgress();
            mMyGquanAdapter.setFollowData(data);
        } else {
            hideProgress();
            mMyGquanAdapter.setFollowData();
        }
        if (allAttentionForumFragment != null) {
            allAttentionForumFragment.refreshData(mMyGquanAdapter.getAllAttentionForums());
        }
    }

    @Override
    public void sortFollowSuccess(String data) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionEvent(AttentionEvent attentionEvent) {
        if (attentionEvent != null) {
            switch (attentionEvent.getType()) {
                //0为删除话题
                case 0:
                    mMyGquanAdapter.deleteTopic();
                    break;
                //1为更新话题
                case 1:
                    Topic topic = attentionEvent.getTopic();
                    // Updates the topic at the position the adapter recorded when the user opened
                    // it.
                    mMyGquanAdapter.refreshTopicContent(topic, mMyGquanAdapter.getCurrentIntoPos());
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginedEvent(LoginedEvent loginedEvent) {
        // After login, reloads the data, closes the overlay, and starts a pull refresh so the
        // topic feed reloads too.
        refreshData();
        hideExpandAllFollow();
        swipeRefreshWidget.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshMyGquanEvent refreshEvent) {
        refreshData();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);//每次onCreateView到这里开始ButterKnife
        // The @BindView fields stay null until this binding runs on the view the base class
        // inflated.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**************关注的话题列表********************/
    @Override
    public void onGetAttentionTopicList(List<Topic> topicList, long sinceId) {
        // An empty or null page marks the feed as finished.
        boolean nomore = ListUtils.isEmpty(topicList);

        mMyGquanAdapter.setLast(nomore);

        // sinceId 0 means a first page, which replaces the topic list. Any other value appends,
        // redraws the last item when there is no more data, and ends the load-more state.
        if (sinceId == 0) {
            mMyGquanAdapter.setTopicList(topicList, pullToRefresh);
        } else {
            mMyGquanAdapter.addDatasAndNotify(topicList);
            if (nomore)
                mMyGquanAdapter.notifyItemChanged(mMyGquanAdapter.getItemCount() - 1);
            recyclerView.finishLoadMore();
        }
    }

    @Override
    public void onGetAttentionTopicListFail(Throwable throwable) {
        // Ends the load-more state so loading can be triggered again.
        recyclerView.finishLoadMore();
    }
}
