/*
 * Lists room-rank entries, each row showing a user name with a position icon and a formatted
 * contribution, on alternating grey backgrounds. The base adapter inflates the layout named by
 * getLayoutRes and calls bindData for each row; fillInflateView does nothing.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.peltevan.common.Common;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleAdapter;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleViewHolder;
import cn.peltevan.gacha.gululive.utils.LiveUtils;

import com.peltevan.basedomain.entity.RoomRank;

public class RoomRankAdapter extends ComRecycleAdapter<RoomRank.RankListBean> {

    public RoomRankAdapter(Context mContext) {
        super(mContext);
        resources = mContext.getResources();
    }


    Resources resources;

    @Override
    public int getLayoutRes(int type) {
        return R.layout.live_roomrank_item;
    }

    @Override
    public void fillInflateView(ComRecycleViewHolder recycleViewHolder, int pos) {
    }

    @Override
    public void bindData(ComRecycleViewHolder recycleViewHolder, int pos) {
        LinearLayout linearLayout = (LinearLayout) recycleViewHolder.findView(R.id.linearContainer);


        LogUtil.d("---pos is " + pos + "  yushu is " + pos % 2);
        // Even positions get the lighter shade and odd positions the darker one, which stripes the
        // rows.
        if (pos % 2 == 0) {
            linearLayout.setBackgroundColor(Color.parseColor("#f5f5f5"));
        } else {
            linearLayout.setBackgroundColor(Color.parseColor("#f1f1f1"));
        }

        // The view with id tvSended holds the user name, and tvGZSend holds the contribution.
        TextView tvUserName = (TextView) recycleViewHolder.findView(R.id.tvSended);

        TextView tvContribute = (TextView) recycleViewHolder.findView(R.id.tvGZSend);


        RoomRank.RankListBean rankListBean = getItem(pos);
        tvContribute.setText(LiveUtils.numFormatEnglish(rankListBean.getContribution()));
        tvUserName.setText(rankListBean.getUserName());

        // Finds the icon by name from pos + 1, so position 0 uses live_icon_no1 and position 4
        // uses live_icon_no5. Every position needs a matching drawable, because getIdentifier
        // returns 0 for an unknown name and getDrawable then throws.
        tvUserName.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(resources.getIdentifier("live_icon_no" + (pos + 1), "drawable", Common.context.getPackageName())), null, null, null);


    }
}
