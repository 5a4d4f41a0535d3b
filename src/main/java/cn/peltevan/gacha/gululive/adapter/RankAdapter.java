/*
 * Shows a room's contribution ranking, one user per row, with name, avatar, level badge, a gender
 * icon beside the name and the amount contributed. The rank marker depends only on the row
 * position: the first three rows show medal icons and later rows show their rank number.
 * Everything is reloaded from the item on each bind, and every branch sets both the icon and the
 * text, so a recycled row carries nothing over.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleAdapter;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleViewHolder;
import cn.peltevan.gacha.gquan.util.LevelHelper;
import cn.peltevan.gacha.gululive.utils.LiveUtils;
import cn.peltevan.gacha.gululive.view.interfaces.I_Pullable;
import cn.peltevan.common.ui.widget.CircleImageView;

import com.peltevan.basedomain.entity.RoomRank;

public class RankAdapter extends ComRecycleAdapter<RoomRank.RankListBean> implements I_Pullable {

    /**
     * Resources of the context passed in, used for every drawable bound here.
     */
    Resources resources;

    public RankAdapter(Context context) {
        super(context);
        resources = context.getResources();
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.live_rank_contribute;
    }

    /**
     * Reports the same count as the base adapter; the override only logs it.
     */
    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        LogUtil.d("---itemCoutn is " + itemCount);
        return itemCount;
    }

    @Override
    public void fillInflateView(ComRecycleViewHolder recycleViewHolder, int pos) {

    }

    @Override
    public void bindData(ComRecycleViewHolder recycleViewHolder, int pos) {
        RoomRank.RankListBean roomRank = getItem(pos);
        LinearLayout layout = (LinearLayout) recycleViewHolder.findView(R.id.linearContainer);
        ImageView imageViewRankNum = (ImageView) recycleViewHolder.findView(R.id.imageviewRankNum);
        TextView tvRankSign = (TextView) recycleViewHolder.findView(R.id.tvRankSign);
        CircleImageView imageViewAvatar = (CircleImageView) recycleViewHolder.findView(R.id.imageviewRankAvatar);
        TextView tvUserName = (TextView) recycleViewHolder.findView(R.id.tvSended);
        tvUserName.setText(roomRank.getUserName());
        AliImage.load(roomRank.getAvatar())
                .into(imageViewAvatar);

        ImageView imageViewLevel = (ImageView) recycleViewHolder.findView(R.id.imageviewLevel);
        // LevelHelper maps the user's grade to a drawable id, which is then loaded from resources.
        imageViewLevel.setImageDrawable(resources.getDrawable(LevelHelper.getLiveLevelIcon(roomRank.getUserGrade())));

        TextView tvSendGd = (TextView) recycleViewHolder.findView(R.id.tvGZSend);
        // LiveUtils.numFormatEnglish shortens the raw contribution for display.
        tvSendGd.setText(LiveUtils.numFormatEnglish(roomRank.getContribution()));

        // Sex 0 shows the male icon and 1 the female icon; any other value gets the unknown-gender
        // icon. Each is drawn to the right of the name.
        if (roomRank.getSex() == 0) {
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_male), null);
        } else if (roomRank.getSex() == 1) {
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_female), null);
        } else {
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_gender_guess), null);
        }

        // Medal rows clear the text and later rows clear the icon, so a recycled row never shows
        // both. Example: position 5 shows no icon and the text "6".
        switch (pos) {
            case 0:
                tvRankSign.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.live_icon_1), null, null, null);
                tvRankSign.setText("");
                break;
            case 1:
                tvRankSign.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.live_icon_2), null, null, null);
                tvRankSign.setText("");
                break;
            case 2:
                tvRankSign.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.live_icon_3), null, null, null);
                tvRankSign.setText("");
                break;
            default:
                tvRankSign.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvRankSign.setText("" + (pos + 1));
                break;
        }

    }

    @Override
    public int getPageIndex() {
        // Always reports page 0.
        return 0;
    }
}
