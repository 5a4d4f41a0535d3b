/*
 * Shows a game's Google-service and VPN notices on an existing view. The constructor binds the two
 * text views and keeps the root's Context. bind(Game) stores the game id and hides each notice the
 * game does not need. Each click handler opens the matching tutorial dialog for that id, so bind
 * must run first or the dialog gets a null id.
 */
package cn.peltevan.gacha.module.game.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.dialog.GoogleServiceDialog;
import cn.peltevan.gacha.module.game.dialog.VpnDialog;

public class GoogleAndVpnHolder {

    private Long mGameId;
    private Context mContext;

    @BindView(R.id.tv_google)
    TextView mTvGoogle;
    @BindView(R.id.tv_vpn)
    TextView mTvVpn;

    private static final int LAYOUT = R.layout.layout_google_vpn;

    public GoogleAndVpnHolder(View root) {
        ButterKnife.bind(this, root);
        mContext = root.getContext();
    }


    public static GoogleAndVpnHolder init(View root) {
        return new GoogleAndVpnHolder(root);
    }

    public void bind(Game game) {

        mGameId = game.getId();

        // Visibility is only ever set to GONE here; a needed notice keeps the visibility the
        // layout gave it.
        if (!game.requiresGoogle()) {
            mTvGoogle.setVisibility(View.GONE);
        }
        if (!game.requiresVpn()) {
            mTvVpn.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_google)
    public void onGoogleClick() {
        new GoogleServiceDialog(mContext, GoogleServiceDialog.TYPE_READ_TUTORIAL)
                .setGameId(mGameId)
                .show();
    }

    @OnClick(R.id.tv_vpn)
    public void onVpnClick() {
        new VpnDialog(mContext, VpnDialog.TYPE_READ_TUTORIAL)
                .setGameId(mGameId)
                .show();
    }

}
