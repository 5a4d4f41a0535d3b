/*
 * Shows a game row through a GameItemHolder, plus a date header. The header appears only on the
 * first item of each day, found by comparing this game's recommend date with the previous item's
 * in the adapter data.
 */
package cn.peltevan.gacha.module.game.explore.viewholder;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.holder.GameItemHolder;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 日期
 */
public class GameDateItemHolder extends MViewHolder<Game> {

    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat format =new SimpleDateFormat("MM月dd日");

    @BindView(R.id.tv_date)
    TextView mTvDate;

    private GameItemHolder mGameItenHolder;

    public GameDateItemHolder(ViewGroup parent) {
        super(parent, R.layout.item_game_date);
        mGameItenHolder = GameItemHolder.init(itemView);
    }

    @Override public void onBind(Game game, int position) {
        mGameItenHolder.bind(game);
        Date thisDate = game.getRecommendAt();
        String thisDateString = format.format(thisDate);
        mTvDate.setText(thisDateString);

        // Show the date header only when this item starts a new day
        int pos=getAdapterPosition();
        // The first item has no predecessor, so its date is always shown.
        if(pos==0){
            mTvDate.setVisibility(View.VISIBLE);
        }else{
            // Reads the previous item from the adapter's list, so headers group correctly only
            // when items come ordered by recommend date. For example, three games from one day
            // show the header on the first only.
            List<Game> datas = getAdapter().getDatas();
            Date lastDate = datas.get(pos-1).getRecommendAt();
            if(TimeUtil.equalsYMD(thisDate,lastDate)){
                mTvDate.setVisibility(View.GONE);
            }else{
                mTvDate.setVisibility(View.VISIBLE);
            }
        }
    }
}
