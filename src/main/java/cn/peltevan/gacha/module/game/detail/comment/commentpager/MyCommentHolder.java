/*
 * Shows one of the user's own game comments as a list row and lets the user like, modify, delete
 * or open it. onBind hands the comment to bind, which stores it in mComment and fills the content,
 * time, rating, like count, like icon and reply count. The constructor registers the holder on the
 * default EventBus, so onCommentResult and onLikeEvent can refresh the row whenever a comment with
 * the same id is posted from elsewhere. The click handlers all read mComment, so they rely on bind
 * having run first.
 */
package cn.peltevan.gacha.module.game.detail.comment.commentpager;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.util.NumberUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.comment.event.GameCommentLikeEvent;
import cn.peltevan.gacha.module.game.detail.comment.postcomment.PostGameCommentActivity2;
import cn.peltevan.gacha.module.game.detail.presenter.DeleteCommentPresenter;
import cn.peltevan.gacha.module.game.detail.presenter.GameCommentLikePresenter;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

import com.github.mzule.activityrouter.router.Routers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的评论的viewHolder,带修改和删除按钮
 */
public class MyCommentHolder extends MViewHolder<GameComment> {

    private static final int LAYOUT = R.layout.layout_my_comment;

    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.iv_like)
    ImageView mIvLike;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_comment)
    TextView mTvCommentText;
    @BindView(R.id.tv_like_count)
    TextView mTvLikeCount;
    @BindView(R.id.tv_comment_count)
    TextView mTvReplyCount;

    /**
     * Comment last bound to this row; the click handlers and both event filters read its id and
     * game id, and onLikeEvent updates its liked flag.
     */
    private GameComment mComment;

    public MyCommentHolder(ViewGroup parent) {
        super(parent, LAYOUT);
        // Every holder instance receives every GameComment and GameCommentLikeEvent posted on the
        // default bus and has to filter them by comment id itself.
        EventBus.getDefault().register(this);
    }

    public void bind(GameComment comment) {
        mComment = comment;
        //设置评论内容
        String content = comment.getContent();
        // Empty or null content hides the text view instead of leaving a blank gap; VISIBLE is set
        // again explicitly because an earlier bind may have hidden it.
        if (TextUtils.isEmpty(content)) {
            mTvCommentText.setVisibility(View.GONE);
        } else {
            mTvCommentText.setVisibility(View.VISIBLE);
            mTvCommentText.setText(content);
        }

        //评论时间
        mTvTime.setText(comment.getDisplayPostedAt());
        mRatingBar.setRating(comment.getRating());
        long likeCount = comment.getStats().getLikes();
        String likeCountStr = NumberUtil.getDisplayCount(likeCount);
        mTvLikeCount.setText(likeCountStr);
        //是否点赞
        int likeIcon = comment.isLiked() ? R.drawable.icon_like_small_sel : R.drawable.icon_like_small_nor;
        mIvLike.setImageResource(likeIcon);
        //回复数
        long replyCount = comment.getStats().getReplies();
        String replyCountStr = NumberUtil.getDisplayCount(replyCount);
        mTvReplyCount.setText(replyCountStr);
    }

    @Override
    public void onBind(GameComment comment, int position) {
        bind(comment);
    }

    /**
     * 发布或修改评论成功的时候,修改显示
     */
    @Subscribe
    public void onCommentResult(GameComment comment) {
        // TextUtils.equals also treats two null ids as equal, so only a posted comment with this
        // row's id rebinds it.
        if (TextUtils.equals(comment.getId(), mComment.getId())) {
            bind(comment);
        }
    }

    @OnClick(R.id.tv_modify)
    public void onModifyClicked() {
        // Only the game id is passed to the post screen; the comment object itself is not handed
        // over.
        PostGameCommentActivity2.launch(mContext, mComment.getGameId());
    }

    /**
     * 删除评论
     */
    @OnClick(R.id.tv_delete)
    public void onDeleteClicked() {
        DeleteCommentPresenter.delete(mComment);
    }

    @OnClick(R.id.iv_like)
    public void onLikeClicked() {
        // The request is chosen from the local flag: a liked comment gets unLike, any other gets
        // like; onLikeEvent later updates the flag so the next tap sends the opposite request.
        if (mComment.isLiked()) {
            GameCommentLikePresenter.unLike(mComment.getGameId(), mComment.getId());
        } else {
            GameCommentLikePresenter.like(mComment.getGameId(), mComment.getId());
        }
    }

    /**
     * 处理点赞事件, 更新列表中该条评论
     */
    @Subscribe
    public void onLikeEvent(GameCommentLikeEvent event) {
        String eventId = event.comment.getId();
        String thisId = mComment.getId();
        if (TextUtils.equals(thisId, eventId)) {
            int likeIcon = event.comment.isLiked() ? R.drawable.icon_like_small_sel : R.drawable.icon_like_small_nor;
            mIvLike.setImageResource(likeIcon);
            long likeCount = event.comment.getStats().getLikes();
            String likeCountStr = NumberUtil.getDisplayCount(likeCount);
            mTvLikeCount.setText(likeCountStr);
            // Only the liked flag is copied into mComment, so that onLikeClicked sees the new
            // state; the icon and count on screen are taken straight from the event's comment.
            mComment.setLiked(event.comment.getLiked());
        }
    }

    @OnClick(R.id.ll_my_comment)
    public void onCommentLayoutClick() {
        // For game id 12 and comment id c1 this builds the app scheme followed by
        // ://game/12/comments/c1?fromGame=false.
        String commentDetailUri = Router.appScheme + "://game/" + mComment.getGameId() + "/comments/" + mComment.getId() + "?fromGame=false";
        Routers.open(mContext, commentDetailUri);
    }

}
