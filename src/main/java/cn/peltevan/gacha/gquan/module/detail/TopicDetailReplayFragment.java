/*
 * Shows one comment floor (author header, like state, rich text, audio and images) above a paged
 * list of its replies, and provides one input box for replying. Replies are fetched from the forum
 * API in ascending order, continuing from the adapter's since id, whenever the scroll view reaches
 * its bottom. The reply target is held in forumId, topicId, commentId, commentAuthor and
 * commentAuthorId. initMasterSendInfo points it at the shown comment, the row adapter's reply
 * callback points it at a tapped reply, and sendComment posts to whichever is current. Unsent
 * drafts are kept per target author in relayMap, and users picked with @ are kept in aUserMap so
 * nicknames become user ids before posting. When the view is destroyed, a CommentEvent reports how
 * many replies were appended here.
 */
package cn.peltevan.gacha.gquan.module.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltevan.gulutool.statistics.Statistics;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Comment;
import cn.peltevan.common.model.Enum.Order;
import cn.peltevan.common.model.Enum.WithModel;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.PostForumInfo;
import cn.peltevan.common.model.ReportPost;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.gquan.BaseFragment;
import cn.peltevan.gacha.gquan.GquanLibrary;
import cn.peltevan.gacha.gquan.R;
import cn.peltevan.gacha.gquan.adapter.TopicReplayImageListAdapter;
import cn.peltevan.gacha.gquan.adapter.TopicReplayRowAdapter;
import cn.peltevan.gacha.gquan.event.CommentEvent;
import cn.peltevan.gacha.gquan.event.ReplayCommentEvent;
import cn.peltevan.gacha.gquan.imgtextviewutil.RichTextUtil;
import cn.peltevan.gacha.gquan.module.publish.PublishASelectActiviy;
import cn.peltevan.gacha.gquan.module.publish.PublishActivity;
import cn.peltevan.gacha.gquan.module.widget.AudioPlayerWidget;
import cn.peltevan.gacha.gquan.module.widget.CHeaderWidget;
import cn.peltevan.gacha.gquan.module.widget.FaceWidget;
import cn.peltevan.gacha.gquan.module.widget.LoadMoreScrollView;
import cn.peltevan.gacha.gquan.module.widget.UserHeader;
import cn.peltevan.gacha.gquan.popup.TopticOperatePopupWindow;
import cn.peltevan.gacha.gquan.richtextviewutil.ImageResolver;
import cn.peltevan.gacha.gquan.richtextviewutil.RichTextWrapper;
import cn.peltevan.gacha.gquan.richtextviewutil.RichTexts;
import cn.peltevan.gacha.gquan.util.EmotionHelper;
import cn.peltevan.gacha.gquan.util.ImageShowUtil;
import cn.peltevan.gacha.gquan.util.ResUtil;
import cn.peltevan.common.util.UiUtil;
import cn.peltevan.gacha.network.ErrorHandler;
import cn.peltevan.gacha.network.Network;
import cn.peltevan.gacha.network.impl.UserOperationImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func5;
import rx.schedulers.Schedulers;

/**
 * 评论楼层详细
 */
public class TopicDetailReplayFragment extends BaseFragment {
    /**
     * Bundle key for the serialized Comment shown here; both factories write it and onCreate reads
     * it back.
     */
    private static final String ARG_PARAM = "comment";
    /**
     * Bundle key for the topic author id, written only by the three-argument factory; when it is
     * absent, topicAuthorId stays null and null is what the row adapter receives.
     */
    private static final String ARG_PARAM_Topic_AUTHOR_ID="topicAuthorId";

    private static final String TAG = "TopicDetailReplayFragment";

    /**
     * Holds the loaded replies; its since id is the paging cursor loadData sends, so each request
     * continues after the last reply already added.
     */
    TopicReplayRowAdapter topicReplayRowAdapter;

