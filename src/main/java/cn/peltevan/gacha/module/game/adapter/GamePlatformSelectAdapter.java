/*
 * Shows a game's platforms as a row of selectable names; after a tap, only the tapped platform
 * stays marked. onBindViewHolder draws each name with its stored selection flag and routes a tap
 * to select. select rewrites the flags across the whole list and redraws it. It then passes the
 * chosen platform's id to the listener set through setOnSelectPlatform.
 */
package cn.peltevan.gacha.module.game.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.peltevan.common.model.GamePlatform;
import cn.peltevan.gacha.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * The platforms a game runs on, one chip each; one is selected at a time, and picking another
 * hands its id to the listener.
 */
public class GamePlatformSelectAdapter extends RecyclerView.Adapter<GamePlatformSelectAdapter.PlatformHolder> {
    private final List<GamePlatform> mDatas = new ArrayList<>();
    /**
     * Optional: while null, a tap only updates the list. Its return value is ignored.
     */
    private Func1<String, Void> mOnSelectPlatform;

    public void setOnSelectPlatform(Func1<String, Void> onSelectPlatform) {
        mOnSelectPlatform = onSelectPlatform;
    }

    public void setData(List<GamePlatform> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public PlatformHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlatformHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_game_platform, parent, false));
    }

    @Override
    public void onBindViewHolder(final PlatformHolder holder, int position) {
        GamePlatform platform = mDatas.get(position);
        holder.tvName.setText(platform.getName());
        // The selected state comes from the platform object, so it survives holders being
        // recycled.
        holder.tvName.setSelected(platform.getSelect());
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's position at tap time rather than the bound one, since the
                // holder may have moved. A holder with no position gives a negative value, which
                // select rejects.
                select(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Does nothing for an out-of-range position or a platform already selected, so a re-tap gives
     * no callback. For three platforms and position 2, the flags become false, false, true.
     */
    private void select(int position) {
        if (position < 0 || position >= mDatas.size() || mDatas.get(position).getSelect()) {
            return;
        }
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setSelect(i == position);
        }
        // The list is redrawn before the listener runs.
        notifyDataSetChanged();
        if (mOnSelectPlatform != null) {
            mOnSelectPlatform.call(mDatas.get(position).getId());
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class PlatformHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        PlatformHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
