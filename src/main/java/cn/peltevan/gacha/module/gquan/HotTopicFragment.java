/*
 * Shows a paged, vertical list of hot topics loaded through HotTopicPresenter, using the base list
 * fragment's lifecycle hooks. loadData uses the presenter without a null check, so initDataGetter
 * must create it before any load runs. Each result goes to onGetHotTopics, which passes it to the
 * base list and then wires the classify tabs of a visible HomeTopicGroupView row. A tab click
 * stores the chosen type in mCurrentDataType, and every later request sends that type. Attention,
 * login and like events from EventBus reset to page 1 and reload.
 */
package cn.peltevan.gacha.module.gquan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.event.LikedEvent;
import cn.peltevan.gacha.eventBusEvent.LoginedEvent;
import cn.peltevan.gacha.gquan.event.AttentionEvent;
import cn.peltevan.gacha.gquan.module.publish.PublishActivity;
import cn.peltevan.gacha.gquan.popup.TopticPopupWindow;
import cn.peltevan.gacha.module.gquan.presenter.HotTopicPresenter;
import cn.peltevan.gacha.module.gquan.viewmodel.model.HomeTopicGroupItem;
import cn.peltevan.gacha.module.gquan.viewmodel.view.HomeTopicGroupView;

import com.peltevan.gulutool.fragment.BaseAdaptiveRecyclerViewFragment;
import com.peltevan.gulutool.widget.list.BaseRecyclerModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotTopicFragment extends BaseAdaptiveRecyclerViewFragment implements HotTopicView<List<BaseRecyclerModel>> {

    ImageView imageTipPost;

    private HotTopicPresenter presenter;
    /**
     * Data type sent with every loadData request. It starts at 1 and is replaced by the type of
     * the HomeTopicGroupItem clicked in the group row. Page resets keep it.
     */
    public int mCurrentDataType = 1;

    public static HotTopicFragment newInstance() {
        HotTopicFragment fragment = new HotTopicFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_hot_recommend;
    }

    /**
     * Creates and attaches the presenter only once, so repeated calls reuse it and the view is
     * attached a single time.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new HotTopicPresenter();
            presenter.attachView(this);
        }
    }


    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        imageTipPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnPostBtnClick();
            }
        });
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


    }


    /**
     * Acts only when isAndLogin() passes. Users for whom canPublishPoll() is true get the topic
     * popup. Everyone else goes straight to PublishActivity with hasExpression set, under request
     * code 1.
     */
    private void doOnPostBtnClick() {
        if (isAndLogin()) {
            if (UserUtils.canPublishPoll()) {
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
     * Tap-to-top behaviour: if item 0 is not fully visible, the list jumps to it; if it already
     * is, a refresh starts. The cast relies on the LinearLayoutManager installed in initView.
     */
    public void scrollToTop() {
        if (mRv != null && swipeRefreshWidget != null) {
            LinearLayoutManager lm = (LinearLayoutManager) mRv.getLayoutManager();
            if (lm.findFirstCompletelyVisibleItemPosition() != 0) {
                mRv.scrollToPosition(0);
            } else {
                autoRefresh();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionEvent(AttentionEvent attentionEvent) {
        // Null events are skipped. Only types 0 and 1 reload from page 1; all other types are
        // ignored.
        if (attentionEvent != null)
            switch (attentionEvent.getType()) {
                case 0:
                case 1:
                    setPage(1);
                    loadData(getPage(), getCount(), null);
                    break;
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginedEvent(LoginedEvent loginedEvent) {
        // The getActivity() check keeps reloads from starting while the fragment is detached.
        if (getActivity() != null) {
            setPage(1);
            loadData(getPage(), getCount(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikedEvent(LikedEvent likedEvent) {
        if (getActivity() != null) {
            setPage(1);
            loadData(getPage(), getCount(), null);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onCreate. The presenter is detached so it no longer calls
        // back into this fragment.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onError(String errorMsg) {
        // On error the refresh indicator is only stopped; the list keeps whatever it showed
        // before.
        finishRefresh();
    }

    @Override
    public void onLoadCacheComplete() {

    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        imageTipPost = (ImageView) mRootView.findViewById(R.id.imageTipPost);
        imageTipPost.setVisibility(View.GONE);

    }

    @Override
    public void initDataGetter() {
        initPresenter();
    }

    @Override
    public void initShow() {
        initView();
        // The page size is set before autoRefresh so the first request already asks for 10 items.
        setCount(10);
        autoRefresh();
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData(int page, int num, String lastId) {
        // The num and lastId arguments are not forwarded. The presenter always gets getCount(), a
        // null lastId and the current data type.
        presenter.loadDynamicData(page, getCount(), null,mCurrentDataType);
    }

    @Override
    public void onGetHotTopics(List<BaseRecyclerModel> data) {
        // The page is handed to the base list first, so the group row exists before the scan for
        // it.
        onDataLoaded(data, getPage());
        initTopicTypeChangeView();
    }

    /**
     * 寻找是否包含 HomeTopicGroupView
     */
    private void initTopicTypeChangeView() {
        // Posting defers the scan until after layout, when the new rows are attached. Only fully
        // visible positions are checked, and the first HomeTopicGroupView found gets the listener.
        // Example: if rows 0 to 3 are visible and the group view is at 1, row 1 is wired and the
        // scan stops. If no row is fully visible, both positions are -1, findViewByPosition
        // returns null and nothing is wired.
        mRv.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager layoutManager = mRv.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleViewPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    int lastVisibleViewPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    for (int i = firstVisibleViewPosition; i <= lastVisibleViewPosition; i++) {
                        View item = linearLayoutManager.findViewByPosition(i);
                        if (item instanceof HomeTopicGroupView) {
                            initOnTabChangeListener(((HomeTopicGroupView) item), i);
                            return;
                        }
                    }
                }
            }
        });

    }

    /**
     * The position is captured when the listener is wired. A click stores the type, restarts from
     * page 1, reloads, and asks the adapter to rebind that row.
     */
    private void initOnTabChangeListener(final HomeTopicGroupView view, final int position) {
        view.setOnClassifyClickListener(new HomeTopicGroupView.OnClassifyClickListener() {
            @Override
            public void onClick(HomeTopicGroupItem itemModel) {
                mCurrentDataType = itemModel.type;
                setPage(1);
                loadData(getPage(), getCount(), "0");
                mBaseRecyclerAdapter.notifyItemChanged(position);
            }
        });
    }
}
