/*
 * Fills the game_special_head layout with a special's description text and header media each time
 * a GameSpecial is bound.
 */
package cn.peltevan.gacha.module.game.special.viewHolder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.GameSpecial;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.widget.MediaImageView;

public class GameSpecialHeadHolder extends MViewHolder<GameSpecial> {

    @BindView(R.id.iv_head)
    MediaImageView mIvHead;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    public GameSpecialHeadHolder(ViewGroup parent) {
        super(parent, R.layout.game_special_head);
    }

    @Override
    public void onBind(GameSpecial data, int pos) {
        // Both views are set on every bind, so a recycled holder never keeps the previous
        // special's text or image.
        mTvDesc.setText(data.getDescription());
        mIvHead.setMedia(data.getHeaderImage());
    }
}
