/*
 * Renders the replies under a comment, one text line each, in the form "author 回复 target : text
 * time". The text goes through AtUtil with two flags: whether the reply's author, or the user it
 * answers, is the topic author. Two actions are also passed: each opens HisHomeActivity for that
 * user unless they are the logged-in user. setActivity and setTopicAuthorId should be called
 * before binding. Rows can be replaced (setData), appended (addData) or cleared in place
 * (cleanData). getSinceId gives the last comment id for paging.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.peltevan.common.model.Comment;
import cn.peltevan.common.util.SpUtil;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.AtUtil;
import cn.peltevan.gacha.gquan.widget.ChoiceTextSizeView;
import cn.peltevan.gacha.module.self.home.HisHomeActivity;

import java.util.List;

import rx.functions.Func0;
import rx.functions.Func1;

public class TopicReplayRowAdapter extends RecyclerView.Adapter {
    private List<Comment> data;

    private Activity activity;

    private Func1<Long, Void> onClickFunc = null;
    private Func1<Comment, Void> replayCallBack = null;
    private String topicAuthorId;
    private String parentCommentAuthor;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnClickFunc(Func1<Long, Void> func) {
        this.onClickFunc = func;
    }

    public void setReplyCallBack(Func1<Comment, Void> replayCallBack) {
        this.replayCallBack = replayCallBack;
    }

    public void setParentCommentAuthor(String parentCommentAuthor) {
        this.parentCommentAuthor = parentCommentAuthor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_replay_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            ViewHolder viewHolder = ((ViewHolder) holder);

            final Comment comment = data.get(position);
            viewHolder.setComment(comment);
            String authorNickName = comment.getAuthor().getNickname();
            boolean isAuthorModerator = false;
            boolean isAuthorReplay = false;
            // A topicAuthorId of null leaves the flag false; a null author id throws and is logged
            // below.
            if (comment.getAuthorId().equals(this.topicAuthorId)) {
                isAuthorModerator = true;
            }
            // Marks replies aimed at the topic author, which is a separate case from replies
            // written by them.
            if (comment.getToCommentAuthorId().equals(this.topicAuthorId)) {
                isAuthorReplay = true;
            }
            String replayName = "   回复   ";
            // With author "A", target "B" and text "hi", this gives "A   回复   B   :   hi"; the
            // smart date is then appended after two spaces.
            String replyMixedString = new StringBuffer(authorNickName
                    + replayName
                    + comment.getToCommentAuthor().getNickname()
                    + "   :   " + comment.getTextContent()).toString();
            replyMixedString += "  " + TimeUtil.getSmartDate(comment.getCreatedAt());
            // Uses the saved text size, or 16 when none is saved, and reply lines are drawn 2
            // smaller, e.g. 14.
            int textSize = SpUtil.getSp().getInt(ChoiceTextSizeView.LOCAL_TEXTSIZE, 16);
            viewHolder.textReplayName.setTextSize(textSize - 2);

            viewHolder.textReplayName.setText(AtUtil.toAtStringWithExtra(isAuthorModerator, isAuthorReplay, comment.getAuthor().getNickname(), comment.getToCommentAuthor().getNickname(), activity, replyMixedString, new Func0<Void>() {
                @Override
                public Void call() {
                    // Logged-out viewers can open any author's page; a logged-in user tapping
                    // their own name stays put.
                    if (!(UserUtils.isLogin(activity) && comment.getAuthorId().equals(UserUtils.getUserFull(activity).getUser().getUserId()))) {
                        Intent intent = new Intent(TopicReplayRowAdapter.this.activity, HisHomeActivity.class);
                        intent.putExtra("userId", comment.getAuthorId());
                        activity.startActivity(intent);
                    }

                    return null;
                }
            }, new Func0<Void>() {
                @Override
                public Void call() {
                    // Same rule as above, applied to the user being replied to.
                    if (!(UserUtils.isLogin(activity) && comment.getToCommentAuthorId().equals(UserUtils.getUserFull(activity).getUser().getUserId()))) {
                        Intent intent = new Intent(TopicReplayRowAdapter.this.activity, HisHomeActivity.class);
                        intent.putExtra("userId", comment.getToCommentAuthorId());
                        activity.startActivity(intent);
                    }
                    return null;

                }
            }));
        } catch (Exception e) {
            // A reply with missing author data is logged, and that row is left without new text.
            Log.e("Replay Row", e.toString(), e);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Empties the list in place without notifying. Because setData keeps the caller's list
     * reference, the caller's list is emptied too.
     */
    public void cleanData() {
        if (data != null) {
            data.clear();
        }
    }

    public void setData(List<Comment> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * When no list is held yet, the new list itself is adopted, so later appends change the
     * caller's list.
     */
    public void addData(List<Comment> newData) {
        if (data == null) {
            this.data = newData;
        } else {
            this.data.addAll(newData);
        }
        notifyDataSetChanged();
    }

    public void setTopicAuthorId(String topicAuthorId) {
        this.topicAuthorId = topicAuthorId;
    }

    public long getSinceId() {
        // 0 for no replies, otherwise the last reply's id, e.g. ids 7, 9 give 9.
        return (data == null || data.size() == 0) ? 0 : data.get(data.size() - 1).getCommentId();
    }

    /**
     * Keeps the bound comment and its forum and topic ids for code that reads them from the
     * holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textReplayName;
        private Comment comment;
        private long forumId;
        private long topicId;

        /**
         * Copies the forum and topic ids out of the comment, so both follow each rebind.
         */
        public void setComment(Comment comment) {
            this.comment = comment;
            this.setForumId(comment.getForumId());
            this.setTopicId(comment.getTopicId());
        }

        public long getTopicId() {
            return topicId;
        }

        public void setTopicId(long topicId) {
            this.topicId = topicId;
        }

        public long getForumId() {
            return forumId;
        }

        public void setForumId(long forumId) {
            this.forumId = forumId;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            textReplayName = itemView.findViewById(R.id.textReplayName);
        }


    }

}
