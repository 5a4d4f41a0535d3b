/*
 * Shows a game comment's author, posting time and star rating inside an existing view group. The
 * constructor binds the fields, so bind can be called right after init.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.User;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.UserAvatarView;
import cn.peltevan.gacha.widget.UserNameView;

public class GameCommentUserHolder {

    @BindView(R.id.iv_avatar)
    UserAvatarView mAvatarView;
    @BindView(R.id.tv_name)
    UserNameView mUserName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.rating_bar)
    RatingBar mRatingBar;

    private static final int LAYOUT = R.layout.layout_game_comment_user;

    public static GameCommentUserHolder init(ViewGroup parent) {
        return new GameCommentUserHolder(parent);
    }

    public GameCommentUserHolder(ViewGroup parent) {
        ButterKnife.bind(this, parent);
    }


    public void bind(GameComment comment) {
        User author = comment.getAuthor();
        // Without an author the avatar and name are not touched and keep what they showed before.
        // The time and rating are still set.
        if (author != null) {
            mAvatarView.setUser(author);
            mUserName.setUser(author);
        }

        mTvTime.setText(comment.getDisplayPostedAt());
        mRatingBar.setRating(comment.getRating());
    }
}
