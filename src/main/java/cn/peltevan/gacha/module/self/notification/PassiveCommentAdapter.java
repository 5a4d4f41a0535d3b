/*
 * Shows a list of notifications about comments aimed at the user, and opens a related screen when
 * a row, its source tag or its reply button is tapped. The adapter keeps a separate list for each
 * of three types (all, forum, game). setType records the current type and points the inherited
 * data at that type's list. setData and addData then write into whichever list matches the current
 * type, so callers switch type before loading it. onBindViewHolder fills each row from a
 * CommentNotify, builds the reply text, quote line and media strip, and hands the comment to the
 * holder for its click handlers.
 */
package cn.peltevan.gacha.module.self.notification;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.CommentNotify;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.User;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.common.activity.PictureBrowserActivity;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.gquan.adapter.BaseRecyclerViewAdapter;
import cn.peltevan.gacha.gquan.adapter.TopicFeedAudioAdapter;
import cn.peltevan.gacha.gquan.adapter.TopicFeedImagesAdapter;
import cn.peltevan.gacha.gquan.helper.ForumNameFillHelper;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailReplyActivity;
import cn.peltevan.gacha.gquan.module.widget.MTRecycleView;
import cn.peltevan.gacha.gquan.module.widget.UserHeader;
import cn.peltevan.gacha.gquan.richtext.RichTextUtil;
import cn.peltevan.gacha.gquan.util.AtUtil;
import cn.peltevan.gacha.gquan.util.CustomLinkMovementMethod;
import cn.peltevan.gacha.gquan.util.EmotionHelper;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.self.home.HisHomeActivity;

import com.github.mzule.activityrouter.router.Routers;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

public class PassiveCommentAdapter extends BaseRecyclerViewAdapter<CommentNotify> {

    /**
     * Used as the context for every Intent, colour lookup and login lookup, and for starting
     * activities.
     */
    private Activity mActivity;
    private final ForumNameFillHelper mFillHelper;
    /**
     * One of TYPE_ALL, TYPE_FORUM or TYPE_GAME, and TYPE_ALL (0) until setType is called.
     */
    private int mCurrType;

    public PassiveCommentAdapter(Activity activity) {
        mActivity = activity;
        mFillHelper = new ForumNameFillHelper(mActivity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        // View type 0 is the comment row; every other view type is created by the base adapter.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_passive_comment, parent, false);
            holder = new ViewHolder(view);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }

        return holder;
    }

    @Override
    public long getSinceId() {
        // Returns the last loaded item's comment id as the cursor for the next page, or 0 when
        // nothing is loaded. For example, ids "90", "85", "80" give 80. A non-numeric id makes
        // Long.valueOf throw.
        return data == null || data.size() == 0 ? 0L :
                Long.valueOf(data.get(data.size() - 1).getCommentId());
    }

    /**
     * Separate lists let each type keep its rows while another type is shown.
     */
    private List<CommentNotify> mAllList = new ArrayList<>();
    private List<CommentNotify> mForumList = new ArrayList<>();
    private List<CommentNotify> mGameList = new ArrayList<>();
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FORUM = 1;
    public static final int TYPE_GAME = 2;

    @Override
    public void addData(List<CommentNotify> list) {
        // Only appends: the new rows show because data already refers to this same list after
        // setType or setData. For a type outside the three constants, the rows are dropped.
        switch (mCurrType) {
            case TYPE_ALL:
                mAllList.addAll(list);
                break;
            case TYPE_FORUM:
                mForumList.addAll(list);
                break;
            case TYPE_GAME:
                mGameList.addAll(list);
                break;
        }

    }

    @Override
    public void setData(List<CommentNotify> list) {

        // Replaces the contents of the current type's list and points data at it. The list object
        // itself is reused, so earlier references to it see the new rows.
        switch (mCurrType) {
            case TYPE_ALL:
                mAllList.clear();
                mAllList.addAll(list);
                data = mAllList;
                break;
            case TYPE_FORUM:
                mForumList.clear();
                mForumList.addAll(list);
                data = mForumList;
                break;
            case TYPE_GAME:
                mGameList.clear();
                mGameList.addAll(list);
                data = mGameList;
                break;
        }

    }

