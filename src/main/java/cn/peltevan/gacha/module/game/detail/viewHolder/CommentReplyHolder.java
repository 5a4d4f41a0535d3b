/*
 * Fills one list row for a reply to a game comment. The reply text is split by EmotionHelper and
 * rendered by RichTextUtil, then the time is set. The author's avatar and name appear only when
 * the reply has an author.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;

import cn.peltevan.common.model.GameCommentReply;
import cn.peltevan.common.model.User;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.richtext.RichTextUtil;
import cn.peltevan.gacha.gquan.util.EmotionHelper;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.widget.UserAvatarView;
import cn.peltevan.gacha.widget.UserNameView;

public class CommentReplyHolder extends MViewHolder<GameCommentReply> {

    @BindView(R.id.iv_avatar)
    UserAvatarView mAvatar;
    @BindView(R.id.tv_name)
    UserNameView mUserName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private static final int LAYOUT = R.layout.item_comment_reply;

    public CommentReplyHolder(ViewGroup parent) {
        super(parent, LAYOUT);
    }

    @Override
    public void onBind(GameCommentReply reply, int position) {
        String content = reply.getContent();
        //解析content
        List<String> contentList = EmotionHelper.getContentList(content);
        // Only the first entry of the parsed list is shown, so getContentList must return at least
        // one element for any reply content.
        String safeContent = contentList.get(0);
        RichTextUtil.setRichText(mTvContent,safeContent);
        mTvTime.setText(reply.getDisplayCreatedAt());
        User author = reply.getAuthor();
        if (author != null) {
            mAvatar.setVisibility(View.VISIBLE);
            mUserName.setVisibility(View.VISIBLE);
            mAvatar.setUser(author);
            mUserName.setUser(author);
            mAvatar.setShowV(true);
        } else {
            // INVISIBLE keeps the space of the avatar and name, so the row layout does not shift.
            // It also undoes the VISIBLE set when this row was earlier bound to a reply that had
            // an author.
            mAvatar.setVisibility(View.INVISIBLE);
            mUserName.setVisibility(View.INVISIBLE);
        }
    }


}
