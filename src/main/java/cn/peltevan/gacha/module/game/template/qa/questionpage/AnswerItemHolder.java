/*
 * Shows one answer row on the question page: the creator's avatar, name and relative date, the
 * answer text, a like icon and like and comment counts. Long text is clipped to five lines behind
 * a gradient mask until the expand button is tapped. Tapping the row opens the answer detail
 * screen. Tapping the like icon opens login when the user is logged out, or else calls the like or
 * unlike API. The icon and count change only in onLikeEvent, which each registered holder receives
 * from the default EventBus and applies when the event's answer id matches its own. The holder
 * registers when it is built and when it is attached, and unregisters when it is detached.
 */
package cn.peltevan.gacha.module.game.template.qa.questionpage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.NumberUtil;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.model.game.template.qa.GameAnswer;
import cn.peltevan.gacha.module.game.template.qa.answerpage.AnswerDetailActivity;
import cn.peltevan.gacha.module.game.template.qa.like.AnswerLikeApiImpl;
import cn.peltevan.gacha.module.game.template.qa.like.AnswerLikeEvent;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.module.login.LoginActivity;
import cn.peltevan.gacha.widget.UserAvatarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AnswerItemHolder extends MViewHolder<GameAnswer>
        implements View.OnClickListener {
    private static final int LAYOUT = R.layout.item_game_answer;

    @BindView(R.id.tv_content) TextView mTvContent;
    @BindView(R.id.iv_like) ImageView mIvLike;
    @BindView(R.id.tv_like_num) TextView mTvLikeNum;
    @BindView(R.id.tv_comment_num) TextView mTvCommentNum;
    @BindView(R.id.tv_expand) View mTvExpand;
    @BindView(R.id.gradient_mask) View mGradientMask;

    //user
    @BindView(R.id.iv_avatar) UserAvatarView mIvAvatar;
    @BindView(R.id.tv_name) TextView mTvName;
    @BindView(R.id.tv_time) TextView mTvTime;

    /**
     * The answer from the last non-null bind; the click handlers and onLikeEvent read it, and it
     * stays null until the first such bind.
     */
    private GameAnswer mAnswer;

    public AnswerItemHolder(ViewGroup parent) {
        super(parent, LAYOUT);
        itemView.setOnClickListener(this);
        // EventBus rejects registering the same subscriber twice, and onAttachedToWindow registers
        // again, so each call is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onBind(GameAnswer item, int position) {
        bind(item);
    }

    public void bind(GameAnswer answer) {
        // A null answer returns early and leaves the previous contents and mAnswer as they were.
        if (answer == null) return;
        mAnswer = answer;

        mIvAvatar.setUser(answer.getCreator());
        mTvName.setText(answer.getCreator().getNickname());
        String date = TimeUtil.getSmartDate(answer.getCreatedAt());
        mTvTime.setText(date);

        String content = answer.getContent();
        //回答内容超过110字，显示展开更多按钮
        if (!answer.isExpanded() && content.length() >= 110) {
            mTvContent.setMaxLines(5);
            mTvExpand.setVisibility(View.VISIBLE);
            mGradientMask.setVisibility(View.VISIBLE);
        }
        else {
            // Reset on each bind, because a reused holder may still carry the five-line limit and
            // the visible mask from an earlier answer.
            mTvContent.setMaxLines(Integer.MAX_VALUE);
            mTvExpand.setVisibility(View.GONE);
            mGradientMask.setVisibility(View.GONE);
        }
        mTvContent.setText(content);

        int iconRes = answer.isLiked() ?
                R.drawable.icon_like_small_sel:
                R.drawable.icon_like_small_nor;
        mIvLike.setImageResource(iconRes);

        long likes = answer.getStats().getLikes();
        String displayLikes = NumberUtil.getDisplayCount(likes);
        mTvLikeNum.setText(displayLikes);

        long replies = answer.getStats().getComments();
        String displayReplies = NumberUtil.getDisplayCount(replies);
        mTvCommentNum.setText(displayReplies);
    }

    @OnClick(R.id.tv_expand)
    public void onExpandClick() {
        // Flags the answer as expanded so that bind keeps it open; here the cap is 100 lines,
        // while bind uses no limit for an expanded answer.
        mTvExpand.setVisibility(View.GONE);
        mGradientMask.setVisibility(View.GONE);
        mTvContent.setMaxLines(100);
        mAnswer.setExpanded(true);
    }

    @Override
    public void onClick(View v) {
        // Fires for the whole row through the listener set in the constructor; the like icon and
        // the expand button have their own listeners.
        AnswerDetailActivity.launch(mContext, mAnswer);
    }

    @OnClick(R.id.iv_like)
    public void onLikeClick() {
        // This method does not change the icon or the count; they are updated only when
        // onLikeEvent gets the event for this answer.
        if(!UserUtils.isLogin(mContext)) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }else if (mAnswer == null) {
            ToastUtil.showDebug("mAnswer == null!");
        }else if(mAnswer.isLiked()){
            AnswerLikeApiImpl.unLikeAnswer(mAnswer.getId());
        }else {
            AnswerLikeApiImpl.likeAnswer(mAnswer.getId());
        }
    }

    @Subscribe
    public void onLikeEvent(AnswerLikeEvent event) {
        GameAnswer answer = event.answer;
        // Every registered holder receives every event, so comparing ids picks out the holder that
        // shows this answer.
        if (mAnswer != null && TextUtils.equals(answer.getId(), mAnswer.getId())) {
            int icon = answer.isLiked() ?
                    R.drawable.icon_like_small_sel :
                    R.drawable.icon_like_small_nor;
            mIvLike.setImageResource(icon);

            // The displayed count comes from the event's answer stats, while mAnswer's own stats
            // get addLike or deleteLike according to the new liked state.
            int likes = answer.getStats().getLikes();
            if (mAnswer != null && answer.isLiked()) {
                mAnswer.getStats().addLike();
            } else if (mAnswer != null && !answer.isLiked()) {
                mAnswer.getStats().deleteLike();
            }

            String displayLikes = NumberUtil.getDisplayCount(likes);
            mTvLikeNum.setText(displayLikes);

            // Set last, so the next tap chooses between like and unlike from the new state.
            mAnswer.setLiked(answer.isLiked());
        }
    }

    @Override
    public void onAttachedToWindow() {
        // A detached holder gets no events until it is attached again and registered here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
