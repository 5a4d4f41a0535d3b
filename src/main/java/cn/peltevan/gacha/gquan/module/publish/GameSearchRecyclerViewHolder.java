/*
 * Binds one Game search result (its title and a rounded icon). On tap, it posts the tapped Game on
 * the default EventBus, where any subscriber can handle it.
 */
package cn.peltevan.gacha.gquan.module.publish;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.SViewHolder;

import org.greenrobot.eventbus.EventBus;

public class GameSearchRecyclerViewHolder extends SViewHolder<Game> implements
        View.OnClickListener {

    private static final int LAYOUT = R.layout.item_game_search;

    private ImageView mIvIcon;
    private TextView mTvTitle;

    public GameSearchRecyclerViewHolder(ViewGroup parent) {
        super(parent, LAYOUT);
        mIvIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBind(Game t) {
        mTvTitle.setText(t.getTitle());
        // The icon is square and uses a quarter of the screen width for both sides.
        int width = DisplayUtil.getScreenWidth() / 4;
        // A 10dp corner radius is converted to pixels because cornerPx expects pixels.
        int radius = DisplayUtil.dp2px(10);
        AliImage.load(t.getIcon().getUrl()).widthDp(width).heightDp(width).cornerPx(radius).into(mIvIcon);
    }

    @Override
    public void onClick(View v) {
        // The game is looked up by the holder's current adapter position, not by what onBind
        // received, so the event carries the item at that position at tap time.
        Game game = this.getDatas().get(getAdapterPosition());
        EventBus.getDefault().post(game);
    }
}
