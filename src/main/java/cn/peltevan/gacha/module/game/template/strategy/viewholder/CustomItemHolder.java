/*
 * Row holder for one custom item that shows its title and icon, and on tap opens the item's link
 * through Router.
 */
package cn.peltevan.gacha.module.game.template.strategy.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.GameCustomItem;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.widget.CircleMediaImageView;

/**
 * 自定义子item
 */

public class CustomItemHolder extends MViewHolder<GameCustomItem> {

    @BindView(R.id.iv_icon)
    CircleMediaImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private GameCustomItem mItem;


    public CustomItemHolder(ViewGroup parent) {
        super(parent, R.layout.item_game_custom);
        // The listener reads mItem at click time, so a tap always opens whichever item was bound
        // last.
        itemView.setOnClickListener(this::onItemClick);
    }

    @Override
    public void onBind(GameCustomItem item, int position) {
        mItem = item;
        mTvTitle.setText(item.getTitle());
        mIvIcon.setMedia(item.getIcon());
    }

    private void onItemClick(View v) {
        // Before the first bind mItem is null, and a tap does nothing.
        if(mItem != null) Router.launchUrl(mContext, mItem.getLink());
    }
}
