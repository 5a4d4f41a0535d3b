/*
 * Holds the views of one topic feed row and handles its forum-name and like interactions. The
 * constructor binds every view through findViews, then wires listeners that read mTopic, which
 * setTopic swaps when the row is reused. Liking sends a request and plays a flower animation at
 * the same time. The success callback and the animation-finished listener each call admireFunc
 * only once the other side has also completed. Unliking asks for confirmation and calls admireFunc
 * on success. Each network callback first checks that the row still shows the topic the request
 * started for.
 */
package cn.peltevan.gacha.gquan.viewholders;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.peltevan.com.umeng.enums.LikeType;
import cn.peltevan.common.model.Enum.Order;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.gquan.widget.AdmireFlowerView;
import cn.peltevan.gacha.impl.UserOperationImpl;

import com.peltevan.gulutool.statistics.Statistics;

import rx.functions.Func0;
import rx.functions.Func1;

public class FeedViewHolder extends RecyclerView.ViewHolder {
    public FeedViewHolder(View itemView) {
        super(itemView);

        // findViews must run before the listeners below are set, because they are attached to
        // fields it assigns.
        findViews(itemView);
        llGquanName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps made before any topic is bound.
                if (mTopic == null)return;
                GquanActivity.launch(itemView.getContext(), mTopic.getForumId());
            }
        });

        llZan.setOnClickListener(new View.OnClickListener() {
            // Created on the first like and reused for later likes from this row.
            private UserOperationImpl mUserOperation;

            @Override
            public void onClick(View view) {
                // Reset on every tap so the animation listener cannot fire admireFunc with a
                // result from an earlier request.
                loadFinished = false;
                // Taps from users who are not logged in do nothing beyond the reset above. mTopic
                // is expected to be set by setTopic before any tap.
                if (UserUtils.isLogin(itemView.getContext())) {
                    if (mTopic.getThumbupped() == Topic.ThumbuppedEnum.no) { /**要添加点赞**/
                        if (mUserOperation == null) {
                            mUserOperation = new UserOperationImpl();
                        }

                        // Remembers which topic was tapped, because setTopic may rebind the row
                        // before the response arrives.
                        final Topic tappedTopic = mTopic;
                        mUserOperation.topicThumbupped(mTopic.getForumId(),
                                mTopic.getTopicId(),
                                true,
                                new Func1<Topic, Void>() {
                                    @Override
                                    public Void call(Topic topic) {
                                        // The row may have been rebound to another topic.
                                        if (mTopic != tappedTopic) {
                                            return null;
                                        }
                                        // The returned topic replaces the bound one, so its
                                        // thumbupped state drives the next tap and the icon.
                                        mTopic = topic;
                                        loadFinished=true;
                                        // If the animation already ended, its listener saw
                                        // loadFinished false and skipped the call, so admireFunc
                                        // is called here instead.
                                        if (admireFlowerView.isAnimFinish() && mTopic != null && loadFinished && admireFunc != null) {
                                            admireFunc.call(mTopic);
                                        }
                                        checkThumbupped(topic);
                                        return null;
                                    }
                                },
                                new Func1<String, Void>() {
                                    @Override
                                    public Void call(String errMgr) {
                                        // On failure only the message is shown: mTopic and the
                                        // icon keep their prior state, and loadFinished stays
                                        // false.
                                        NewToast.show(errMgr, false);
                                        return null;
                                    }
                                }
                        );
                        // The animation starts right after the request is sent, not after the
                        // reply, so the two run concurrently.
                        admireFlowerView.doAdmire(zanImage, null);
                        // If the animation ends before the reply, loadFinished is still false and
                        // nothing happens; the success callback then makes the call.
                        admireFlowerView.setAnimFinishedListener(new Func0<Void>() {
                            @Override
                            public Void call() {
                                if (mTopic != null && loadFinished && admireFunc != null) {
                                    admireFunc.call(mTopic);
                                }
                                return null;
                            }
                        });
                        //标记数
                        Statistics.likeClick(LikeType.addGroupTopic, mTopic.getTopicId() + "");
                    } else {
                        // The topic is already liked, so removing the like goes through a
                        // confirmation dialog first.
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(itemView.getContext());
                        alertDialog.setMessage(R.string.text_praise_canelorok);
                        alertDialog.setPositiveButton(R.string.text_btn_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A fresh UserOperationImpl is created per confirmation, unlike
                                // the reused one for liking.
                                UserOperationImpl userOperationImpl = new UserOperationImpl();
                                // Captured when OK is pressed, so if the row is rebound while the
                                // request is in flight, the reply is ignored.
                                final Topic confirmedTopic = mTopic;
                                userOperationImpl.topicThumbupped(mTopic.getForumId(), mTopic.getTopicId(),false,new Func1<Topic, Void>() {
                                    @Override
                                    public Void call(Topic topic) {
                                        if (mTopic != confirmedTopic) {
                                            return null;
                                        }
                                        mTopic = topic;
                                        // Unliking has no animation, so admireFunc runs as soon as
                                        // the reply arrives.
                                        if (admireFunc != null) {
                                            admireFunc.call(topic);
                                        }
                                        checkThumbupped(topic);
                                        return null;
                                    }
                                }, new Func1<String, Void>() {
                                    @Override
                                    public Void call(String s) {
                                        // Failure only shows a toast; the like icon is left
                                        // unchanged.
                                        ToastUtil.show(s);
                                        return null;
                                    }
                                });
                                // Logged when the request is sent, before any reply.
                                Statistics.likeClick(LikeType.delGroupTopic, mTopic.getTopicId() + "");
                            }
                        });
                        alertDialog.setNegativeButton(R.string.text_btn_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog.create().show();
                    }
                }
            }
        });
    }

    ImageView v;
    TextView actorTitle;
    RecyclerView authorBadgeGridRv;
    TextView postDate;
    public TextView topicTitle;
    public LinearLayout llGquanName;
    public TextView tvGquanName;
    public TextView topticContent;
    public TextView tvPollDateInfo;
    public LinearLayout lyPollDateInfo;
    public LinearLayout topicFeedMulitimedia;
    public LinearLayout llTopicTags;


    public TextView browse;
    public TextView poll;
    public LinearLayout llZan;
    public TextView talk;
    public ImageView zanImage;
    public TextView zan;

    AdmireFlowerView admireFlowerView;


    private Topic mTopic;

    boolean isRecommend;
    /**
     * Called with the updated topic after a like or unlike succeeds. When it is null, no one is
     * notified.
     */
    Func1<Topic, Void> admireFunc;

    /**
     * Returns this so the caller can chain it after construction.
     */
    public FeedViewHolder setAdmireFunc(Func1<Topic, Void> admireFunc) {
        this.admireFunc = admireFunc;
        return this;
    }

    /**
     * True once the current like request has succeeded; set back to false at the start of every
     * tap.
     */
    private boolean loadFinished;

    private Order orderEnum = Order.desc;
    public void setOrder(Order order) {
        orderEnum = order;

    }

    /**
     * Throws NullPointerException if no topic has been set yet.
     */
    public synchronized long getTopicId(){
        return mTopic.getTopicId();
    }

    /**
     * Called when the row is bound or rebound; pending callbacks compare their captured topic
     * against this reference.
     */
    public synchronized void setTopic(Topic topic) {
        this.mTopic = topic;
    }

    /**
     * Stored by setPosition and returned by getItemPosition as given, with no range check.
     */
    int position;


    public void setPosition(int position){
        this.position = position;
    }

    public int getItemPosition(){
        return position;
    }

    private View mFlComment;
    /**
     * mFlComment is assigned in findViews, which the constructor runs, so this can be called any
     * time after construction.
     */
    public void setOnCommentClick(View.OnClickListener listener){
        mFlComment.setOnClickListener(listener);
    }

    private void findViews(View v) {
        this.v = (ImageView) v.findViewById(R.id.v);
        this.actorTitle = (TextView) v.findViewById(R.id.actor_title);
        this.authorBadgeGridRv = (RecyclerView) v.findViewById(R.id.author_badge_gridRv);
        this.postDate = (TextView) v.findViewById(R.id.post_date);
        this.topicTitle = (TextView) v.findViewById(R.id.topic_title);
        this.llGquanName = (LinearLayout) v.findViewById(R.id.ll_gquan_name);
        this.tvGquanName = (TextView) v.findViewById(R.id.tv_gquan_name);
        this.topticContent = (TextView) v.findViewById(R.id.toptic_content);
        this.tvPollDateInfo = (TextView) v.findViewById(R.id.tv_poll_date_info);
        this.lyPollDateInfo = (LinearLayout) v.findViewById(R.id.ly_poll_date_info);
        this.topicFeedMulitimedia =  (LinearLayout)v.findViewById(R.id.topic_feed_mulitimedia);
        this.llTopicTags = (LinearLayout)v.findViewById(R.id.ll_topic_tags);
        this.browse = (TextView) v.findViewById(R.id.browse);
        this.poll = (TextView) v.findViewById(R.id.poll);
        this.talk = (TextView) v.findViewById(R.id.talk);
        this.zanImage = (ImageView) v.findViewById(R.id.zanImage);
        this.zan = (TextView) v.findViewById(R.id.zan);
        this.admireFlowerView = (AdmireFlowerView) v.findViewById(R.id.relaAdmireView);
        this.flPoll = v.findViewById(R.id.fl_poll);
        this.llZan = (LinearLayout) v.findViewById(R.id.ll_zan);
        this.mFlComment = v.findViewById(R.id.fl_comment);
    }

    public View flPoll;

    private void checkThumbupped(Topic topic){
        // Any state other than yes, including no, shows the unselected icon.
        if(topic.getThumbupped()== Topic.ThumbuppedEnum.yes){
            this.zanImage.setImageResource(R.drawable.icon_like_small_sel);
        }else {
            this.zanImage.setImageResource(R.drawable.icon_like_small_nor);
        }
    }

}
