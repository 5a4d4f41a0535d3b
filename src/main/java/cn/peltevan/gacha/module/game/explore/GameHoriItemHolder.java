/*
 * Draws one game tile in a horizontal list with its icon and name, and opens that game's detail
 * screen when the tile is tapped.
 */
package cn.peltevan.gacha.module.game.explore;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.SViewHolder;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;

public class GameHoriItemHolder extends SViewHolder<Game> implements View.OnClickListener {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;


    private Game mGame;


    public GameHoriItemHolder(ViewGroup parent) {
        super(parent, R.layout.item_game_hori);
        // Binds mIvIcon and mTvName from itemView here, before onBind uses them.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBind(Game data) {
        // A null game leaves the tile showing the previous game, and taps still open that game.
        if (data == null) {
            return;
        }

        mGame = data;

        // Icon is loaded as an 86 by 86 dp image with 12 dp rounded corners.
        Images.load(data.getIconUrl())
                .widthDp(86)
                .heightDp(86)
                .cornerDp(12)
                .into(mIvIcon);

        mTvName.setText(data.getTitle());
    }

    @Override
    public void onClick(View v) {
        // Opens the game stored by the latest onBind.
        GameDetailActivity.launch(mContext, mGame.getId());
    }
}
