/*
 * Feeds a RecyclerView from one list filled in the constructor, picking the holder class for each
 * row by whether its item is a GameVideo and handing the item and its position to that holder's
 * onBindItem. The list is not changed after construction.
 */
package cn.peltevan.gacha.module.game.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameVideo;
import cn.peltevan.gacha.module.game.detail.viewHolder.GamePreviewImgHolder;
import cn.peltevan.gacha.module.game.detail.viewHolder.GamePreviewVideoHolder;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A game's preview strip: its videos first, then its screenshots.
 */
public class GamePreViewAdapter extends RecyclerView.Adapter<MViewHolder> {
    private static final int TYPE_VIDEO = 0;
    private static final int TYPE_IMAGE = 1;
    private final List<Object> mDatas = new ArrayList<>();

    public GamePreViewAdapter(Game game) {
        // A null video or screenshot list is skipped, so a game with neither shows zero rows.
        if (game.getVideos() != null) {
            mDatas.addAll(game.getVideos());
        }
        if (game.getScreenshots() != null) {
            mDatas.addAll(game.getScreenshots());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every item that is not a GameVideo, including each screenshot, maps to TYPE_IMAGE and so
        // to the image holder.
        return mDatas.get(position) instanceof GameVideo ? TYPE_VIDEO : TYPE_IMAGE;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_VIDEO ? new GamePreviewVideoHolder(parent) : new GamePreviewImgHolder(parent);
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        holder.onBindItem(mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