    /**
     * Current reply target ids: initMasterSendInfo sets them to the shown comment, the adapter's
     * reply callback sets them to a tapped reply, and sendComment posts to them.
     */
    private long forumId, topicId;
    private String topicAuthorId;
    /**
     * Read from the arguments in onCreate and dereferenced by onResume, onPause, onCreateView and
     * onDestroyView, so the fragment has to be created with a comment argument.
     */
    private Comment comment;
    boolean showOriginTopic;
    LinearLayout llTop;
    RelativeLayout llInput;
    EditText inputContent;
    ImageView btnFace;
    ImageView btnAt;
    TextView textCommentContent;
    RecyclerView commentImageList;
    TextView btnSend;
    RecyclerView replyCommentList;
    TextView textMoreReComment;
    ImageView imageReplay;
    RelativeLayout rlLike;
    ImageView imageLike;
    TextView likeNum;
    ImageView imageXiala;
    private TextView tvRight;
    private LinearLayout linearContainer;
    LinearLayout viewBottom;
    LinearLayout llBottom;
    RichTextWrapper richTextWrapper;
    private LinearLayoutManager linearLayoutManager;
    private LoadMoreScrollView scrollView;
    LinearLayout layoutCommentMediaView;
    LinearLayout layoutReplayBox;
    /**
     * Mirrors the input box focus; setInputTopicContentText uses it to decide whether the
     * insertion point comes from the live cursor or from inputIndex.
     */
    public boolean isFocus = false;

    private Map<String, String> aUserMap = new HashMap<>();
    /**
     * Unsent drafts keyed by target author id. Text is stored when the target changes or the user
     * touches outside the box, restored when that target is chosen again, and removed after a
     * successful send.
     */
    private Map<String, String> relayMap = new HashMap<>();
    FaceWidget faceWidget;

