/*
 * Shows a list of games in a RecyclerView, one row per game with its icon, its title and,
 * optionally, a rank line. The caller hands over the list with setData, the adapter inflates a row
 * holder for each view it needs, and it binds each position from that list. A tap on a row opens
 * the detail screen for the game last bound to that holder. Whether the rank line shows is fixed
 * when the adapter is constructed.
 */
package cn.peltevan.gacha.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;

import java.util.List;

/**
 * 游戏列表适配器
 */

public class GuluGameItemAdapter extends RecyclerView.Adapter {
    private Context context;

    private List<Game> data;

    /**
     * 是否显示咕噜评分
     */
    private boolean isShowRank = false;

    public GuluGameItemAdapter(Context context) {
        this.context = context;
    }

    public GuluGameItemAdapter(Context context, boolean isShowRank) {
        this.context = context;
        this.isShowRank = isShowRank;
    }

    /**
     * A null list is ignored and a given list is kept by reference; nothing is notified here, so
     * the caller has to trigger the refresh.
     */
    public void setData(List<Game> data) {
        if (data != null) {
            this.data = data;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gulu_game, parent, false);
        return new GuluGameViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuluGameViewHolder viewHolder = (GuluGameViewHolder) holder;
        // A null entry is skipped, so initItemView is not called for that row.
        final Game game = data.get(position);
        if (game != null) {
            viewHolder.initItemView(game);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class GuluGameViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_game_head_icon)
        ImageView ivGameHeadIcon;              // 游戏图标
        @BindView(R.id.tv_game_name)
        TextView tvGameName;                   // 游戏名称
        @BindView(R.id.tv_game_rank)
        TextView tvGameRank;

        /**
         * Updated on every bind and read by the click listener, so a tap follows whatever game the
         * recycled holder shows at that moment.
         */
        private Game game;

        GuluGameViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailActivity.launch(itemView.getContext(), game.getId());
                }
            });
        }

        private void initItemView(Game game) {
            // Any exception during binding, such as a null stats object while ranks are shown, is
            // printed, and the remaining steps for this row are skipped.
            try {
                this.game = game;
                tvGameName.setText(game.getTitle());
                if (isShowRank) {
                    tvGameRank.setVisibility(View.VISIBLE);
                    tvGameRank.setText("咕噜评分 " + game.getStats().getRank());
                } else {
                    tvGameRank.setVisibility(View.GONE);
                }
                // 游戏Logo
                if (game.getIcon() != null && !TextUtils.isEmpty(game.getIcon().getUrl())) {
                    Images.loadRoundCornerImageByDp(itemView.getContext(), game.getIcon().getUrl(), ivGameHeadIcon, 70, 70, 10);
                } else {
                    // Clears the icon so a recycled row does not keep the previous game's image.
                    ivGameHeadIcon.setImageDrawable(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
