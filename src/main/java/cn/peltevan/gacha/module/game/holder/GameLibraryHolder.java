/*
 * Shows one game category row with its icon and name. A tap opens the game list filtered by that
 * category's id.
 */
package cn.peltevan.gacha.module.game.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.GameCategory;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.R;

import com.bumptech.glide.Glide;
import com.github.mzule.activityrouter.router.Routers;

/**
 * 游戏库类目
 */

public class GameLibraryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Context mContext;
    /**
     * Set by bind; onClick reads it, so a tap before any bind shows a debug toast instead of
     * navigating.
     */
    private GameCategory mCategory;

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public GameLibraryHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
        mContext = itemView.getContext();
    }

    public GameLibraryHolder bind(GameCategory category) {
        // A null category leaves the views unchanged and returns null instead of the holder, so
        // callers chaining on the result must check it.
        if(category == null){
            return null;
        }
        mCategory = category;
        // Glide loads the icon only for a non-empty URL; otherwise the image view keeps what it
        // showed before.
        if (!TextUtils.isEmpty(category.getIconUrl())) {
            Glide.with(mContext)
                    .load(category.getIconUrl())
                    .into(ivHead);
        }
        tvTitle.setText(category.getName());
        return this;
    }

    @Override
    public void onClick(View v) {
        if(mCategory == null){
            ToastUtil.showDebug("category == null!");
        }else{
            Routers.open(mContext,"gulu://games?cid=" + mCategory.getId());
        }
    }

}