    public void setType(int type) {
        mCurrType = type;
        // An unknown type is still stored in mCurrType, but data keeps pointing at the previous
        // list.
        switch (type) {
            case TYPE_ALL:
                data = mAllList;
                break;
            case TYPE_FORUM:
                data = mForumList;
                break;
            case TYPE_GAME:
                data = mGameList;
                break;
        }
    }

    public int getCurrentType() {
        return mCurrType;
    }

    /**
     * Holds one comment row; its click handlers read the comment passed in through setComment
     * during binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_comment_content)
        TextView textCommentDesc;
        @BindView(R.id.textTopicDesc)
        TextView textTopicDesc;
        @BindView(R.id.btnCommentReplay)
        TextView btnCommentReplay;
        @BindView(R.id.tv_passivecomment_tag)
        TextView tvPassivecommentTag;
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.feed_multimedia)
        MTRecycleView feedMultimedia;


        private CommentNotify comment;

        public void setComment(CommentNotify topic) {
            this.comment = topic;
        }

        private String checkNull(String val) {
            // Turns a null or empty id into "0" so Long.valueOf gets a number; non-numeric text
            // still throws NumberFormatException.
            return TextUtils.isEmpty(val) ? "0" : val;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The whole row opens the comment's target according to target type: 1 opens a topic,
            // 2 a reply thread, and 3 a game comment by route URL. Any other target type, or a
            // holder with no comment yet, does nothing.
            itemView.setOnClickListener(v -> {
                if (comment != null) {
                    int targetType = comment.getTargetType();
                    switch (targetType) {
                        case 1:
                            Intent topicIntent = new Intent(mActivity, TopicDetailActivity.class);
                            topicIntent.putExtra("forumId", Long.valueOf(checkNull(comment.getTargetVar1())));
                            topicIntent.putExtra("topicId", Long.valueOf(checkNull(comment.getTargetVar2())));
                            mActivity.startActivity(topicIntent);
                            break;
                        case 2:
                            Intent replyIntent = new Intent(mActivity, TopicDetailReplyActivity.class);
                            replyIntent.putExtra("forumId", Long.valueOf(checkNull(comment.getTargetVar1())));
                            replyIntent.putExtra("topicId", Long.valueOf(checkNull(comment.getTargetVar2())));
                            replyIntent.putExtra("commentId ", Long.valueOf(checkNull(comment.getTargetVar3())));
                            mActivity.startActivity(replyIntent);
                            break;
                        case 3:
                            //通过路由跳转游戏评论详情
                            long game_id = Long.valueOf(checkNull(comment.getTargetVar1()));
                            String commentId = checkNull(comment.getTargetVar2());
                            // For example, game id "12" and comment id "34" give appScheme +
                            // "://game/12/comments/34?fromGame=false"; an empty game id becomes 0.
                            String url = Router.appScheme + "://game/" + game_id + "/comments/" + commentId + "?fromGame=false";
                            Routers.open(Common.context, url);

                            break;
                    }


                }
            });


        }

        @OnClick({R.id.tv_passivecomment_tag, R.id.btnCommentReplay})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_passivecomment_tag:
                    // The source type's enum name maps to 1 or 2 through getEnumValue. Value 1
                    // opens the forum with targetVar1 as its id, 2 opens the game detail with the
                    // same id, and anything else does nothing.
                    int sourceType = getEnumValue(comment.getSourceType().name());
                    Long id = Long.valueOf(checkNull(comment.getTargetVar1()));
                    switch (sourceType) {
                        case 1:
                            GquanActivity.launch(mActivity, id);
                            break;
                        case 2:
                            Intent intent = new Intent(mActivity, GameDetailActivity.class);
                            intent.putExtra("gameId", id);
                            mActivity.startActivity(intent);
                            break;
                    }
                    break;
                case R.id.btnCommentReplay:
                    Intent replyIntent = new Intent(mActivity, TopicDetailReplyActivity.class);
                    replyIntent.putExtra("forumId", Long.valueOf(checkNull(comment.getTargetVar1())));
                    replyIntent.putExtra("topicId", Long.valueOf(checkNull(comment.getTargetVar2())));
                    replyIntent.putExtra("to_user", comment.getSender());
                    // The comment being replied to depends on target type: 1 uses this
                    // notification's own comment id, 2 uses targetVar3, and any other type sends
                    // 0.
                    long replyCommentId = 0;
                    if (comment.getTargetType() == 1) {
                        replyCommentId = Long.valueOf(checkNull(comment.getCommentId()));
                    } else if (comment.getTargetType() == 2) {
                        replyCommentId = Long.valueOf(checkNull(comment.getTargetVar3()));
                    }
                    replyIntent.putExtra("commentId ", replyCommentId);
                    mActivity.startActivity(replyIntent);
                    break;
            }
        }
    }

    /**
     * Maps the enum constant names "one", "two" and "three" to 1, 2 and 3; any other name gives 0.
     * Used for both source type and quote type.
     */
    private int getEnumValue(String enumName) {
        int value = 0;
        switch (enumName) {
            case "one":
                value = 1;
                break;
            case "two":
                value = 2;
                break;
            case "three":
                value = 3;
                break;
        }
        return value;
    }

