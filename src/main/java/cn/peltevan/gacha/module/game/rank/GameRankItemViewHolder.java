/*
 * Binds one row of a game ranking. It shows a 1-based rank taken from the adapter position and
 * colours ranks 1 to 3 with the accent colour and all others with a secondary text colour. The
 * rest of the row is delegated to a GameStarItemHolder.
 */
package cn.peltevan.gacha.module.game.rank;

import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.holder.GameStarItemHolder;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

public class GameRankItemViewHolder extends MViewHolder<Game> {
    private GameStarItemHolder mStarItem;
    private int mColorLv2;
    private int mColorAccent;
    @BindView(R.id.tv_rank) TextView mTvRank;
    public GameRankItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_game_rank);
        mStarItem = GameStarItemHolder.init(itemView);
        mColorAccent = ContextCompat.getColor(mContext, R.color.gulu_colorAccent);
        mColorLv2 = ContextCompat.getColor(mContext, R.color.text_level_3);
    }

    @Override
    public void onBind(Game data, int position) {
        // Position 0 shows rank 1. For example, position 2 shows 3 in the accent colour, and
        // position 3 shows 4 in the plain colour.
        int rank = position + 1;
        mTvRank.setText(rank + "");
        boolean isTop3  = (1 <= rank && rank <= 3);
        int color = isTop3? mColorAccent : mColorLv2;
        mTvRank.setTextColor(color);
        mStarItem.onBind(data, position);

    }
}
