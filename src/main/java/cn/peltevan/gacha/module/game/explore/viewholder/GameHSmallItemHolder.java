/*
 * Binds one game into a small tile with an icon and a name for a horizontal strip, and opens the
 * game's detail page on a tap, reporting the click by game id. onBind remembers the last bound
 * game, which cuts short repeat binds and supplies the id for the click.
 */
package cn.peltevan.gacha.module.game.explore.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.Media;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.widget.MediaImageView;

import com.peltevan.gulutool.statistics.Statistics;

public class GameHSmallItemHolder extends MViewHolder<Game> implements View.OnClickListener {
    @BindView(R.id.iv_icon)
    MediaImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    private Game mGame;

    public GameHSmallItemHolder(ViewGroup parent) {
        super(parent, R.layout.item_game_explore_small);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBind(Game game, int position) {
        // A null game leaves the tile showing its previous content. The check is by reference, so
        // binding the same Game object again skips the view updates, while an equal but distinct
        // object redraws.
        if (game == null || mGame == game) {
            return;
        }

        mGame = game;
        Media icon = game.getIcon();
        mIvIcon.setMedia(icon);
        mTvName.setText(game.getTitle());
    }

    @Override
    public void onClick(View v) {
        GameDetailActivity.launch(mContext,mGame.getId());
        Statistics.gameSpecialClick(mGame.getId());
    }
}
