/*
 * Adapts the inherited comment input bar to one game comment. bind stores the game id and comment
 * id that every like, unlike, reply and share action then uses, so bind must come before any of
 * them. Likes go through GameCommentLikePresenter and replies through GameCommentReplyPresenter.
 * The like icon is set on bind and refreshed from posted GameCommentLikeEvent objects.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.app.Activity;
import android.text.Html;
import android.text.InputType;

import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.ShareModel;
import cn.peltevan.gacha.module.game.detail.comment.event.GameCommentLikeEvent;
import cn.peltevan.gacha.module.game.detail.comment.replycomment.GameCommentReplyPresenter;
import cn.peltevan.gacha.module.game.detail.presenter.GameCommentLikePresenter;
import cn.peltevan.gacha.module.game.holder.PostCommentHolder;
import cn.peltevan.gacha.module.widget.SharePopupWindow;

import org.greenrobot.eventbus.Subscribe;

public class GameCommentReplyBar extends PostCommentHolder {

    private String mCommentId;
    private long mGameId;
    private GameComment mComment;

    public GameCommentReplyBar(Activity activity) {
        super(activity);
        mEtComment.setInputType(InputType.TYPE_NULL);
    }

    public void bind(GameComment comment) {
        mComment = comment;
        mGameId = mComment.getGameId();
        mCommentId = mComment.getId();
        // Only YesNo.yes counts as liked; null or any other value shows as not liked.
        boolean likedByMe = YesNo.yes.equals(comment.getLiked());
        setLiked(likedByMe);
    }

    @Override
    protected void onClickLike() {
        GameCommentLikePresenter.like(mGameId,mCommentId);
    }

    @Override
    protected void onUnlikeConfirm() {
        GameCommentLikePresenter.unLike(mGameId,mCommentId);
    }

    @Override
    protected void onClickSend(String content) {
        // The text is passed on as received, under the ids stored by bind.
        GameCommentReplyPresenter.sendReply(mGameId,mCommentId,content);
    }

    @Override
    protected void onClickShare() {
        // The share link is built from the game id and comment id. The shared text is the comment
        // HTML turned into plain text, and the comment's game must be non-null for the icon.
        String url = String.format("http://web.app.example/game/%s/comments/%s", mGameId, mCommentId);
        SharePopupWindow popupWindow = new SharePopupWindow(
                mActivity,
                new ShareModel()
                        .setTitle(mComment.getGameTitle())
                        .setContent(Html.fromHtml(mComment.getContent()).toString())
                        .setIconUrl(mComment.getGame().getIconUrl())
                        .setUrl(url)
        );
        popupWindow.show(mActivity);
    }

    @Subscribe
    public void onLikeEvent(GameCommentLikeEvent event) {
        // EventBus calls this while the object is registered. The liked state comes from the
        // event's comment, and its id is not compared with mCommentId.
        boolean liked = YesNo.yes.equals(event.comment.getLiked());
        setLiked(liked);
    }
}
