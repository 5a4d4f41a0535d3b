/*
 * Shows a topic's detail screen and lets the signed-in user vote in its poll, follow its author,
 * or open the topic's operations popup. onCreate reads the Topic from the arguments, and
 * onCreateView wires the app bar, toolbar, comment widget and tags, then calls loadToptic.
 * loadToptic draws the passed-in topic at once, then fetches a fresh copy and, if it has a poll,
 * builds an AddPollWidget around the selectedPosition and voteNums arrays. The vote click reads
 * those arrays and posts the chosen options. Each request first calls unsubscribe, so the shared
 * subscription field holds at most one request at a time, and the host must be an
 * AddVoteDetailActivity.
 */
package cn.peltevan.gacha.gquan.module.detail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Enum.GquanRole;
import cn.peltevan.common.model.Enum.Order;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Options;
import cn.peltevan.common.model.PostVotePollInfo;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.model.base.ApiResultModelWithExtra;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.KeyboardUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.BaseFragment;
import cn.peltevan.gacha.gquan.interfaces.HidenBoardListener;
import cn.peltevan.gacha.gquan.module.widget.AddPollWidget;
import cn.peltevan.gacha.gquan.module.widget.CommentWidget;
import cn.peltevan.gacha.gquan.module.widget.UserHeader;
import cn.peltevan.gacha.gquan.popup.TopticOperatePopupWindow;
import cn.peltevan.gacha.gquan.richtext.RichTextUtil;
import cn.peltevan.gacha.gquan.util.CacheData;
import cn.peltevan.gacha.gquan.util.EmotionHelper;
import cn.peltevan.gacha.gquan.util.VerticalImageSpan;
import cn.peltevan.gacha.impl.UserOperationImpl;
import cn.peltevan.gacha.module.search.SearchActivity;
import cn.peltevan.gacha.network.ErrorHandler;
import cn.peltevan.gacha.tagflow.TagFlowAdapter;
import cn.peltevan.gacha.tagflow.TagFlowLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class AddVoteDetailFragment extends BaseFragment {

    private static final String TAG = "Topic Detail";
    /**
     * Overwritten by every newInstance call, so it holds the most recently created fragment until
     * that fragment is destroyed.
     */
    private static AddVoteDetailFragment addVoteDetailFragment;

    /**
     * Built in loadToptic, with a role mark taken from the topic's manageability info.
     */
    UserHeader userHeader;

    TextView postDate;
    TextView textTopicTitle;
    TextView textContent;

    RecyclerView recImageList;

    private static final String ARG_PARAM = "topic";


    /**
     * Set to true after a new comment or a popup refresh, so the toolbar's back button reports
     * result code 1 instead of 0.
     */
    private boolean isRefresh4User;

    public boolean getIsRefresh4User() {
        return isRefresh4User;
    }

    /**
     * Starts as the topic from the arguments and is replaced by each server response: the fresh
     * load, a comment refresh, a popup refresh and a vote result.
     */
    protected Topic topic;
    CommentWidget commentWidget;

    private Toolbar toolbar;
    private AppBarLayout app_bar;

    /**
     * Copied once in onCreate from the argument topic, and every request in this class uses these
     * ids rather than the current topic's.
     */
    private long topicId, forumId;

    private Order orderEnum = Order.asc;     //评论默认从远到近
    /**
     * Only read by onRightMoreClick, which passes it to the popup as "showAll".
     */
    private boolean showAllComments = true;

    public AddVoteDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment AddVoteDetailFragment.
     */
    public static AddVoteDetailFragment newInstance(Topic topic) {
        // Replaces the static reference with the new instance before it is returned.
        addVoteDetailFragment = new AddVoteDetailFragment();
        Bundle args = new Bundle();
        // The Topic travels as a Serializable argument and is read back in onCreate.
        args.putSerializable(ARG_PARAM, topic);
        addVoteDetailFragment.setArguments(args);
        return addVoteDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, topic stays null and both ids stay 0.
        if (getArguments() != null) {
            topic = (Topic) getArguments().getSerializable(ARG_PARAM);
            topicId = topic.getTopicId();
            forumId = topic.getForumId();
        }
    }

    /**
     * Looks up every view that later code touches, so it must run before any listener or render
     * step in onCreateView.
     */
    private void initView(View view) {


        recImageList = (RecyclerView) view.findViewById(R.id.recImageList);
        postDate = (TextView) view.findViewById(R.id.post_date);
        textTopicTitle = (TextView) view.findViewById(R.id.textTopicTitle);
        textContent = (TextView) view.findViewById(R.id.textContent);
        panelPoll = (LinearLayout) view.findViewById(R.id.panelPoll);
        ivFragmentTopicDetailVote = (ImageView) view.findViewById(R.id.iv_fragment_topic_detail_vote);
        rlFragmentTopicDetailVote = (RelativeLayout) view.findViewById(R.id.rl_fragment_topic_detail_vote);
        tvMore = (TextView) view.findViewById(R.id.textMore);
        relaBottom = (RelativeLayout) view.findViewById(R.id.rela_bottom);

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_nav_more);
        // setCompoundDrawables draws a drawable at its current bounds, so the bounds are set to
        // its minimum size first; with empty bounds the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvMore.setCompoundDrawables(null, null, drawable, null);

        tagFlowLayout = (TagFlowLayout) view.findViewById(R.id.tagFlowLayout);

        // Both clicks go through the shared onClickListener to onCustomClick, which branches on
        // the view id.
        ivFragmentTopicDetailVote.setOnClickListener(onClickListener);
        tvMore.setOnClickListener(onClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_topic_detail_beforelversion, container, false);
        initView(view);
        // Clears any text from the layout so nothing shows until resetTopic fills the title and
        // content.
        textTopicTitle.setText("");
        textContent.setText("");
        // Created once here and cleared and refilled on each vote click.
        voteOptions = new ArrayList<>();

        app_bar = (AppBarLayout) view.findViewById(R.id.app_bar);
        // Returning true consumes every touch on the app bar, and each touch only hides the
        // keyboard.
        app_bar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hidekeybBoard();
                return true;
            }
        });

        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Turns the offset into a collapse fraction from 0 to 1, for example range 200 and
                // offset -50 give 0.25; the keyboard is hidden whenever this fraction changes,
                // that is, whenever the bar moves.
                int maxScroll = appBarLayout.getTotalScrollRange();
                float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
                if (percentage != curVerticalOffset) {
                    hidekeybBoard();
                    curVerticalOffset = percentage;
                }
            }
        });

        // setSupportActionBar must run before getSupportActionBar below, which reads the toolbar
        // just installed.
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Back navigation returns extra "topic_back" = 2 with result code 1 if anything was
        // refreshed here, otherwise 0, then closes the activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("topic_back", 2);
                if (isRefresh4User) {
                    getActivity().setResult(1, intent);
                } else {
                    getActivity().setResult(0, intent);
                }
                getActivity().finish();
            }
        });

        CacheData.setCommentOrder(orderEnum);
        // The comment widget must exist before loadToptic, because resetTopic calls
        // commentWidget.resetTopic.
        commentWidget = new CommentWidget(view, getChildFragmentManager()).resetTopic(topic).bind();
        loadToptic(view);

        ((AddVoteDetailActivity) getActivity()).setCallActivityResult(new Func2<Integer, Intent, Void>() {
            @Override
            public Void call(Integer resultCode, Intent data) {

                int result = resultCode;
                if (result == 1) {
                    //新增评论
                    refreshComments();
                    commentWidget.refresh();
                    isRefresh4User = true;
                } else
                    getActivity().finish();
                return null;
            }
        });


        // Uses the topic's tags as they stand when the view is made, because loadToptic's fetch
        // delivers its result later on the main thread.
        initTags();

        return view;
    }

    private TagFlowLayout tagFlowLayout;

    /**
     * Shows the tag row only for a non-empty tag list; tapping a tag opens SearchActivity with
     * that tag under "search_tag". The final list is captured, so later topic replacements do not
     * change what a tap searches.
     */
    private void initTags() {


        final List<String> tags = topic.getTags();


        if (tags != null && tags.size() > 0) {
            tagFlowLayout.setVisibility(View.VISIBLE);
            TagFlowAdapter tagFlowAdapter = new TagFlowAdapter(getActivity(), tags);
            tagFlowLayout.setAdapter(tagFlowAdapter);
            tagFlowLayout.setItemClickListener(position -> {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("search_tag", tags.get(position));
                startActivity(intent);
            });
        } else {
            tagFlowLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 隐藏虚拟键盘
     */
    private void hidekeybBoard() {
        // Moving focus to the app bar takes it off any input field before the keyboard is hidden.
        app_bar.requestFocus();
        KeyboardUtil.hideKb(getActivity());
    }

    /**
     * Fetches the topic again only to update the comment widget and show its tips; the title and
     * poll are not redrawn, and errors are only logged.
     */
    private void refreshComments() {
        // Cancels any request still held in subscription, whether the initial load or a vote post,
        // before starting this one.
        unsubscribe();

        subscription = ApiService.getApi(QuanziApi.class)
                .getTopic(forumId, topicId)
                .cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModelWithExtra<Topic>>() {
                    @Override
                    public void onCompleted() {
                        // Releasing the subscription once done means a later unsubscribe has
                        // nothing left to cancel.
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        unsubscribe();
                        Log.e(TAG, e.toString(), e);

                    }

                    @Override
                    public void onNext(ApiResultModelWithExtra<Topic> topicApiResultModel) {
                        topic = topicApiResultModel.getData();
                        commentWidget.resetTopic(topic)
                                .showTips();
                    }
                });
    }


    /**
     * Rebuilds the title from scratch as an optional best-topic icon, an optional coloured poll
     * flag and the title text, each mark followed by a space.
     */
    private void resetTopic() {

        textTopicTitle.setText("");

        //最佳主题增加标识
        if (topic.getRecommend() == Topic.RecommendEnum.yes) {
            VerticalImageSpan imgSpan = new VerticalImageSpan(getContext(), R.drawable.icon_best);
            // The four characters of "icon" only hold the image span, which covers the range 0 to
            // 4 and so replaces the whole placeholder.
            SpannableString spanString = new SpannableString("icon");
            spanString.setSpan(imgSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textTopicTitle.append(spanString);
            textTopicTitle.append(" ");
        }

        // A null or non-positive poll id means the topic has no poll.
        if (topic.getPollId() != null && topic.getPollId() > 0) {
            String strPollFlag = getActivity().getResources().getString(R.string.vote_poll_flag);
            ForegroundColorSpan pollColor = new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.gulu_accent));
            SpannableStringBuilder pollBuilder = new SpannableStringBuilder(strPollFlag);
            pollBuilder.setSpan(pollColor, 0, strPollFlag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textTopicTitle.append(pollBuilder);
            textTopicTitle.append(" ");
        }


        textTopicTitle.append(topic.getTitle());


        // Content is set only when the emotion-converted text is non-empty; otherwise textContent
        // keeps its earlier text.
        if (!TextUtils.isEmpty(EmotionHelper.getImgText(topic.getTextContent()))) {
            RichTextUtil.setRichText(textContent, EmotionHelper.getImgText(topic.getTextContent()));
        }

        CheckThumbupped(topic.getThumbupped() == Topic.ThumbuppedEnum.yes ? true : false);

        commentWidget.resetTopic(topic)
                .refresh();
    }

    /**
     * Chooses the header's role mark (master, moderator, or YesNo.no for any other or unknown
     * role), draws the current topic at once, then fetches the fresh topic to build the poll
     * panel.
     */
    private void loadToptic(View view) {

        if (topic == null || topic.getManageability() == null
                || topic.getManageability().getAuthor() == null) {
            userHeader = new UserHeader(view, topic.getAuthor(), topic.getCreatedAt(), YesNo.no);
        } else if (topic.getManageability().getAuthor() == GquanRole.master) {
            userHeader = new UserHeader(view, topic.getAuthor(), topic.getCreatedAt(), Constants.GQUAN_MASTER);
        } else if (topic.getManageability().getAuthor() == GquanRole.moderator) {
            userHeader = new UserHeader(view, topic.getAuthor(), topic.getCreatedAt(), Constants.GQUAN_MODERATOR);
        } else {
            userHeader = new UserHeader(view, topic.getAuthor(), topic.getCreatedAt(), YesNo.no);
        }

        resetTopic();

        // The loading dialog is only shown while the activity is not finishing.
        if (!getActivity().isFinishing()) {
            showLoadingDialog();
        }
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
                        NewToast.show(ErrorHandler.getErrorMessage(e), false);
                    }

                    @Override
                    public void onNext(ApiResultModelWithExtra<Topic> topicApiResultModel) {
                        // The fresh topic replaces the field, but resetTopic is not called here,
                        // so the title and content stay as drawn from the passed-in topic.
                        topic = topicApiResultModel.getData();

                        try {
                            if (topic.getPollId() != null && topic.getPollId() > 0) {
                                rlFragmentTopicDetailVote.setVisibility(View.VISIBLE);
                                // Both arrays get one slot per poll option and are passed to
                                // AddPollWidget; the vote click later reads them by index, where a
                                // selectedPosition value of 1 marks a chosen option.
                                selectedPosition = new int[topic.getPoll().getOptions().size()];
                                voteNums = new int[topic.getPoll().getOptions().size()];
                                addPollWidget = AddPollWidget.builder(getContext()).bind(topic.getPoll(), selectedPosition, voteNums);
                                addPollWidget.setHidenBoardListener(new HidenBoardListener() {
                                    @Override
                                    public void toHidenBoard() {
                                        hidekeybBoard();
                                    }
                                });

                                panelPoll.addView(addPollWidget.getView());
                            }

                        } catch (Exception e) {
                            Log.e(TAG, "onNext: " + e.getMessage(), e);
                        }

                    }
                });
    }

    RelativeLayout rlFragmentTopicDetailVote;
    ImageView ivFragmentTopicDetailVote;
    LinearLayout panelPoll;
    /**
     * Both arrays stay null until a fresh topic with a poll has loaded.
     */
    private int[] selectedPosition;
    private int[] voteNums;
    private AddPollWidget addPollWidget;
    private List<Options> voteOptions;

    /**
     * Last app bar collapse fraction seen, compared in onOffsetChanged to detect movement.
     */
    private float curVerticalOffset = 0;

    private TextView tvMore;
    RelativeLayout relaBottom;

    private void CheckThumbupped(boolean isThumbupped) {
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onCustomClick(v);
        }
    };

    /**
     * Branches on the clicked view's id, and every click is ignored while topic is null.
     */
    public void onCustomClick(View view) {


        if (topic == null) {
            return;
        }

        if (view.getId() == R.id.btnFollow) {

            if (!isLogin()) {
                return;
            }

            // When the signed-in user is the author or already follows them, a confirm dialog
            // leads to an unfollow; otherwise the author is followed at once.
            if (UserUtils.isLogin(getContext()) && (topic.getAuthorId().equals(UserUtils.getUserFull(getActivity()).getUser().getUserId())
                    || topic.getAuthor().isFollowed())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(R.string.gulu_gquan_followed_forum_delete);
                builder.setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                    UserOperationImpl userOperation = new UserOperationImpl();
                    userOperation.userFollow(topic.getAuthorId(), false,
                            new Func1<User, Void>() {
                                @Override
                                public Void call(User author) {
                                    // The returned User replaces the topic's author, so its follow
                                    // state matches the server's before the next click.
                                    topic.setAuthor(author);
                                    showMessage(R.string.gquan_follow_cancel);
                                    return null;
                                }
                            },
                            new Func1<String, Void>() {
                                @Override
                                public Void call(String s) {
                                    showMessage(s);
                                    return null;
                                }
                            });
                });
                builder.setNegativeButton(R.string.btn_cancel, null);
                builder.create().show();

            } else {
                UserOperationImpl userOperation = new UserOperationImpl();
                userOperation.userFollow(topic.getAuthorId(), true,
                        new Func1<User, Void>() {
                            @Override
                            public Void call(User author) {
                                //更改用户关注关系
                                topic.setAuthor(author);
                                showMessage(R.string.gquan_follow_over);
                                return null;
                            }
                        },
                        new Func1<String, Void>() {
                            @Override
                            public Void call(String s) {
                                showMessage(s);
                                return null;
                            }
                        });
            }

        } else if (view.getId() == R.id.iv_fragment_topic_detail_vote) {
            // Voting needs a login and an open poll. isVoteOpen returns true while the poll is
            // still open, and it shows its own toast once the poll has expired.
            if (isLogin() && isVoteOpen(topic.getPoll().getExpireAt())) {
                // Collects one Options per selected index, for example selectedPosition [1,0,1]
                // with voteNums [2,0,5] gives two options with 2 and 5 votes, and total becomes 2.
                int total = 0;
                // Clearing first keeps a second click from sending the options chosen by an
                // earlier one.
                voteOptions.clear();
                for (int i = 0; i < selectedPosition.length; i++) {
                    if (selectedPosition[i] == 1) {
                        Options options = new Options();
                        options.setId(topic.getPoll().getOptions().get(i).getPollOptionId());
                        // Going through a string gives a long with the same value as the int
                        // count.
                        options.setVotes(Long.parseLong(voteNums[i] + ""));
                        voteOptions.add(options);
                        total++;
                    }

                }

                // total counts chosen options, not votes, so any chosen option is enough to post.
                if (total > 0) {
                    PostVotePollInfo postVotePollInfo = new PostVotePollInfo();
                    postVotePollInfo.setOptions(voteOptions);
                    postVoteOption(postVotePollInfo);
                } else {
                    ToastUtil.show(getString(R.string.tip_unselect_option));
                }
            }
        } else if (view.getId() == R.id.textMore) {
            onRightMoreClick();
        }
    }

    /**
     * Builds the popup's arguments. Role entries are added only for a signed-in user who is not
     * the author, when the topic has manageability info with a session role.
     */
    private void onRightMoreClick() {
        Bundle args = new Bundle();
        args.putLong("objectId", topicId);
        args.putString("order", orderEnum.toString());
        args.putLong("forumId", forumId);
        args.putString("authorId", topic.getAuthorId());
        args.putString("order", orderEnum.toString());
        args.putBoolean("showAll", showAllComments);
        args.putBoolean("recommend", (topic.getRecommend() == Topic.RecommendEnum.yes ? true : false));
        args.putBoolean("stuck", (topic.getStuck() == Topic.StuckEnum.yes ? true : false));
        //分享放在更多中
        args.putBoolean("share", true);

        if (UserUtils.isLogin(getActivity())
                && !UserUtils.getUserFull(getActivity()).getUser().getUserId().equals(topic.getAuthorId())
                && topic.getManageability() != null) {
            if (topic.getManageability().getSessionuser() != null) {
                // A master session role gives gquanType master and any other non-null role gives
                // moderator; in both cases the author type is visitor for a null role, master for
                // master, and moderator for anything else.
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
        }

        TopticOperatePopupWindow pw = new TopticOperatePopupWindow(getActivity(), args);
        pw.setFragmentTransaction(getFramentTransaction());
        pw.show(getActivity());
        // On delete, the popup is dismissed either way; success returns result code 1 and closes
        // the activity, and failure shows the server message.
        pw.setDeleteCallback(new Func0() {
            @Override
            public Object call() {
                UserOperationImpl userOperation = new UserOperationImpl();
                userOperation.deleteTopic(topic.getForumId(), topic.getTopicId(),
                        new Func2<Boolean, String, Void>() {
                            @Override
                            public Void call(Boolean success, String message) {
                                pw.dismiss();
                                if (success) {
                                    getActivity().setResult(1);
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

        // A refreshed topic from the popup is redrawn at once and marks the screen as changed for
        // the caller.
        pw.setRefreshCallback(new Func1<ApiResultModel<Topic>, Void>() {
            @Override
            public Void call(ApiResultModel<Topic> topicApiResultModel) {
                topic = topicApiResultModel.getData();
                resetTopic();
                isRefresh4User = true;
                return null;
            }
        });


    }


    /**
     * Posts the chosen options after cancelling any other request. Only code 200 is acted on: a
     * success toast, then result code 1 with the updated topic under "topic", and the activity
     * closes.
     */
    private void postVoteOption(PostVotePollInfo postVotePollInfo) {
        if (!getActivity().isFinishing()) {
            showLoadingDialog();
        }
        unsubscribe();
        subscription = ApiService.getApi(QuanziApi.class)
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
                        // Any request error shows one fixed toast string, whatever the cause.
                        hideLoadingDialog();
                        ToastUtil.show(R.string.no_gmoney_vote_not_add);
                    }

                    @Override
                    public void onNext(ApiResultModel<Topic> topicApiResultModel) {
                        if (topicApiResultModel.getCode() == 200) {
                            // The dialog is hidden here as well because the activity finishes
                            // right after, and onCompleted hides it again.
                            hideLoadingDialog();
                            ToastUtil.show(R.string.vote_success);
                            topic = topicApiResultModel.getData();
                            Intent intent = new Intent();
                            intent.putExtra("topic", topic);
                            getActivity().setResult(1, intent);
                            getActivity().finish();
                        }

                    }
                });
    }

    /**
     * Rebuilds the current time from calendar fields and parses it back with the same pattern,
     * which drops the milliseconds, for example 10:15:30.750 becomes 10:15:30.000. MONTH is
     * zero-based, hence the plus one.
     */
    public boolean isVoteOpen(Date lDate) {
        Calendar c = Calendar.getInstance();
        int curYY = c.get(Calendar.YEAR);
        int curMM = c.get(Calendar.MONTH);
        int curDD = c.get(Calendar.DATE);

        int curhh = c.get(Calendar.HOUR_OF_DAY);
        int curmm = c.get(Calendar.MINUTE);
        int curss = c.get(Calendar.SECOND);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String curDateString = curYY + "-" + (curMM + 1) + "-" + curDD + " " + curhh + ":" + curmm + ":" + curss;
        Date curDate = null;
        try {
            curDate = sdf.parse(curDateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The formatted expiry is only logged.
        String lDateString = sdf.format(lDate);
        Log.d("--->lDateString", lDateString);
        //截止时间早于当前时间则投票已结束
        boolean open;
        // The poll counts as closed only when now is strictly after the expiry, so an expiry equal
        // to the current second still allows voting, and a closed poll shows a toast before false
        // is returned.
        if (curDate.after(lDate)) {
            ToastUtil.show(R.string.vote_finish);
            open = false;
        } else {
            open = true;
        }
        return open;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points at this instance, so a newer
        // fragment's reference is kept.
        if (addVoteDetailFragment == this) {
            addVoteDetailFragment = null;
        }
    }
}
