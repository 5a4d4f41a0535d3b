/*
 * Shows one forum topic on a collapsing detail screen and handles its like, favorite, share,
 * follow, vote, comment-sort, audio and video actions. onCreate reads the Topic from the arguments
 * and registers for EventBus events. onCreateView binds the views, adds the comment list as a
 * child fragment and installs the host activity's result callback. onViewCreated first draws the
 * argument topic with initData and then calls loadTopic, which fetches a fresh copy and redraws it
 * through reloadTopic; the thumbs-up list arrives separately through the AdmireView callbacks. The
 * mutable topic field is replaced by almost every server reply, while forumId and topicId stay
 * fixed, and two subscription fields make newer requests of the same kind cancel older ones.
 */
package cn.peltevan.gacha.gquan.module.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.peltevan.com.umeng.enums.LikeType;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Enum.GquanRole;
import cn.peltevan.common.model.Enum.Order;
import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.Options;
import cn.peltevan.common.model.PostVotePollInfo;
import cn.peltevan.common.model.ShareModel;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.TopicThumbup;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.Video;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.model.base.ApiResultModelWithExtra;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.KeyboardUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.NumberUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.common.activity.PictureBrowserActivity;
import cn.peltevan.gacha.gquan.BaseFragment;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.gquan.adapter.AdmireGalleryAdapter;
import cn.peltevan.gacha.gquan.adapter.RecomendAdapter;
import cn.peltevan.gacha.gquan.adapter.TopicDetailAdapter;
import cn.peltevan.gacha.gquan.adapter.TopicImageListAdapter;
import cn.peltevan.gacha.gquan.base.ToLoginClickListener;
import cn.peltevan.gacha.gquan.event.AttentionEvent;
import cn.peltevan.gacha.gquan.event.CommentEvent;
import cn.peltevan.gacha.gquan.event.ReplayCommentEvent;
import cn.peltevan.gacha.gquan.event.TopicCommentDeleteEvent;
import cn.peltevan.gacha.gquan.module.detail.presenter.AdmirePresenter;
import cn.peltevan.gacha.gquan.module.detail.views.AdmireView;
import cn.peltevan.gacha.gquan.module.gquan.PostTopicCommentActivity;
import cn.peltevan.gacha.gquan.module.widget.AudioPlayerWidget;
import cn.peltevan.gacha.gquan.module.widget.CommentListFragment;
import cn.peltevan.gacha.gquan.module.widget.CommentWidget;
import cn.peltevan.gacha.gquan.module.widget.DetailToolbar;
import cn.peltevan.gacha.gquan.module.widget.MTRecycleView;
import cn.peltevan.gacha.gquan.module.widget.PollWidget;
import cn.peltevan.gacha.gquan.module.widget.UserHeader;
import cn.peltevan.gacha.gquan.popup.CommentSortPopupWindow;
import cn.peltevan.gacha.gquan.popup.TopticOperatePopupWindow;
import cn.peltevan.gacha.gquan.richtext.RichTextUtil;
import cn.peltevan.gacha.gquan.util.CacheData;
import cn.peltevan.gacha.gquan.util.EmotionHelper;
import cn.peltevan.gacha.gquan.util.VerticalImageSpan;
import cn.peltevan.gacha.gquan.widget.AdmireFlowerView;
import cn.peltevan.gacha.gquan.widget.FakePostBar;
import cn.peltevan.gacha.impl.UserOperationImpl;
import cn.peltevan.gacha.module.search.SearchActivity;
import cn.peltevan.gacha.module.widget.SharePopupWindow;
import cn.peltevan.gacha.network.ErrorHandler;
import cn.peltevan.gacha.tagflow.TagFlowAdapter;
import cn.peltevan.gacha.tagflow.TagFlowLayout;
import cn.peltevan.youkuplayer.MtYkVideoView;

