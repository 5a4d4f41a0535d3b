/*
 * Binds one Topic onto a FeedViewHolder row: the author header with role badge, and a title
 * prefixed by an optional best icon and poll flag. It also fills the plain-text body, multimedia
 * block, poll deadline line, forum name and read and comment counts, plus either the voter count
 * or the like state. fillTopic does all binding per call and sets click listeners that record the
 * row position in clickPos and open TopicDetailActivity. backDateLimitInfo is a static formatter
 * for a poll's remaining time and is also used here for the deadline line.
 */
package cn.peltevan.gacha.gquan.helper;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Enum.GquanRole;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.HomeRecommend;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.TopicFeedMultimedia;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.gquan.module.widget.UserHeader;
import cn.peltevan.gacha.gquan.newRichTextPkg.TopicTextHelper;
import cn.peltevan.gacha.gquan.util.TopicTagUtils;
import cn.peltevan.gacha.gquan.util.VerticalImageSpan;
import cn.peltevan.gacha.gquan.viewholders.FeedViewHolder;

import java.util.Date;
import java.util.List;

/**
 * TOPIC 主题 帮助类
 */

public class TopicFillHelper {

    List<Topic> topicList;
    List<HomeRecommend> feedData;
    Activity activity;
    /**
     * Overwritten on each fillTopic call, so release reaches only the instance for the row bound
     * last.
     */
    private TopicFeedMultimedia topicFeedMultimedia;

    public TopicFillHelper(Activity activity) {
        this.activity = activity;
    }

    public void setTopicList(List<Topic> topicList) {
        this.topicList = topicList;
    }

    /**
     * Read when a row is clicked, not when it is bound, so a later setFromGq also affects rows
     * already bound.
     */
    private boolean fromGq;

