/*
 * Fills the collapsing header from a Game: cover and icon media, title, subtitle, and a download
 * button that draws itself through HeadDownButtonHandler. The constructor binds the views found
 * inside the given header view, and bind can be called again to refresh them.
 */
package cn.peltevan.gacha.module.game.template.main;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.widget.GameDownloadButton;
import cn.peltevan.gacha.module.game.widget.HeadDownButtonHandler;
import cn.peltevan.gacha.widget.MediaImageView;

public class HeadHolder {

    @BindView(R.id.iv_cover)
    MediaImageView mIvCover;
    @BindView(R.id.iv_icon_head)
    MediaImageView mIvIcon;
    @BindView(R.id.tv_title_head)
    TextView mTvTitle;
    @BindView(R.id.tv_subtitle_head)
    TextView mTvSubtitle;
    @BindView(R.id.btn_download_head)
    GameDownloadButton mDownButton;

    public HeadHolder(View headView) {
        ButterKnife.bind(this, headView);
        // The UI handler is set once here, before bind gives the button a game.
        mDownButton.setUIHandler(new HeadDownButtonHandler());
    }

    public void bind(Game game) {
        mIvCover.setMedia(game.getCover());
        mIvIcon.setMedia(game.getIcon());
        mTvTitle.setText(game.getTitle());
        mTvSubtitle.setText(game.getSubtitle());
        mDownButton.setGame(game);
    }

}
