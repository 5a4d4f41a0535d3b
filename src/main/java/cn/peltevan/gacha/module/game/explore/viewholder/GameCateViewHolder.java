/*
 * Shows one game category as a name and an icon. A click after a bind opens the games route
 * filtered by that category's id and records a click statistic.
 */
package cn.peltevan.gacha.module.game.explore.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.GameCategory;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

import com.bumptech.glide.Glide;
import com.github.mzule.activityrouter.router.Routers;
import com.peltevan.gulutool.statistics.Statistics;

public class GameCateViewHolder extends MViewHolder<GameCategory> {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    private GameCategory mCategory;

    public GameCateViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_game_category);
        itemView.setOnClickListener(this::onClick);
    }

    private void onClick(View view) {
        if (mCategory != null) {
            // The category id is appended as the cid query value; for example, id 7 makes the
            // route end in cid=7.
            Routers.open(mContext, "gulu://games?cid=" + mCategory.getId());
            Statistics.gameCategoryClick(mCategory.getName(), mCategory.getId());
        }
    }

    @Override
    public void onBind(GameCategory category, int position) {
        mCategory = category;
        mTvName.setText(category.getName());
        // Glide loads the icon into mIvIcon again on every bind, so recycled rows show the current
        // category's icon.
        Glide.with(mContext).load(category.getIconUrl()).into(mIvIcon);
    }
}