    public void fillTopic(final FeedViewHolder feedViewHolder, final Topic topic, int position) {
        View itemView = feedViewHolder.itemView;

        // Master and moderator map to their badge constants. No manageability, no author role, or
        // any other role falls back to YesNo.no.
        if (topic.getManageability() != null && topic.getManageability().getAuthor() != null) {

            if (topic.getManageability().getAuthor() == GquanRole.master) {//圈主
                new UserHeader(itemView, topic.getAuthor(), topic.getCreatedAt(), Constants.GQUAN_MASTER);
            } else if (topic.getManageability().getAuthor() == GquanRole.moderator) {//版者
                new UserHeader(itemView, topic.getAuthor(), topic.getCreatedAt(), Constants.GQUAN_MODERATOR);
            } else {//普通用户
                new UserHeader(itemView, topic.getAuthor(), topic.getCreatedAt(), YesNo.no);
            }
        } else {//普通用户
            new UserHeader(itemView, topic.getAuthor(), topic.getCreatedAt(), YesNo.no);
        }

       // The title is built with append below, so it is cleared first; otherwise a holder bound
       // again would keep the previous topic's text.
       feedViewHolder.topicTitle.setText("");
        // topic title
        if (topic.getRecommend() == Topic.RecommendEnum.yes) {
            VerticalImageSpan imgSpan = new VerticalImageSpan(itemView.getContext(), R.drawable.icon_best);
            SpannableString spanString = new SpannableString("icon");
            // The span covers all four characters of the placeholder icon, so the drawable
            // replaces the whole word.
            spanString.setSpan(imgSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            feedViewHolder.topicTitle.append(spanString);
            feedViewHolder.topicTitle.append(" ");
        }

        //投票
        if (topic.getPollId() != null && topic.getPollId() > 0) {//投票添加到标题（前面）上
            // The poll flag is coloured across its full length and placed after the best icon and
            // before the title.
            String strPollFlag = itemView.getResources().getString(R.string.vote_poll_flag);
            ForegroundColorSpan pollColor = new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.gulu_accent));
            SpannableStringBuilder pollBuilder = new SpannableStringBuilder(strPollFlag);
            pollBuilder.setSpan(pollColor, 0, strPollFlag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            feedViewHolder.topicTitle.append(pollBuilder);
            feedViewHolder.topicTitle.append(" ");
        }

        //标题
        feedViewHolder.topicTitle.append(topic.getTitle());

        String topicContent = topic.getTextContent();
        if (TextUtils.isEmpty(topicContent)) {
            feedViewHolder.topticContent.setVisibility(View.GONE);
        } else {
            feedViewHolder.topticContent.setVisibility(View.VISIBLE);
            // The body shows TopicTextHelper's plain-text form of the stored content, not the raw
            // string.
            String plainText = TopicTextHelper.getPlainText(topicContent);
            feedViewHolder.topticContent.setText(plainText);
        }

        // The cast requires the item view's context to be an Activity.
        topicFeedMultimedia = TopicFeedMultimedia.create(feedViewHolder.itemView, topic, (Activity) itemView.getContext());

        //主题投票信息
        if (topic.getPollId() != null && topic.getPollId() > 0 && topic.getPoll() != null) {
            // Reached only with a positive pollId and a loaded Poll; a pollId with a null poll
            // hides the info line.
            feedViewHolder.lyPollDateInfo.setVisibility(View.VISIBLE);
            int options = topic.getPoll().getOptions().size();
            Date limitDate = topic.getPoll().getExpireAt();
            String strPollLimit = "";
            String pollRule = feedViewHolder.itemView.getResources().getString(R.string.all) + options + feedViewHolder.itemView.getResources().getString(R.string.sigle) + feedViewHolder.itemView.getResources().getString(R.string.poll_option);
            String timeLimit = backDateLimitInfo(feedViewHolder.itemView.getContext(), limitDate);
            // An empty time text leaves the line set to an empty string. Otherwise it reads the
            // option-count rule followed by the time text in full-width brackets.
            if (!TextUtils.isEmpty(timeLimit))
                strPollLimit = pollRule + "（" + timeLimit + "）";
            feedViewHolder.tvPollDateInfo.setText(strPollLimit);

        } else {
            feedViewHolder.lyPollDateInfo.setVisibility(View.GONE);
        }

        //圈子名
        if (!TextUtils.isEmpty(topic.getForum().getName())) {
            feedViewHolder.tvGquanName.setText(topic.getForum().getName());
        } else {
            feedViewHolder.tvGquanName.setText("");
            feedViewHolder.llGquanName.setVisibility(View.INVISIBLE);
        }

        // This flag decides the block's final visibility, overriding the empty-name branch above.
        if (topic.isShowGquanTag()) {
            feedViewHolder.llGquanName.setVisibility(View.VISIBLE);
        } else {
            feedViewHolder.llGquanName.setVisibility(View.INVISIBLE);
        }

        //帖子标签处理
        List<String> tags = topic.getTags();
        if (tags != null && tags.size() > 0) {
            feedViewHolder.llTopicTags.setVisibility(View.VISIBLE);

            TopicTagUtils.generateTopicTags(itemView.getContext(), feedViewHolder.llTopicTags, tags, true);
        } else {
            feedViewHolder.llTopicTags.setVisibility(View.GONE);
        }

        feedViewHolder.llTopicTags.setVisibility(View.GONE);


        //阅读量

        if (topic.getReadCount() > 0) {
            feedViewHolder.browse.setText(UserUtils.getStringNumber(topic.getReadCount()));
        } else {
            feedViewHolder.browse.setText(R.string.text_read);
        }

        //评论量
        if (topic.getCommentCount() > 0) {
            feedViewHolder.talk.setText(UserUtils.getStringNumber(topic.getCommentCount()));
        } else {
            feedViewHolder.talk.setText(R.string.text_comment);
        }


        // Poll topics show the voter count and hide the like block, while others show the thumb-up
        // count and liked icon and hide the poll block. Both branches set both visibilities, so a
        // holder bound again never keeps the previous layout.
        if (topic.getPollId() != null && topic.getPollId() > 0 && topic.getPoll() != null) {
            if (topic.getPoll().getVoters() > 0) {
                feedViewHolder.poll.setText(UserUtils.getStringNumber(topic.getPoll().getVoters()));
            } else {
                feedViewHolder.poll.setText(R.string.text_vote);
            }
            feedViewHolder.flPoll.setVisibility(View.VISIBLE);
            feedViewHolder.llZan.setVisibility(View.GONE);
        } else { //赞量
            if (topic.getThumbupCount() > 0) {
                long thumbCount = topic.getThumbupCount();
                feedViewHolder.zan.setText(UserUtils.getStringNumber(thumbCount));
            } else {
                feedViewHolder.zan.setText(R.string.text_praise);
            }

            if (topic.getThumbupped() == Topic.ThumbuppedEnum.yes) {
                feedViewHolder.zanImage.setImageResource(R.drawable.icon_like_small_sel);
            } else {
                feedViewHolder.zanImage.setImageResource(R.drawable.icon_like_small_nor);
            }
            feedViewHolder.flPoll.setVisibility(View.GONE);
            feedViewHolder.llZan.setVisibility(View.VISIBLE);
        }

        // The click handlers below use getItemPosition at click time, not this position argument.
        feedViewHolder.setPosition(position);
        feedViewHolder.setTopic(topic);

        // The row and its multimedia area both open the detail screen and store the row position
        // in clickPos for getClickPos.
        feedViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPos = feedViewHolder.getItemPosition();
                TopicDetailActivity.launch(activity, topic, fromGq);
            }
        });

        feedViewHolder.topicFeedMulitimedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPos = feedViewHolder.getItemPosition();
                TopicDetailActivity.launch(activity, topic, fromGq);
            }
        });
    }


    /**
     * 投票截止日期处理
     */
    public static String backDateLimitInfo(Context context, Date lDate) {
        // lTime[0], [1] and [2] are read as days, hours and minutes, matching the unit strings
        // appended. A negative day count means the poll has ended. Zero days shows hours when
        // positive, else minutes; otherwise days are shown. For example, {0,5,30} gives the limit
        // text, 5 and the hour text, while {0,0,12} gives 12 with the minute text.
        long[] lTime = TimeUtil.getDateLimitInfo(lDate);
        if (lTime[0] < 0) {
            return context.getResources().getString(R.string.vote_finish);//已结束，无需再算
        } else if (lTime[0] == 0) {
            if (lTime[1] > 0)
                return context.getResources().getString(R.string.vote_finish_limit) + lTime[1] + context.getResources().getString(R.string.vote_hour);
            else
                return context.getResources().getString(R.string.vote_finish_limit) + lTime[2] + context.getResources().getString(R.string.vote_minute);
        } else {
            return context.getResources().getString(R.string.vote_finish_limit) + lTime[0] + context.getResources().getString(R.string.vote_day);
        }
    }

    /**
     * Stays 0 until a bound row or its multimedia area is clicked.
     */
    private int clickPos;

    public int getClickPos() {
        return clickPos;
    }

    /**
     * Does nothing if fillTopic has never run, since the field is still null.
     */
    public void release() {
        if (topicFeedMultimedia != null) {
            topicFeedMultimedia.release();
        }
    }

    public void setFromGq(boolean fromGq) {
        this.fromGq = fromGq;
    }
}