    /**
     * Builds the quote line shown under a comment, which is empty when nobody is logged in. Quote
     * types 1 and 2 add a prefix whose wording depends on whether receiver is the logged-in user,
     * and they return the summary unchanged when receiver is null. Type 3 always adds its own
     * prefix. Any other type returns the summary as it is.
     */
    private String getQuoteSummary(User receiver, int quoteType, String quoteSummary) {
        final User loginUser = UserUtils.getUserFull(mActivity) == null ? null : UserUtils.getUserFull(mActivity).getUser();
        if (loginUser == null) {
            return "";
        }

        if (quoteType == 1) {//贴子评论
            if (receiver == null) {
                return quoteSummary;
            }

            if (receiver.getUserId().equals(loginUser.getUserId()))//回复对象是自己
            {
                return quoteSummary = "回复了你的帖子:" + quoteSummary;
            }
            //回复对象是其他人
            else {
                return quoteSummary = "在你的帖子:" + quoteSummary;
            }
        } else if (quoteType == 2)//贴子评论的评论
        {
            if (receiver == null) {
                return quoteSummary;
            }

            if (receiver.getUserId().equals(loginUser.getUserId()))//回复对象是自己
            {
                return quoteSummary = "回复了你的评论:" + quoteSummary;
            } else {
                return quoteSummary = "在你的评论:" + quoteSummary;
            }
        } else if (quoteType == 3) {
            return quoteSummary = "回复了你的评价：" + quoteSummary;
        }
        return quoteSummary;
    }

    /**
     * With no logged-in user or no receiver, the content is plain text. When the receiver is the
     * logged-in user, only the content is shown, with @-mentions formatted by AtUtil. Otherwise
     * the content follows a two-character prefix, the receiver's nickname and a colon.
     */
    private SpannableStringBuilder getCommentContent(User receiver, String commentContent) {
        final User loginUser = UserUtils.getUserFull(mActivity) == null ? null : UserUtils.getUserFull(mActivity).getUser();
        SpannableStringBuilder contentText = null;

        if (loginUser == null || receiver == null) {
            contentText = new SpannableStringBuilder(commentContent);
        } else {
            //回复对象是自己时只显示评论内容
            if (receiver.getUserId().equals(loginUser.getUserId())) {
                contentText = AtUtil.toAtString(mActivity, commentContent);
            } else { //回复对象是别人时显示 回复xxx：评论内容
                SpannableStringBuilder prefix = new SpannableStringBuilder("回复");
                prefix.append(receiver.getNickname()).append(":");

                // The nickname is styled right after it is appended, so the span offsets worked
                // out from the two-character prefix still line up.
                prefix = getContentClickSpanString(prefix, receiver.getNickname(), receiver);

                prefix.append(AtUtil.toAtString(mActivity, commentContent));

                contentText = prefix;
            }
        }
        return contentText;
    }

    /*给SpannableStringBuilder 加上点击事件*/

