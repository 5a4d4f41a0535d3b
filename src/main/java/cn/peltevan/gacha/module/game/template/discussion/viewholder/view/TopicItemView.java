/*
 * Shows one topic as a list row and handles its taps: opening the topic, opening its forum, and
 * liking or unliking it. initViews looks up the views and wires the forum and like listeners once,
 * and bindViewAndData then runs for each topic shown. bindViewAndData stores the topic in mTopic
 * and hands drawing to TopicFillHelper through one reused FeedViewHolder. mTopic is shared by the
 * listeners and the network callbacks, and each callback compares it with the topic captured at
 * tap time, dropping the reply if the row now shows another topic. A like reaches admireFunc only
 * after both the server reply and the flower animation end, from whichever of the two ends second.
 */
package cn.peltevan.gacha.module.game.template.discussion.viewholder.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.peltevan.com.umeng.enums.LikeType;
import cn.peltevan.common.model.Enum.Order;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.gquan.helper.TopicFillHelper;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.gquan.viewholders.FeedViewHolder;
import cn.peltevan.gacha.gquan.widget.AdmireFlowerView;
import cn.peltevan.gacha.impl.UserOperationImpl;
import cn.peltevan.gacha.module.game.template.discussion.viewholder.model.TopicItemModel;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.peltevan.gulutool.statistics.Statistics;
import com.peltevan.gulutool.widget.list.BaseRecyclerItemView;

import rx.functions.Func0;
import rx.functions.Func1;

public class TopicItemView extends BaseRecyclerItemView<TopicItemModel> {
    public LinearLayout llTopicTags;
    public TextView talk;
    public TextView browse;
    public TextView poll;
    public ImageView zanImage;
    public LinearLayout topicFeedMulitimedia;
    public View flPoll;
    AdmireFlowerView admireFlowerView;
    public LinearLayout lyPollDateInfo;
    public LinearLayout llZan;
    public TextView tvPollDateInfo;
    public TextView zan;
    public TextView topticContent;
    public TextView topicTitle;
    public TextView tvGquanName;
    public LinearLayout llGquanName;
    RecyclerView authorBadgeGridRv;
    TextView actorTitle;
    TextView postDate;
    RelativeLayout topicLayout;
    TopicFillHelper topicFillHelper;
    FeedViewHolder feedViewHolder;
    ImageView v;
    boolean isRecommend;
    private View mFlComment;
    /**
     * Cleared on every like tap and set true only when the like reply for the row's current topic
     * arrives, so the animation listener cannot report a like the server has not confirmed yet.
     */
    private boolean loadFinished;
    /**
     * 帖子
     */
    private Topic mTopic;

    /**
     * Receives the server's updated topic after a like or unlike for the row's current topic
     * succeeds; it may stay null, and each call site checks for that.
     */
    Func1<Topic, Void> admireFunc;
    private Order orderEnum = Order.desc;

    /**
     * Holds only what setPosition stores and getItemPosition returns; the position passed to
     * bindViewAndData goes to the FeedViewHolder instead.
     */
    int position;
    public TopicItemView(Context context) {
        super(context);
    }

    public TopicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentId() {
        return R.layout.widget_topic_row_my_template;
    }

    @Override
    public void initViews(View layout) {
        initView(layout);
        // The cast requires the layout to carry an Activity context; any other context throws
        // ClassCastException here.
        topicFillHelper = new TopicFillHelper((Activity) layout.getContext());
    }


    @Override
    public void bindViewAndData(TopicItemModel model, int position) {
        final Topic topic = model.topic;
        // Stored before filling, so the forum and like listeners already act on the new topic when
        // the row is redrawn.
        setTopic(topic);

        // One FeedViewHolder over the layout, told each bound topic, so a like answered after the
        // row was rebound is dropped. Its like listener replaces the one initView set.
        if (feedViewHolder == null) {
            feedViewHolder = new FeedViewHolder(mLayout);
        }
        feedViewHolder.setPosition(position);
        feedViewHolder.setTopic(topic);
        topicFillHelper.fillTopic(feedViewHolder, topic, feedViewHolder.getAdapterPosition());

        // Re-registered on every bind so the click opens the topic of the model bound last, not
        // one captured earlier.
        initClick(model);
    }

