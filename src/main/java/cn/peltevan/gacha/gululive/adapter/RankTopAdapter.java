/*
 * Shows at most the first three room-rank entries as avatars, each with a rank image chosen by its
 * position. The base adapter asks getLayoutRes for the item layout and calls bindData for each
 * row, while fillInflateView does nothing. Each row's container forwards taps to one shared
 * callback set through setOnItemClickListener, which is not told which item was tapped.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.peltevan.common.util.AliImage;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleAdapter;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleViewHolder;

import com.peltevan.basedomain.entity.RoomRank;

import rx.functions.Func0;

public class RankTopAdapter extends ComRecycleAdapter<RoomRank.RankListBean> {

    public RankTopAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutRes(int type) {
        return R.layout.live_rank_top_item;
    }

    @Override
    public void fillInflateView(ComRecycleViewHolder recycleViewHolder, int pos) {


    }

    /**
     * Null until setOnItemClickListener is called; taps before then are ignored.
     */
    Func0<Void> onItemClickListener;

    public void setOnItemClickListener(Func0<Void> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }



    /**
     * Caps the visible rows at three, so 7 entries show 3 rows and 2 entries show 2; null data
     * counts as 0.
     */
    @Override
    public int getItemCount() {
        int itemCount = mDatas == null ? 0 : mDatas.size();
        if (itemCount > 3) return 3;
        return itemCount;
    }

    @Override
    public void bindData(ComRecycleViewHolder recycleViewHolder, final int pos) {
        final RoomRank.RankListBean rankListBean = getItem(pos);
        FrameLayout frameLayout = (FrameLayout) recycleViewHolder.findView(R.id.frameContainer);

        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) onItemClickListener.call();
            }
        });

        ImageView imageviewAvatar = (ImageView) recycleViewHolder.findView(R.id.imageviewAvatar);

        AliImage.load(rankListBean.getAvatar())
                .into(imageviewAvatar);
        ImageView imageviewRankNum = (ImageView) recycleViewHolder.findView(R.id.imageviewRankNum);

        // Positions 0, 1 and 2 map to the first, second and third icons; getItemCount keeps pos
        // within that range, so no other case arises.
        switch (pos) {
            case 0:
                imageviewRankNum.setImageDrawable(resources.getDrawable(R.drawable.live_icon_firsts));
                break;
            case 1:
                imageviewRankNum.setImageDrawable(resources.getDrawable(R.drawable.live_icon_seconds));
                break;
            case 2:
                imageviewRankNum.setImageDrawable(resources.getDrawable(R.drawable.live_icon_thirds));
                break;
        }
    }
}
