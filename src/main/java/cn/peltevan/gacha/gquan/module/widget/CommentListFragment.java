/*
 * Shows one tab of a topic's detail area, listing the topic's comments, thumb-ups or poll voters
 * according to the tab type passed in through the arguments. onCreate restores the topic and tab
 * type and registers with EventBus. onViewCreated builds the matching adapter and loads the first
 * page. The scroll listener then requests further pages once the last row becomes visible, and
 * relays the scroll direction to a ShowFirstListener. Each load replaces the one held
 * subscription, appends the page to the adapter, and marks the adapter as last when the page is
 * short. The isLoadingMore flag is shared between the scroll listener and every load observer and
 * gates paging; refresh empties the adapter and loads again.
 */
package cn.peltevan.gacha.gquan.module.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Comment;
import cn.peltevan.common.model.Enum.WithModel;
import cn.peltevan.common.model.PollVoter;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.TopicThumbup;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.BaseFragment;
import cn.peltevan.gacha.gquan.adapter.BaseRecyclerViewAdapter;
import cn.peltevan.gacha.gquan.adapter.TopicCommentRowAdapter;
import cn.peltevan.gacha.gquan.adapter.TopicPraiseRowAdapter;
import cn.peltevan.gacha.gquan.adapter.TopicVoteRowAdapter;
import cn.peltevan.gacha.gquan.event.CommentEvent;
import cn.peltevan.gacha.gquan.event.StopMediaPlayerEvent;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailReplyActivity;
import cn.peltevan.gacha.gquan.util.CacheData;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CommentListFragment extends BaseFragment {
    /**
     * Argument keys used by newInstance and onCreate; the tab type is stored as its enum constant
     * name and parsed back with valueOf.
     */
    private static final String ARG_PARAM_TYPE = "mTabType";
    private static final String KEY_TOPIC = "key_topic";
    private static final String TAG = "Comment List";

    private Topic mTopic;
    /**
     * First visible row recorded just before a thumb-up request and restored once its page
     * arrives, so appending rows does not move the list.
     */
    private int firstLikePos = 0;
    /**
     * Same role as firstLikePos, but for comment loads.
     */
    private int recycleviewFirstVisiblePos = 0;
    private CommentWidget.tabType mTabType;
    RecyclerView mRvComments;
    private View mIvEmpty;
    private LinearLayoutManager linearLayoutManager;
    private TopicCommentRowAdapter mCommentAdapter;
    private TopicPraiseRowAdapter topicPraiseRowAdapter;
    //投票
    private boolean isRefresh;
    /**
     * Page number sent with voter requests. It starts at 1, advances on each code-200 response and
     * returns to 1 when isRefresh is set.
     */
    int pageIndex = 1;
    private TopicVoteRowAdapter topicVoteRowAdapter;
    /**
     * True while a scroll-started request is pending; the scroll listener starts no new page while
     * it is set.
     */
    private boolean isLoadingMore = false;
    private ShowFirstListener firstItemShow;

    /**
     * The topic travels as a Serializable argument. The enum declares no toString, so toString
     * yields the constant name that valueOf in onCreate expects.
     */
    public static CommentListFragment newInstance(Topic topic, CommentWidget.tabType tabType) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_TYPE, tabType.toString());
        args.putSerializable(KEY_TOPIC, topic);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTopic = (Topic) getArguments().getSerializable(KEY_TOPIC);
            // valueOf throws if the stored string is not a constant name of CommentWidget.tabType.
            mTabType = CommentWidget.tabType.valueOf(getArguments().getString(ARG_PARAM_TYPE));
        }
        // Registration lives for the whole fragment, from onCreate to onDestroy, so comment events
        // are received even while the view is recreated.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each tab reports its own page type and label, with the topic and forum ids turned into
        // strings by concatenation; onPause sends the matching leavePage with the same values.
        if (mTopic != null && mTabType != null) {
            String topicId = "" + mTopic.getTopicId();
            String forumId = "" + mTopic.getForumId();

            switch (mTabType) {
                case COMMENT:
                    Statistics.enterPage(PageType.topicComments, "帖子详情-评论列表", topicId, forumId);
                    break;
                case PRAISE:
                    Statistics.enterPage(PageType.topicLikes, "帖子详情-点赞列表", topicId, forumId);
                    break;
                case VOTE:
                    Statistics.enterPage(PageType.topicVoters, "帖子详情-投票人列表", topicId, forumId);
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().post(new StopMediaPlayerEvent());
        if (mTopic != null && mTabType != null) {
            String topicId = "" + mTopic.getTopicId();
            String forumId = "" + mTopic.getForumId();

            switch (mTabType) {
                case COMMENT:
                    Statistics.leavePage(PageType.topicComments, "帖子详情-评论列表", topicId, forumId);
                    break;
                case PRAISE:
                    Statistics.leavePage(PageType.topicLikes, "帖子详情-点赞列表", topicId, forumId);
                    break;
                case VOTE:
                    Statistics.leavePage(PageType.topicVoters, "帖子详情-投票人列表", topicId, forumId);
                    break;
            }
        }
    }

    /**
     * Works only on the COMMENT tab after onViewCreated, because mCommentAdapter is created only
     * there.
     */
    public void notifyCommentListTextSize() {
        mCommentAdapter.notifyDataSetChanged();
    }

    /**
     * Must run after onViewCreated, which creates the adapter for this tab. Clearing the last flag
     * and the rows lets the following load request the first page again.
     */
    public void refresh() {
        switch (mTabType) {
            case COMMENT:
                mCommentAdapter.setIsLast(false);
                mCommentAdapter.cleanData();
                loadComments();
                break;
            case PRAISE:
                topicPraiseRowAdapter.setIsLast(false);
                topicPraiseRowAdapter.cleanData();
                loadPraise();
                break;
            case VOTE:
                // Makes loadVote reset pageIndex to 1. The flag stays true until a scroll-started
                // voter load sets it back to false.
                isRefresh = true;
                topicVoteRowAdapter.setIsLast(false);
                topicVoteRowAdapter.cleanData();
                loadVote();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic_comments, container, false);
        mRvComments = (RecyclerView) view.findViewById(R.id.listComment);
        mIvEmpty = view.findViewById(R.id.iv_empty);
        // Kept in a field because the loads read the first visible position and the scroll
        // listener reads the last visible one.
        linearLayoutManager = new LinearLayoutManager(view.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setListtListener(linearLayoutManager);
        mRvComments.setLayoutManager(linearLayoutManager);
        tvEmptyTip = (TextView) view.findViewById(R.id.tvEmptyDes);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Picks the adapter for this tab and starts its first load; all later loads come from
        // scrolling or refresh.
        switch (mTabType) {
            case COMMENT:
                mCommentAdapter = new TopicCommentRowAdapter();
                mRvComments.setAdapter(mCommentAdapter);
                mCommentAdapter.setActivity(getActivity());
                mCommentAdapter.setFragmentTransaction(getFramentTransaction());
                // Opening a comment's replies starts TopicDetailReplyActivity with that comment
                // and the topic author's id, with the origin topic not shown.
                mCommentAdapter.setShowAllReplaysFunc(new Func1<Comment, Void>() {
                    @Override
                    public Void call(Comment comment)
                    {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), TopicDetailReplyActivity.class);
                        intent.putExtra("topicAuthorId", mTopic.getAuthorId());
                        intent.putExtra(Constants.KEY_SHOW_ORIGIN_TOPIC, false);
                        intent.putExtra("comment", comment);
                        getActivity().startActivity(intent);
                        return null;
                    }
                });
                loadComments();

                break;
            case PRAISE:
                topicPraiseRowAdapter = new TopicPraiseRowAdapter();
                mRvComments.setAdapter(topicPraiseRowAdapter);
                loadPraise();
                break;
            case VOTE:
                topicVoteRowAdapter = new TopicVoteRowAdapter();
                mRvComments.setAdapter(topicVoteRowAdapter);
                loadVote();
                break;
        }

        // The empty placeholder is chosen from the topic's comment count before any response
        // arrives. The list is made transparent rather than removed, and handleEmpty brings it
        // back when a non-empty page arrives.
        if (mTopic.getCommentCount() == 0) {
            mRvComments.setAlpha(0.0f);
            mIvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delivered on the main thread, so the adapter can be touched directly; the other tabs ignore
     * the event because they never create mCommentAdapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentChange(CommentEvent commentEvent) {
        // only the comment tab has a comment adapter
        if (commentEvent.getComment() != null && mCommentAdapter != null)
            mCommentAdapter.updateClickItem(commentEvent.getComment());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setListtListener(final LinearLayoutManager linearLayoutManager) {
        mRvComments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A negative dy means the list moved toward its start. That calls scrollDown, and
                // also showFirst once canScrollVertically(-1) reports the top is reached. A
                // positive dy calls leaveFirst and then scrollUp.
                super.onScrolled(recyclerView, dx, dy);
                //第一个item完全显示才需要向上滑动才显示
                if (dy < 0) {
                    //向上滑动
                    if (firstItemShow != null)
                        firstItemShow.scrollDown();
                    if (!mRvComments.canScrollVertically(-1)) {
                        if (firstItemShow != null)
                            firstItemShow.showFirst();
                    }
                } else if (dy > 0) {
                    //向下滑动
                    if (firstItemShow != null)
                        firstItemShow.leaveFirst();
                    if (firstItemShow != null)
                        firstItemShow.scrollUp();
                }
                // Paging runs only while scrolling down. isLoadingMore blocks a second request
                // until onCompleted clears it. After onError sets it, automatic paging stays off
                // until a load started by refresh completes.
                if (dy > 0) {
                    // Example: with 15 rows the last visible position is 14, and 14 + 1 == 15, so
                    // the next page is requested.
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    if (!isLoadingMore) {
                        // The cast relies on every adapter set in onViewCreated extending
                        // BaseRecyclerViewAdapter.
                        BaseRecyclerViewAdapter rv = (BaseRecyclerViewAdapter) mRvComments.getAdapter();
                        if ((lastVisiblePosition + 1 == rv.getItemCount())) {
                            isLoadingMore = true;
                            switch (mTabType) {
                                case COMMENT:

                                    loadComments();
                                    break;
                                case PRAISE:
                                    loadPraise();

                                    break;
                                case VOTE:
                                    // Keeps pageIndex, so the request continues from the page
                                    // after the last one received.
                                    isRefresh = false;
                                    loadVote();

                                    break;
                            }

                        } else {
                            isLoadingMore = false;
                        }

                    }
                }
            }
        });
    }

    private void loadComments() {
        // Captured before the request so that onNext can put the same row back at the top after
        // the new rows are added.
        recycleviewFirstVisiblePos = linearLayoutManager.findFirstVisibleItemPosition();

        // Once the adapter is marked as last, no request is made and isLoadingMore stays set, so
        // scrolling stops asking.
        if (!mCommentAdapter.getIsLast()) {
            // The adapter's since id acts as the paging cursor, and 15 is the page size that the
            // short-page check in onNext compares against.
            long sinceId = mCommentAdapter.getSinceId();
            // Only one subscription is held; starting a load drops any request still in flight.
            unsubscribe();
            subscription = ApiService.getApi(QuanziApi.class)
                    .getTopicComments(mTopic.getForumId(), mTopic.getTopicId(), 15, CacheData.getAuthor(), CacheData.getCommentOrder(), sinceId, WithModel.author, WithModel.reply)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResultList<Comment>>() {
                        @Override
                        public void onCompleted() {
                            // A finished stream reopens scroll paging, whether or not the response
                            // code was 200.
                            unsubscribe();
                            isLoadingMore = false;
                        }

                        @Override
                        public void onError(Throwable e) {
                            unsubscribe();
                            Log.e(TAG, e.toString(), e);

                            ToastUtil.showError(e);

                            mCommentAdapter.setHasFoot(false);
                            // The footer is hidden and the flag left set, so scrolling starts no
                            // more loads after a failure.
                            isLoadingMore = true;
                        }

                        @Override
                        public void onNext(ApiResultList<Comment> model) {
                            // Responses with any other code add nothing, but onCompleted still
                            // clears isLoadingMore.
                            if (model.getCode() == 200) {
                                List<Comment> commentList = model.getData().getItems();
                                if (recycleviewFirstVisiblePos != RecyclerView.NO_POSITION)  //屏蔽加载更多时候滑动回去
                                    linearLayoutManager.scrollToPositionWithOffset(recycleviewFirstVisiblePos, 0);

                                // A page shorter than 15 ends paging; for example, 9 items mark
                                // the adapter as last.
                                mCommentAdapter.setIsLast(commentList.size() < 15);
                                mCommentAdapter.addData(commentList, mTopic.getAuthorId());
                                handleEmpty(commentList);
                            }
                        }
                    });
        }

    }

    /**
     * A non-empty page always shows the list. An empty page shows the placeholder only when the
     * topic's comment count is zero, on every tab, and otherwise leaves the view as it was.
     */
    private void handleEmpty(List list)
    {
        if (ListUtils.isEmpty(list))
        {
            if (mTopic.getCommentCount() == 0) {
                mRvComments.setAlpha(0.0f);
                mIvEmpty.setVisibility(View.VISIBLE);
            }
        } else
        {
            mIvEmpty.setVisibility(View.GONE);
            mRvComments.setAlpha(1.0f);
        }
    }

    /**
     * Pages thumb-ups 20 at a time, using the adapter's since id as the cursor. Unlike
     * loadComments, it does not check the adapter's last flag before requesting.
     */
    private void loadPraise() {

        this.firstLikePos = linearLayoutManager.findFirstVisibleItemPosition();
        long sinceId = topicPraiseRowAdapter.getSinceId();
        unsubscribe();
        subscription = ApiService.getApi(QuanziApi.class)
                .getTopicThumbups(mTopic.getForumId(), mTopic.getTopicId(), 20, sinceId)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<TopicThumbup>>() {


                    @Override
                    public void onCompleted() {
                        unsubscribe();
                        isLoadingMore = false;

                    }

                    @Override
                    public void onError(Throwable e) {
                        unsubscribe();
                        Log.e(TAG, e.toString(), e);

                        topicPraiseRowAdapter.setHasFoot(false);
                        isLoadingMore = true;
                    }

                    @Override
                    public void onNext(ApiResultList<TopicThumbup> topicThumbupApiResultListModel) {
                        if (topicThumbupApiResultListModel.getCode() == 200) {
                            List<TopicThumbup> result = topicThumbupApiResultListModel.getData().getItems();
                            // A null item list counts as the last page, the same as a page with
                            // fewer than 20 items.
                            topicPraiseRowAdapter.setIsLast(result == null || result.size() < 20);
                            topicPraiseRowAdapter.addData(result);
                            if (firstLikePos != RecyclerView.NO_POSITION)  //屏蔽加载更多时候滑动回去
                                linearLayoutManager.scrollToPositionWithOffset(firstLikePos, 0);
                            handleEmpty(result);
                        }
                    }
                });
    }

    /**
     * Voters are paged by page number rather than since id; unsubscribing first drops any pending
     * request.
     */
    private void loadVote() {
        unsubscribe();
        if (isRefresh) {
            pageIndex = 1;
        }
        subscription = ApiService.getApi(QuanziApi.class)
                .getTopicVotes(mTopic.getForumId(), mTopic.getTopicId(), 20, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<PollVoter>>() {


                    @Override
                    public void onCompleted() {
                        unsubscribe();
                        isLoadingMore = false;

                    }

                    @Override
                    public void onError(Throwable e) {
                        unsubscribe();
                        Log.e(TAG, e.toString(), e);

                        topicVoteRowAdapter.setHasFoot(false);
                        isLoadingMore = true;
                    }

                    @Override
                    public void onNext(ApiResultList<PollVoter> topicPollVoterApiResultListModel) {
                        if (topicPollVoterApiResultListModel.getCode() == 200) {
                            // Advances only on a code-200 response, so a page that failed is
                            // requested again with the same number.
                            pageIndex++;
                            List<PollVoter> result = topicPollVoterApiResultListModel.getData().getItems();
                            topicVoteRowAdapter.setIsLast(result == null || result.size() < 20);
                            topicVoteRowAdapter.addData(result);
                            handleEmpty(result);
                        }
                    }
                });
    }

    /**
     * CommentWidget's pager adapter sets this each time it hands out the fragment.
     */
    public void setFirstShowListenr(ShowFirstListener listenre) {
        this.firstItemShow = listenre;
    }

    /**
     * Callbacks the scroll listener fires for scroll direction and for reaching the top of the
     * list.
     */
    public interface ShowFirstListener {
        void showFirst();

        void leaveFirst();

        void scrollUp();

        void scrollDown();//上滑
    }

    TextView tvEmptyTip;
}
