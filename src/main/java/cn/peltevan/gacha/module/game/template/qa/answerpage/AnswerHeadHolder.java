/*
 * Shows the header of an answer page: the answer text, author, time and comment count, plus the
 * game it belongs to and up to five likers. onBind fills the text fields and starts two
 * asynchronous loads whose callbacks, onGetGame and onGetLikers, fill the game row and the likers
 * row. The holder also listens on the default EventBus for AnswerLikeEvent, so like or unlike
 * results posted by AnswerLikeApiImpl update the likers row and the stored answer.
 */
package cn.peltevan.gacha.module.game.template.qa.answerpage;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.User;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.common.util.NumberUtil;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.model.game.template.qa.GameAnswer;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.game.detail.viewHolder.NewLikersViewHolder;
import cn.peltevan.gacha.module.game.presenter.GameDetailPresenter;
import cn.peltevan.gacha.module.game.template.qa.like.AnswerLikeEvent;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.widget.MediaImageView;
import cn.peltevan.gacha.widget.UserAvatarView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AnswerHeadHolder extends MViewHolder<GameAnswer> implements GameDetailPresenter.GameDetailView {
    @BindView(R.id.iv_icon)
    MediaImageView mIvIcon;

    @BindView(R.id.tv_name)
    TextView mTvGameName;

    @BindView(R.id.iv_avatar)
    UserAvatarView mIvAvatar;

    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;

    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.tv_content)
    TextView mTvContent;

    @BindView(R.id.vs_like)
    ViewStub mVsLike;

    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;
    private NewLikersViewHolder mLikeViewHolder;
    /**
     * Set by the first onBind; once true, later onBind calls return at once, so the holder keeps
     * showing the first answer it was given.
     */
    private boolean binded = false;
    private GameAnswer mAnswer;

    /**
     * Both presenters call back into this holder: the game presenter through the GameDetailView
     * methods, the likers presenter through onGetLikers.
     */
    private GameDetailPresenter mGameDetailPresenter = new GameDetailPresenter(this);
    private AnswerLikersPresenter mLikersPresenter = new AnswerLikersPresenter(this::onGetLikers);

    public AnswerHeadHolder(ViewGroup parent) {
        super(parent, R.layout.head_answer);

        // Registration happens here and again on attach, each time guarded by isRegistered,
        // because EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onBind(GameAnswer answer, int position) {
        if (binded) return;
        binded = true;

        mAnswer = answer;

        mTvContent.setText(answer.getContent());
        String date = TimeUtil.getSmartDate(answer.getCreatedAt());
        mTvTime.setText(date);

        mTvNickName.setText(answer.getCreator().getNickname());
        mIvAvatar.setUser(answer.getCreator());
        int comments = answer.getStats().getComments();
        String displayCount = NumberUtil.getDisplayCount(comments);
        mTvCommentNum.setText(displayCount);
        // The game and likers results arrive later through onGetGame and onGetLikers;
        // AnswerLikersPresenter delivers the likers on the main thread.
        mGameDetailPresenter.getGame(answer.getGameId());
        mLikersPresenter.getAnswerLikers(answer.getId());
    }

    @OnClick(R.id.layout_game_portal)
    public void onGamePortalClick() {
        // mAnswer is set only by onBind, so this click handler depends on a bind having happened
        // first.
        GameDetailActivity.launch(mContext, mAnswer.getGameId());
    }

    @Override
    public void onGetGame(Game game) {
        mTvGameName.setText(game.getTitle());
        mIvIcon.setMedia(game.getIcon());
    }

    @Override
    public void onGetGameFailed(Throwable throwable) {
    }

    private void onGetLikers(List<User> likers) {
        // When ListUtils reports the list empty the stub stays uninflated, so the likers row is
        // hidden until a like event inflates it.
        if (ListUtils.isEmpty(likers)) return;
        // A ViewStub can be inflated only once, so the holder created on the first inflation, here
        // or in onLikeEvent, is reused afterwards.
        if (mLikeViewHolder == null) {
            View likeView = mVsLike.inflate();
            mLikeViewHolder = new NewLikersViewHolder(likeView);
        }
        mLikeViewHolder.bind(likers, mAnswer);
    }

    @Subscribe
    public void onLikeEvent(AnswerLikeEvent event) {
        // mAnswer is null until the first bind; events for other answers are skipped by comparing
        // ids with TextUtils.equals, which also treats two nulls as equal.
        if (mAnswer == null || !TextUtils.equals(mAnswer.getId(), event.answer.getId())) return;
        if (event.answer.isLiked()) {
            // This is a like when no likers are shown yet. The stub is inflated here; a likers
            // list that arrives later is still bound.
            if (mLikeViewHolder == null) {
                View view = mVsLike.inflate();
                mLikeViewHolder = new NewLikersViewHolder(view);
            }
            mLikeViewHolder.addMe();
        } else {
            // On unlike with no likers row inflated there is nothing to remove, so only the liked
            // flag below changes.
            if (mLikeViewHolder != null) mLikeViewHolder.removeMe();
        }
        // Keeps the bound answer's liked flag in step with the server result carried by the event.
        mAnswer.setLiked(event.answer.isLiked());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops events reaching a holder that is off screen; reattaching
        // registers it again.
        EventBus.getDefault().unregister(this);
    }
}