    /**
     * Insertion point for picked text; the text watcher moves it to the text end after each edit,
     * so without focus, inserted text goes at the end.
     */
    private int inputIndex;
    /**
     * Request code shared by the @ button and by typing "@", matched in onActivityResult.
     */
    private static int REQ_AT_CODE = 101;
    private long commentId;
    private String commentAuthorId;
    private String commentAuthor;
    /**
     * Number of replies added while this view lived, counted by sendComment and by the host
     * activity callback; onDestroyView adds it to the comment's reply count and puts it in the
     * event.
     */
    private int appendCommentCount;
    /**
     * True until a new reply triggers a reload; while true, onNext does not auto-scroll, so the
     * first page opens at the top of the floor.
     */
    boolean firstLoad;//第一次加载
    /**
     * Set after a successful post so onDestroyView also posts a ReplayCommentEvent.
     */
    private boolean isReplayComment=false;
    /**
     * One observer shared by every page request from loadData. Each page is appended to the
     * adapter, and isLoading is cleared on both success and error, so the next bottom scroll can
     * ask again.
     */
    Observer<ApiResultListModel<Comment>> observer = new Observer<ApiResultListModel<Comment>>() {
        @Override
        public void onCompleted() {
            unsubscribe();
            hideLoadingDialog();
        }

        @Override
        public void onError(Throwable e) {
            unsubscribe();
            isLoading = false;
            Log.e("comment", e.toString(), e);
        }

        @Override
        public void onNext(final ApiResultListModel<Comment> forumApiResultModel) {
          // Items are appended, not replaced, because each request pages forward from the
          // adapter's since id.
          topicReplayRowAdapter.addData(forumApiResultModel.getData().getItems());
            // Only after a reply was added (firstLoad false) does the view jump to the end so the
            // new reply is in sight.
            if(firstLoad==false){
                // Posting defers the scroll until after layout, when linearContainer's bottom
                // includes the new rows; the isLoading check skips the jump if another request has
                // started by then.
                linearContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        if(isLoading==false){
                            scrollView.scrollTo(0,linearContainer.getBottom());
                        }
                    }
                });
            }
            isLoading = false;
        }
    };

    private boolean isLoading = false;

    /**
     * Touching outside the input ends reply mode: the draft is saved under the current target, the
     * target goes back to the shown comment, and the send bar and panels collapse. Returning false
     * lets the touched view still handle the event, so scrolling keeps working.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if(!TextUtils.isEmpty(inputContent.getText().toString().trim())) {
                // Stored before initMasterSendInfo resets commentAuthorId, so the draft stays with
                // the author it was written for.
                relayMap.put(commentAuthorId ,inputContent.getText().toString().trim());
                inputContent.setText("");
            }
            initMasterSendInfo();
            inputContent.setHint("我也来一句");
            btnSend.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            hideViewBottom();
            return false;
        }
    };

    /**
     * Builds the fragment without a topic author id; the row adapter then receives null for it.
     */
    public static TopicDetailReplayFragment newInstance(Comment comment, boolean showOriginTopic) {
        TopicDetailReplayFragment fragment = new TopicDetailReplayFragment();
        Bundle args = new Bundle();
        args.putBoolean(Constants.KEY_SHOW_ORIGIN_TOPIC, showOriginTopic);
        args.putSerializable(ARG_PARAM, comment);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Same as the two-argument factory, plus the topic author id that the row adapter receives.
     */
    public static TopicDetailReplayFragment newInstance(Comment comment, boolean showOriginTopic,String topicAuthorId) {
        TopicDetailReplayFragment fragment = new TopicDetailReplayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_Topic_AUTHOR_ID, topicAuthorId);
        args.putBoolean(Constants.KEY_SHOW_ORIGIN_TOPIC, showOriginTopic);
        args.putSerializable(ARG_PARAM, comment);
        fragment.setArguments(args);
        return fragment;
    }
    public TopicDetailReplayFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If no arguments were set, comment stays null and the later lifecycle calls that use it
        // cannot run normally.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            topicAuthorId = getArguments().getString(ARG_PARAM_Topic_AUTHOR_ID);
            comment = (Comment) bundle.getSerializable(ARG_PARAM);
            showOriginTopic = bundle.getBoolean(Constants.KEY_SHOW_ORIGIN_TOPIC);
        }
        // Reset on every creation, so a recreated fragment again loads without auto-scroll.
        firstLoad = true;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Page statistics are keyed by the comment, forum and topic ids of the shown comment;
        // onPause reports leaving with the same keys.
        Statistics.enterPage(PageType.topicCommentFloors, "帖子详情- 评论楼层详细",
                comment.getCommentId().toString(), comment.getForumId().toString(), comment.getTopicId().toString());
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.topicCommentFloors, "帖子详情- 评论楼层详细",
                comment.getCommentId().toString(), comment.getForumId().toString(), comment.getTopicId().toString());
    }
    /**
     * Requests up to 50 replies in ascending order after the adapter's since id, including authors
     * and reply targets. The work runs on the IO scheduler and observer receives it on the main
     * thread. The handle is kept in subscription so unsubscribe can cancel it.
     */
    private void loadData() {
        isLoading = true;
        subscription = Network.getGQuanApi().getTopicCommentReplies(
                comment.getForumId(),
                comment.getTopicId(),
                comment.getCommentId(),
                50, Order.asc, topicReplayRowAdapter.getSinceId()
                , new WithModel[]{WithModel.author, WithModel.reply})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * Tells listeners how the floor changed. For example, a comment with 3 replies and 2 sent here
     * is posted with a count of 5 and an append count of 2.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CommentEvent commentEvent = new CommentEvent();
        comment.setReplayCount(comment.getReplyCount() + appendCommentCount);
        commentEvent.setComment(comment);
        commentEvent.setAppendCommentCount(appendCommentCount);
        EventBus.getDefault().post(commentEvent);
        if(isReplayComment){
            EventBus.getDefault().post(new ReplayCommentEvent());
        }

        // Drafts and @ mappings only last as long as the view.
        aUserMap.clear();
        relayMap.clear();
    }

    /**
     * Binds the views and wires the input, like, menu, face and @ controls. It then fills the
     * header, content and media from the comment, creates the reply adapter, starts the first page
     * load, and finally sets the reply target to the shown comment.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_topic_deail_replays, container, false);
        tvRight = (TextView)view.findViewById(R.id.textMore);
        scrollView = ((LoadMoreScrollView) view.findViewById(R.id.scrollView));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(getString(ResUtil.getString("string_look_origin_topic")));
        LogUtil.d("---tvRight is "+tvRight + "  tvRight text is "+getString(ResUtil.getString("string_look_origin_topic")));
        llTop = (LinearLayout) view.findViewById(R.id.ll_top);
        llInput = (RelativeLayout) view.findViewById(R.id.ll_input);
        inputContent = (EditText) view.findViewById(R.id.inputContent);
        btnFace = (ImageView) view.findViewById(R.id.btnFace);
        btnAt = (ImageView) view.findViewById(R.id.btnAt);
        textCommentContent = (TextView) view.findViewById(R.id.textCommentContent);
        commentImageList = (RecyclerView) view.findViewById(R.id.commentImageList);
        linearContainer = (LinearLayout) view.findViewById(R.id.linear_container);
        btnSend = (TextView) view.findViewById(R.id.btnSend);
        replyCommentList = (RecyclerView) view.findViewById(R.id.replyCommentList);
        textMoreReComment = (TextView) view.findViewById(R.id.textMoreReComment);
        imageReplay = (ImageView) view.findViewById(R.id.imageReplay);
        rlLike = (RelativeLayout) view.findViewById(R.id.rlLike);
        imageLike = (ImageView) view.findViewById(R.id.imageLike);
        likeNum = (TextView) view.findViewById(R.id.likeNum);
        imageXiala = (ImageView) view.findViewById(R.id.imageXiala);
        viewBottom = (LinearLayout) view.findViewById(R.id.viewBottom);
        llBottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
        layoutReplayBox = (LinearLayout) view.findViewById(R.id.layoutReplayBox);
        layoutCommentMediaView = (LinearLayout) view.findViewById(R.id.layoutCommentMediaView);
        imageReplay.setVisibility(View.GONE);
        // Lets image spans resolved by ImageResolver render inside the edit box;
        // setInputTopicContentText passes the whole text back through it after each insertion.
        richTextWrapper = new RichTextWrapper(inputContent);
        richTextWrapper.addResolver(ImageResolver.class);
        richTextWrapper.setOnRichTextListener(ImageResolver.class, new RichTexts.RichTextClickListener() {
            @Override
            public void onRichTextClick(TextView v, String content) {
                Log.i("----richContent" ,content);
            }
        });
        btnFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCustomClick(view);
            }
        });
        btnAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCustomClick(view);
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCustomClick(view);
            }
        });

        // Gaining focus opens the send bar for the current target. It restores that target's saved
        // draft if there is one, or else shows a "reply to" hint, and puts the cursor at the end.
        inputContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isFocus = hasFocus;
                if (hasFocus) {
                    if(TextUtils.isEmpty(relayMap.get(commentAuthorId))||TextUtils.isEmpty(relayMap.get(commentAuthorId))){
                        inputContent.setHint("回复  :"+commentAuthor);
                    }else{
                        inputContent.setText(relayMap.get(commentAuthorId));
                    }

                    btnSend.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                    hideViewBottom();
                    inputContent.setSelection(inputContent.getText().length());
                }
            }
        });
        // A tap while the send bar is hidden opens it the same way the focus listener does; a tap
        // while it is shown only closes the face panel.
        inputContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (btnSend.getVisibility() == View.GONE) {
                    if(TextUtils.isEmpty(relayMap.get(commentAuthorId))||TextUtils.isEmpty(relayMap.get(commentAuthorId).toString())){
                        inputContent.setHint("回复  :"+commentAuthor);
                    }else{
                        inputContent.setText(relayMap.get(commentAuthorId).toString());
                    }
                    btnSend.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                    hideViewBottom();
                    inputContent.setSelection(inputContent.getText().length());
                } else {
                    hideViewBottom();
                }
            }
        });

        // Touches on these areas end reply mode through onTouchListener.
        llTop.setOnTouchListener(onTouchListener);
        scrollView.setOnTouchListener(onTouchListener);
        textCommentContent.setOnTouchListener(onTouchListener);
        replyCommentList.setOnTouchListener(onTouchListener);
        inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Records where the change began; afterTextChanged then moves it to the text end.
                inputIndex = start;
                // Opens the @ picker only when the one character just added is an "@" at the very
                // end. For example, typing "@" after "hi" gives start 2 and length 3. An "@" typed
                // mid-text, or pasted together with other text, does not open the picker.
                if (!TextUtils.isEmpty(s) && s.length() == start + 1 && (String.valueOf(s.charAt(start)).equals("@"))) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), PublishASelectActiviy.class);
                    startActivityForResult(intent, REQ_AT_CODE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("---afterTextChanged",""+s);
                // After any edit, the default insertion point is the end of the text.
                inputIndex = s.length();
            }
        });

         /* 点赞 */
        rlLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCustomClick(view);
            }
        });

        imageXiala.setOnClickListener(new View.OnClickListener() {
                     @Override
            public void onClick(View view) {
                onCustomClick(view);
            } });
        imageReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCustomClick(view);
            }
        });
        textMoreReComment.setVisibility(View.GONE);
        // Header whose back action finishes the activity and whose right action opens
        // TopicDetailActivity for this comment's forum and topic; the right text appears only when
        // showOriginTopic is set.
        final CHeaderWidget cHeaderWidget = new CHeaderWidget(view, getFragmentManager(),
                    ResUtil.getString("text_comment_more_replay")
                    , new Func0() {
                        @Override
                        public Object call() {
                            Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                            intent.putExtra("forumId", comment.getForumId());
                            intent.putExtra("topicId", comment.getTopicId());
                            startActivity(intent);
                            return null;
                        }
                    });
        cHeaderWidget.setBackCallback(new Func0() {
            @Override
            public Object call() {
                getActivity().finish();
                return null;
            }
        });
        if (showOriginTopic) {
            cHeaderWidget.setTextMoreText(ResUtil.getString("string_look_origin_topic"));
        } else {
            cHeaderWidget.hideRightTv();
        }

        /*用户信息*/
        String u_info = TimeUtil.getSmartDate(comment.getCreatedAt());
        new UserHeader(view, comment.getAuthor(), u_info);
         /* 初始化点赞 */
        if (Utils.isLogin(getActivity())) {
                if (YesNo.yes == comment.getLiked()) {
                        imageLike.setImageResource(R.drawable.icon_like_small_sel);
                    if(comment.getLikeCount()!=null&& comment.getLikeCount()>0){
                        likeNum.setText(Utils.getShortNumber(comment.getLikeCount()));
                    }else{
                        likeNum.setText("赞");
                    }
                     }else{
                       imageLike.setImageResource(R.drawable.icon_like_small_nor);
                    if(comment.getLikeCount()!=null&& comment.getLikeCount()>0){
                        likeNum.setText(Utils.getShortNumber(comment.getLikeCount()));
                    }else{
                        likeNum.setText("赞");
                    }

                     }
                } else {
                    imageLike.setImageResource(R.drawable.icon_like_small_nor);
                likeNum.setText("赞");
                }
        // The content is only set when EmotionHelper.getStaticText gives non-empty text for it;
        // otherwise the view keeps what the layout gives it.
        if (!TextUtils.isEmpty(EmotionHelper.getStaticText(comment.getTextContent()))) {
            RichTextUtil.setRichText(textCommentContent, EmotionHelper.getImgText(comment.getTextContent()));
        }
        // An audio widget is added only for a non-empty URL; its length is read from the second
        // entry of the media size list, and its width from the visible screen width.
        Media mediaAudio = comment.getAudio();
        if (mediaAudio != null && mediaAudio.getUrl() != null && !mediaAudio.getUrl().isEmpty()){
            double audioLength = (double)mediaAudio.getSize().get(1);
            int screenWidth = Utils.getVisibleDisplayFrameWidth(getActivity());
            AudioPlayerWidget audioPlayerWidget = AudioPlayerWidget.builder(getContext()).bind(mediaAudio.getUrl(),
                    audioLength,
                    screenWidth);
            layoutCommentMediaView.addView(audioPlayerWidget.getView());
        }
        // Images get their own vertical list; tapping one passes the whole list and the tapped
        // value to ImageShowUtil.
        if (comment.getImages() != null && comment.getImages().size() > 0) {
            TopicReplayImageListAdapter topicFeedImagesAdapter = new TopicReplayImageListAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            commentImageList.setLayoutManager(linearLayoutManager);
            commentImageList.setAdapter(topicFeedImagesAdapter);
            topicFeedImagesAdapter.setData(comment.getImages());
            topicFeedImagesAdapter.setOnCallback(new Func2<List<Media>, String, Void>() {
                @Override
                public Void call(List<Media> medias, String s) {
                    ImageShowUtil.showImages(getActivity(), medias,s);
                    return null;
                }
            });

         }
        // The touch listener is attached even when the image list is empty.
        commentImageList.setOnTouchListener(onTouchListener);
        // The reply list sits inside scrollView; paging is driven by scrollView's bottom callback
        // in setListtListener, not by the RecyclerView.
        linearLayoutManager = new LinearLayoutManager(view.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setListtListener(linearLayoutManager);
        replyCommentList.setLayoutManager(linearLayoutManager);
        layoutReplayBox.setVisibility(View.VISIBLE);
        topicReplayRowAdapter = new TopicReplayRowAdapter();
        topicReplayRowAdapter.setActivity(getActivity());
        // The adapter receives the topic author id and the floor author id.
        topicReplayRowAdapter.setTopicAuthorId(topicAuthorId);
        topicReplayRowAdapter.setParentCommentAuthor(comment.getAuthorId());
        // Runs when a reply row is tapped. It saves the draft for the old target, switches the
        // target to that reply's ids and author, restores that author's draft or shows a reply
        // hint, and opens the keyboard with the cursor at the end.
        topicReplayRowAdapter.setReplayCallBack(new Func5<Long, Long, Long, String, String, Void>() {
            @Override
            public Void call(
                    Long forum_Id,
                    Long topic_Id,
                    Long comment_Id,
                    String commentAuthorName,
                    String commentAuthor_Id
            ) {
                // Saved before the target fields change, so the draft is filed under the author it
                // was written for.
                if(!TextUtils.isEmpty(inputContent.getText().toString().trim())) {
                    relayMap.put(commentAuthorId, inputContent.getText().toString().trim());
                    inputContent.setText("");
                }
                forumId = forum_Id;
                topicId = topic_Id;
                commentId = comment_Id;
                commentAuthor = commentAuthorName;
                commentAuthorId = commentAuthor_Id;
                if(TextUtils.isEmpty(relayMap.get(commentAuthorId))||TextUtils.isEmpty(relayMap.get(commentAuthorId).toString())){
                    inputContent.setHint("回复  :"+commentAuthor);
                }else{
                    inputContent.setText(relayMap.get(commentAuthorId).toString());
                }
                btnSend.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                hideViewBottom();
                UiUtil.showKeyboard(inputContent);
                inputContent.setSelection(inputContent.getText().length());
                return null;
            }
        });
        replyCommentList.setAdapter(topicReplayRowAdapter);
        // The first page load sets isLoading, so a bottom scroll during it does not start a
        // second request.
        loadData();
        ((TopicDetailReplayActivity)getActivity()).setCallActivityResult(new Func2<Integer, Intent, Void>() {
            @Override
            public Void call(Integer integer, Intent intent) {
            firstLoad = false;
            appendCommentCount++;
               if(integer==1){
                   loadData();
               }
                return null;
            }
        });
        // Runs last so that, before any reply row is tapped, sending goes to the shown comment; it
        // reads the comment's author object.
        initMasterSendInfo();
        return view;
    }
      /**
       * Points the reply target at the shown comment itself, using its author's nickname and user
       * id.
       */
      private void initMasterSendInfo(){
            topicId = comment.getTopicId();
            forumId = comment.getForumId();
            commentId = comment.getCommentId();
            commentAuthor = comment.getAuthor().getNickname();
            commentAuthorId = comment.getAuthor().getUserId();
      }
    /**
     * Loads the next page when scrollView reaches its bottom, unless a request is already running.
     */
    private void setListtListener(final LinearLayoutManager linearLayoutManager) {
        scrollView.setScrollListener(new LoadMoreScrollView.ScrollListener() {
            @Override
            public void onScrollToBottom() {
                if(!isLoading ) {
                    isLoading = true;
                    loadData();
                }
            }

        });
    }


    /**
     * Dispatches clicks by view id. Reply opens PublishActivity with the floor's ids, and like, @
     * and send each need isAndLogin. The menu opens the operate popup with topic-only buttons
     * hidden, and the face button shows the emoticon panel.
     */
    public void onCustomClick(View view) {
        if (view.getId() == R.id.imageReplay) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), PublishActivity.class);
            intent.putExtra("publishType", "replay");
            intent.putExtra("forumId", comment.getForumId());
            intent.putExtra("topicId", comment.getTopicId());
            intent.putExtra("commentId", comment.getCommentId());
            intent.putExtra("commentAuthor", comment.getAuthor().getNickname());
            // Started through the activity, so its result arrives at the activity rather than at
            // this fragment's onActivityResult.
            getActivity().startActivityForResult(intent, 1);
        } else if (view.getId() == R.id.rlLike) {
            /* 点赞 */
            if (isAndLogin()) {
                commentLiked();
            }

        } else if (view.getId() == R.id.imageXiala) {
            // The popup receives the comment as the reported object together with its forum, topic
            // and author ids.
            Bundle args = new Bundle();
            args.putLong("objectId", comment.getCommentId());
            args.putLong("forumId", comment.getForumId());
            args.putLong("topicId", comment.getTopicId());
            args.putSerializable("reportType", ReportPost.ObjectType.comment);
            args.putString("authorId",comment.getAuthorId());
            List<TopticOperatePopupWindow.buttonName> hideButtons = new ArrayList<>();
            hideButtons.add(TopticOperatePopupWindow.buttonName.see);
            hideButtons.add(TopticOperatePopupWindow.buttonName.order);
            hideButtons.add(TopticOperatePopupWindow.buttonName.top);
            hideButtons.add(TopticOperatePopupWindow.buttonName.essence);
            hideButtons.add(TopticOperatePopupWindow.buttonName.delete);
            args.putSerializable("hideButtons", (Serializable)hideButtons);
            TopticOperatePopupWindow pw = new TopticOperatePopupWindow(getActivity(), args);
            pw.show(getActivity());

        } else if (view.getId() == R.id.btnFace) {
            setBtnSelected(view.getId());
            // The keyboard is hidden so the face panel can take its place below the input.
            hintKb(false);
            // The face panel is built once and reused. Picked emoticons go through
            // setInputTopicContentText, and the panel's delete key is replayed as a down/up
            // KEYCODE_DEL pair, so the edit box removes text as it would for a hardware key.
            if (faceWidget == null) {
                faceWidget = FaceWidget.builder(getContext()).bind(false, GquanLibrary.emoticons)
                        .callback(new Func1<String, Void>() {
                                      @Override
                                      public Void call(String text) {
                                          setInputTopicContentText(text);
                                          return null;
                                      }
                                  }
                        );
                faceWidget.setDeleteCallBack(
                        new Func1<Void, Void>() {
                            @Override
                            public Void call(Void aVoid) {
                                int keyCode = KeyEvent.KEYCODE_DEL;
                                KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
                                KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
                                inputContent.onKeyDown(keyCode, keyEventDown);
                                inputContent.onKeyUp(keyCode, keyEventUp);
                                return null;
                            }
                        }
                );
            }
            // Cleared first so viewBottom only ever holds one panel.
            viewBottom.removeAllViews();
            faceWidget.toParentView(viewBottom);
        }else if (view.getId() == R.id.btnAt) {
            if (isAndLogin()) {
                setBtnSelected(view.getId());
                Intent intent = new Intent();
                intent.setClass(getActivity(), PublishASelectActiviy.class);
                startActivityForResult(intent, REQ_AT_CODE);
            }
        } else if (view.getId() == R.id.btnSend) {
            if (isAndLogin()) {
                sendComment();
            }
        }
    }

    /**
     * A cancelled picker returns null data, which is treated as an empty selection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked user adds "@nick " to the text (users A and B give "@A @B ") and records the
        // nickname-to-id pair used when sending. The @ button highlight resets even when nothing
        // was picked.
        if (requestCode == REQ_AT_CODE) {
            try {
                List<User> users = data == null ? null : (List<User>) data.getSerializableExtra("user");
                if (users != null) {
                    String result = "";
                    for (User user : users) {
                        aUserMap.put("@" + user.getNickname(), "@" + user.getUserId());
                        result += "@" + user.getNickname() + " ";
                    }
                    setInputTopicContentText(result);
                }
                setBtnSelected(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes any bottom panel and returns both button icons to their normal images.
     */
    protected void hideViewBottom() {
        setBtnSelected(0);
        viewBottom.removeAllViews();
    }

    /**
     * Index 0 is the selected image and index 1 the normal one, as setBtnSelected reads them.
     */
    private final int[] btnFaceImages = new int[]{
            ResUtil.getDrawable("icon_emotion_sel"),
            ResUtil.getDrawable("icon_emotion_nor")
    };

    private final int[] btnAtImages = new int[]{
            ResUtil.getDrawable("icon5_a"),
            ResUtil.getDrawable("icon5_a2")
    };

    /**
     * Resets both buttons to normal, then highlights the one whose id is passed; 0 or any other id
     * highlights none.
     */
    private void setBtnSelected(int btnId) {

        btnFace.setImageResource(btnFaceImages[1]);
        btnAt.setImageResource(btnAtImages[1]);


        if (btnId == R.id.btnFace) {
            btnFace.setImageResource(btnFaceImages[0]);
        } else if (btnId == R.id.btnAt) {
            btnAt.setImageResource(btnAtImages[0]);
        }

    }


    /**
     * Inserts text at the cursor when focused, otherwise at inputIndex. If the character before
     * that point is "@", the text is first cut to everything before that "@", so a typed "@" is
     * replaced. For example, "hi@" with the cursor at 3 becomes "hi", then "hi@Bob ", with the
     * cursor at 7.
     */
    private void setInputTopicContentText(String text) {
        int index=-1;
        if (isFocus) {
            inputIndex = inputContent.getSelectionStart();
            index = inputIndex;
            Log.i("---text_index1",""+inputIndex);
        }
        if (inputIndex > 0) {

            if (String.valueOf(inputContent.getText().charAt(inputIndex - 1)).equals("@")) {
                if (inputIndex <= 1) {
                    inputContent.setText("");
                } else {

                    inputContent.setText(inputContent.getText()
                            .subSequence(0, inputIndex - 1));
                }
                if (inputContent.getText().length() > 0) {
                    // After the cut, insertion happens at the new end of the text.
                    inputIndex = inputContent.getText().length();
                } else {
                    inputIndex = 0;
                }
            }
            Editable editable = inputContent.getText();
            editable.insert(inputIndex, text);
            // The whole text is passed back through the wrapper so image spans are rebuilt after
            // the insertion.
            richTextWrapper.setText(inputContent.getText().toString());

            // With focus, the cursor lands right after the inserted text; without it, the cursor
            // goes to the end.
            if (isFocus) {
                inputContent.setSelection(text.length() + inputIndex);
            } else {
                inputContent.setSelection(inputContent.getText().length());
            }

        } else {
            // When the insertion point is 0, the text goes at the start and the cursor follows it.
            Editable editable = inputContent.getText();
            editable.insert(0, text);
            richTextWrapper.setText(inputContent.getText().toString());
            inputContent.setSelection(text.length());
        }
    }


    private String replaceToAUserId(String conent) {
        Set<String> keys = aUserMap.keySet();
        for (String key : keys) {
            conent = conent.replace(key, aUserMap.get(key));
        }
        return conent;
    }

    /* 点赞 */
    private void commentLiked() {
        // Disabled until the callback, so repeated taps cannot send overlapping like requests. On
        // "yes", the local liked flag flips and the count moves by one; any other answer shows a
        // failure toast and leaves the state as it was.
        rlLike.setEnabled(false);
        new UserOperationImpl().commentLiked(comment.getLiked(), comment.getCommentId(), new Func1<String, Void>() {
            @Override
            public Void call(String s) {
                rlLike.setEnabled(true);
                if ("yes".equals(s)) {
                    if (YesNo.yes == comment.getLiked()) {
                        comment.setLiked(YesNo.no);
                        imageLike.setImageResource(R.drawable.icon_like_small_nor);
                        if(comment.getLikeCount()!=null) {
                            // A null count is left null, and the label then falls back to "赞".
                            comment.setLikeCount(comment.getLikeCount() - 1);
                        }
                        if(comment.getLikeCount()!=null&& comment.getLikeCount()>0){
                            likeNum.setText(Utils.getShortNumber(comment.getLikeCount()));
                        }else{
                            likeNum.setText("赞");
                        }
                    } else {
                        comment.setLiked(YesNo.yes);
                        imageLike.setImageResource(R.drawable.icon_like_small_sel);
                        if(comment.getLikeCount()!=null) {
                            comment.setLikeCount(comment.getLikeCount() + 1);
                        }
                        if(comment.getLikeCount()!=null&& comment.getLikeCount()>0){
                            likeNum.setText(Utils.getShortNumber(comment.getLikeCount()));
                        }else{
                            likeNum.setText("赞");
                        }

                    }
                } else {
                    ToastUtil.show("点赞失败");
                }
                return null;
            }
        });
    }


    /**
     * Whitespace-only input shows a toast and nothing is sent. Otherwise @ nicknames are turned
     * into ids and the text is posted to the current target, with send disabled and a loading
     * dialog shown until the request ends.
     */
    private void sendComment() {
        if(TextUtils.isEmpty(inputContent.getText().toString().trim())){
            ToastUtil.show("评论的内容不能为空");
        }else{
            final PostForumInfo info = new PostForumInfo();
            info.setTextContent(replaceToAUserId(inputContent.getText().toString().trim()));
            // 发起网络访问
            btnSend.setEnabled(false);
            showLoadingDialog();
            // Cancels whatever request subscription holds, which can be a reply page load, before
            // this post takes its place.
            unsubscribe();
            subscription = Network.getGQuanApi().postTopicCommentReplay(forumId, topicId,
                    commentId, info)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResultModel<Comment>>() {
                        @Override
                        public void onCompleted() {
                            hideLoadingDialog();
                            btnSend.setEnabled(true);

                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoadingDialog();
                            btnSend.setEnabled(true);
                            showMessage(ErrorHandler.getErrorMessage(e));
                        }

                        @Override
                        public void onNext(ApiResultModel<Comment> topicApiResultModel) {
                            // On code 200 the draft is cleared, the append count rises, and the
                            // next page loads with auto-scroll so the new reply comes into view.
                            // Other codes end without a message.
                            if (topicApiResultModel.getCode() == 200) {
                              inputContent.setText("");
                            relayMap.remove(commentAuthorId);
                            showMessage(ResUtil.getString("publish_text_topic_comment_success"));
                            firstLoad=false;
                            appendCommentCount++;
                            loadData();
                            isReplayComment=true;
                            }
                        }
                    });

        }

    }

}