import com.peltevan.gulutool.statistics.Statistics;
import com.youku.cloud.module.PlayerErrorInfo;
import com.youku.cloud.player.PlayerListener;
import com.youku.cloud.player.VideoDefinition;
import com.youku.cloud.player.YoukuUIListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class TopicDetailFragment extends BaseFragment implements AdmireView {

    /**
     * When true, both the toolbar back arrow and the topic_back callback return the current topic
     * to the caller with result code 1. Only the operate popup's refresh callback sets it to true
     * in this class.
     */
    public boolean getIsRefresh4User() {
        return isRefresh4User;
    }

    public void setIsRefresh4User(boolean isRefresh4User) {
        this.isRefresh4User = isRefresh4User;
    }

    /**
     * Bundle key under which both factories store the Topic and under which onCreate reads it
     * back.
     */
    private static final String ARG_PARAM = "topic";
    /**
     * The topic being shown, replaced whole by each server reply (initial load, comment refresh,
     * like, vote, operate-popup refresh, activity result). The view-building methods read only
     * this field, so a new value appears on screen only after reloadTopic runs.
     */
    protected Topic topic;
    /**
     * Copied once in onCreate from the argument topic and never updated, so every request in this
     * class targets the topic the fragment was opened with.
     */
    private long topicId;
    private long forumId;
    /**
     * When false, which is the default, reloadTopic makes the forum name in the toolbar title a
     * tappable link that opens the forum screen.
     */
    private boolean fromGQ;
    /**
     * Comment order toggled by the sort popup and written to CacheData before each comment-list
     * refresh.
     */
    private Order orderEnum = Order.asc;
    /**
     * True lists every comment; false hands authorId to CacheData so the comment list is filtered
     * by the topic author.
     */
    private boolean showAllComments = true;
    /**
     * When set, the app bar is collapsed after a topic load, a collect reply or a vote reply.
     */
    private boolean toComment;
    private FrameLayout frameLayoutCommentContainer;

    private CommentListFragment commentListFragment;
    CommentWidget commentWidget;

    /**
     * Filled by reloadTopic and read by the author-filter toggle and the operate popup; it stays
     * null until the first reload.
     */
    private String authorId;
    private boolean hasVote;
    private PollWidget pollWidget;

    private AudioPlayerWidget audioPlayerWidget;

    private CommentSortPopupWindow mCommentSortPopup;
    private boolean isShowLabel = false;


    LinearLayout audioPlayer;
    LinearLayout panelPoll;


    /**
     * Holds the last collapse fraction of the app bar, from 0 (expanded) to 1 (collapsed), not a
     * pixel offset.
     */
    private float curVerticalOffset = 0;

    private UserHeader userHeader;

    TextView btnFollow;

    TextView textTopicTitle;
    private DetailToolbar mDetailToolbar;
    private CollapsingToolbarLayout toolbarLayout;
    private TagFlowLayout tagFlowLayout;
    private AppBarLayout app_bar;

    MTRecycleView recImageList;


    //投票
    ImageView ivFragmentTopicDetailVote;
    RelativeLayout rlFragmentTopicDetailVote;
    /**
     * Shared guard for both like buttons: a tap sets it, and only the success or failure callback
     * of the like request clears it, so taps made while a request is pending are ignored.
     */
    private boolean isInLikeRequring = false;
    private boolean isRefresh4User;
    private View relaAdmire,voteView;
    private AdmirePresenter admirePresenter;
    private TextView tvVote, tvAdmireCount;
    private RecyclerView recyclerViewAdmire;
    private LinearLayoutManager admireLayoutManager;
    AdmireFlowerView admireFlowerTop;
    private AdmireGalleryAdapter admireGalleryAdapter;
    /**
     * Inflated at most once, by the first reload that sees a poll; voteView keeps the inflated
     * view after that.
     */
    private ViewStub viewStubVote;
    private LinearLayout ll_app_bar_content;
    /**
     * Last thumbs-up list from the presenter, passed on to the admire list screen when the count
     * label is tapped.
     */
    private ArrayList<TopicThumbup> thumbUpList;
    //youkuplayer
    private FrameLayout videoContainer;
    /**
     * Provider video id stored by initVideo and played when a mask image is tapped.
     */
    private String videoId;
    /**
     * One list reused by every vote tap; it is cleared and refilled from the selected options each
     * time.
     */
    private List<Options> voteOptions;
    /**
     * Shared by putCollectTopic and postVoteOption: each cancels the other's pending request
     * before starting its own, and onDestroyView cancels whatever is left.
     */
    private Subscription actionSubscription;
    /**
     * Both arrays are recreated per reload with one slot per poll option and handed to
     * PollWidget.bind; the vote tap reads them, treating an entry of 1 in selectedPosition as a
     * chosen option and the matching voteNums entry as its vote count.
     */
    private int voteNums[];
    private int selectedPosition[];
    //底部栏
    private FakePostBar mFkPostBar;
    private LinearLayout llTop;


    /**
     * No isShowLabel key is stored, so getBoolean returns false in onCreate and the toolbar
     * subtitle stays hidden.
     */
    public static TopicDetailFragment newInstance(Topic topic) {
        TopicDetailFragment fragment = new TopicDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM, topic);
        fragment.setArguments(args);
        return fragment;
    }


    //在圈子里隐藏圈子名称
    public static TopicDetailFragment newInstance(Topic topic, boolean isShowLabel) {
        // A true isShowLabel shows the forum name and topic count in the toolbar subtitle and uses
        // the larger 24+43 dp top margin for the header block.
        TopicDetailFragment fragment = new TopicDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM, topic);
        args.putBoolean("isShowLabel", isShowLabel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When arguments are present they must hold a non-null Topic, since its ids are read at once.
     * The EventBus registration lasts until onDestroy, not onDestroyView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            topic = (Topic) getArguments().getSerializable(ARG_PARAM);
            topicId = topic.getTopicId();
            forumId = topic.getForumId();
            isShowLabel = getArguments().getBoolean("isShowLabel");
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Increases the widget's count of appended comments by the event's count and shows its tip;
     * nothing happens when the event has no comment or commentWidget is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentChange(CommentEvent commentEvent) {
        if (commentEvent.getComment() != null && commentWidget != null) {
            commentWidget.increaseAppendCount(commentEvent.getAppendCommentCount());
            commentWidget.showTips();
        }
    }

    /**
     * A reply to a comment re-fetches the topic so the counts and the comment list are redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentChange(ReplayCommentEvent replayCommentEvent) {
        refreshComments();
    }

    /**
     * Without a threadMode, EventBus delivers this on the posting thread; refreshComments then
     * moves the request to the io scheduler and delivers the result on the main thread.
     */
    @Subscribe
    public void onDeleteCommentEvent(TopicCommentDeleteEvent event) {
        refreshComments();
    }


    private MtYkVideoView mYkVideoView;
    private ImageView mIvLike;
    private ImageView  mIvScreenShortMask;
    private ImageView  mIvPlayMask;
    /**
     * Created on the first successful vote and reused afterwards.
     */
    private DialogVoteAnim mVoteAnim;
    private RecomendAdapter recomendViewPagerAdapter;
    private TopicDetailAdapter topicDetailAdapter;
    private TextView mTvCommentSort;
    private TextView mTvCommentNum;
    /**
     * Built on the first share tap, so its title, text and icon come from the topic as it was at
     * that moment.
     */
    private SharePopupWindow mSharePopup;
    /**
     * Created the first time a reload has images to list, then reused with new data on later
     * reloads.
     */
    private TopicImageListAdapter TopicDetailImageAdapter;


    /**
     * Binds every view and listener. It casts the host to TopicDetailActivity, so the fragment
     * works only inside that activity.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        outView = inflater.inflate(R.layout.fragment_new_topic_detial, container, false);
        relaAdmire = outView.findViewById(R.id.linearAdmire);

        mDetailToolbar = (DetailToolbar) outView.findViewById(R.id.toolbar);
        llTop = (LinearLayout) outView.findViewById(R.id.ll_top);


        mFkPostBar = (FakePostBar) outView.findViewById(R.id.fk_post_bar);

        postDate = (TextView) outView.findViewById(R.id.post_date);

        btnFollow = (TextView) outView.findViewById(R.id.btnFollow);
        textTopicTitle = (TextView) outView.findViewById(R.id.textTopicTitle);

        recImageList = (MTRecycleView) outView.findViewById(R.id.recImageList);

        audioPlayer = (LinearLayout) outView.findViewById(R.id.audioPlayer);
        panelPoll = (LinearLayout) outView.findViewById(R.id.panelPoll);

        ivFragmentTopicDetailVote = (ImageView) outView.findViewById(R.id.iv_fragment_topic_detail_vote);
        rlFragmentTopicDetailVote = (RelativeLayout) outView.findViewById(R.id.rl_fragment_topic_detail_vote);

       // The coordinator is made 24 dp shorter than the screen; on a 1920 px screen at density 3
       // that gives 1920 − 72 = 1848 px.
       View coordinatorLayout = findView(outView, R.id.coordinatorLayout);
         ViewGroup.LayoutParams lp = coordinatorLayout.getLayoutParams();
         lp.height = DisplayUtil.getScreenHeight() - DisplayUtil.dp2px(24);
         coordinatorLayout.setLayoutParams(lp);


        tagFlowLayout = (TagFlowLayout) outView.findViewById(R.id.tagFlowLayout);
        textTopicTitle.setText("");

        toolbarLayout = (CollapsingToolbarLayout) outView.findViewById(R.id.toolbar_layout);
        app_bar = (AppBarLayout) outView.findViewById(R.id.app_bar);
        admireFlowerTop = (AdmireFlowerView) outView.findViewById(R.id.admireFlowerTop);
        viewStubVote = (ViewStub) outView.findViewById(R.id.viewStubVote);
        ll_app_bar_content = (LinearLayout) outView.findViewById(R.id.ll_app_bar_content);
        recyclerViewAdmire = (RecyclerView) outView.findViewById(R.id.recycleView);
        admireGalleryAdapter = new AdmireGalleryAdapter(getActivity());
        // Horizontal scrolling is switched off so the avatar row shows only what fits;
        // onGetAdmireListSuccess uses the last visible position to decide whether the count label
        // is needed.
        admireLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerViewAdmire.setLayoutManager(admireLayoutManager);
        recyclerViewAdmire.setAdapter(admireGalleryAdapter);

        mIvLike = (ImageView) outView.findViewById(R.id.imageThumbAdmire);

        //视频
        mYkVideoView = (MtYkVideoView) outView.findViewById(R.id.ykvideo_view);
        mIvScreenShortMask = (ImageView) outView.findViewById(R.id.iv_screen_short_mask);
        mIvPlayMask = (ImageView) outView.findViewById(R.id.iv_play_mask);
        // Both the cover image and the play icon start playback through onPlayClick.
        mIvScreenShortMask.setOnClickListener(this::onPlayClick);
        mIvPlayMask.setOnClickListener(this::onPlayClick);

        // initPostBar reads favorite and like state from the argument topic, because the server
        // copy has not arrived yet.
        initPostBar();
        videoContainer = (FrameLayout) outView.findViewById(R.id.video_container);
        tvAdmireCount = (TextView) outView.findViewById(R.id.tvTotalAdmire);
        // Opens the admire list with the label's current text and the last thumbs-up list, which
        // is still null if the presenter has not answered.
        tvAdmireCount.setOnClickListener(v -> AdmireListActivity.jumpToAdmireList(getContext(), topic, tvAdmireCount.getText().toString(), thumbUpList));

        // The top like button passes true, which on a new like plays the flower animation and
        // calls setLiked on the post bar with a false second argument.
        mIvLike.setOnClickListener(new ToLoginClickListener() {
            @Override
            public void onClickWhenLoggedIn(View v) {
                if (!isInLikeRequring) {
                    isInLikeRequring = true;
                    topicThumbupped(true);
                }
            }
        });

        frameLayoutCommentContainer = (FrameLayout) outView.findViewById(R.id.frameCommentContainer);
        // Built from the argument topic; later changes reach it only through refresh and
        // notifyCommentListTextSize calls.
        commentListFragment = CommentListFragment.newInstance(topic, CommentWidget.tabType.COMMENT);
        // The comment list goes into a container inside this fragment's view, through
        // getChildFragmentManager().
        getChildFragmentManager().beginTransaction().add(R.id.frameCommentContainer, commentListFragment, null).commit();


        rvTextContent = (RecyclerView) outView.findViewById(R.id.rvTextContent);
        topicDetailAdapter = new TopicDetailAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTextContent.setLayoutManager(linearLayoutManager);
        rvTextContent.setAdapter(topicDetailAdapter);

        mTvCommentNum = (TextView) outView.findViewById(R.id.tv_comment_num);
        mTvCommentSort = (TextView) outView.findViewById(R.id.tv_comment_sort);
        // 过滤app bar手势
        app_bar.setOnTouchListener((v, event) -> {
            hideKeyboard();
            return true;
        });
        // The fraction is |offset| divided by the total scroll range; an offset of −150 with a
        // range of 600 gives 0.25. Any change from the stored fraction hides the keyboard.
        app_bar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int maxScroll = appBarLayout.getTotalScrollRange();
            float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
            if (percentage != curVerticalOffset) {
                hideKeyboard();
                curVerticalOffset = percentage;
            }
        });
        // Builds one page holding a three-column grid and gives the adapter a single-page list.
        recomendViewPagerAdapter = new RecomendAdapter();
        View viewPage1 = inflater.inflate(R.layout.layout_recomend_topic, null);
        RecyclerView recyclerViewPage1 = (RecyclerView) viewPage1.findViewById(R.id.recycleViewRec);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerViewPage1.setLayoutManager(gridLayoutManager);
        List<View> pageView = new ArrayList<>();
        pageView.add(viewPage1);
        recomendViewPagerAdapter.setViewList(pageView);

        // All three views are routed to onCustomerClick, which tells them apart by view id.
        mTvCommentSort.setOnClickListener(this::onCustomerClick);
        btnFollow.setOnClickListener(this::onCustomerClick);
        ivFragmentTopicDetailVote.setOnClickListener(this::onCustomerClick);

        voteOptions = new ArrayList<>();
        ((TopicDetailActivity) getActivity()).setCallActivityResult((requesetCode, resultCode, intent) -> {
            if (resultCode == 1) {
                if (intent != null && intent.hasExtra("topic")) {
                    topic = (Topic) intent.getSerializableExtra("topic");
                    reloadTopic();
                }
                if (null == intent) {
                    refreshComments();
                }
            }
            if (null != intent) {
                if (intent.hasExtra("topic_back")) {
                    callback.call();
                }
            }

            return null;
        });
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // Runs last so that every toolbar view and the argument topic are already in place.
        initToolbar(activity);
        return outView;
    }


    /**
     * Bottom-bar actions: the like button passes false to topicThumbupped, which on a new like
     * calls setLiked(true, true) instead of the top button's setLiked(true, false) and skips the
     * flower animation.
     */
    private void initPostBar() {
        mFkPostBar.setFavorited(topic.getFavorited() == Topic.CollectEnum.yes);
        mFkPostBar.setLiked(topic.getThumbupped() == Topic.ThumbuppedEnum.yes, false);
        mFkPostBar.setOnShareClickListener(v -> onShareClick());
        mFkPostBar.setOnFavoriteClickListener(new ToLoginClickListener() {
            @Override
            public void onClickWhenLoggedIn(View v) {
                onFavoriteClick();
            }
        });
        mFkPostBar.setOnLikeClickListener(new ToLoginClickListener() {
            @Override
            public void onClickWhenLoggedIn(View v) {
                if (!isInLikeRequring) {
                    isInLikeRequring = true;
                    topicThumbupped(false);
                }
            }
        });
        mFkPostBar.setOnFakeEditTextClickListener(new ToLoginClickListener() {
            @Override
            public void onClickWhenLoggedIn(View v) {
                toReplyActivity();
            }
        });
    }

    /**
     * Started from the activity with request code 1, so the result arrives through the callback
     * installed in onCreateView.
     */
    private void toReplyActivity() {
        Intent intent = new Intent(getActivity(), PostTopicCommentActivity.class);
        intent.putExtra("forumId", topic.getForumId());
        intent.putExtra("topicId", topic.getTopicId());
        getActivity().startActivityForResult(intent, 1);
    }

    /**
     * Only adding a favorite is handled here; a topic already marked as favorited just shows a
     * toast.
     */
    private void onFavoriteClick() {
        if (topic.getFavorited() == Topic.CollectEnum.yes) {
            NewToast.show(getString(R.string.string_has_saved), false);
        } else {
            putCollectTopic();
        }
    }

    /**
     * The link is filled with forumId and topicId, and the first image, when there is one, becomes
     * the share icon.
     */
    private void onShareClick() {
        if (mSharePopup == null) {
            String link = String.format("http://web.forum-site.example/forum/%s/topic/%s", forumId, topicId);
            ShareModel shareModel = new ShareModel();
            shareModel.setTitle(topic.getTitle());
            String plainText = EmotionHelper.getPlainText(topic.getTextContent());
            shareModel.setContent(plainText);
            List<Media> images = topic.getImages();
            if (images != null && images.size() > 0) {
                shareModel.setIconUrl(images.get(0).getUrl());
            }
            shareModel.setUrl(link);
            mSharePopup = new SharePopupWindow(getActivity(), shareModel);
        }
        mSharePopup.show(getActivity());
    }

    /**
     * Hides both masks before playing, so they stay hidden after playback starts.
     */
    public void onPlayClick(View view) {
        mIvPlayMask.setVisibility(View.GONE);
        mIvScreenShortMask.setVisibility(View.GONE);
        mYkVideoView.playYoukuVideo(videoId);
    }

    /**
     * initData must run first because it creates userHeader, which reloadTopic calls when the
     * server copy arrives in loadTopic.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        loadTopic();
    }

    /**
     * The subtitle is filled only when isShowLabel is true and the topic has a forum. A count of
     * 12 gives "共12帖子"; a count of zero leaves the text empty and hides the sub back icon.
     */
    private void initToolbar(AppCompatActivity activity) {
        mDetailToolbar.mSettingIv.setImageResource(R.drawable.icon_nav_more);
        Forum forum = topic.getForum();

        if (isShowLabel && forum != null) {
            mDetailToolbar.mSubTitleTv.setText(forum.getName());
            long total = forum.getTopicCount();
            mDetailToolbar.mSubCountTv.setText(total > 0 ? "共" + total + "帖子" : "");
            mDetailToolbar.mSubBackIv.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
        }
        initToolbarListener();
    }

    private void initToolbarListener() {

        // With isRefresh4User set, the back arrow hands the current topic back with result code 1
        // before finishing; otherwise it just finishes.
        mDetailToolbar.mSettingIv.setOnClickListener(v -> onRigthtMoreClick());
        mDetailToolbar.mBackIv.setOnClickListener(v -> {
            if (isRefresh4User) {
                Intent intent = new Intent();
                intent.putExtra("topic", topic);
                getActivity().setResult(1, intent);
                getActivity().finish();
            } else {
                getActivity().finish();
            }
        });
        // Opens the forum screen for the topic's forum; nothing happens when the topic has no
        // forum.
        mDetailToolbar.mSubRootView.setOnClickListener(v -> {
            Forum forum = topic.getForum();
            if (forum != null) {
                Activity activity = (Activity) v.getContext();
                GquanActivity.launch(activity, forum.getForumId());
            }
        });
    }


    /**
     * Moving focus to the app bar first takes focus away from any input field before the keyboard
     * is hidden.
     */
    private void hideKeyboard() {
        app_bar.requestFocus();
        KeyboardUtil.hideKb(getActivity());
    }

    /**
     * Same exit rule as the back arrow, called from the activity-result callback when an intent
     * carries topic_back.
     */
    private Func0 callback = new Func0() {
        @Override
        public Object call() {
            Intent intent = new Intent();
            if (isRefresh4User) {
                intent.putExtra("topic", topic);
                getActivity().setResult(1, intent);
            }
            getActivity().finish();
            return null;
        }
    };


    /**
     * Re-fetches the topic after comment changes. Unlike loadTopic, any error here is shown as a
     * deleted-topic toast and finishes the activity.
     */
    private void refreshComments() {
        unsubscribe();
        // loadTopic and refreshComments share the single subscription field, and each starts
        // with unsubscribe(). Starting either one cancels the other if it is still in flight.
        subscription = ApiService.getApi(QuanziApi.class)
                .getTopic(forumId, topicId)
                .cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModelWithExtra<Topic>>() {
                    @Override
                    public void onCompleted() {
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        unsubscribe();
                        e.printStackTrace();
                        Activity activity = getActivity();
                        if (activity != null) {
                            NewToast.show("帖子已被删除", false);
                            activity.finish();
                        }
                    }

                    @Override
                    public void onNext(ApiResultModelWithExtra<Topic> topicApiResultModel) {
                        // The topic is replaced without reloadTopic, so only the admire count,
                        // vote count and comment count change on screen; the title, body and poll
                        // widget keep their earlier content.
                        topic = topicApiResultModel.getData();
                        postTopicChangeEvent();
                        // Tells other listeners about the new topic before the labels are updated.
                        tvAdmireCount.setText(UserUtils.numFormatEnglish(topic.getThumbupCount()));
                        Resources resources = getResources();
                        if (tvVote != null) {
                            // tvVote is set only when a poll was shown, so a non-null tvVote
                            // implies the topic has a poll. The {0} placeholder in the string
                            // resource is replaced by the voter count, so 37 voters puts 37 in its
                            // place.
                            tvVote.setText(resources.getString(R.string.text_all_vote).replace("{0}", String.valueOf(topic.getPoll().getVoters())));
                        }
                        // A count of zero or less clears the label instead of showing 0.
                        if (topic.getCommentCount() <= 0) {
                            mTvCommentNum.setText(null);
                        } else {
                            mTvCommentNum.setText(NumberUtil.getDisplayCount(topic.getCommentCount()));
                        }
                        commentListFragment.refresh();
                    }
                });
    }

    /**
     * Type 1 carries the updated topic; the delete path in onRigthtMoreClick posts type 0 with no
     * topic.
     */
    private void postTopicChangeEvent() {
        AttentionEvent attentionEvent = new AttentionEvent();
        attentionEvent.setTopic(topic);
        attentionEvent.setType(1);
        EventBus.getDefault().post(attentionEvent);
    }

    /**
     * Draws the argument topic before any server reply. The header variant follows the author's
     * role: master and moderator get their own header types, and any other or missing role gets
     * the plain header.
     */
    private void initData() {
        if (topic != null && topic.getManageability() != null &&
                topic.getManageability().getAuthor() != null) {
            if (topic.getManageability().getAuthor() == GquanRole.master) {
                userHeader = new UserHeader(outView, Constants.GQUAN_MASTER);
            } else if (topic.getManageability().getAuthor() == GquanRole.moderator) {
                userHeader = new UserHeader(outView, Constants.GQUAN_MODERATOR);
            } else {
                userHeader = new UserHeader(outView);
            }
        } else {
            userHeader = new UserHeader(outView);
        }

        // The author filter is reset to empty and the order to the current value, which is asc at
        // this point, before the comment list is used.
        CacheData.setAuthor("");
        CacheData.setCommentOrder(orderEnum);
        if (topic != null) {
            String topicContent = topic.getTextContent();
            String displayCount = NumberUtil.getDisplayCount(topic.getCommentCount());
            // Shown for every non-null topic, including a count of zero; refreshComments later
            // clears the label for zero.
            mTvCommentNum.setText(displayCount);

            // With empty text the body list is hidden and both fillMediaInfo and the title append
            // are skipped, so such a topic shows no title until reloadTopic runs.
            if (TextUtils.isEmpty(topicContent)) {
                rvTextContent.setVisibility(View.GONE);
            } else {
                fillMediaInfo();
                rvTextContent.setVisibility(View.VISIBLE);
                // Appends to the empty text set in onCreateView; reloadTopic later rebuilds the
                // title from scratch.
                textTopicTitle.append(topic.getTitle());
                if (!TextUtils.isEmpty(topicContent)) {
                    List<String> contentList = EmotionHelper.getContentList(topicContent);
                    LogUtil.d("contentList" + contentList.toString());
                    topicDetailAdapter.setStringList(contentList);
                    ArrayMap<String, String> picMap = EmotionHelper.getPicMap();
                    topicDetailAdapter.setPicUrlMap(picMap);
                    topicDetailAdapter.setMediaList(topic.getImages());
                    topicDetailAdapter.notifyDataSetChanged();
                }
            }

            // The video area appears only when the topic has a video with a non-empty video id;
            // initVideo then plays the provider video id, a different field.
            if (topic.getVideo() == null || topic.getVideo().getVideoId() == null || topic.getVideo().getVideoId().isEmpty()) {
                videoContainer.setVisibility(View.GONE);
            } else {
                videoContainer.setVisibility(View.VISIBLE);
                initVideo(topic.getVideo());
            }
            tvAdmireCount.setText(UserUtils.numFormatEnglish(topic.getThumbupCount()));

        }

        // Runs even when the text content is empty, so tags show up on the first draw.
        initTags();


    }


    /**
     * Maps each image URL to its list index written as a string, such as "0" and "1".
     */
    private ArrayMap<String, String> mediaMap;
    private RecyclerView rvTextContent;

    /**
     * Builds lookups from the topic images in list order. For images (id a1, url u1) and (id b2,
     * url u2) it produces {a1: u1, b2: u2}, {u1: "0", u2: "1"}, {a1: 0, b2: 1} and [u1, u2]. Two
     * images with the same URL leave the later index in mediaMap. A null list leaves all maps
     * empty and hands null to RichTextUtil.setMediaList.
     */
    private void fillMediaInfo() {
        List<Media> mediaList = topic.getImages();
        ArrayMap<String, String> mediaInfoMap = new ArrayMap<>();
        mediaMap = new ArrayMap<>();
        ArrayMap<String, Integer> medaiIdPosMap = new ArrayMap<>();
        List<String> urlList = new ArrayList<>();
        // A boxed Integer, so each i++ stores a new box; the map gets the value from before the
        // increment.
        Integer i = 0;
        if (mediaList != null) {
            for (Media media : mediaList) {
                mediaInfoMap.put(media.getMediaId(), media.getUrl());
                mediaMap.put(media.getUrl(), "" + i);
                medaiIdPosMap.put(media.getMediaId(), i++);
                urlList.add(media.getUrl());
            }
        }
        if (topicDetailAdapter != null) {
            topicDetailAdapter.setMediaIdUrlMap(mediaInfoMap);
            topicDetailAdapter.setMediaIdPosMap(medaiIdPosMap);
            topicDetailAdapter.setUrlList(urlList);


        }
        // These static setters keep the maps after the fragment ends; onDestroyView resets the
        // EmotionHelper ones but not RichTextUtil's.
        EmotionHelper.setMediaMap(mediaInfoMap);
        RichTextUtil.setMediaMap(mediaMap);
        RichTextUtil.setMediaList(mediaList);
    }

    /**
     * Tapping a tag opens search with that tag and search_type 2; the list is captured when the
     * adapter is set up.
     */
    private void initTags() {
        final List<String> tags = topic.getTags();
        if (tags != null && tags.size() > 0) {
            tagFlowLayout.setVisibility(View.VISIBLE);
            TagFlowAdapter tagFlowAdapter = new TagFlowAdapter(getActivity(), tags);
            tagFlowLayout.setAdapter(tagFlowAdapter);
            tagFlowLayout.setItemClickListener(position -> {
                Intent intent2SearchTag = new Intent(getActivity(), SearchActivity.class);
                intent2SearchTag.putExtra("search_tag", tags.get(position));
                intent2SearchTag.putExtra("search_type", 2);
                startActivity(intent2SearchTag);
            });
        } else {
            tagFlowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the cover scaled to screen width when a thumbnail exists and sets up the player in its
     * non-fullscreen state. Player orientation handling is switched off because change2landscape
     * and change2portrait rotate the activity themselves.
     */
    private void initVideo(Video video) {
        //视频封面
        if (video.getThumbnailImage() != null) {
            String url = video.getThumbnailImage().getUrl();
            AliImage.load(url).widthPx(DisplayUtil.getScreenWidth()).into(mIvScreenShortMask);
        }

        mYkVideoView.attachActivity(getActivity());
        mYkVideoView.setPreferVideoDefinition(VideoDefinition.VIDEO_HD);
        mYkVideoView.setPlayerListener(new MyPlayerListener());
        mYkVideoView.setUseOrientation(false);

        mYkVideoView.setShowBackBtn(false);
        mYkVideoView.unFullScreen();
        mYkVideoView.setUIListener(new MyYkUiListener());
        videoId = video.getProviderVideoId();
    }

    /**
     * Public hook that leaves fullscreen; it does nothing unless change2landscape ran last.
     */
    public void setFragmentToPortrait() {
        if (isFullScreen) {
            change2portrait();
        }

    }

    /**
     * Chooses the layout from the current configuration, not from isFullScreen. Landscape gives
     * the header block the full screen height; portrait restores the toolbar with a top margin of
     * 24+43 = 67 dp when the forum label is shown and 24+13 = 37 dp otherwise. With or without a
     * video the margins are the same, and only the video area's visibility changes. reloadTopic
     * calls this first on every redraw.
     */
    private void changeMarginToTOp() {
        Configuration mConfiguration = this.getActivity().getResources().getConfiguration();
        if (mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            AppBarLayout.LayoutParams flagParams = (AppBarLayout.LayoutParams) toolbarLayout.getLayoutParams();
            flagParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
            toolbarLayout.setLayoutParams(flagParams);
            mDetailToolbar.setVisibility(View.GONE);
            mDetailToolbar.mRootView.setVisibility(View.GONE);
            mDetailToolbar.setVisibility(View.GONE);
            ll_app_bar_content.setVisibility(View.GONE);
            frameLayoutCommentContainer.setVisibility(View.GONE);
            int mVideoHeight = DisplayUtil.getScreenHeight();
            CollapsingToolbarLayout.LayoutParams params =
                    new CollapsingToolbarLayout.LayoutParams(
                            CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,
                            mVideoHeight);
            params.setMargins(0, 0, 0, 0);
            llTop.setLayoutParams(params);


        } else if (mConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            AppBarLayout.LayoutParams flagParams = (AppBarLayout.LayoutParams) toolbarLayout.getLayoutParams();
            flagParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            toolbarLayout.setLayoutParams(flagParams);
            mDetailToolbar.setVisibility(View.VISIBLE);
            mDetailToolbar.mRootView.setVisibility(View.VISIBLE);
            mDetailToolbar.setVisibility(View.VISIBLE);
            ll_app_bar_content.setVisibility(View.VISIBLE);

            frameLayoutCommentContainer.setVisibility(View.VISIBLE);
            if (isShowLabel) {
                mDetailToolbar.mSubRootView.setVisibility(View.VISIBLE);
                if (topic.getVideo() == null ||
                        topic.getVideo().getVideoId() == null ||
                        topic.getVideo().getVideoId().isEmpty()) {
                    videoContainer.setVisibility(View.GONE);
                    CollapsingToolbarLayout.LayoutParams params =
                            new CollapsingToolbarLayout.LayoutParams(
                                    CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,
                                    CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, DisplayUtil.dp2px(24 + 43), 0, 0);
                    llTop.setLayoutParams(params);
                } else {
                    videoContainer.setVisibility(View.VISIBLE);
                    CollapsingToolbarLayout.LayoutParams params =
                            new CollapsingToolbarLayout.LayoutParams(
                                    CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,
                                    CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, DisplayUtil.dp2px(24 + 43), 0, 0);
                    llTop.setLayoutParams(params);


                }
            } else {
                mDetailToolbar.mSubRootView.setVisibility(View.GONE);
                if (topic.getVideo() == null ||
                        topic.getVideo().getVideoId() == null ||
                        topic.getVideo().getVideoId().isEmpty()) {
                    videoContainer.setVisibility(View.GONE);
                    CollapsingToolbarLayout.LayoutParams params =
                            new CollapsingToolbarLayout.LayoutParams(
                                    CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,
                                    CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, DisplayUtil.dp2px(24 + 13), 0, 0);
                    llTop.setLayoutParams(params);

                } else {
                    videoContainer.setVisibility(View.VISIBLE);
                    CollapsingToolbarLayout.LayoutParams params =
                            new CollapsingToolbarLayout.LayoutParams(
                                    CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,
                                    CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, DisplayUtil.dp2px(24 + 13), 0, 0);
                    llTop.setLayoutParams(params);

                }
            }


        }
    }


    /**
     * The player's back button always returns to portrait, and its fullscreen button toggles on
     * isFullScreen.
     */
    private class MyYkUiListener implements YoukuUIListener {

        @Override
        public void onBackBtnClick() {
            change2portrait();
        }

        @Override
        public void onFullBtnClick() {
            if (isFullScreen) {
                change2portrait();
            } else {
                change2landscape();
            }
        }
    }

    /**
     * Any player error shows a single toast; playback state is left as it is.
     */
    public class MyPlayerListener extends PlayerListener {

        @Override
        public void onError(int errorType, PlayerErrorInfo errorInfo) {
            NewToast.show("加载视频发生错误", false);

        }
    }

    /**
     * Changed only by change2landscape and change2portrait.
     */
    private boolean isFullScreen = false;

    /**
     * Forces landscape and window fullscreen, shows the player's back button and sets the
     * toolbar's scroll flags to snap only. It then hides the toolbar, app bar content and
     * comments, and gives both the header block and the video container the full screen height.
     */
    private void change2landscape() {
        //强制利用代码控制设备横屏
        getActivity().setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getActivity().getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //显示全屏返回按钮
        mYkVideoView.setShowBackBtn(true);
        mYkVideoView.fullScreen();
        isFullScreen = true;
        AppBarLayout.LayoutParams flagParams = (AppBarLayout.LayoutParams) toolbarLayout.getLayoutParams();
        flagParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        toolbarLayout.setLayoutParams(flagParams);
        mDetailToolbar.setVisibility(View.GONE);
        mDetailToolbar.mRootView.setVisibility(View.GONE);
        mDetailToolbar.setVisibility(View.GONE);
        ll_app_bar_content.setVisibility(View.GONE);
        frameLayoutCommentContainer.setVisibility(View.GONE);

        int mVideoHeight =  DisplayUtil.getScreenHeight();

        CollapsingToolbarLayout.LayoutParams params =
                new CollapsingToolbarLayout.LayoutParams(
                        CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,
                        mVideoHeight);
        params.setMargins(0, 0, 0, 0);
        llTop.setLayoutParams(params);



        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, mVideoHeight);
        videoContainer.setLayoutParams(params1);


    }

    /**
     * Reverses change2landscape. The video height is width × 9 / 16 in integer math, so a 1080 px
     * wide screen gets 9720 / 16 = 607 px.
     */
    private void change2portrait() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //隐藏全屏返回按钮
        mYkVideoView.setShowBackBtn(false);
        mYkVideoView.unFullScreen();
        isFullScreen = false;
        AppBarLayout.LayoutParams flagParams = (AppBarLayout.LayoutParams) toolbarLayout.getLayoutParams();
        // Scroll together with exit-until-collapsed lets the header scroll away while the
        // collapsed toolbar stays pinned.
        flagParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);

        toolbarLayout.setLayoutParams(flagParams);
        mDetailToolbar.setVisibility(View.VISIBLE);
        mDetailToolbar.mRootView.setVisibility(View.VISIBLE);
        mDetailToolbar.setVisibility(View.VISIBLE);
        ll_app_bar_content.setVisibility(View.VISIBLE);
        frameLayoutCommentContainer.setVisibility(View.VISIBLE);
        if (isShowLabel) {
            mDetailToolbar.mSubRootView.setVisibility(View.VISIBLE);
            if (topic.getVideo() == null ||
                    topic.getVideo().getVideoId() == null ||
                    topic.getVideo().getVideoId().isEmpty()) {
                videoContainer.setVisibility(View.GONE);
                CollapsingToolbarLayout.LayoutParams params =
                        new CollapsingToolbarLayout.LayoutParams(
                                CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,
                                CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, DisplayUtil.dp2px(24+43), 0, 0);
                llTop.setLayoutParams(params);
            } else {
                videoContainer.setVisibility(View.VISIBLE);
                CollapsingToolbarLayout.LayoutParams params =
                        new CollapsingToolbarLayout.LayoutParams(
                                CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,
                                CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, DisplayUtil.dp2px(24+43), 0, 0);
                llTop.setLayoutParams(params);

            }
        } else {
            mDetailToolbar.mSubRootView.setVisibility(View.GONE);
            if (topic.getVideo() == null ||
                    topic.getVideo().getVideoId() == null ||
                    topic.getVideo().getVideoId().isEmpty()) {
                videoContainer.setVisibility(View.GONE);
                CollapsingToolbarLayout.LayoutParams params =
                        new CollapsingToolbarLayout.LayoutParams(
                                CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,
                                CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, DisplayUtil.dp2px(24+13), 0, 0);
                llTop.setLayoutParams(params);

            } else {
                videoContainer.setVisibility(View.VISIBLE);
                CollapsingToolbarLayout.LayoutParams params =
                        new CollapsingToolbarLayout.LayoutParams(
                                CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,
                                CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, DisplayUtil.dp2px(24+13), 0, 0);
                llTop.setLayoutParams(params);

            }
        }


        int mVideoWidth =  DisplayUtil.getScreenWidth();
        int mVideoHeight = mVideoWidth * 9 / 16;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, mVideoHeight);
        videoContainer.setLayoutParams(params);


    }

    TextView postDate;
    private View outView;

    /**
     * Fetches the server copy of the topic and redraws it; an error shows the message from
     * ErrorHandler but keeps the screen open. Each call also creates a new AdmirePresenter
     * attached to this fragment and requests the thumbs-up list with 0 as the third argument.
     */
    private void loadTopic() {
        unsubscribe();

        subscription = ApiService.getApi(QuanziApi.class)
                .getTopic(forumId, topicId)
                .cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModelWithExtra<Topic>>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        String errorMessage = ErrorHandler.getErrorMessage(e);
                        NewToast.show(errorMessage, false);
                    }

                    @Override
                    public void onNext(ApiResultModelWithExtra<Topic> apiResultModelWithExtra) {
                        topic = apiResultModelWithExtra.getData();
                        reloadTopic();
                        if (toComment) {
                            app_bar.setExpanded(false);

                        }
                    }
                });
        admirePresenter = new AdmirePresenter();
        admirePresenter.attachView(this);
        admirePresenter.getAdmireList(forumId, topicId, 0);

    }

    /**
     * Hides each view passed in; nothing happens for an empty argument list.
     */
    private void hideView(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws everything from the topic field in this order: layout margins, author header, admire
     * count, toolbar title, topic title, body, follow button, like icon, poll, audio and image
     * list. The forum must be non-null, and the author must be non-null when a user is logged in.
     */
    private void reloadTopic() {
        changeMarginToTOp();
        authorId = topic.getAuthorId();
        userHeader.bindData(topic.getAuthor(), topic.getCreatedAt());
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        tvAdmireCount.setText(UserUtils.numFormatEnglish(topic.getThumbupCount()));
        // "圈子" is 2 chars and the two spaces are 2 more, so the spans starting at 4 cover only the
        // forum name; a name of "abc" gives length 7 and spans over 4 to 7.
        stringBuilder.append("圈子").append("  ").append(topic.getForum().getName());
        if (!fromGQ) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    GquanActivity.launch(getActivity(), topic.getForum().getForumId());
                }
            };
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
            UnderlineSpan underlineSpan = new UnderlineSpan();
            stringBuilder.setSpan(clickableSpan, 4, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            stringBuilder.setSpan(underlineSpan, 4, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            stringBuilder.setSpan(colorSpan, 4, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
            mDetailToolbar.mTitleTv.setMovementMethod(LinkMovementMethod.getInstance());
        }

        mDetailToolbar.mTitleTv.setText(stringBuilder);
        // The title is rebuilt from empty: an image span standing in for the placeholder text
        // "icon" on recommended topics, then the poll flag in white for polled topics, then the
        // title itself.
        this.textTopicTitle.setText("");
        if (topic.getRecommend() == Topic.RecommendEnum.yes) {
            VerticalImageSpan imgSpan = new VerticalImageSpan(getContext(), R.drawable.icon_best);
            SpannableString spanString = new SpannableString("icon");
            spanString.setSpan(imgSpan, 0, "icon".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.textTopicTitle.append(spanString);
            this.textTopicTitle.append(" ");
        }
        if (topic.getPollId() != null && topic.getPollId() > 0) {
            String strPollFlag = getActivity().getResources().getString(R.string.vote_poll_flag);
            ForegroundColorSpan pollColor = new ForegroundColorSpan(Color.WHITE);
            SpannableStringBuilder pollBuilder = new SpannableStringBuilder(strPollFlag);
            pollBuilder.setSpan(pollColor, 0, strPollFlag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.textTopicTitle.append(pollBuilder);
            this.textTopicTitle.append(" ");
        }
        this.textTopicTitle.append(topic.getTitle());
        String topicContent = topic.getTextContent();
        if (TextUtils.isEmpty(topicContent)) {
            rvTextContent.setVisibility(View.GONE);
        } else {
            rvTextContent.setVisibility(View.VISIBLE);
            fillMediaInfo();
            if (!TextUtils.isEmpty(topicContent)) {
                List<String> contentList = EmotionHelper.getContentList(topicContent);
                topicDetailAdapter.setStringList(contentList);
                ArrayMap<String, String> picMap = EmotionHelper.getPicMap();
                topicDetailAdapter.setPicUrlMap(picMap);
                topicDetailAdapter.setGames(topic.getGameIds(), topic.getGames());
                topicDetailAdapter.setMediaList(topic.getImages());
                topicDetailAdapter.notifyDataSetChanged();
            }
        }

        // The author viewing their own topic gets no follow button; other logged-in users see the
        // author's follow state, and logged-out users always see the unfollowed style.
        if (UserUtils.isLogin(getContext()) && topic.getAuthorId().equals(UserUtils.getUserFull(getActivity()).getUser().getUserId())) {
            btnFollow.setVisibility(View.GONE);

        } else if (UserUtils.isLogin(getContext()) && topic.getAuthor().isFollowed()) {
            this.setFollowStatus(true);
        } else {
            this.setFollowStatus(false);
        }
        // The like icon follows the server state, which undoes any optimistic change made before
        // this reply.
        CheckThumbupped(topic.getThumbupped() == Topic.ThumbuppedEnum.yes);
        // Cleared first so repeated reloads replace the poll widget instead of stacking copies.
        panelPoll.removeAllViews();
        if (topic.getPollId() != null && topic.getPollId() > 0) {
            hasVote = true;
            rlFragmentTopicDetailVote.setVisibility(View.VISIBLE);
            // A ViewStub can be inflated only once, so later reloads just show the view kept from
            // the first inflate.
            if (voteView == null) {
                voteView = viewStubVote.inflate();
            } else {
                voteView.setVisibility(View.VISIBLE);
            }

            tvVote = (TextView) voteView.findViewById(R.id.tvVote);
            // Gives "投票(5)" for 5 voters; refreshComments later writes this label from a string
            // resource instead.
            tvVote.setText("投票(" + topic.getPoll().getVoters() + ")");
            voteView.setOnClickListener(v -> VoteListActivity.jumpToVoteActivity(getActivity(), topic));
            //修改图标
            if (topic.getPoll().getVoted() > 0) {
                ivFragmentTopicDetailVote.setImageResource(R.drawable.icon6_button2);
            } else {
                ivFragmentTopicDetailVote.setImageResource(R.drawable.icon6_button1);
            }
            // New arrays on every reload, so earlier selections are dropped and the new widget
            // starts empty.
            selectedPosition = new int[topic.getPoll().getOptions().size()];
            voteNums = new int[topic.getPoll().getOptions().size()];
            pollWidget = PollWidget.builder(this.getContext())
                .bind(this.topic.getPoll(), selectedPosition, voteNums);
            pollWidget.setHidenBoardListener(this::hideKeyboard);
            panelPoll.addView(pollWidget.getView());

        }
        // The widget is bound only when first created, so later reloads re-add the same view with
        // its first URL and length. Removing it from audioPlayer first lets the same view be added
        // back to it.
        audioPlayer.removeAllViews();
        Media mediaAudio = topic.getAudio();
        if (mediaAudio != null && mediaAudio.getUrl() != null && !mediaAudio.getUrl().isEmpty()) {

            // Element 1 of the size list, an Integer, is widened to double and used as the length.
            double audioLength = mediaAudio.getSize().get(1);
            if (audioPlayerWidget == null) {
                audioPlayerWidget = AudioPlayerWidget.builder(this.getContext())
                    .bind(mediaAudio.getUrl(), audioLength, getVisibleDisplayFrameWidth());
            }
            audioPlayer.addView(audioPlayerWidget.getView());
        }

        // 正文中已内嵌图片时不再单独显示图片列表
        Pattern pattern = EmotionHelper.PATTERN_PIC;
        // A null text content is matched as an empty string. Any single
        // match of PATTERN_PIC hides the separate image list.
        String input = topic.getTextContent();
        Matcher regexMatcher = pattern.matcher(input == null ? "" : input);
        boolean flagMatcher = false;

        // Looping to the end has the same result as stopping at the first find: one match is
        // enough to set the flag.
        while (regexMatcher.find()) {
            flagMatcher = true;
        }

        if (flagMatcher) {
            recImageList.setVisibility(View.GONE);
        } else {
            recImageList.setVisibility(View.VISIBLE);
            // Images are listed in a one-column grid; the adapter is reused, and a new layout
            // manager is set on each reload.
            if (topic.getImages() != null && topic.getImages().size() > 0) {
                if (TopicDetailImageAdapter == null) {
                    TopicDetailImageAdapter = new TopicImageListAdapter(getActivity());
                }

                GridLayoutManager  gridLayoutManager = new GridLayoutManager(getActivity(),1);
                recImageList.setLayoutManager(gridLayoutManager);
                recImageList.setAdapter(TopicDetailImageAdapter);
                TopicDetailImageAdapter.setData(topic.getImages());
                // The callback receives the image list and a position as a string; "2" opens the
                // browser on the third URL.
                TopicDetailImageAdapter.setOnCallback((medias,s)->{



                    ArrayList<String> urlList =new ArrayList();

                    for (Media media:medias){
                        urlList.add(media.getUrl());
                    }
                    PictureBrowserActivity.launch(getActivity(),urlList, Integer.parseInt(s));

                    return null;
                }
                );
            }
        }


    }

    /**
     * Followed shows "已关注" in accent text on an outlined background; not followed shows "+ 关注" in
     * white on solid green.
     */
    private void setFollowStatus(boolean followed) {
        if (followed) {
            btnFollow.setText("已关注");
            btnFollow.setBackgroundResource(R.drawable.stroke_accent_corner_3dp);
            btnFollow.setTextColor(ContextCompat.getColor(getActivity(), R.color.gulu_accent));
        } else {
            btnFollow.setText("+ 关注");
            btnFollow.setTextColor(Color.parseColor("#FFFFFF"));
            btnFollow.setBackgroundResource(R.drawable.bg_btn_green_solid);
        }


    }

    /**
     * Changes only the top like icon; the bottom bar is updated separately through setLiked.
     */
    private void CheckThumbupped(boolean isThumbupped) {

        if (isThumbupped) {
            mIvLike.setImageResource(R.drawable.icon_like_sel);
        } else {

               mIvLike.setImageResource(R.drawable.icon_like_nor);
        }

    }

    private UserOperationImpl mUserOperation = new UserOperationImpl();

    /**
     * Whether to like or unlike comes from the topic's current state, not from which button was
     * tapped. On success the reply replaces the topic, the icon is redrawn from it, the thumbs-up
     * list is reloaded and the guard is cleared.
     */
    public void topicThumbupped(boolean topAdmire) {
        if (topic.getThumbupped() == Topic.ThumbuppedEnum.no) {
            mUserOperation.topicThumbupped(forumId, topicId, true,
                (Topic t) -> {
                    this.topic = t;
                    CheckThumbupped(topic.getThumbupped() == Topic.ThumbuppedEnum.yes);
                    admirePresenter.getAdmireList(forumId, topicId, 0);
                    isInLikeRequring = false;
                    if (topAdmire) {
                        mFkPostBar.setLiked(true, false);
                    } else {
                        mFkPostBar.setLiked(true, true);
                    }
                    return null;
                },
                (String s) -> {
                    this.CheckThumbupped(topic.getThumbupped() == Topic.ThumbuppedEnum.yes);
                    showMessage(s);
                    isInLikeRequring = false;
                    return null;
                });

            // Optimistic like: the icon turns on before the reply, and the flower animation plays
            // only for the top button.
            CheckThumbupped(true);
            if (topAdmire) {
                admireFlowerTop.doAdmire(mIvLike, null);
            }

            //友盟点赞数据统计
            Statistics.likeClick(LikeType.addGroupTopic, "" + topicId);

        } else {
            // The unlike path makes no optimistic change; the icon and post bar change only after
            // the reply.
            new UserOperationImpl().topicThumbupped(forumId, topicId, false,
                (Topic t) -> {
                    this.topic = t;
                    CheckThumbupped(topic.getThumbupped() == Topic.ThumbuppedEnum.yes);
                    admirePresenter.getAdmireList(forumId, topicId, 0);
                    isInLikeRequring = false;
                    mFkPostBar.setLiked(false, false);
                    return null;
                },
                (String s) -> {
                    this.CheckThumbupped(topic.getThumbupped() == Topic.ThumbuppedEnum.yes);
                    showMessage(s);
                    isInLikeRequring = false;
                    return null;
                });
        }

    }

    /**
     * Dispatches by view id and ignores every tap while no topic is loaded.
     */
    public void onCustomerClick(View view) {
        if (topic == null) {
            return;
        }
        if (view.getId() == R.id.btnFollow) {
            // The topic's own author cannot normally reach the unfollow dialog, since reloadTopic
            // hides the follow button for them.
            if (isLogin()) {
                //followUser
                if (UserUtils.isLogin(getContext()) && (topic.getAuthorId().equals(UserUtils.getUserFull(getActivity()).getUser().getUserId()) || topic.getAuthor().isFollowed())) {
                    //作者本人或已关注：确认后取消关注
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this.getContext());
                    builder.setTitle(R.string.gulu_gquan_followed_forum_delete);
                    builder.setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                        //取消关注
                        UserOperationImpl userOperation = new UserOperationImpl();
                        // On success the returned user replaces the topic author, so the next tap
                        // reads the new isFollowed value.
                        userOperation.userFollow(topic.getAuthorId(), false, (User user) -> {
                                topic.setAuthor(user);
                                showMessage(R.string.gquan_follow_cancel);
                                setFollowStatus(false);
                                return null;
                            },
                            (String s) -> {
                                showMessage(s);
                                return null;
                            });
                    });
                    builder.setNegativeButton(R.string.btn_cancel, null);
                    builder.create().show();
                } else {
                    //不是自己 进入该话题， 则直接加关注
                    UserOperationImpl userOperation = new UserOperationImpl();
                    userOperation.userFollow(
                        topic.getAuthorId(),
                        true,
                        (User user) -> {
                            topic.setAuthor(user);
                            showMessage(R.string.gquan_follow_over);
                            setFollowStatus(true);
                            return null;
                        },
                        (String s) -> {
                            showMessage(s);
                            return null;
                        });
                }
            }
        } else if (view.getId() == R.id.tv_comment_sort) {
            // Created once with its listener; the item state is refreshed before every show.
            if (mCommentSortPopup == null) {
                mCommentSortPopup = new CommentSortPopupWindow(getActivity());
                mCommentSortPopup.setItemStatus(showAllComments, orderEnum == Order.asc);
                mCommentSortPopup.setItemClickListener(new CommentSortPopupWindow.ItemClickListener() {
                    @Override
                    public void ViewByAuthor() {
                        mCommentSortPopup.dismiss();
                        // Toggles the author filter; before the first reload authorId is still
                        // null and is passed as is.
                        showAllComments = !showAllComments;
                        if (showAllComments) {
                            CacheData.setAuthor("");
                        } else {
                            CacheData.setAuthor(authorId);
                        }
                        commentListFragment.refresh();
                    }

                    @Override
                    public void SortBy() {
                        mCommentSortPopup.dismiss();
                        // Flips between asc and desc, stores the order and refreshes the comment
                        // list.
                        if (orderEnum == Order.asc) {
                            orderEnum = Order.desc;
                        } else {
                            orderEnum = Order.asc;
                        }
                        CacheData.setCommentOrder(orderEnum);
                        commentListFragment.refresh();
                    }
                });
            }
            mCommentSortPopup.setItemStatus(showAllComments, (orderEnum == Order.asc) ? true : false);
            mCommentSortPopup.setOutsideTouchable(true);
            // Shown below the sort label, moved 50 dp left and 10 dp down.
            mCommentSortPopup.showAsDropDown(mTvCommentSort, -DisplayUtil.dp2px(50), DisplayUtil.dp2px(10));
        } else if (view.getId() == R.id.iv_fragment_topic_detail_vote) {
            //先判断是否登陆
            if (isLogin()) {
                //再判断 是否已经投票过
                if (topic.getPoll().getVoted() > 0) {
                    //已经投过
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), AddVoteDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("topic", topic);
                    intent.putExtras(bundle);
                    getActivity().startActivityForResult(intent, 1);
                } else {
                    //未投过，判断有无选择
                    if (isVoteOpen(topic.getPoll().getExpireAt())) {
                        // For selectedPosition [0, 1, 1] and voteNums [0, 2, 3] this builds two
                        // options with the ids of options 1 and 2 and votes 2 and 3, so total is 2
                        // and the vote is posted; a total of 0 only shows a toast.
                        voteOptions.clear();
                        int total = 0;
                        for (int i = 0; i < selectedPosition.length; i++) {
                            if (selectedPosition[i] == 1) {
                                Options option = new Options();
                                option.setId(topic.getPoll().getOptions().get(i).getPollOptionId());
                                option.setVotes((long) voteNums[i]);
                                voteOptions.add(option);
                                ++total;
                            }
                        }
                        if (total > 0) {
                            PostVotePollInfo postVotePollInfo = new PostVotePollInfo();
                            postVotePollInfo.setOptions(voteOptions);
                            postVoteOption(postVotePollInfo);
                        } else {
                            ToastUtil.show(getString(R.string.tip_unselect_option));
                        }
                    }
                }
            }
        } else if (view.getId() == R.id.textMore) {
            onRigthtMoreClick();
        }

    }

    /**
     * Builds the operate popup's arguments. Role keys are added only for a logged-in user whose
     * session role is known: a master session gives gquanType master and any other role gives
     * moderator, while the author type is visitor when unknown, master for master and moderator
     * otherwise.
     */
    private void onRigthtMoreClick() {
        Bundle args = new Bundle();
        args.putLong("objectId", topicId);
        args.putLong("forumId", forumId);
        args.putString("authorId", authorId);
        args.putBoolean("showAll", showAllComments);
        args.putBoolean("recommend", topic.getRecommend() == Topic.RecommendEnum.yes);
        args.putBoolean("stuck", topic.getStuck() == Topic.StuckEnum.yes);
        if (UserUtils.isLogin(getActivity()) && topic.getManageability() != null
            && topic.getManageability().getSessionuser() != null) {
            if (topic.getManageability().getSessionuser() == GquanRole.master) {
                args.putString("gquanType", Constants.GQUAN_MASTER);
                if (topic.getManageability().getAuthor() == null) {
                    args.putString("authorType", Constants.GQUAN_VISITOR);
                } else if (topic.getManageability().getAuthor() == GquanRole.master) {
                    args.putString("authorType", Constants.GQUAN_MASTER);
                } else {
                    args.putString("authorType", Constants.GQUAN_MODERATOR);
                }
            } else {
                args.putString("gquanType", Constants.GQUAN_MODERATOR);
                if (topic.getManageability().getAuthor() == null) {
                    args.putString("authorType", Constants.GQUAN_VISITOR);
                } else if (topic.getManageability().getAuthor() == GquanRole.master) {
                    args.putString("authorType", Constants.GQUAN_MASTER);
                } else {
                    args.putString("authorType", Constants.GQUAN_MODERATOR);
                }
            }
        }

        TopticOperatePopupWindow pw = new TopticOperatePopupWindow(getActivity(), args);
        pw.setFragmentTransaction(getFramentTransaction());
        pw.setChoiceSizeShow(true);
        pw.setOnSelectTextSizeListener(new TopticOperatePopupWindow.OnSelectTextSizeListener() {
            @Override
            public void onSelectTextSize(int textSize) {
                // The chosen text size is applied to both the body and the comment list.
                topicDetailAdapter.changeTextViewHolderSize(textSize);
                commentListFragment.notifyCommentListTextSize();
            }
        });

        pw.show(getActivity());
        // On success it posts AttentionEvent type 0 and finishes the activity; on failure it shows
        // the message. The popup is dismissed either way.
        pw.setDeleteCallback(new Func0() {
            @Override
            public Object call() {
                UserOperationImpl userOperation = new UserOperationImpl();
                userOperation.deleteTopic(topic.getForumId(), topic.getTopicId(), new Func2<Boolean, String, Void>() {
                    @Override
                    public Void call(Boolean success, String message) {
                        pw.dismiss();
                        if (success) {
                            AttentionEvent attentionEvent = new AttentionEvent();
                            attentionEvent.setType(0);
                            EventBus.getDefault().post(attentionEvent);
                            getActivity().finish();
                        } else {
                            showMessage(message);
                        }
                        return null;
                    }
                });
                return null;
            }
        });
        // Replaces and redraws the topic, then sets isRefresh4User so that leaving hands the new
        // topic back.
        pw.setRefreshCallback(new Func1<ApiResultModel<Topic>, Void>() {
            @Override
            public Void call(ApiResultModel<Topic> topicApiResultModel) {
                topic = topicApiResultModel.getData();
                reloadTopic();
                if (commentWidget != null)
                    commentWidget.resetTopic(topic).refresh();
                isRefresh4User = true;
                return null;
            }
        });
    }

    /**
     * Only a reply with code 200 marks the topic and the post bar as favorited; other codes end
     * silently apart from closing the loading dialog.
     */
    private void putCollectTopic() {
        if (isLogin()) {
            if (!getActivity().isFinishing()) {
                showLoadingDialog();
            }
            // Cancels a pending collect or vote request before starting a new one.
            if (actionSubscription != null) actionSubscription.unsubscribe();
            actionSubscription = ApiService.getApi(UserApi.class)
                .putColletPost(topic.getTopicId() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<Object>>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        NewToast.show(getString(R.string.string_save_fail), false);
                    }

                    @Override
                    public void onNext(ApiResultModel<Object> updateGavatarResultModel) {
                        if (updateGavatarResultModel.getCode() == 200) {
                            topic.setFavorited(Topic.CollectEnum.yes);
                            NewToast.show(getString(R.string.string_save_success), true);
                            mFkPostBar.setFavorited(true);
                        }
                        if (toComment) {
                            app_bar.setExpanded(false);
                        }
                    }
                });
        }
    }

    /**
     * A code 200 reply replaces the topic, plays the vote animation and, when it ends, opens a new
     * detail screen with the updated topic and finishes this one.
     */
    private void postVoteOption(PostVotePollInfo postVotePollInfo) {
        if (!getActivity().isFinishing()) {
            showLoadingDialog();
        }
        if (actionSubscription != null) actionSubscription.unsubscribe();

        actionSubscription = ApiService.getApi(QuanziApi.class)
                .postVoteTopicPoll(forumId, topicId, postVotePollInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<Topic>>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        ToastUtil.show(getString(R.string.no_gmoney_vote_not_add));
                    }

                    @Override
                    public void onNext(ApiResultModel<Topic> apiResultModel) {
                        if (apiResultModel.getCode() == 200) {
                            topic = apiResultModel.getData();
                            showVoteAnim(new DialogVoteAnim.AnimOver() {
                                @Override
                                public void animOver() {
                                    NewToast.show(R.string.vote_success, true);
                                    Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("topic", topic);
                                    intent.putExtras(bundle);
                                    getActivity().startActivity(intent);
                                    getActivity().finish();
                                }
                            });
                        }
                        if (toComment) {
                            app_bar.setExpanded(false);
                        }
                    }
                });
    }

    /**
     * The animation dialog is created once and gets the new end listener on every call.
     */
    private void showVoteAnim(DialogVoteAnim.AnimOver animOver) {
        if (mVoteAnim == null) {
            mVoteAnim = new DialogVoteAnim(getActivity());
        }
        mVoteAnim.setAnimOverListener(animOver);
        mVoteAnim.showDialog();
    }

    /**
     * Builds the current time from Calendar fields without padding. MONTH is 0-based, so index 2
     * is written as 3, and the string is parsed back with the yyyy-MM-dd HH:mm:ss pattern, which
     * drops milliseconds. The vote counts as open unless that time is strictly after the expiry;
     * when closed it shows a toast.
     */
    public boolean isVoteOpen(Date lDate) {
        Calendar c = Calendar.getInstance();

        int curYY = c.get(Calendar.YEAR);
        int curMM = c.get(Calendar.MONTH);//从0开始，要+1
        int curDD = c.get(Calendar.DATE);//获取日
        int curhh = c.get(Calendar.HOUR_OF_DAY);//小时
        int curmm = c.get(Calendar.MINUTE);//分
        int curss = c.get(Calendar.SECOND);//秒

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String curDateString = curYY+"-"+(curMM+1)+"-"+curDD+" "+curhh+":"+curmm+":"+curss;
        Date curDate = null;
        try {
            curDate = sdf.parse(curDateString);
        } catch (ParseException e){
            e.printStackTrace();
        }
        // The formatted expiry is only logged.
        String lDateString = sdf.format(lDate);
        Log.d("--->lDateString", lDateString);

        boolean open;
        if (curDate.after(lDate)){
            NewToast.show(R.string.vote_finish, false);
            open = false;
        } else {
            open = true;
        }

        return open;

    }

    /**
     * Pauses the player together with the fragment; onResume resumes it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mYkVideoView != null) {
            mYkVideoView.onPause();
        }

    }

    /**
     * The activity callback is cleared before super so no result reaches a destroyed view. The
     * static EmotionHelper maps are reset, the current topic is handed to the activity, and the
     * audio widget, player and pending collect or vote request are released.
     */
    @Override
    public void onDestroyView() {
        ((TopicDetailActivity) getActivity()).setCallActivityResult(null);
        super.onDestroyView();
        EmotionHelper.setMediaMap(null);
        EmotionHelper.setPicMap(null);
        EmotionHelper.setHtmlContentList(null);
        TopicDetailActivity topicDetailActivity = (TopicDetailActivity) getActivity();
        if (topicDetailActivity != null) topicDetailActivity.updateTopic(topic);
        if (audioPlayerWidget != null) {
            audioPlayerWidget.onDestroy();
        }
        if (mYkVideoView != null){
            mYkVideoView.onDestroy();
        }
        if (actionSubscription != null) actionSubscription.unsubscribe();

    }

    /**
     * Read only when reloadTopic builds the toolbar title, so it must be set before that runs.
     */
    public void setFromGQ(boolean fromGQ) {
        this.fromGQ = fromGQ;
    }

    /**
     * A null or empty list hides the whole admire section. Otherwise the check runs in post, after
     * layout, when visible positions are known: with 5 avatars all visible the last visible
     * position is 4 = 5 − 1, so the count label is hidden.
     */
    @Override
    public void onGetAdmireListSuccess(ArrayList<TopicThumbup> thumbups) {
        thumbUpList = thumbups;
        if (thumbups == null || (thumbups != null && thumbups.size() == 0)) {
            hideView(relaAdmire);
        } else {
            relaAdmire.setVisibility(View.VISIBLE);
            admireGalleryAdapter.setData(thumbups);
            recyclerViewAdmire.post(() -> {
                int lastVisbleItem = admireLayoutManager.findLastVisibleItemPosition();
                if (lastVisbleItem == admireGalleryAdapter.getItemCount() - 1) {
                    tvAdmireCount.setVisibility(View.GONE);
                } else {
                    tvAdmireCount.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * A failed thumbs-up load only shows a toast; the section keeps whatever it showed before.
     */
    @Override
    public void onGetAdmireListFail(Throwable e) {
        NewToast.show(R.string.loading_failed, false);
    }

    /**
     * Read only when later replies arrive, so it should be set before loadTopic completes.
     */
    public void setToComment(boolean toComment) {
        this.toComment = toComment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mYkVideoView != null) {
            mYkVideoView.onResume();
        }

    }

}
