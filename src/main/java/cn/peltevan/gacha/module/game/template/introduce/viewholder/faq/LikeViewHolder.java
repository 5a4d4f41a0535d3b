/*
 * Shows a game's like and hate counts and lets a logged-in user vote. bind stores the LikeModel
 * and Game and draws them. A tap on either icon must pass the login check and a one-second
 * throttle; it then calls IntroduceDataGetter.like or hate, whose success callback replaces
 * mLikeModel with the server's vote and redraws through refreshUI. All drawing reads mLikeModel
 * and every vote reads mGame, so bind must run before any click.
 */
package cn.peltevan.gacha.module.game.template.introduce.viewholder.faq;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.util.NumberUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.model.game.template.overall.LikeModel;
import cn.peltevan.gacha.module.game.template.ResultCallBack;
import cn.peltevan.gacha.module.game.template.introduce.domain.data.IntroduceDataGetter;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.peltevan.gulutool.statistics.Statistics;

/**
 * 点赞的holder
 *
 */

@SuppressLint("SetTextI18n")
public class LikeViewHolder {

    @BindView(R.id.tv_game_liked_num)
    TextView mLikeNums;//点赞数目

    @BindView(R.id.iv_game_like)
    ImageView mLikeIcon;//喜欢标志项图片


    @BindView(R.id.tv_game_hate_num)
    TextView mHateNums;//踩的数目

    @BindView(R.id.iv_game_hate)
    ImageView mHateIcon;//不喜欢的图标

    /**
     * Used for string resources and for starting LoginActivity.
     */
    private Context mContext;
    private IntroduceDataGetter mIntroduceDataGetter;
    /**
     * Current vote state; bind sets it and every successful like or hate response replaces it.
     */
    private LikeModel mLikeModel;
    /**
     * Game whose id is sent with each vote; it stays null until bind runs.
     */
    private Game mGame;

    public static LikeViewHolder init(Context context,View root){
        return new LikeViewHolder(context, root);
    }

    /**
     * ButterKnife.bind has to come first, because the icon fields are null until it fills them and
     * the listener calls below would fail.
     */
    public LikeViewHolder(Context context,View root) {
        ButterKnife.bind(this, root);
        this.mContext = context;
        mIntroduceDataGetter = new IntroduceDataGetter();
        mLikeIcon.setOnClickListener(this::onLikeDislikeClick);
        mHateIcon.setOnClickListener(this::onLikeDislikeClick);
    }

    /**
     * Time of the last accepted tap. Taps less than 1000 ms after it are dropped: if a tap was
     * accepted at 5000, one at 5800 is ignored (800 < 1000) and one at 6000 goes through. Only
     * taps that pass the login check update this value.
     */
    private long lastTimeStamp = 0;
    private void onLikeDislikeClick(View view){
        if (isAndLogin()) {
            long timeStamp = System.currentTimeMillis();
            if (timeStamp - lastTimeStamp >= 1000){
                lastTimeStamp = timeStamp;
                // Both icons share this listener, so the view id decides which request is sent.
                if (view.getId() == R.id.iv_game_like){
                    like(mGame.getId());
                } else if (view.getId() == R.id.iv_game_hate){
                    hate(mGame.getId());
                }
            }
        }
    }

    /**
     * 显示点赞踩的数目
     * @param data 点赞实体
     * @param game 游戏实体
     */
    public void bind(LikeModel data, Game game) {
        // The counts set here are written again by refreshUI, which also falls back to "0" when
        // the display text is empty.
        this.mLikeModel = data;
        this.mGame = game;
        String likeText = NumberUtil.getDisplayCount(data.up);
        String hateText = NumberUtil.getDisplayCount(data.down);

        mLikeNums.setText(likeText + mContext.getString(R.string.game_template_like_unit));
        mHateNums.setText(hateText + mContext.getString(R.string.game_template_hate_unit));
        refreshUI();
    }

    /**
     * 点赞
     * @param gameId 游戏id
     */
    private void like(long gameId) {
        // On success the statistics event fires, the returned vote replaces the whole model, and
        // the icons and counts are redrawn. Both failure callbacks are empty, so a failed vote
        // leaves the UI unchanged.
        mIntroduceDataGetter.like(gameId, new ResultCallBack<LikeModel>() {
            @Override
            public void onSuccess(LikeModel data) {
                Statistics.clickGameTemplateFAQClick(mGame);
                mLikeModel = data;
                refreshUI();
            }

            @Override
            public void onFail(String message) {
            }

            @Override
            public void onConnectFail() {

            }
        });
    }

    /**
     * 踩
     * @param gameId 游戏id
     */
    private void hate(long gameId) {
        mIntroduceDataGetter.hate(gameId, new ResultCallBack<LikeModel>() {
            @Override
            public void onSuccess(LikeModel data) {
                Statistics.clickGameTemplateFAQClick(mGame);
                mLikeModel = data;
                refreshUI();
            }

            @Override
            public void onFail(String message) {
            }

            @Override
            public void onConnectFail() {

            }
        });
    }

    /**
     * isLike picks the icon state: a like selects the like icon and disables the like count text,
     * and any other state selects the hate icon. The last block then overrides this when neither
     * isLike nor isHate is true, so a model with no vote ends with both icons normal and both
     * texts enabled.
     */
    private void refreshUI() {
        //设置图形
        if (mLikeModel.isLike()){//点击了点赞
            mLikeNums.setEnabled(false);//点赞文本不可点击
            mHateNums.setEnabled(true);//点踩文本可点击
            mLikeIcon.setImageResource(R.drawable.btn_like_sel);
            mHateIcon.setImageResource(R.drawable.btn_hate_nor);
        }else{//点击了点踩
            mLikeNums.setEnabled(true);//点赞文本可点击
            mHateNums.setEnabled(false);//点踩文本不可点击
            mLikeIcon.setImageResource(R.drawable.btn_like_nor);
            mHateIcon.setImageResource(R.drawable.btn_hate_sel);
        }

        //设置点赞数目
        String likeText = NumberUtil.getDisplayCount(mLikeModel.up);
        // An empty display string is shown as 0, i.e. "0" followed by the like unit.
        if (TextUtils.isEmpty(likeText)){
            mLikeNums.setText("0" + mContext.getString(R.string.game_template_like_unit));
        }else{
            mLikeNums.setText(likeText + mContext.getString(R.string.game_template_like_unit));
        }

        //设置踩的数目
        String hateText = NumberUtil.getDisplayCount(mLikeModel.down);
        if (TextUtils.isEmpty(hateText)){
            mHateNums.setText("0" + mContext.getString(R.string.game_template_hate_unit));
        }else{
            mHateNums.setText(hateText + mContext.getString(R.string.game_template_hate_unit));
        }

        //点赞和点踩都没点击
        if (!mLikeModel.isLike() && !mLikeModel.isHate()){
            mLikeNums.setEnabled(true);//点赞文本可点击
            mHateNums.setEnabled(true);//点踩文本可点击
            mLikeIcon.setImageResource(R.drawable.btn_like_nor);
            mHateIcon.setImageResource(R.drawable.btn_hate_nor);
        }

    }

    /**
     * When the user is not logged in, this opens LoginActivity and returns false, so the tap is
     * dropped and the throttle timestamp is left unchanged.
     */
    public boolean isAndLogin() {
        if (!UserUtils.isLogin(mContext.getApplicationContext())) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            return false;
        }
        return true;
    }
}
