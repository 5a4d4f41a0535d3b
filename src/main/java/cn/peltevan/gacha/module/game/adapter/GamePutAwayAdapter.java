package cn.peltevan.gacha.module.game.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.peltevan.common.model.GameTimelinePoint;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.holder.GameItemHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 上架表: the release timeline, one row a point (its date over its game), in the order the server gives (by date).
 */
public class GamePutAwayAdapter extends RecyclerView.Adapter<GamePutAwayAdapter.PointHolder> {
    private final List<GameTimelinePoint> mDatas = new ArrayList<>();

    public void setDatas(List<GameTimelinePoint> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    /**
     * First row released on the given day or later; the last row when all are earlier, 0 when
     * there are none.
     */
    public int findFirstPositionOf(Date date) {
        for (int i = 0; i < mDatas.size(); i++) {
            Date release = mDatas.get(i).getReleaseDate();
            if (release != null && (TimeUtil.equalsYMD(release, date) || release.after(date))) {
                return i;
            }
        }
        return Math.max(0, mDatas.size() - 1);
    }

    /** Month (1 to 12) of the row's release date, -1 when the row has none. */
    public int getMonthForPosition(int position) {
        if (position < 0 || position >= mDatas.size() || mDatas.get(position).getReleaseDate() == null) {
            return -1;
        }
        return TimeUtil.getMonth(mDatas.get(position).getReleaseDate());
    }

    @Override
    public PointHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PointHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_game_date, parent, false));
    }

    @Override
    public void onBindViewHolder(PointHolder holder, int position) {
        GameTimelinePoint point = mDatas.get(position);
        Date release = point.getReleaseDate();
        holder.tvDate.setText(release == null ? ""
                : new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(release));
        holder.game.bind(point.getGame());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class PointHolder extends RecyclerView.ViewHolder {
        final TextView tvDate;
        final GameItemHolder game;

        PointHolder(View itemView) {
            super(itemView);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            game = GameItemHolder.init(itemView);
        }
    }
}
