/*
 * Shows the top three charm-ranked users as three equal-width cells. Slots with no entry get
 * placeholder text and the default avatar. Each filled cell opens that user's home page on click,
 * and every cell gets the decoration for its place.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleAdapter;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleViewHolder;
import cn.peltevan.gacha.gululive.view.activitys.HisHomeLiveActivity;

import com.peltevan.basedomain.entity.CharmRank;

public class HomeCharmContentAdapter extends ComRecycleAdapter<CharmRank> {


    /**
     * The screen width and the 40 dp total margin are read once, when the adapter is created.
     */
    int screenWidth = DisplayUtil.getScreenWidth();
    int marginTotal = DisplayUtil.dp2px(40);

    public HomeCharmContentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // 始终显示前三名的位置
        int realSize = 3;
        return realSize;
    }

    @Override
    public int getLayoutRes(int type) {
        return R.layout.live_rank_item_home;
    }

    @Override
    public void fillInflateView(ComRecycleViewHolder recycleViewHolder, int pos) {
    }

    @Override
    public void bindData(ComRecycleViewHolder recycleViewHolder, int pos) {
        // Each cell gets a third of the width left after the margin: on a 1080-pixel screen where
        // 40 dp is 120 pixels, that is (1080 - 120) / 3 = 320 pixels.
        recycleViewHolder.setLayoutParemWithWidth(R.id.relaRank, (screenWidth - marginTotal) / 3);
        ImageView imageViewDec = (ImageView) recycleViewHolder.findView(R.id.imageOutDecorate);
        ImageView imageAvater = (ImageView) recycleViewHolder.findView(R.id.imageAvater);
        TextView tvUserName = (TextView) recycleViewHolder.findView(R.id.tvSended);
        // With two entries, positions 0 and 1 show users and position 2 takes the placeholder
        // branch; with more than three entries, only the first three are shown.
        int realSize = mDatas.size();
        // An empty slot gets the placeholder text and default avatar, and its click listener is
        // cleared.
        if (pos >= realSize) {//该位置没人上榜，显示虚位以待
            tvUserName.setText("虚位以待");
            imageAvater.setImageResource(R.drawable.default_avatar);
            recycleViewHolder.itemView.setOnClickListener(null);
        } else {
            final CharmRank charmRank = getItem(pos);

            AliImage.load(charmRank.getAvatar()).into(imageAvater);
            tvUserName.setText(charmRank.getUserName());

            recycleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HisHomeLiveActivity.jumpToLiveHomeActivity(mContext, charmRank.getUserId());
                }
            });

        }

        // The decoration depends only on the position, so empty slots still show their place
        // image.
        switch (pos) {
            case 0:
                imageViewDec.setImageResource(R.drawable.live_list_ranking_1);
                break;
            case 1:
                imageViewDec.setImageResource(R.drawable.live_list_ranking_2);
                break;
            case 2:
                imageViewDec.setImageResource(R.drawable.live_list_ranking_3);
                break;
        }

    }


}
