/*
 * Binds each gift in a list to a cell: a check mark and highlight background for the selected
 * gift, an icon loaded by Glide from a URL built from the gift, a cost label and the gift title.
 * The theme flag is set from outside and read on every bind, so a change shows only after the
 * cells are bound again.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComBaseAdapter;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComBaseViewHolder;

import com.bumptech.glide.Glide;
import com.peltevan.basedomain.entity.SingleGift;

import java.util.List;

public class NewGiftsAdapter extends ComBaseAdapter<SingleGift> {
    /**
     * True picks the light styling, a drawable highlight and dark grey cost text; false uses a
     * colour fill and white text.
     */
    boolean isWhiteTheme;
    
    /**
     * Resources of the application context, looked up once and reused for every colour and
     * drawable in bindData.
     */
    private Resources mResources;

    public void setWhiteTheme(boolean whiteTheme) {
        isWhiteTheme = whiteTheme;
    }

    public NewGiftsAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        mResources = context.getApplicationContext().getResources();
    }

    @Override
    public void bindData(ComBaseViewHolder holder, int pos) {
        // If getItem throws, the error is only printed and gifts stays null, so the cell is left
        // as it was and keeps whatever it showed before.
        SingleGift gifts = null;
        try {
            gifts = getItem(pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (gifts != null) {
            // Both branches set the check mark and the background, so a recycled cell never keeps
            // the previous gift's selection look.
            if (gifts.isSelect()) {
                LogUtil.d("----gift " + gifts + "  is selected");
                holder.findView(R.id.img_gift_choose).setVisibility(View.VISIBLE);
                if (isWhiteTheme) {
                    holder.findView(R.id.ly_item_gift).setBackgroundDrawable(mResources.getDrawable(R.drawable.live_bg_green_gift));
                } else {
                    holder.findView(R.id.ly_item_gift).setBackgroundColor(mResources.getColor(R.color.black_0_95));
                }
            } else {
                holder.findView(R.id.img_gift_choose).setVisibility(View.GONE);
                if (isWhiteTheme) {
                    holder.findView(R.id.ly_item_gift).setBackgroundDrawable(null);
                } else {
                    holder.findView(R.id.ly_item_gift).setBackgroundColor(mResources.getColor(android.R.color.transparent));
                }
            }

            ImageView imageView = (ImageView) holder.findView(R.id.img);
            // Loads on every bind, so a recycled cell shows its own gift's icon and not the one
            // bound there before. Path built from the gift name and its banner icon value.
            String url = "http://res.live.example/img/props/" + gifts.getName() + "/banner-app" + gifts.getBannerAppIcon() + ".png";
            Glide.with(imageView.getContext().getApplicationContext()).load(url).into(imageView);
            String experienceValue = gifts.getTitle();
            int costType = gifts.getCostType();
            int costValue = gifts.getCostValue();
            // Cost type 1 gives a bean amount, 2 gives a point amount, and any other type counts
            // as free. Example: type 2 with value 50 gives "50G分".
            String costStr = (costType == 1 ? (costValue + "G豆") : (costType == 2 ? (costValue + "G分") : "免费"));
            // Only a cost type other than 1 or 2 can give this string, because the paid labels
            // always end in a unit. Free gifts get green text in either theme.
            if ("免费".equals(costStr)) {
                ((TextView) holder.findView(R.id.tv_gift_count)).setTextColor(Color.parseColor("#60cd4c"));
            } else {
                if (isWhiteTheme) {
                    ((TextView) holder.findView(R.id.tv_gift_count)).setTextColor(Color.parseColor("#333333"));
                } else {
                    ((TextView) holder.findView(R.id.tv_gift_count)).setTextColor(mResources.getColor(android.R.color.white));
                }
            }
    
            ((TextView) holder.findView(R.id.tv_gift_count)).setText(costStr);
            ((TextView) holder.findView(R.id.tv_gift_experience)).setText(gifts.getTitle());
        }
    }

}
