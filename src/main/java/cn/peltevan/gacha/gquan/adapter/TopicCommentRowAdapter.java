/*
 * Binds a list of topic comments into RecyclerView rows, each showing an author header, text, an
 * optional audio player, an image list, the like state and up to two inline replies. The host sets
 * the activity and an optional show-all-replies callback, then feeds pages through addData
 * together with the topic author's id. That id picks the badged UserHeader variant and is passed
 * down to the nested reply adapter. A row tap records its position in clickPos so updateClickItem
 * can later swap a refreshed comment into that slot. Row controls start login, reply publishing,
 * picture browsing or an operations popup whose delete callback removes the comment from this
 * adapter's list.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.peltevan.common.model.Comment;
import cn.peltevan.common.model.Enum.Order;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.ReportPost;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.common.activity.PictureBrowserActivity;
import cn.peltevan.gacha.gquan.module.publish.PublishActivity;
import cn.peltevan.gacha.gquan.module.widget.AudioPlayerWidget;
import cn.peltevan.gacha.gquan.module.widget.UserHeader;
import cn.peltevan.gacha.gquan.popup.TopticOperatePopupWindow;
import cn.peltevan.gacha.gquan.util.CacheData;
import cn.peltevan.gacha.gquan.widget.GuluTextView;
import cn.peltevan.gacha.impl.UserOperationImpl;
import cn.peltevan.gacha.module.login.LoginActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * 一参数为comment实体类型
 */
public class TopicCommentRowAdapter extends BaseRecyclerViewAdapter<Comment> {
    /**
     * Used during binding for resources and the audio widget width, and by the click handlers to
     * start activities and show the popup, so setActivity must be called before the first row
     * binds.
     */
    private Activity activity;
    /**
     * Compared with every comment's author id through topicAuthorId.equals, so it must be non-null
     * before rows bind; only addData sets it.
     */
    private String topicAuthorId;
    /**
     * Called with the row's Comment when the row or its text is tapped; while null, those taps do
     * nothing and clickPos is not updated.
     */
    private Func1<Comment, Void> showAllReplaysFunc = null;
    private FragmentTransaction fragmentTransaction;
    /**
     * Index of the row last tapped while showAllReplaysFunc was set; updateClickItem writes back
     * to this index.
     */
    private int clickPos;

    private static final int TYPE_EMPTY = 100;
    /**
     * onCreateViewHolder builds a CommentViewHolder only for this view type and hands every other
     * type to the base adapter.
     */
    private static final int TYPE_ITEM = 0;

    public TopicCommentRowAdapter() {
    }

    public void setShowAllReplaysFunc(Func1<Comment, Void> showAllReplaysFunc) {
        this.showAllReplaysFunc = showAllReplaysFunc;
    }

