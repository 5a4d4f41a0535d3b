/*
 * Shows a recommendation whose first data item is a Game, with cover, icon, title, a description
 * line, category and genre, comment count and average score. onBind keeps that game for the row's
 * click handler, which opens the game's detail screen.
 */
package cn.peltevan.gacha.module.home.viewHolder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.Recommendation;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.common.util.NumberUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.widget.MediaImageView;

import java.util.List;

@SuppressLint("SetTextI18n")
public class RcmGameHolderNew extends MViewHolder<Recommendation> {

    @BindView(R.id.iv_cover)
    MediaImageView mIvCover;
    @BindView(R.id.iv_icon)
    MediaImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_cate_genre)
    TextView mTvCateGenre;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;

    private Game mGame;

    public RcmGameHolderNew(ViewGroup parent) {
        super(parent, R.layout.item_home_game_new);
        // Taps route through onItemClick, whose null check makes a tap on a never-bound row do
        // nothing.
        itemView.setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View v) {
        if (mGame != null) {
            GameDetailActivity.launch(mContext, mGame.getId());
        }
    }

    @Override
    public void onBind(Recommendation rcm, int position) {
        if (rcm != null) {
            // A null recommendation or an empty data list leaves the views and the game from the
            // previous bind in place.
            List data = rcm.getData();
            if (!ListUtils.isEmpty(data)) {
                mGame = (Game) data.get(0);
                mIvCover.setMedia(mGame.getCover());
                mIvIcon.setMedia(mGame.getIcon());
                mTvTitle.setText(mGame.getTitle());

                String subtitle = mGame.getSubtitle();
                // The game's subtitle is used first; when it is null or empty, the recommendation
                // title is shown instead.
                if (TextUtils.isEmpty(subtitle)) {
                    mTvDesc.setText(rcm.title);
                } else {
                    mTvDesc.setText(subtitle);
                }
                String cataGenre = mGame.getFirstCateName() + " / " + mGame.getFirstGenreName();
                mTvCateGenre.setText(cataGenre);

                long count = mGame.getStats().getComments();
                // With zero comments the count text is cleared.
                if (count != 0) {
                    String displayCount = NumberUtil.getDisplayCount(count);
                    mTvCommentCount.setText(displayCount + "条评价");
                } else {
                    mTvCommentCount.setText("");
                }

                // An average of exactly 0 hides the score view instead of showing a zero. Any
                // other value makes the view visible again, which a recycled row needs after it
                // was hidden.
                if (mGame.getAvgRank() == 0f) {
                    mTvScore.setVisibility(View.GONE);
                } else {
                    mTvScore.setVisibility(View.VISIBLE);
                    mTvScore.setText(mGame.getAvgRankString());
                }

            }
        }
    }
}
