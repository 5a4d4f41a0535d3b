/*
 * Shows the user's comment notifications in a list that can be switched between type 0 (all), type
 * 1 (posts) and type 2 (games) through a radio group in a pull-down holder. The presenter fetches
 * a page for a type and since-id, then calls onSuccess or onFailure. A type whose first page has
 * arrived is redrawn from the adapter without a new request. Scrolling down to the last item asks
 * for the next page unless that type is marked exhausted or the same type and since-id are already
 * in flight.
 */
package cn.peltevan.gacha.module.self.notification;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.CommentNotify;
import cn.peltevan.common.model.PatchRemind;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.event.StopMediaPlayerEvent;
import cn.peltevan.gacha.impl.PlatformImpl;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PassiveCommentActivity extends BaseActivity implements PassiveCommentPresenter.Callback, RadioGroup.OnCheckedChangeListener{

    /**
     * Page size: a response with fewer items than this marks its type as having no more pages.
     */
    private static final int COUNT_DEFAULT = 20;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private Animation mAnim;
    /**
     * Types that have had a response, so switchType can skip the request; load-more responses add
     * the type again, but only contains is read.
     */
    private List<Integer> mLoadedTypes;
    private PassiveCommentAdapter mAdapter;
    private LinearLayoutManager mLm;
    private PassiveCommentPresenter mPresenter;
    private PulldownHolder mPulldown;
    /**
     * Per-type exhaustion flags, read by the scroll listener before it asks for another page.
     */
    private boolean mNoMoreAll = false;
    private boolean mNoMoreForum = false;
    private boolean mNoMoreGame = false;
    /**
     * Load-more gate holding the type and since-id of the page in flight; -1 means none.
     */
    private int mLoadingType = -1;
    private long mLoadingSinceId = -1L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passive_comment);
        ButterKnife.bind(this);
        mAdapter = new PassiveCommentAdapter(this);
        mAdapter.setHasFoot(true);
        mPulldown = new PulldownHolder(this);
        mPulldown.setOnCheckedChangeListener(this);
        initRecyclerViewLoadMore();
        mAnim = AnimationUtils.loadAnimation(this, R.anim.in_from_right);
        mLoadedTypes = new ArrayList<>();
        mPresenter = new PassiveCommentPresenter(this);
        // The first load is for type 0 with since-id 0, the same since-id switchType uses for a
        // type's first page.
        mPresenter.reqData(0, 0L);
        resetCommentDot();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // The game button maps to type 2 and the posts button to type 1, matching the flags set in
        // onSuccess.
        switch (checkedId) {
            case R.id.rb_all:
                mTvTitle.setText("全部");
                switchType(0);
                break;
            case R.id.rb_game:
                mTvTitle.setText("游戏");
                switchType(2);
                break;
            case R.id.rb_tiezi:
                mTvTitle.setText("帖子");
                switchType(1);
                break;
            default:
                break;
        }
    }

    private void switchType(int type) {
        mAdapter.setType(type);
        // For a loaded type the background is set here; otherwise onSuccess sets it when the
        // response arrives.
        if (mLoadedTypes.contains(type)) {
            mAdapter.notifyDataSetChanged();
            int backgroundRes = mAdapter.isEmpty() ? R.drawable.empty : R.color.white;
            mRv.setBackgroundResource(backgroundRes);
        } else {
            mPresenter.reqData(type, 0L);
        }
        mRv.startAnimation(mAnim);
    }

    @Override
    public void onSuccess(int type, List<CommentNotify> list, boolean isLoadMore) {
        mLoadedTypes.add(type);
        freeLoading(type);
        // Example: 20 items leaves more pages possible, while 7 items or a null list marks the
        // type as exhausted.
        boolean nomore = (list == null || list.size() < COUNT_DEFAULT);
        mAdapter.setIsLast(nomore);
        switch (type) {
            case 0:
                mNoMoreAll = nomore;
                break;
            case 1:
                mNoMoreForum = nomore;
                break;
            case 2:
                mNoMoreGame = nomore;
                break;
            default:
                break;
        }
        // A load-more page is appended, while a first page replaces the adapter's data.
        if (isLoadMore) {
            mAdapter.addData(list);
        } else {
            mAdapter.setData(list);
        }
        int backgroundRes = mAdapter.isEmpty() ? R.drawable.empty : R.color.white;
        mRv.setBackgroundResource(backgroundRes);
        // The adapter is attached only with the first response, so the list stays empty until data
        // arrives.
        if (mRv.getAdapter() == null) {
            mRv.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /** A failed page request frees its type, so scrolling may ask for the same page again. */
    @Override
    public void onFailure(int type) {
        freeLoading(type);
    }

    /** Opens the load-more gate again when type holds it, so that type may ask for a page. */
    private void freeLoading(int type) {
        if (type == mLoadingType) {
            mLoadingType = -1;
            mLoadingSinceId = -1L;
        }
    }

    private void resetCommentDot() {
        // The local count is zeroed at once, and the remote reset is sent with a null callback, so
        // its outcome is not checked here.
        if (UserUtils.getmRemind()!= null && UserUtils.getmRemind().getComments() > 0){
            PatchRemind patchRemind = new PatchRemind();
            patchRemind.setType(PatchRemind.RemindType.comments);
            UserUtils.getmRemind().setComments(0L);
            new PlatformImpl().resetRemind(patchRemind, null);
        }
    }

    private void initRecyclerViewLoadMore() {
        // The cast requires the RecyclerView's layout manager to be a LinearLayoutManager; any
        // other kind throws here.
        mLm = (LinearLayoutManager) mRv.getLayoutManager();
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView mRv, int dx, int dy) {
                // Only downward scrolls can trigger a page request.
                if (dy > 0) {
                    int type = mAdapter.getCurrentType();
                    switch (type) {
                        case 0:
                            if (mNoMoreAll) return;
                            break;
                        case 1:
                            if (mNoMoreForum) return;
                            break;
                        case 2:
                            if (mNoMoreGame) return;
                            break;
                        default:
                            break;
                    }
                    boolean lastItemVisible = mLm.findLastVisibleItemPosition()
                            == mAdapter.getItemCount() - 1;
                    if (lastItemVisible) {
                        // do load more
                        long sinceId = mAdapter.getSinceId();
                        // Example: while type 1 with since-id 500 is in flight, repeated scroll
                        // events return here. A new request goes out only after freeLoading clears
                        // the gate or the adapter's since-id changes.
                        if (type == mLoadingType && sinceId == mLoadingSinceId) return;
                        mLoadingType = type;
                        mLoadingSinceId = sinceId;
                        mPresenter.reqData(type, sinceId);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Statistics.enterPage(PageType.notificationsComments,"消息通知-被评论",null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posting this event on pause stops any media playing when the user leaves the screen;
        // leavePage pairs with enterPage in onResume.
        EventBus.getDefault().post(new StopMediaPlayerEvent());
        Statistics.leavePage(PageType.notificationsComments,"消息通知-被评论",null);
    }

    /**
     * The back button simply closes the screen.
     */
    @OnClick(R.id.bask)
    public void onBaskClicked() {
        finish();
    }

}
