/*
 * A single tappable image card for a game special inside the horizontal specials row. onBind keeps
 * the special and loads its header image at 204 by 102 dp, center-cropped with 12 dp corners. A
 * tap opens the special's detail screen with its id and records a home click using the row
 * position read from the adapter tag.
 */
package cn.peltevan.gacha.module.home.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peltevan.gulutool.statistics.Statistics;
import cn.peltevan.common.model.GameSpecial;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.SViewHolder;
import cn.peltevan.gacha.module.game.GameSpecialActivity;

public class SpecialItemViewHolder extends SViewHolder<GameSpecial> implements View.OnClickListener {

    private Context mContext;
    private ImageView mIv;
    private GameSpecial mSpecial;

    public SpecialItemViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_game_special);
        mContext = itemView.getContext();
        // The item layout's root must itself be the ImageView, because itemView is cast directly.
        mIv = (ImageView) itemView;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBind(GameSpecial special) {
        if (special == null) {
            return;
        }
        mSpecial = special;
        Media image = special.getHeaderImage();
        // With no header image it clears the view and returns without loading.
        if (image == null) {
            mIv.setImageDrawable(null);
            return;
        }
        AliImage.load(image.getUrl())
                .widthDp(204)
                .heightDp(102)
                .centerCrop()
                .cornerDp(12)
                .into(mIv);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext, GameSpecialActivity.class);
        // The detail screen receives the id under the extra key "specialId".
        intent.putExtra("specialId", mSpecial.getSpecialId());
        itemView.getContext().startActivity(intent);

        // The tag is the row position set by the section holder, and adding one makes it 1-based:
        // a tag of 0 gives 1. A tag that is not an Integer leaves pos at -1.
        Object tag = getAdapter().getTag();
        int pos = -1;
        if (tag instanceof Integer) {
            pos = ((int) tag) + 1;
        }
        Statistics.clickHomeItem(pos, "专题", "specialId/" + mSpecial.getSpecialId());
    }
}
