/*
 * Renders one game comment in a list row: the author header, content that folds to five lines when
 * long, up to two reply previews, and the like and reply counts. bind copies a GameComment into
 * the views and keeps it in mComment, which the click handlers and both EventBus handlers read
 * afterwards. A like tap goes through GameCommentLikePresenter, and the icon and count change only
 * when a GameCommentLikeEvent with the same comment id arrives. A posted GameCommentReply with
 * this comment's id is put at the front of the reply previews. The holder subscribes to EventBus
 * from construction until its view detaches, and again each time it is re-attached.
 */
package cn.peltevan.gacha.module.game.holder;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.GameCommentReply;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.common.util.NumberUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.comment.event.GameCommentLikeEvent;
import cn.peltevan.gacha.module.game.detail.presenter.GameCommentLikePresenter;
import cn.peltevan.gacha.module.game.detail.viewHolder.GameCommentUserHolder;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.github.mzule.activityrouter.router.Routers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GameCommentHolder extends MViewHolder<GameComment> implements View.OnClickListener {
    private static final int LAYOUT = R.layout.item_game_comment;

    @BindView(R.id.tv_content)
    TextView mTvContent;

    @BindView(R.id.layout_game_comment_user_head)
    RelativeLayout mLayoutUser;

    @BindView(R.id.ll_comment_reply)
    LinearLayout mLlCommentReply;

    @BindView(R.id.tv_check_all)
    TextView mTvCheckAll;

    @BindView(R.id.iv_like)
    ImageView mIvLike;

    @BindView(R.id.tv_like_num)
    TextView mTvLikeNum;

    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;

    @BindView(R.id.tv_expand)
    View mTvExpand;

    @BindView(R.id.gradient_mask)
    View mGradientMask;
    /**
     * Replies the preview area is drawn from; the reply event handler inserts into it and
     * fillReplies redraws from it.
     */
    private List<GameCommentReply> mReplies;
    /**
     * Comment from the last bind; the expanded and liked flags are written back to it, so a later
     * bind of the same model keeps them.
     */
    private GameComment mComment;

    public GameCommentHolder(ViewGroup parent) {
        super(parent, LAYOUT);
        // A tap anywhere on the row opens the comment detail route built in onClick.
        itemView.setOnClickListener(this);
        // EventBus throws if a subscriber that is already registered registers again, so both this
        // and onAttachedToWindow check first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onBind(GameComment item, int position) {
        bind(item);
    }

    public void bind(GameComment comment) {
        if (comment != null) {
            mComment = comment;
            GameCommentUserHolder.init(mLayoutUser).bind(comment);

            // Newlines become <br/> before HTML parsing, since HTML would otherwise fold them into
            // spaces; toString then keeps only plain text, which both the length check and the
            // TextView use.
            String content = Html.fromHtml(
                    comment.getContent().replaceAll("\n", "<br/>")).toString();
            // The text folds only when the model is not marked expanded and has at least 110
            // characters: 150 characters shows 5 lines plus the expand label and mask, while 109
            // characters, or any expanded comment, shows everything.
            if (!comment.isExpanded() && content.length() >= 110) {
                mTvContent.setMaxLines(5);
                mTvExpand.setVisibility(View.VISIBLE);
                mGradientMask.setVisibility(View.VISIBLE);
            } else {
                mTvContent.setMaxLines(Integer.MAX_VALUE);
                mTvExpand.setVisibility(View.GONE);
                mGradientMask.setVisibility(View.GONE);
            }

            mTvContent.setText(content);
            // Uses the server's reply count, not the list size: with 2 or fewer the "check all"
            // link is hidden, though fillReplies still shows it if the list itself holds 3 or
            // more.
            boolean lessThan3 =
                    comment.getStats().getReplies() <= 2;
            mTvCheckAll.setVisibility(lessThan3 ? View.GONE : View.VISIBLE);

            mReplies = comment.getReplies();
            // An empty or null list hides the reply area; otherwise fillReplies makes it visible
            // and redraws it.
            if (ListUtils.isEmpty(mReplies)) {
                mLlCommentReply.setVisibility(View.GONE);
            } else {
                fillReplies(mReplies);
            }

            int likeIcon = comment.isLiked() ? R.drawable.icon_like_small_sel : R.drawable.icon_like_small_nor;
            mIvLike.setImageResource(likeIcon);

            long likes = comment.getStats().getLikes();
            String displayLikes = NumberUtil.getDisplayCount(likes);
            mTvLikeNum.setText(displayLikes);

            long repliesCount = comment.getStats().getReplies();
            String displayReplies = NumberUtil.getDisplayCount(repliesCount);
            mTvCommentNum.setText(displayReplies);

        }
    }

    @OnClick(R.id.tv_expand)
    public void onExpandClick() {
        mTvExpand.setVisibility(View.GONE);
        mGradientMask.setVisibility(View.GONE);
        mTvContent.setMaxLines(100);
        mComment.setExpanded(true);
    }

    /**
     * 填充回复内容
     */
    private void fillReplies(List<GameCommentReply> replies) {
        // Only the first two replies are rendered; for example, a list of 5 draws two rows and
        // makes "check all" visible.
        if (mLlCommentReply.getVisibility() != View.VISIBLE)
            mLlCommentReply.setVisibility(View.VISIBLE);
        if (replies.size() >= 3)
            mTvCheckAll.setVisibility(View.VISIBLE);
        if (replies.size() > 2)
            replies = replies.subList(0, 2);

        // Clearing first keeps repeated binds and new-reply events from stacking duplicate rows.
        mLlCommentReply.removeAllViews();
        for (int i = 0; i < replies.size(); i++) {
            TextView tv = createTextView(replies.get(i));
            LinearLayout.LayoutParams lp = new LinearLayout
                    .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The 10dp gap goes between replies only, never above the first.
            if (i != 0) {
                lp.topMargin = DisplayUtil.dp2px(10);
            }
            mLlCommentReply.addView(tv, lp);
        }
    }

    /**
     * 创建一条回复内容view
     */
    private TextView createTextView(GameCommentReply reply) {
        TextView textView = new TextView(mContext);
        String name = reply.getAuthor().getNickname();
        String content = reply.getContent();

        // Each reply is cut to three lines with a trailing ellipsis.
        textView.setMaxLines(3);
        textView.setIncludeFontPadding(false);
        textView.setTextColor(ContextCompat.getColor(mContext,R.color.text_level_2));
        textView.setTextSize(14);
        textView.setLineSpacing(DisplayUtil.sp2px(3), 1.0f);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        // The nickname is wrapped in a colored font tag with a full-width colon, followed by the
        // content; the whole string is parsed as HTML, so markup in either the name or the content
        // is rendered as well.
        String html = "<font color= '#61BFFF'>" + name + "：</font> " + content;
        textView.setText(Html.fromHtml(html));
        return textView;
    }

    @Override
    public void onClick(View v) {
        // For game id 12 and comment id 34 this gives
        // "<scheme>://game/12/comments/34?fromGame=false", with the scheme taken from
        // Router.appScheme.
        final String uri = Router.appScheme + "://game/" + mComment.getGameId() + "/comments/" + mComment.getId() + "?fromGame=false";
        Routers.open(v.getContext(), uri);
    }

    @OnClick(R.id.iv_like)
    public void onLikeClick() {
        // Logged-out users are sent to LoginActivity instead of sending a like.
        if (!UserUtils.isLogin(mContext)) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            if (mComment == null) {
                ToastUtil.showDebug("mComment == null!");
                return;
            }
            // The current liked flag picks like or unlike; this method changes no view itself.
            if (mComment.isLiked()) {
                GameCommentLikePresenter.unLike(mComment.getGameId(), mComment.getId());
            } else {
                GameCommentLikePresenter.like(mComment.getGameId(), mComment.getId());
            }
        }
    }

    @Subscribe
    public void onEvent(GameCommentLikeEvent event) {
        String eventId = event.comment.getId();
        String thisId = mComment.getId();
        boolean isThisCommentChange = TextUtils.equals(thisId, eventId);
        if (isThisCommentChange) {
            boolean likedByMe = event.comment.isLiked();
            int likeIcon = likedByMe ? R.drawable.icon_like_small_sel : R.drawable.icon_like_small_nor;
            mIvLike.setImageResource(likeIcon);

            long likes = event.comment.getStats().getLikes();
            String displayLikes = NumberUtil.getDisplayCount(likes);
            mTvLikeNum.setText(displayLikes);

            // Keeps the model's flag in step, so the next tap sends the opposite request.
            mComment.setLiked(likedByMe);
        }
    }

    @Subscribe
    public void onEvent(GameCommentReply reply) {
        String eventId = reply.getCommentId();
        String thisId = mComment.getId();
        boolean isThisCommentChange = TextUtils.equals(thisId, eventId);
        // The new reply goes to index 0, so it becomes one of the two previews; a list is created
        // first if the comment had none.
        if (isThisCommentChange) {
            if (mReplies == null)
                mReplies = new ArrayList<>();
            mReplies.add(0, reply);
            fillReplies(mReplies);
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // A detached row stops receiving events until onAttachedToWindow registers it again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
