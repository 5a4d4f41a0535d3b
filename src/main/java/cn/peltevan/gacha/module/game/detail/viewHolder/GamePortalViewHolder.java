/*
 * Displays a game's icon and title in a portal view and handles taps on the whole view. The
 * fromGame flag given to bind decides whether a tap closes the current activity or opens the
 * detail screen for the bound game's id.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.widget.MediaImageView;

public class GamePortalViewHolder implements View.OnClickListener {
    private static final int LAYOUT = R.layout.layout_portal_game;

    @BindView(R.id.iv_icon)
    MediaImageView mIvIcon;

    @BindView(R.id.tv_name)
    TextView mTvName;

    private Context mContext;

    private Game mGame;
    private boolean mFromGame;

    public GamePortalViewHolder(View view) {
        ButterKnife.bind(this, view);
        mContext = view.getContext();
        view.setOnClickListener(this);
    }

    public static GamePortalViewHolder init(View view) {
        return new GamePortalViewHolder(view);
    }

    public void bind(Game game, boolean fromGame) {
        mFromGame = fromGame;
        // A null game still updates mFromGame but leaves the previous icon, title and mGame in
        // place.
        if (game != null) {
            mGame = game;
            mIvIcon.setMedia(game.getIcon());
            mTvName.setText(game.getTitle());
        }
    }

    @Override
    public void onClick(View v) {
        // Finishing needs the view's context to be an Activity, or the cast throws. Without
        // fromGame, and before any non-null game is bound, a tap does nothing.
        if (mFromGame) {
            ((Activity) mContext).finish();
        } else if (mGame != null) {
            GameDetailActivity.launch(mContext, mGame.getId());
        }

    }
}
