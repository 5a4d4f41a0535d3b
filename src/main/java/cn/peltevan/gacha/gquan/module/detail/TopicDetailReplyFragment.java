/*
 * Shows one comment "floor" of a topic: the comment's author, text and images, with its replies
 * listed underneath, and lets the user reply, like or unlike the comment, or delete their own
 * comment. onCreate reads the comment and options from the arguments. onCreateView builds the
 * header, the image list and the reply adapter, then calls loadData. loadData pages replies into
 * the shared observer, which appends them and, once firstLoad is false, scrolls to the bottom.
 * Replies go from PostDialog through onSend to TopicCommentReplyPresenter and back into
 * onReplySuccess, which reloads the list. onDestroyView posts the updated reply count and the
 * count of added replies on the EventBus.
 */
package cn.peltevan.gacha.gquan.module.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Comment;
import cn.peltevan.common.model.Enum.Order;
import cn.peltevan.common.model.Enum.WithModel;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.TopicCommentPostBean;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.KeyboardUtil;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.common.activity.PictureBrowserActivity;
import cn.peltevan.gacha.gquan.BaseFragment;
import cn.peltevan.gacha.gquan.adapter.TopicReplayImageListAdapter;
import cn.peltevan.gacha.gquan.adapter.TopicReplayRowAdapter;
import cn.peltevan.gacha.gquan.base.ToLoginClickListener;
import cn.peltevan.gacha.gquan.commentdetail.presenter.DeleteCommentPresenter;
import cn.peltevan.gacha.gquan.dialog.DeleteDialog;
import cn.peltevan.gacha.gquan.event.CommentEvent;
import cn.peltevan.gacha.gquan.event.ReplayCommentEvent;
import cn.peltevan.gacha.gquan.event.TopicCommentDeleteEvent;
import cn.peltevan.gacha.gquan.module.detail.presenter.TopicCommentReplyPresenter;
import cn.peltevan.gacha.gquan.module.detail.presenter.TopicLikePresenter;
import cn.peltevan.gacha.gquan.module.widget.LoadMoreScrollView;
import cn.peltevan.gacha.gquan.module.widget.UserHeader;
import cn.peltevan.gacha.gquan.widget.FakePostBar;
import cn.peltevan.gacha.gquan.widget.GuluTextView;
import cn.peltevan.gacha.module.dialog.PostDialog;
import cn.peltevan.gacha.network.ErrorHandler;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopicDetailReplyFragment extends BaseFragment implements TopicCommentReplyPresenter.TopicCommentReplyView,
        TopicLikePresenter.TopicLikeView, DeleteCommentPresenter.DeleteCommentView {

    private static final String TAG = "TopicDetailReplyFragment";
    /**
     * Argument keys shared by the newInstance factories and onCreate.
     */
    private static final String ARG_PARAM = "mComment";
    private static final String ARG_TO_USER = "to_user";
    private static final String ARG_PARAM_Topic_AUTHOR_ID = "topicAuthorId";
    /**
     * Request code that onActivityResult compares against before reading the picked users.
     */
    private static int REQ_AT_CODE = 101;
    private String topicAuthorId;
    private Comment mComment;
    private TopicCommentReplyPresenter mReplyPresenter;
    private TopicLikePresenter mLikePresenter;
    private DeleteCommentPresenter mDeleteCommentPresenter;
    private FakePostBar mPostBar;
    private PostDialog mPostDialog;
    private User mToUser;

    TopicReplayRowAdapter topicReplayRowAdapter;
    private LoadMoreScrollView scrollView;
    RecyclerView replyCommentList;
    private LinearLayoutManager linearLayoutManager;
    GuluTextView textCommentContent;
    TextView textMoreReComment;
    ImageView imageReplay;
    ImageView mIvLike;
    TextView mTvLikeNum;
    LinearLayout layoutReplayBox;
    RecyclerView commentImageList;
    LinearLayout layoutCommentMediaView;

    private LinearLayout linearContainer;
    /**
     * True until a reply is posted here or the host activity reports a result; while it is true,
     * onNext leaves the scroll position alone.
     */
    boolean firstLoad;
    boolean showOriginTopic;
    private TextView mTvTitle;
    private TextView tvRight;
    private View mIvBack;
    private View mIvMenu;
    /**
     * Replies added while this screen is open; onDestroyView adds it to the comment's reply count.
     */
    private int appendCommentCount;
    private Map<String, String> aUserMap = new HashMap<>();
    private Map<String, String> relayMap = new HashMap<>();
    /**
     * Set by onReplySuccess so that onDestroyView also posts a ReplayCommentEvent.
     */
    private boolean isReplayComment = false;


    /**
     * Sets no topic author id and no target user, so onCreate leaves topicAuthorId and mToUser
     * null.
     */
    public static TopicDetailReplyFragment newInstance(Comment mComment, boolean showOriginTopic) {
        TopicDetailReplyFragment topicDetailFragment = new TopicDetailReplyFragment();
        Bundle args = new Bundle();
        args.putBoolean(Constants.KEY_SHOW_ORIGIN_TOPIC, showOriginTopic);
        args.putSerializable(ARG_PARAM, mComment);
        topicDetailFragment.setArguments(args);
        return topicDetailFragment;
    }

    public static TopicDetailReplyFragment newInstance(Comment mComment, boolean showOriginTopic, String topicAuthorId) {
        return newInstance(mComment, showOriginTopic, topicAuthorId, null);
    }

    /**
     * The user is only stored when non-null; when it is absent, onCreate's getSerializable yields
     * null and no keyboard is shown on open.
     */
    public static TopicDetailReplyFragment newInstance(Comment mComment, boolean showOriginTopic, String topicAuthorId, User user) {
        TopicDetailReplyFragment topicDetailFragment = new TopicDetailReplyFragment();
        Bundle args = new Bundle();
        if (user != null) {
            args.putSerializable(ARG_TO_USER, user);
        }
        args.putString(ARG_PARAM_Topic_AUTHOR_ID, topicAuthorId);
        args.putBoolean(Constants.KEY_SHOW_ORIGIN_TOPIC, showOriginTopic);
        args.putSerializable(ARG_PARAM, mComment);
        topicDetailFragment.setArguments(args);
        return topicDetailFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mComment is read without null checks in every later callback, so the fragment has to be
        // created through a newInstance factory with a comment.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            topicAuthorId = getArguments().getString(ARG_PARAM_Topic_AUTHOR_ID);
            mComment = (Comment) bundle.getSerializable(ARG_PARAM);
            showOriginTopic = bundle.getBoolean(Constants.KEY_SHOW_ORIGIN_TOPIC);
            mToUser = (User) bundle.getSerializable(ARG_TO_USER);
        }
        firstLoad = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports entering the page with the comment, forum and topic ids; each id must be
        // non-null for toString. onPause reports leaving with the same values.
        Statistics.enterPage(PageType.topicCommentFloors,"帖子详情- 评论楼层详细",mComment.getCommentId().toString(),mComment.getForumId().toString(),mComment.getTopicId().toString());
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.topicCommentFloors,"帖子详情- 评论楼层详细",mComment.getCommentId().toString(),mComment.getForumId().toString(),mComment.getTopicId().toString());
    }

    private void loadData() {
        // Setting the flag before the request starts keeps the scroll listener from issuing a
        // second request while this one runs.
        isLoading = true;
        // Fetches up to 50 replies in ascending order after the adapter's since id, with author
        // and reply data included, so each call continues from the last row shown. The result is
        // observed on the main thread, and the subscription is kept in the base class field that
        // the observer unsubscribes.
        this.subscription = ApiService.getApi(QuanziApi.class)
                .getTopicCommentReplies(mComment.getForumId(), mComment.getTopicId(), mComment.getCommentId(), 50, Order.asc, topicReplayRowAdapter.getSinceId(), new WithModel[]{WithModel.author, WithModel.reply})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.observer);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CommentEvent commentEvent = new CommentEvent();
        // Folds in the replies added here before publishing. For example, with a reply count of 3
        // and two replies posted on this screen, the event carries a count of 5 and an append
        // count of 2.
        mComment.setReplayCount(mComment.getReplyCount() + appendCommentCount);
        commentEvent.setComment(mComment);
        commentEvent.setAppendCommentCount(appendCommentCount);
        EventBus.getDefault().post(commentEvent);
        if (isReplayComment) {
            EventBus.getDefault().post(new ReplayCommentEvent());
        }
        aUserMap.clear();
        relayMap.clear();
        // Detaching and nulling the presenter makes onSend build a new one if a reply is sent
        // again.
        if (mReplyPresenter != null) {
            mReplyPresenter.detachView();
            mReplyPresenter = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic_deail_reply, container, false);
        scrollView = (LoadMoreScrollView) view.findViewById(R.id.scrollView);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvTitle.setText("更多回复");
        mIvBack = view.findViewById(R.id.iv_back);
        // The keyboard is hidden before finish so it is not left open over the previous screen.
        mIvBack.setOnClickListener(v -> {
            KeyboardUtil.hideKb(getActivity());
            getActivity().finish();
        });

        mIvMenu = view.findViewById(R.id.iv_menu);

        textCommentContent = (GuluTextView) view.findViewById(R.id.textCommentContent);
        replyCommentList = (RecyclerView) view.findViewById(R.id.replyCommentList);
        textMoreReComment = (TextView) view.findViewById(R.id.textMoreReComment);
        imageReplay = (ImageView) view.findViewById(R.id.imageReplay);
        mIvLike = (ImageView) view.findViewById(R.id.imageLike);
        mTvLikeNum = (TextView) view.findViewById(R.id.likeNum);
        // The like icon, like count and reply icon of the row layout are hidden because the post
        // bar handles likes and replies here.
        mIvLike.setVisibility(View.GONE);
        mTvLikeNum.setVisibility(View.GONE);
        layoutReplayBox = (LinearLayout) view.findViewById(R.id.layoutReplayBox);
        layoutCommentMediaView = (LinearLayout) view.findViewById(R.id.layoutCommentMediaView);
        // 帖子详情的评论图片列表
        commentImageList = (RecyclerView) view.findViewById(R.id.commentImageList);
        linearContainer = (LinearLayout) view.findViewById(R.id.linear_container);
        imageReplay.setVisibility(View.GONE);

        textMoreReComment.setVisibility(View.GONE);

        // user info
        String u_info = TimeUtil.getSmartDate(mComment.getCreatedAt());
        // new user header
        UserHeader userHeader = new UserHeader(view, mComment.getAuthor(), u_info);
        // text
        textCommentContent.setText(mComment.getTextContent());

        // 帖子详情页-评论图片区域
        if (mComment.getImages() != null && mComment.getImages().size() > 0) {
            TopicReplayImageListAdapter topicFeedImagesAdapter = new TopicReplayImageListAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            commentImageList.setLayoutManager(linearLayoutManager);
            commentImageList.setAdapter(topicFeedImagesAdapter);
            topicFeedImagesAdapter.setData(mComment.getImages());
            // 点击图片事件
            topicFeedImagesAdapter.setOnCallback((medias, p1) -> {
                ArrayList<String> urlList = new ArrayList<String>();
                for (Media media : medias) {
                    urlList.add(media.getUrl());
                }
                PictureBrowserActivity.launch(getActivity(), urlList, Integer.parseInt(p1));
                return null;
            });
        }

        linearLayoutManager = new LinearLayoutManager(view.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setListtListener(linearLayoutManager);
        replyCommentList.setLayoutManager(linearLayoutManager);
        layoutReplayBox.setVisibility(View.VISIBLE);
        // The adapter is given the topic author and the parent comment's author. Its reply
        // callback opens the post dialog aimed at the tapped row's comment id and nickname instead
        // of the floor comment.
        topicReplayRowAdapter = new TopicReplayRowAdapter();
        topicReplayRowAdapter.setActivity(getActivity());
        topicReplayRowAdapter.setTopicAuthorId(topicAuthorId);
        topicReplayRowAdapter.setParentCommentAuthor(mComment.getAuthorId());
        topicReplayRowAdapter.setReplyCallBack(comment -> {
            showPostDialog(comment.getCommentId(), comment.getAuthor().getNickname());
            return null;
        });
        replyCommentList.setAdapter(topicReplayRowAdapter);
        // Has to run after the adapter is set, because loadData reads the adapter's since id.
        loadData();

        ((TopicDetailReplyActivity) getActivity()).setCallActivityResult((resultCode, intent) -> {
            firstLoad = false;
            appendCommentCount++;
            if (resultCode == 1) {
                loadData();
            }
            return null;
        });
        // Looked up here because onViewCreated's initPostBar uses it right after this method
        // returns.
        mPostBar = (FakePostBar) view.findViewById(R.id.fk_post_bar);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initPostBar();
        initMenu();
        // When a target user was passed in, the keyboard opens right away.
        if (mToUser != null) {
            KeyboardUtil.showKb(getActivity());
        }
    }


    private void initMenu() {
        String authorId = mComment.getAuthorId();
        String myId = UserUtils.getMyId();
        // INVISIBLE keeps the menu's space in the title bar. The click listener is still attached
        // below.
        if (!TextUtils.equals(authorId, myId)) {
            mIvMenu.setVisibility(View.INVISIBLE);
        }
        mIvMenu.setOnClickListener(new View.OnClickListener() {
            // Built on the first click and reused on later clicks.
            private DeleteDialog mDeleteDialog;

            @Override
            public void onClick(View v) {
                if (mDeleteDialog == null) {
                    mDeleteDialog = new DeleteDialog(v.getContext()).setOnClickDeleteListener(onDeleteClick());
                }
                mDeleteDialog.show();
            }
        });
    }

    private View.OnClickListener onDeleteClick() {
        return v -> {
            // The presenter is created on first use; success comes back through
            // onDeletCommentSuccess and failure through onError.
            if (mDeleteCommentPresenter == null) {
                mDeleteCommentPresenter = new DeleteCommentPresenter(this);
            }
            mDeleteCommentPresenter.deleteComment(mComment);
        };
    }

    @Override
    public void onDeletCommentSuccess() {
        NewToast.show("删除成功", true);
        // Tells listeners the comment is gone, then closes the screen, since the floor no longer
        // exists.
        EventBus.getDefault().post(new TopicCommentDeleteEvent());
        getActivity().finish();
    }

    private void initPostBar() {
        // The like button starts from the comment's liked flag.
        final boolean liked = mComment.getLiked() == YesNo.yes;
        mPostBar.setLiked(liked, false);
        mPostBar.setOnLikeClickListener(new ToLoginClickListener() { //点赞
            @Override
            public void onClickWhenLoggedIn(View v) {
                onLikeClick();
            }
        });
        mPostBar.setOnFakeEditTextClickListener(new ToLoginClickListener() { //回复
            @Override
            public void onClickWhenLoggedIn(View v) {
                // The post bar replies to the floor comment itself, while adapter rows reply to
                // their own comment.
                long commentId = mComment.getCommentId();
                String nickname = mComment.getAuthor().getNickname();
                showPostDialog(commentId, nickname);
            }
        });
    }

    private void showPostDialog(Long idToReply, String replyName) {
        // One dialog is reused. Each call swaps in a send listener bound to the new target, so the
        // most recently chosen target receives the reply.
        if (mPostDialog == null) {
            mPostDialog = new PostDialog(getContext());
        }
        mPostDialog
                .setOnSendListener(onSend(idToReply))
                .setReplyName(replyName)
                .show();
    }

    private PostDialog.OnSendListener onSend(Long commentIdToReply) {
        return content -> {
            if (mReplyPresenter == null) {
                mReplyPresenter = new TopicCommentReplyPresenter(this);
            }
            // Only the text content is filled in; the target comment id travels as a separate
            // argument.
            TopicCommentPostBean topicCommentPostBean = new TopicCommentPostBean();
            topicCommentPostBean.textContent = content;
            // This dialog is hidden by onError on failure. On success it is hidden by the
            // observer's onCompleted or onError after the reload started in onReplySuccess.
            showLoadingDialog();
            mReplyPresenter.postReply(mComment.getForumId(), mComment.getTopicId(), commentIdToReply, topicCommentPostBean);
        };
    }


    @Override
    public void onReplySuccess(Comment comment) {
        NewToast.show("回帖成功", true);
        // Clearing firstLoad makes the reload below scroll to the bottom, where the new reply
        // appears after the rows already loaded.
        firstLoad = false;

        appendCommentCount++;
        loadData();
        isReplayComment = true;
        if (mPostDialog != null) {
            mPostDialog.clearEntryText();
            mPostDialog.dismiss();
        }
    }

    private void onLikeClick() {
        if (this.mLikePresenter == null) {
            mLikePresenter = new TopicLikePresenter(this);
        }

        // The current flag decides between like and unlike. The flag and the button change only in
        // onLikeSuccess and onUnLikeSuccess, not here.
        if (mComment.getLiked() == YesNo.yes) {
            mLikePresenter.unLikeComment(mComment.getCommentId());
        } else {
            mLikePresenter.likeComment(mComment.getCommentId());
        }

    }

    @Override
    public void onLikeSuccess(String result) {
        mComment.setLiked(YesNo.yes);
        mPostBar.setLiked(true, false);
    }

    @Override
    public void onUnLikeSuccess(String result) {
        mComment.setLiked(YesNo.no);
        mPostBar.setLiked(false, false);
    }


    @Override
    public void onError(Throwable e) {
        hideLoadingDialog();
        NewToast.show(ErrorHandler.getErrorMessage(e), false);
    }

    /**
     * Keeps scroll-triggered loads from overlapping. loadData sets it; onNext and the observer's
     * onError clear it.
     */
    private boolean isLoading = false;

    private void setListtListener(LinearLayoutManager linearLayoutManager) {

        // Runs when LoadMoreScrollView asks for more. The guard drops the request while a load is
        // in flight.
        scrollView.setScrollListener(() -> {
            if (!isLoading) {
                isLoading = true;
                loadData();
            }
        });

    }

    Observer<ApiResultList<Comment>> observer = new Observer<ApiResultList<Comment>>() {
        @Override
        public void onCompleted() {
            // isLoading is not cleared here; onNext has already done that.
            unsubscribe();
            hideLoadingDialog();

        }

        @Override
        public void onError(Throwable e) {
            unsubscribe();
            hideLoadingDialog();
            // Clearing the flag lets the next scroll retry the load.
            isLoading = false;
        }

        @Override
        public void onNext(ApiResultList<Comment> forumApiResultModel) {
            // New rows are appended; the adapter advances the since id used by the next loadData.
            topicReplayRowAdapter.addData(forumApiResultModel.getData().getItems());
            if (!firstLoad) {
                // Posting waits until the new rows are laid out, so getBottom reflects them. The
                // inner check skips the scroll if another load has started by then.
                linearContainer.post(() -> {
                    if (!isLoading) {
                        scrollView.scrollTo(0, linearContainer.getBottom());
                    }
                });
            }

            isLoading = false;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_AT_CODE) {
            try {
                // data can be null here, and the resulting exception is caught and printed below.
                @SuppressWarnings("unchecked") List<User> list = (List<User>) data.getSerializableExtra("user");
                if (list != null) {
                    String replayName = "";
                    for (User user : list) {
                        aUserMap.put("@" + user.getNickname(), "@" + user.getUserId());
                        replayName += "@" + user.getNickname() + " ";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
