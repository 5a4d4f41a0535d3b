/*
 * Shows a column of featured games, each row with a 16:9 cover, an icon, a title, a rating or
 * short-comment label, a region and a download button, and ends with a loading-more footer. The
 * constructor may start DownLoadService when the app has no download manager yet. setData supplies
 * the list and triggers a full rebind. onBindViewHolder passes each game to the holder's
 * initItemView, and a row tap opens GameDetailActivity with the game's id.
 */
package cn.peltevan.gacha.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.filedownloader.download.DownLoadService;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.game.widget.DownloadButton;
import cn.peltevan.gacha.module.home.viewHolder.LoadingMoreViewHolder;

import java.util.List;

public class GameSpecialAdapter extends RecyclerView.Adapter {

    /**
     * TYPE_FOOT is returned only for the last position.
     */
    private static final int TYPE_FOOT = 1;
    private static final int TYPE_ITEM = 2;

    private List<Game> data;
    private Context  context;

    public GameSpecialAdapter(Context context) {
        this.context = context;
        // When no download manager exists yet, the download service is started. The task list is
        // read from the manager into the app's listdata only if the manager is already available.
        if (GuluguluApp.getDownLoadManager() == null) {
            context.startService(new Intent(context, DownLoadService.class));
            if (GuluguluApp.getDownLoadManager() != null) {
                GuluguluApp.getInstance().listdata = GuluguluApp.getDownLoadManager().getAllTask();
            }
        }


    }

    /**
     * Null is ignored, so the current rows stay.
     */
    public void setData(List<Game> data) {
        if (data != null) {
            this.data = data;
            notifyDataSetChanged();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_FOOT) {
            // The footer is always bound with false as its first argument.
            holder = new LoadingMoreViewHolder(parent);

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_column, parent, false);
            holder = new GameSpecialHolder(view);
        }
        return holder;
    }


    @Override
    public int getItemViewType(int position) {
        // For example, 4 games give 5 rows, and position 4 is the footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOT;
        } else {
            return TYPE_ITEM;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoadingMoreViewHolder) {
            LoadingMoreViewHolder loadingMoreViewHolder = (LoadingMoreViewHolder) holder;
            loadingMoreViewHolder.onBind(false, position);
        } else {
            GameSpecialHolder gameInfoHolder = (GameSpecialHolder) holder;
            // Only non-null games are bound.
            Game gameinfo = data.get(position);
            if (gameinfo != null) {
                gameInfoHolder.initItemView(gameinfo);
            }
        }
    }

    @Override
    public int getItemCount() {
        // With no list there is no footer either; an empty list gives just the footer row.
        if (data == null) return 0;
        return data.size() + 1;
    }

    class GameSpecialHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_game_icon)
        ImageView ivGameIcon;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.btn_game_download)
        DownloadButton btnGameDownload;
        @BindView(R.id.rela_game)
        RelativeLayout relaGame;
        @BindView(R.id.iv_show)
        ImageView ivShow;

        @BindView(R.id.acrb_rating)
        RatingBar mRatingBar;
        @BindView(R.id.ll_rating)
        LinearLayout mLlRating;
        @BindView(R.id.tv_rank_score)
        TextView mTvRankScore;
        @BindView(R.id.tv_region)
        TextView mTvRegion;
        @BindView(R.id.v_divider)
        View mVLineDivider;
        @BindView(R.id.tv_little_comment)
        TextView mTvLittleComment;
        /**
         * Set on each bind and read by the click listener created once in the constructor, so taps
         * follow the game currently bound.
         */
        private Game game;



        GameSpecialHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Before the first bind, game is null and taps do nothing.
            itemView.setOnClickListener(v -> {
                if (game != null) {
                    Intent intent = new Intent(itemView.getContext(), GameDetailActivity.class);
                    intent.putExtra("gameId", game.getId());
                    itemView.getContext().startActivity(intent);

                }
            });
        }

        private void initItemView(Game game) {
            this.game = game;
            // The cover spans the screen width minus 30dp, at a 16:9 ratio. For example, on a
            // 1080px-wide screen where 30dp is 90px, coverWidth is 990 and coverHeight is
            // 990 * 9 / 16 = 556 with integer division.
            int screenWidth = DisplayUtil.getScreenWidth();
            int coverWidth = screenWidth - DisplayUtil.dp2px(30);
            int coverHeight = coverWidth * 9 / 16;

            // The cover and the icon are requested only when their URLs are non-empty.
            if (game.getCover() != null) {
                if (!TextUtils.isEmpty(game.getCover().getUrl())) {
                    AliImage.load(game.getCover().getUrl())
                            .heightPx(coverHeight)
                            .widthPx(coverWidth)
                            .cornerDp(10)
                            .into(ivShow);
                }
            }
            if (game.getIcon() != null) {
                if (!TextUtils.isEmpty(game.getIcon().getUrl())) {
                    // The icon is a fixed 50dp square with 10dp corners.
                    AliImage.load(game.getIcon().getUrl())
                            .heightDp(50)
                            .widthDp(50)
                            .cornerDp(10)
                            .into(ivGameIcon);
                }
            }
            tvGameName.setText(game.getTitle());
            // An empty score string means there is no rating. The stars and score are hidden, and
            // the short-comment label is shown instead.
            String score = game.getAvgRankString();
            if (score.isEmpty()) {
                mLlRating.setVisibility(View.GONE);
                mTvLittleComment.setVisibility(View.VISIBLE);
            } else {
                mLlRating.setVisibility(View.VISIBLE);
                //取得5分制的分数
                float starNumber = game.getAvgRank() / game.getMaxRank() * 5;
                mRatingBar.setRating(starNumber);
                mTvRankScore.setText(score);
                mTvLittleComment.setVisibility(View.GONE);

            }
            // The region and its divider are shown together, and only when a display region is
            // set.
            if (TextUtils.isEmpty(game.getDisplayRegion())) {
                mVLineDivider.setVisibility(View.GONE);
                mTvRegion.setVisibility(View.GONE);
            } else {
                mVLineDivider.setVisibility(View.VISIBLE);
                mTvRegion.setVisibility(View.VISIBLE);
                mTvRegion.setText(game.getDisplayRegion());
            }

            // The download button receives the whole game.
            btnGameDownload.setGame(game);
        }
    }
}
