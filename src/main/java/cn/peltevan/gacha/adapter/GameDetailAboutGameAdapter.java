/*
 * Fills each row of a game list with the game's title, a formatted download count and a rounded
 * icon, and opens that game's detail screen on tap. getItem and mContext come from
 * ComRecycleAdapter. This class supplies one row layout for every view type and does all binding
 * in bindData, while fillInflateView is left empty.
 */
package cn.peltevan.gacha.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltevan.gulutool.statistics.Statistics;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleAdapter;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleViewHolder;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;

public class GameDetailAboutGameAdapter extends ComRecycleAdapter<Game> {

    public GameDetailAboutGameAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int type) {
        // The type argument is ignored, so every row uses the same layout.
        return R.layout.item_gq_recommend;
    }

    @Override
    public void fillInflateView(ComRecycleViewHolder recycleViewHolder, int pos) {

    }

    @Override
    public void bindData(ComRecycleViewHolder recycleViewHolder, int pos) {
        final Game game = getItem(pos);
        ImageView imageView = recycleViewHolder.findView(R.id.imageGqRecommend);
        TextView tvGQname = recycleViewHolder.findView(R.id.tvGQName); //游戏名称
        TextView tvGQWatchCount = recycleViewHolder.findView(R.id.tvWatchCount); //游戏下载次数

        tvGQname.setText(game.getTitle());
        // getStats() is dereferenced directly, so it must be non-null. The count goes through
        // Utils.getStringNumber before the 人下载 suffix is appended.
        tvGQWatchCount.setText(Utils.getStringNumber(game.getStats().getDownloads())+"人下载");

        // The icon loads only when its URL is non-empty. Otherwise the image view is cleared.
        if (game.getIcon()!=null&&!TextUtils.isEmpty(game.getIcon().getUrl())){
            Images.loadRoundCornerImageByDp(mContext,game.getIcon().getUrl(),imageView,80,80,10);
        } else {
            // Holders are recycled, so without this a row would keep the icon of the game bound to
            // it before.
            imageView.setImageDrawable(null);
        }
        // A new listener is set on every bind and replaces the previous item's listener, so a tap
        // always acts on the game captured here.
        recycleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is logged with the id turned into a string and the title, and only
                // then does the detail screen open.
                Statistics.gameSimilarGameClick(""+game.getId(),game.getTitle());
                GameDetailActivity.launch(mContext,game.getId());
            }
        });
    }

}