    private void initClick(TopicItemModel model) {
        topicLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                TopicDetailActivity.launch((Activity) getContext(), model.topic, false);
            }
        });
    }

    public void setAdmireFunc(Func1<Topic, Void> admireFunc) {
        this.admireFunc = admireFunc;
    }


    public void setOrder(Order orderEnum) {
        this.orderEnum = orderEnum;
    }

    public synchronized long getTopicId() {
        // Throws NullPointerException if called before any topic is bound, since mTopic starts as
        // null.
        return mTopic.getTopicId();
    }

    public synchronized void setTopic(Topic topic) {
        this.mTopic = topic;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getItemPosition() {
        return position;
    }

    public void initView(final View view) {
        findViews(view);

        llGquanName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the forum name do nothing until a topic is bound.
                if (mTopic != null) {
                    GquanActivity.launch(view.getContext(), mTopic.getForumId());
                }
            }
        });

        llZan.setOnClickListener(new OnClickListener() {
            private UserOperationImpl mUserOperation;

            @Override
            public void onClick(View v) {
                // Cleared for unlike taps as well, though only the like path sets it back to true.
                loadFinished = false;
                // When logged out, isAndLogin has already opened the login screen and the tap does
                // nothing more.
                if (isAndLogin()) {
                    // Only the state no starts a like; any other state leads to the
                    // confirm-to-unlike dialog.
                    if (mTopic.getThumbupped() == Topic.ThumbuppedEnum.no) {
                        // Created once per listener on the first like and reused by later likes on
                        // this row.
                        if(mUserOperation == null){
                            mUserOperation = new UserOperationImpl();
                        }
                        // Captured before the request so the reply can tell whether the row was
                        // rebound while it waited.
                        final Topic tappedTopic = mTopic;
                        mUserOperation.topicThumbupped(mTopic.getForumId(), mTopic.getTopicId(), true,
                                new Func1<Topic, Void>() {
                                    @Override
                                    public Void call(Topic t) {
                                        // The row may have been rebound to another topic.
                                        if (mTopic != tappedTopic) {
                                            return null;
                                        }
                                        // The server's topic replaces the local one, so the like
                                        // state and counts come from the reply.
                                        mTopic = t;
                                        loadFinished = true;
                                        // If the animation already ended, the reply is the second
                                        // event and reports the like here; otherwise loadFinished
                                        // is now true and the animation listener reports it when
                                        // the animation ends.
                                        if (admireFlowerView.isAnimFinish() && mTopic != null && loadFinished) {
                                            if (admireFunc != null) {
                                                admireFunc.call(mTopic);
                                            }

                                        }
                                        checkThumbupped(t);
                                        return null;
                                    }
                                }, new Func1<String, Void>() {
                                    @Override
                                    public Void call(String s) {
                                        NewToast.show(s, false);
                                        return null;
                                    }
                                });

                        // The animation starts right after the request is sent, without waiting
                        // for the reply.
                        admireFlowerView.doAdmire(zanImage, null);
                        admireFlowerView.setAnimFinishedListener(new Func0<Void>() {
                            @Override
                            public Void call() {
                                if (mTopic != null && loadFinished) {
                                    if (admireFunc != null) {
                                        admireFunc.call(mTopic);
                                    }

                                }
                                return null;
                            }
                        });

                        // Counted as soon as the tap sends the like, before the server has
                        // answered.
                        Statistics.likeClick(LikeType.addGroupTopic, mTopic.getTopicId() + "");
                    } else {

                        // Unliking needs confirmation; the topic is read again when OK is pressed,
                        // not when the dialog opens.
                        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                        builder.setMessage(R.string.text_praise_canelorok);
                        builder.setPositiveButton(R.string.text_btn_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Captured at confirm time, so a rebind between the tap and OK
                                // makes the unlike act on the newly bound topic.
                                final Topic confirmedTopic = mTopic;
                                new UserOperationImpl().topicThumbupped(mTopic.getForumId(), mTopic.getTopicId(), false,
                                        new Func1<Topic, Void>() {
                                            @Override
                                            public Void call(Topic t) {
                                                if (mTopic != confirmedTopic) {
                                                    return null;
                                                }
                                                mTopic = t;

                                                // Unlike has no animation, so admireFunc is called
                                                // as soon as the reply matches, and loadFinished is
                                                // left unchanged.
                                                if (admireFunc != null)
                                                    admireFunc.call(t);

                                                checkThumbupped(t);
                                                return null;
                                            }
                                        }, new Func1<String, Void>() {
                                            @Override
                                            public Void call(String s) {
                                                ToastUtil.show(s);
                                                return null;
                                            }
                                        });

                                // Counted when OK is pressed, whether or not the request later
                                // succeeds.
                                Statistics.likeClick(LikeType.delGroupTopic, mTopic.getTopicId() + "");
                            }
                        });

                        builder.setNegativeButton(R.string.text_btn_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });

                        builder.create().show();
                    }
                }
            }
        });
    }

    /**
     * Must be called after initViews, since mFlComment is null until findViews runs.
     */
    public void setOnCommentClick(final OnClickListener listener) {
        mFlComment.setOnClickListener(listener);
    }

    /**
     * Each id must exist in the layout from getContentId; a missing one leaves its field null, and
     * the listener setup in initView then throws for the fields it uses.
     */
    private void findViews(View view) {
        v = (ImageView) view.findViewById(R.id.v);
        actorTitle = (TextView) view.findViewById(R.id.actor_title);
        authorBadgeGridRv = (RecyclerView) view.findViewById(R.id.author_badge_gridRv);
        postDate = (TextView) view.findViewById(R.id.post_date);
        topicTitle = (TextView) view.findViewById(R.id.topic_title);
        llGquanName = (LinearLayout) view.findViewById(R.id.ll_gquan_name);
        tvGquanName = (TextView) view.findViewById(R.id.tv_gquan_name);
        topticContent = (TextView) view.findViewById(R.id.toptic_content);
        tvPollDateInfo = (TextView) view.findViewById(R.id.tv_poll_date_info);
        lyPollDateInfo = (LinearLayout) view.findViewById(R.id.ly_poll_date_info);
        topicFeedMulitimedia = (LinearLayout) view.findViewById(R.id.topic_feed_mulitimedia);
        llTopicTags = (LinearLayout) view.findViewById(R.id.ll_topic_tags);
        browse = (TextView) view.findViewById(R.id.browse);
        poll = (TextView) view.findViewById(R.id.poll);
        talk = (TextView) view.findViewById(R.id.talk);
        zanImage = (ImageView) view.findViewById(R.id.zanImage);
        zan = (TextView) view.findViewById(R.id.zan);
        admireFlowerView = (AdmireFlowerView) view.findViewById(R.id.relaAdmireView);
        flPoll = view.findViewById(R.id.fl_poll);
        llZan = (LinearLayout) view.findViewById(R.id.ll_zan);
        mFlComment = view.findViewById(R.id.fl_comment);
        topicLayout = (RelativeLayout) view.findViewById(R.id.topicLayout);
    }


    /**
     * Only the state yes shows the selected icon; any other value shows the normal one.
     */
    private void checkThumbupped(Topic topic) {
        if (topic.getThumbupped() == Topic.ThumbuppedEnum.yes) {
            zanImage.setImageResource(R.drawable.icon_like_small_sel);
        } else {
            zanImage.setImageResource(R.drawable.icon_like_small_nor);
        }
    }

    /**
     * Returns false after starting the login screen when no user is logged in, so callers only
     * need to stop on false.
     */
    public boolean isAndLogin() {
        boolean isLogin = true;
        if (!UserUtils.isLogin(getContext().getApplicationContext())) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            getContext().startActivity(intent);
            isLogin = false;
        }
        return isLogin;
    }

}