    public void setFragmentTransaction(FragmentTransaction fragmentTransaction) {
        this.fragmentTransaction = fragmentTransaction;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Overwrites topicAuthorId on each page, so the id from the latest call applies to all rows
     * bound afterwards, including rebinds of earlier pages.
     */
    public void addData(List<Comment> newData, String topicAuthorId) {
        this.topicAuthorId = topicAuthorId;
        super.addData(newData);
    }

    /**
     * Replaces the comment at the stored tap index and rebinds only that row; it expects the list
     * order to be unchanged since the tap, because clickPos is a plain index rather than the
     * comment itself.
     */
    public void updateClickItem(Comment comment) {
        data.remove(clickPos);
        data.add(clickPos, comment);
        notifyItemChanged(clickPos);
    }

    @Override
    public void removeData(Comment comment) {
        // indexOf relies on Comment.equals to find the entry. After the removal, the rows from
        // that index to the end are rebound so their stored positions and floor numbers refresh;
        // for example, with 10 items, removing index 3 leaves 9 and rebinds indexes 3 through 8.
        int position = data.indexOf(comment);
        data.remove(position);
        this.notifyItemRemoved(position);
        this.notifyItemRangeChanged(position, data.size() - position);
    }

    @Override
    public long getSinceId() {
        // Returns the comment id of the last loaded comment, or 0 when the list is null or empty.
        return (data == null || data.size() == 0) ? 0 : data.get(data.size() - 1).getCommentId();
    }

    class HotLineViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;

        HotLineViewHolder(View v) {
            super(v);
            tvContent = (TextView) v.findViewById(R.id.tv_content);
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Comment rows inflate widget_comments_row without attaching it, since RecyclerView
        // attaches the view itself.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_comments_row, parent, false);
            holder = new CommentViewHolder(view);

        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base binding runs for every holder first; everything after this applies only to
        // CommentViewHolder rows.
        super.onBindViewHolder(holder, position);
        LogUtil.d("----onBindViewHolder position is " + position);
        boolean isCommentViewHolder = (holder instanceof CommentViewHolder);
        // Any exception thrown while binding is logged and swallowed, which can leave the row
        // partly bound and still showing views from its previous use.
        try {
            if (isCommentViewHolder) {
                final CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
                // Data is read by the holder's adapter position, while the bind position argument
                // is what gets stored for later clicks.
                int pos = holder.getAdapterPosition();
                final Comment comment = data.get(pos);
                commentViewHolder.setComment(comment);
                ((CommentViewHolder) holder).setPosition(position);
                // Logged-out users always see the unselected icon and the "赞" label. For logged-in
                // users, the icon follows the liked flag, a positive count is shown in short form,
                // and a null or zero count falls back to the label.
                if (UserUtils.isLogin(commentViewHolder.itemView.getContext())) {
                    if (YesNo.yes == comment.getLiked()) {
                        commentViewHolder.imageLike.setImageResource(R.drawable.icon_like_small_sel);
                        if (comment.getLikeCount() != null && comment.getLikeCount() > 0) {
                            commentViewHolder.likeNum.setText(UserUtils.getShortNumber(comment.getLikeCount()));
                        } else {
                            commentViewHolder.likeNum.setText("赞");
                        }

                    } else {
                        commentViewHolder.imageLike.setImageResource(R.drawable.icon_like_small_nor);
                        if (comment.getLikeCount() != null && comment.getLikeCount() > 0) {
                            commentViewHolder.likeNum.setText(UserUtils.getShortNumber(comment.getLikeCount()));
                        } else {
                            commentViewHolder.likeNum.setText("赞");
                        }
                    }
                } else {
                    commentViewHolder.imageLike.setImageResource(R.drawable.icon_like_small_nor);
                    commentViewHolder.likeNum.setText("赞");
                }

                commentViewHolder.textCommentContent.setText(comment.getTextContent());
                // Holders are recycled, so the previous comment's audio widget must be cleared
                // before a new one can be added.
                commentViewHolder.layoutCommentMediaView.removeAllViews();
                Media mediaAudio = comment.getAudio();
                if (mediaAudio != null && mediaAudio.getUrl() != null && !mediaAudio.getUrl().isEmpty()) {
                    commentViewHolder.layoutCommentMediaView.setVisibility(View.VISIBLE);
                    // The audio length is the second entry of the media size list; a list with
                    // fewer than two entries throws here, and the catch below handles it.
                    double audioLength = mediaAudio.getSize().get(1);
                    AudioPlayerWidget audioPlayerWidget = AudioPlayerWidget.builder(holder.itemView.getContext())
                            .bind(mediaAudio.getUrl(), audioLength, UserUtils.getVisibleDisplayFrameWidth(activity));
                    commentViewHolder.layoutCommentMediaView.addView(audioPlayerWidget.getView());

                } else {
                    commentViewHolder.layoutCommentMediaView.setVisibility(View.GONE);
                }

                if (comment.getImages() != null && comment.getImages().size() > 0) {
                    commentViewHolder.commentImageList.setVisibility(View.VISIBLE);
                    commentViewHolder.setImages(comment.getImages());
                } else {
                    commentViewHolder.commentImageList.setVisibility(View.GONE);
                }

                Resources res = activity.getResources();
                String u_info;
                Order order = CacheData.getCommentOrder();
                // Descending order shows only the relative time. Any other order prefixes a floor
                // label from text_di_n_lou with {0} replaced by position + 1, so the comment at
                // position 4 is shown as floor 5.
                if (Order.valueOf("desc").equals(order)) {
                    LogUtil.d("-----desc");
                    u_info = TimeUtil.getSmartDate(comment.getCreatedAt());
                } else {
                    LogUtil.d("-----asc");
                    String lc = res.getString(R.string.text_di_n_lou).replace("{0}", "" + (comment.getPosition() + 1));
                    u_info = lc + " " + TimeUtil.getSmartDate(comment.getCreatedAt());
                }

                commentViewHolder.setReplayTotal(comment.getReplyCount());
                if (topicAuthorId.equals(comment.getAuthorId())) {
                    new UserHeader(holder.itemView, comment.getAuthor(), u_info, true);
                } else {
                    new UserHeader(holder.itemView, comment.getAuthor(), u_info);
                }

                // Only two replies are shown inline, so the "more" text counts the rest; for
                // example, 7 replies shows 5 more.
                if (comment.getReplyCount() > 2) {
                    commentViewHolder.textMoreReComment.setVisibility(View.VISIBLE);
                    commentViewHolder.textMoreReComment.setText(res.getString(
                            R.string.text_more_n_comment).replace("{0}", "" + (comment.getReplyCount() - 2)));
                } else {
                    commentViewHolder.textMoreReComment.setVisibility(View.GONE);
                }

                if (comment.getReplies() != null && comment.getReplies().size() > 0) {
                    commentViewHolder.layoutReplayBox.setVisibility(View.VISIBLE);

                    // A fresh reply adapter is created on each bind and receives at most the first
                    // two replies; subList is a view over the comment's own reply list.
                    TopicReplayRowAdapter topicReplayRowAdapter = new TopicReplayRowAdapter();
                    topicReplayRowAdapter.setTopicAuthorId(topicAuthorId);

                    if (comment.getReplies().size() > 2) {
                        topicReplayRowAdapter.setData(comment.getReplies().subList(0, 2));
                    } else {
                        topicReplayRowAdapter.setData(comment.getReplies());
                    }
                    commentViewHolder.replyCommentList.setAdapter(topicReplayRowAdapter);
                    topicReplayRowAdapter.setActivity(activity);
                    topicReplayRowAdapter.setParentCommentAuthor(comment.getAuthorId());

                    // The holder keeps the full reply list, not the two-item slice given to the
                    // inline adapter.
                    commentViewHolder.setData(comment.getReplies());
                } else {
                    commentViewHolder.layoutReplayBox.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            Log.e("Comment Row", e.toString(), e);
        }

    }


    /**
     * Holds one row's views and the comment last bound to it. The click handlers read mComment and
     * position when the click happens, so they always act on the most recent bind.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {

        TextView post_date;
        GuluTextView textCommentContent;
        RecyclerView replyCommentList;
        TextView textMoreReComment;
        ImageView imageReplay, imageLike, imageXiala;
        LinearLayout layoutReplayBox;
        LinearLayout layoutCommentMediaView;
        RecyclerView commentImageList;
        TextView likeNum;
        RelativeLayout rlLike;
        List<Comment> data = null;
        List<Media> images = null;
        TopicReplayImageListAdapter topicFeedImagesAdapter;
        int replayTotal;
        int position;
        private Comment mComment;

        public CommentViewHolder(View view) {
            super(view);
            initView(view);

            // Vertical scrolling is turned off so the reply list lays out all its items inside the
            // row and the outer list does the scrolling.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            replyCommentList.setLayoutManager(linearLayoutManager);

            // A tap anywhere on the row behaves like a tap on the comment text: it records the row
            // position, then hands the comment to the callback.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (showAllReplaysFunc != null) {
                        clickPos = position;
                        showAllReplaysFunc.call(mComment);
                    }
                }
            });

        }

        public void setData(List<Comment> data) {
            this.data = data;
        }

        /**
         * Builds a new image adapter on every bind, sized by the layout_unit_50 dimension, and
         * shows the images in a vertical list.
         */
        public void setImages(List<Media> images) {
            this.images = images;
            topicFeedImagesAdapter = new TopicReplayImageListAdapter(
                    post_date.getContext().getResources().getDimension(R.dimen.layout_unit_50));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(post_date.getContext(),
                    LinearLayoutManager.VERTICAL, false);
            commentImageList.setLayoutManager(linearLayoutManager);
            commentImageList.setAdapter(topicFeedImagesAdapter);
            topicFeedImagesAdapter.setData(images);
            topicFeedImagesAdapter.setOnCallback(new Func2<List<Media>, String, Void>() {
                @Override
                public Void call(List<Media> medias, String s) {
                    // URLs are collected in media order, so the index passed as s points at the
                    // tapped image; s must be a decimal string, or parseInt throws.
                    ArrayList<String> urlList = new ArrayList<>();
                    for (Media media : medias) {
                        urlList.add(media.getUrl());
                    }
                    PictureBrowserActivity.launch(itemView.getContext(), urlList, Integer.parseInt(s));
                    return null;
                }
            });
        }

        public void setReplayTotal(int replayTotal) {
            this.replayTotal = replayTotal;
        }

        public void setComment(Comment comment) {
            mComment = comment;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Shared by the four clickable child views registered in initView and dispatched by view
         * id. A tap on the comment text repeats the row-tap behaviour.
         */
        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.textCommentContent) {
                    if (showAllReplaysFunc != null) {
                        clickPos = position;
                        showAllReplaysFunc.call(mComment);
                    }
                } else if (v.getId() == R.id.textMoreReComment) {
                } else if (v.getId() == R.id.rlLike) {
                    // Liking requires a login; otherwise LoginActivity is started with request
                    // code 3 on the host activity.
                    if (UserUtils.isLogin(itemView.getContext())) {
                        commentLiked();
                    } else {
                        Class<LoginActivity> loginActivity = LoginActivity.class;
                        if (loginActivity != null) {
                            Intent intent = new Intent();
                            intent.setClass(activity, loginActivity);
                            activity.startActivityForResult(intent, 3);
                        } else {
                            ToastUtil.show("未设置登录页面");
                        }
                    }
                } else if (v.getId() == R.id.imageXiala) {
                    // Arguments for the operations popup: the comment, forum and topic ids, the
                    // comment report type, the author id, and a list of buttons to hide (top,
                    // essence and delete), passed as a Serializable ArrayList.
                    Bundle bundle = new Bundle();
                    bundle.putLong("objectId", mComment.getCommentId());
                    bundle.putLong("forumId", mComment.getForumId());
                    bundle.putLong("topicId", mComment.getTopicId());
                    bundle.putSerializable("reportType", ReportPost.ObjectType.comment);
                    bundle.putString("authorId", mComment.getAuthorId());
                    List<TopticOperatePopupWindow.buttonName> hideButtons = new ArrayList<TopticOperatePopupWindow.buttonName>();
                    hideButtons.add(TopticOperatePopupWindow.buttonName.top);
                    hideButtons.add(TopticOperatePopupWindow.buttonName.essence);
                    hideButtons.add(TopticOperatePopupWindow.buttonName.delete);
                    bundle.putSerializable("hideButtons", (Serializable) hideButtons);
                    final TopticOperatePopupWindow pw = new TopticOperatePopupWindow(activity, bundle);
                    pw.show(activity);
                    // When delete is chosen, the server call runs and its result always dismisses
                    // the popup; on success the comment is removed from this adapter by identity
                    // lookup, and otherwise the returned message is shown as a toast.
                    pw.setDeleteCallback(new Func0() {
                        @Override
                        public Object call() {
                            UserOperationImpl userOperation = new UserOperationImpl();
                            userOperation.deleteComment(mComment.getForumId(), mComment.getTopicId(), mComment.getCommentId(), new Func2<Boolean, String, Void>() {
                                @Override
                                public Void call(Boolean success, String message) {
                                    pw.dismiss();
                                    if (success) {
                                        removeData(mComment);
                                    } else {
                                        ToastUtil.show(message);
                                    }
                                    return null;
                                }
                            });
                            return null;
                        }
                    });
                } else if (v.getId() == R.id.imageReplay) {
                    // Opens PublishActivity in "replay" mode for this comment, passing its ids and
                    // the author's nickname, with request code 1 so the host can react to the
                    // result.
                    Intent intent = new Intent();
                    intent.setClass(activity, PublishActivity.class);
                    intent.putExtra("publishType", "replay");
                    intent.putExtra("forumId", mComment.getForumId());
                    intent.putExtra("topicId", mComment.getTopicId());
                    intent.putExtra("commentId", mComment.getCommentId());
                    intent.putExtra("commentAuthor", mComment.getAuthor().getNickname());
                    activity.startActivityForResult(intent, 1);
                }
            }
        };

        /**
         * onClickListener is a field initializer, so it is already assigned when the constructor
         * calls this method and can be attached to the four clickable views.
         */
        private void initView(View view) {
            post_date = (TextView) view.findViewById(R.id.post_date);
            textCommentContent = (GuluTextView) view.findViewById(R.id.textCommentContent);
            replyCommentList = (RecyclerView) view.findViewById(R.id.replyCommentList);
            textMoreReComment = (TextView) view.findViewById(R.id.textMoreReComment);
            imageReplay = (ImageView) view.findViewById(R.id.imageReplay);
            rlLike = (RelativeLayout) view.findViewById(R.id.rlLike);
            imageLike = (ImageView) view.findViewById(R.id.imageLike);
            likeNum = (TextView) view.findViewById(R.id.likeNum);
            imageXiala = (ImageView) view.findViewById(R.id.imageXiala);
            layoutReplayBox = (LinearLayout) view.findViewById(R.id.layoutReplayBox);
            layoutCommentMediaView = (LinearLayout) view.findViewById(R.id.layoutCommentMediaView);
            commentImageList = (RecyclerView) view.findViewById(R.id.commentImageList);
            textCommentContent.setOnClickListener(onClickListener);
            imageXiala.setOnClickListener(onClickListener);
            rlLike.setOnClickListener(onClickListener);
            imageReplay.setOnClickListener(onClickListener);
        }

        /**
         * The like area stays disabled until the server callback arrives, which blocks a second
         * request for the same row while one is pending. The current liked flag is sent along with
         * the comment id.
         */
        private void commentLiked() {

            rlLike.setEnabled(false);
            new UserOperationImpl().commentLiked(mComment.getLiked(), mComment.getCommentId(), new Func1<String, Void>() {
                @Override
                public Void call(String s) {
                    rlLike.setEnabled(true);
                    // Only the response "yes" flips local state. For example, a liked comment with
                    // 5 likes becomes unliked and shows 4, and an unliked comment with 0 likes
                    // becomes liked and shows 1. A null count stays null and shows the "赞" label;
                    // any other response leaves the state unchanged and shows a failure toast.
                    if ("yes".equals(s)) {
                        if (YesNo.yes == mComment.getLiked()) {
                            mComment.setLiked(YesNo.no);
                            imageLike.setImageResource(R.drawable.icon_like_small_nor);
                            if (mComment.getLikeCount() != null) {
                                mComment.setLikeCount(mComment.getLikeCount() - 1);
                            }
                            if (mComment.getLikeCount() != null && mComment.getLikeCount() > 0) {
                                likeNum.setText(UserUtils.getShortNumber(mComment.getLikeCount()));
                            } else {
                                likeNum.setText("赞");
                            }
                        } else {
                            mComment.setLiked(YesNo.yes);
                            imageLike.setImageResource(R.drawable.icon_like_small_sel);
                            if (mComment.getLikeCount() != null) {
                                mComment.setLikeCount(mComment.getLikeCount() + 1);
                            }
                            if (mComment.getLikeCount() != null && mComment.getLikeCount() > 0) {
                                likeNum.setText(UserUtils.getShortNumber(mComment.getLikeCount()));
                            } else {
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
    }

}
