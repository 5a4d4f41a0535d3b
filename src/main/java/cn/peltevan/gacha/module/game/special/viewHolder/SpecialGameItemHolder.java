/*
 * Shows one game as a card inside a special. The card has a cover sized to a 16:9 box across the
 * screen width less 32dp, plus icon, title, subtitle, a category/genre line, comment count and
 * score. The bound game is kept so that a tap on the row opens that game's detail screen.
 */
package cn.peltevan.gacha.module.game.special.viewHolder;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.NumberUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.widget.MediaImageView;

@SuppressLint("SetTextI18n")
public class SpecialGameItemHolder extends MViewHolder<Game> {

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
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    private Game mGame;


    public SpecialGameItemHolder(ViewGroup parent) {
        super(parent, R.layout.item_game_special);
        // The click handler reads mGame at click time, so a tap before the first bind does
        // nothing.
        itemView.setOnClickListener(this::onItemClick);

        ViewGroup.LayoutParams lp = mIvCover.getLayoutParams();
        // Example: on a 1080px screen where 32dp is 96px, width is 984 and the height is 984 / 16
        // * 9 = 553.5, truncated to 553.
        int width = DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(32);
        lp.height = (int) (width * 1f / 16 * 9);
        mIvCover.setLayoutParams(lp);
    }

    private void onItemClick(View view) {
        if (mGame != null) {
            GameDetailActivity.launch(mContext, mGame.getId());
        }
    }

    @Override
    public void onBind(Game data, int pos) {
        this.mGame = data;
        mIvCover.setMedia(mGame.getCover());
        mIvIcon.setMedia(mGame.getIcon());
        mTvTitle.setText(mGame.getTitle());
        mTvDesc.setText(mGame.getSubtitle());

        // A null category or genre name is concatenated as the text null.
        String cataGenre = mGame.getFirstCateName() + " / " + mGame.getFirstGenreName();
        mTvCateGenre.setText(cataGenre);

        // getStats() must be non-null. The label is written for a non-zero count and cleared
        // otherwise.
        long count = mGame.getStats().getComments();
        if (count != 0L) {
            String displayCount = NumberUtil.getDisplayCount(count);
            mTvCommentCount.setText(displayCount + "条评价");
        } else {
            mTvCommentCount.setText("");
        }

        // A zero average rank hides the score. The other branch restores VISIBLE because a
        // recycled holder may have been hidden for an earlier game.
        if (mGame.getAvgRank() == 0f) {
            mTvScore.setVisibility(View.GONE);
        } else {
            mTvScore.setVisibility(View.VISIBLE);
            mTvScore.setText(mGame.getAvgRankString());
        }
    }
}
