/*
 * Row view holder for one comment under an answer. onBind fills the avatar and nickname from the
 * comment's creator, a relative date from its creation time, and the body text.
 */
package cn.peltevan.gacha.module.game.template.qa.answerpage;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.model.game.template.qa.AnswerComment;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.widget.UserAvatarView;

public class AnswerCommentHolder extends MViewHolder<AnswerComment> {
    @BindView(R.id.user_avatar) UserAvatarView mAvatarView;
    @BindView(R.id.tv_nick_name) TextView mTvNickName;
    @BindView(R.id.tv_time) TextView mTvTime;
    @BindView(R.id.tv_content) TextView mTvContent;

    public AnswerCommentHolder(ViewGroup parent) {
        // Inflates item_answer_comment, which has to contain the four ids bound above.
        super(parent, R.layout.item_answer_comment);
    }

    @Override
    public void onBind(AnswerComment comment, int position) {
        // getCreator() must return non-null here, since its nickname is read directly on the next
        // line.
        mAvatarView.setUser(comment.getCreator());
        mTvNickName.setText(comment.getCreator().getNickname());
        String date = TimeUtil.getSmartDate(comment.getCreatedAt());
        mTvTime.setText(date);
        mTvContent.setText(comment.getContent());
    }
}