    private SpannableStringBuilder getContentClickSpanString(SpannableStringBuilder builder, String nickname, User receiver) {

        ClickableSpan clickReplyName = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mActivity, HisHomeActivity.class);
                intent.putExtra("userId", receiver.getUserId());
                mActivity.startActivity(intent);
            }
        };

        ForegroundColorSpan nameColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.gulu_accent));
        // Offsets assume the builder starts with a two-character prefix followed by the nickname.
        // For example, nickname "Amy" is spanned from 2 to 5, leaving the prefix and the colon at
        // index 5 unstyled. Tapping the name opens that user's home screen.
        builder.setSpan(clickReplyName, 2, nickname.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(nameColorSpan, 2, nickname.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base adapter binds first; only holders of this class are then filled as comment
        // rows.
        super.onBindViewHolder(holder, position);
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            CommentNotify comment = data.get(position);

            //头像 用户名
            new UserHeader(viewHolder.itemView, comment.getSender(), TimeUtil.getExactTime(comment.getCreatedAt()), YesNo.no);

            //评论内容
            viewHolder.textCommentDesc.setVisibility(View.VISIBLE);
            // The styled text is read back from the view on the next line, so this call must come
            // first.
            RichTextUtil.setRichText(viewHolder.textCommentDesc, EmotionHelper.getStaticText(comment.getContent()));
            // The reply prefix, built with no content, goes in front of the rich text as it is, so the
            // nickname keeps its link and colour.
            viewHolder.textCommentDesc.setText(getCommentContent(comment.getRecipient(), "").append(viewHolder.textCommentDesc.getText()));
            viewHolder.textCommentDesc.setMovementMethod(CustomLinkMovementMethod.getInstance());

            // The reply button is shown here and then shown or hidden again below by source type.
            viewHolder.btnCommentReplay.setVisibility(View.VISIBLE);
            viewHolder.textTopicDesc.setVisibility(View.VISIBLE);
            // The tag shows the source title; tapping it opens the forum or game, as handled in
            // the holder's onClick.
            viewHolder.tvPassivecommentTag.setText(comment.getSourceTitle());
            //3为游戏
            if (comment.getTargetType() == 3) {
                viewHolder.mTvType.setText("游戏");
            } else {
                viewHolder.mTvType.setText("圈子");
            }

            // The quote type is converted through getEnumValue, so an unmapped constant falls
            // through to the plain-summary branch.
            viewHolder.textTopicDesc.setText(getQuoteSummary(comment.getRecipient(), getEnumValue(comment.getQuoteType().name()), comment.getQuoteSummary()));

            //仅来源为圈子时显示回复按钮
            int sourceType = getEnumValue(comment.getSourceType().name());
            if (sourceType == 1) {
                viewHolder.btnCommentReplay.setVisibility(View.VISIBLE);
            } else {
                viewHolder.btnCommentReplay.setVisibility(View.GONE);
            }

            Media audio = comment.getAudio();
            List<Media> steramList = comment.getImages();
            // Audio takes priority over images: a comment with both shows only its audio, in a
            // single-column list.
            if (audio != null) {
                viewHolder.feedMultimedia.setVisibility(View.VISIBLE);
                TopicFeedAudioAdapter topicFeedAudioAdapter = new TopicFeedAudioAdapter();
                viewHolder.feedMultimedia.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                viewHolder.feedMultimedia.setAdapter(topicFeedAudioAdapter);
                topicFeedAudioAdapter.setData(audio);
                topicFeedAudioAdapter.setActivity(mActivity);
            } else if (steramList != null && steramList.size() > 0) {
                viewHolder.feedMultimedia.setVisibility(View.VISIBLE);
                // The images adapter comes from getInstance(), and its data and callback are set
                // again on every bind that shows images.
                TopicFeedImagesAdapter topicFeedImagesAdapter = TopicFeedImagesAdapter.getInstance();
                // Columns equal the image count, up to three: 1 image gives 1 column, 2 give 2,
                // and 5 give 3.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, steramList.size() > 3 ? 3 : steramList.size());
                viewHolder.feedMultimedia.setLayoutManager(gridLayoutManager);
                viewHolder.feedMultimedia.setAdapter(topicFeedImagesAdapter);
                topicFeedImagesAdapter.setData(steramList);
                topicFeedImagesAdapter.setOnCallback(new Func2<List<Media>, String, Void>() {
                    @Override
                    public Void call(List<Media> medias, String position) {
                        ArrayList<String> arrayList = new ArrayList<>();
                        for (Media media : medias) {
                            arrayList.add(media.getUrl());
                        }
                        PictureBrowserActivity.launch(mActivity, arrayList, Integer.parseInt(position));
                        return null;
                    }
                });

            } else {
                // Rows with neither audio nor images hide the strip, so a recycled row does not
                // keep another comment's media.
                viewHolder.feedMultimedia.setVisibility(View.GONE);

            }
            // Stored last so the row and button handlers act on this position's comment, not on
            // one the recycled holder showed earlier.
            viewHolder.setComment(comment);

        }
    }
}
