/*
 * Shows the top entries of a room ranking in a compact list of at most five rows. Each row has a
 * user's avatar, name and a numbered badge image for its place.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.common.util.AliImage;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleAdapter;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleViewHolder;

import com.peltevan.basedomain.entity.RoomRank;

public class RankPopAdapter extends ComRecycleAdapter<RoomRank.RankListBean> {

    public RankPopAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.live_rank_pop_item;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, and longer lists are cut to five, so 8 entries give 5 rows
        // and 3 entries give 3.
        int itemCount = mDatas == null ? 0 : mDatas.size();
        return itemCount > 5 ? 5 : itemCount;
    }

    @Override
    public void fillInflateView(ComRecycleViewHolder recycleViewHolder, int pos) {

    }

    @Override
    public void bindData(ComRecycleViewHolder recycleViewHolder, int pos) {
        // Rows come from the start of the list, so only its first five items are ever bound.
        RoomRank.RankListBean roomRank = getItem(pos);
        ImageView imageViewRankNum = (ImageView) recycleViewHolder.findView(R.id.imageviewRankNum);
        ImageView imageViewAvatar = (ImageView) recycleViewHolder.findView(R.id.imageviewRankAvatar);
        AliImage.load(roomRank.getAvatar())
                .into(imageViewAvatar);
        TextView tvUserName = (TextView) recycleViewHolder.findView(R.id.tvSended);
        tvUserName.setText(roomRank.getUserName());
        // The five-row cap keeps pos between 0 and 4, so every bound row falls into one of these
        // badge cases.
        switch (pos) {
            case 0:
                imageViewRankNum.setImageDrawable(resources.getDrawable(R.drawable.live_icon_first));
                break;
            case 1:
                imageViewRankNum.setImageDrawable(resources.getDrawable(R.drawable.live_icon_second));
                break;
            case 2:
                imageViewRankNum.setImageDrawable(resources.getDrawable(R.drawable.live_icon_third));
                break;
            case 3:
                imageViewRankNum.setImageDrawable(resources.getDrawable(R.drawable.live_icon_fourth));
                break;
            case 4:
                imageViewRankNum.setImageDrawable(resources.getDrawable(R.drawable.live_icon_fifth));
                break;
        }
    }
}
