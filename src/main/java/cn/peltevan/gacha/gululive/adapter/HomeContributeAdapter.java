/*
 * Shows contribution-ranked users in cells that each take a third of the usable width, with a
 * place decoration, avatar and name, and a click that opens the user's home page. Positions past
 * the end of the data get placeholder text, the default avatar and no click listener. Unlike the
 * charm adapter, this class does not fix the row count; it comes from the base adapter.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleAdapter;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleViewHolder;
import cn.peltevan.gacha.gululive.view.activitys.HisHomeLiveActivity;

import com.peltevan.basedomain.entity.ContributionRankUser;

public class HomeContributeAdapter extends ComRecycleAdapter<ContributionRankUser> {


    int screenWidth = DisplayUtil.getScreenWidth();
    /**
     * The 40 dp total horizontal margin is converted to pixels once and taken off the screen width
     * before the width is divided by three.
     */
    private final int marginTotal = DisplayUtil.dp2px(40);

    public HomeContributeAdapter(Context context) {
        super(context);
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
        recycleViewHolder.setLayoutParemWithWidth(R.id.relaRank, (screenWidth - marginTotal) / 3);
        ImageView imageViewDec = (ImageView) recycleViewHolder.findView(R.id.imageOutDecorate);
        ImageView imageAvater = (ImageView) recycleViewHolder.findView(R.id.imageAvater);
        TextView tvUserName = (TextView) recycleViewHolder.findView(R.id.tvSended);
        int realSize = mDatas.size();
        LogUtil.d("----realSize is " + realSize + "  pos is " + pos);
        if (pos >= realSize) {//该位置没人上榜，显示虚位以待
            tvUserName.setText("虚位以待");
            imageAvater.setImageResource(R.drawable.default_avatar);
            // Holders are reused, so clearing the listener stops an empty slot from keeping the
            // previous user's click.
            recycleViewHolder.itemView.setOnClickListener(null);
        } else {
            final ContributionRankUser contributeRank = getItem(pos);

            AliImage.load(contributeRank.getAvatar()).into(imageAvater);
            tvUserName.setText(contributeRank.getUserName());

            // contributeRank is final, so the listener opens the user bound at this time.
            recycleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HisHomeLiveActivity.jumpToLiveHomeActivity(mContext, contributeRank.getUserId());
                }
            });

        }
        // Only positions 0 to 2 set a decoration image: first-, second- and third-place in that
        // order.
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
