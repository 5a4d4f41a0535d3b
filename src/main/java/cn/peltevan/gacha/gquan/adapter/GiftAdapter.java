/*
 * Shows gifts as RecyclerView rows on top of BaseRecyclerViewAdapter, which holds the data list,
 * the last-page flag and the footer and item view types. onBindViewHolder picks each row's button
 * state from the gift's coupon code, platform flag, stock and start and end dates. GiftViewHolder
 * then turns that state into text, colors and click actions. Claiming opens GiftDialog, and its
 * callback calls refreshData, which finds the same gift by id and rebinds that row. setData and
 * addData mark the list as finished when a page holds fewer than 20 gifts, and getSinceId reports
 * the last gift's id.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.peltevan.common.Common;
import cn.peltevan.common.config.GameMap;
import cn.peltevan.common.model.Gift;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.popup.GiftDialog;
import cn.peltevan.gacha.module.game.GiftsActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Func1;

public class GiftAdapter extends BaseRecyclerViewAdapter<Gift> {

    /**
     * Row holder. Its gift field is assigned at the end of each bind, and the click listeners read
     * it only when tapped, so a tap acts on the gift the row currently shows.
     */
    protected class GiftViewHolder extends RecyclerView.ViewHolder {

        ImageView giftIcon;

        TextView giftTitle;
        TextView tv_for_platfrom;
        TextView textGiftTime;
        TextView textGiftMoney;
        ProgressBar progressBarGift;
        TextView textProgressGift;
        TextView btnGift;
        private GiftButtonType buttonType;
        private Gift gift;

        public void setGift(Gift gift) {
            this.gift = gift;
        }

        /**
         * Stores the state and restyles the button at once. A single bind may call this twice for
         * one row, and the later call wins.
         */
        public void setButtonType(GiftButtonType buttonType) {
            this.buttonType = buttonType;
            setGiftButton(buttonType);
        }

        public GiftViewHolder(View itemView) {
            super(itemView);

            giftIcon = (ImageView) itemView.findViewById(R.id.gift_icon);
            giftTitle = (TextView) itemView.findViewById(R.id.gift_title);
            tv_for_platfrom = (TextView) itemView.findViewById(R.id.tv_for_platform);
            textGiftTime = (TextView) itemView.findViewById(R.id.textGiftTime);
            textGiftMoney = (TextView) itemView.findViewById(R.id.textGiftMoney);
            progressBarGift = (ProgressBar) itemView.findViewById(R.id.progressBarGift);
            textProgressGift = (TextView) itemView.findViewById(R.id.textProgressGift);
            btnGift = (TextView) itemView.findViewById(R.id.btnGift);

            // A tap on the whole row passes the bound gift to the listener when one is set.
            // Without a listener the tap is ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onGiftItemClickListener != null)
                        onGiftItemClickListener.onItemClick(gift);
                }
            });
        }


        private void setGiftButton(GiftButtonType buttonType) {
            // White is reset first because holders are recycled. Only the look case changes the
            // text color, so without this reset its yellow would stay on a row rebound into
            // another state.
            btnGift.setTextColor(Color.WHITE);
            switch (buttonType) {
                case get:
                    btnGift.setEnabled(true);
                    btnGift.setText(R.string.text_get_gift);
                    btnGift.setBackgroundResource(R.drawable.btn_gift_orange);
                    btnGift.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A logged-out user is sent to login. A logged-in user gets the claim
                            // dialog, whose callback returns the gift so refreshData can rebind
                            // its row.
                            if (UserUtils.isLogin(activity)) {
                                GiftDialog.builder(view.getContext())
                                        .show(gift, new Func1<Gift, Void>() {
                                            @Override
                                            public Void call(Gift ret) {
                                                refreshData(ret);
                                                return null;
                                            }
                                        });
                            } else {
                                Router.toLogin(Common.context);
                            }
                        }
                    });
                    break;
                // The out-of-stock, not-started, expired and iOS-only states share a disabled gray
                // button and differ only in their text.
                case stockOut:
                    btnGift.setText(R.string.text_stockout);
                    btnGift.setEnabled(false);
                    btnGift.setBackgroundResource(R.drawable.btn_gift_gray);
                    break;
                case look:
                    btnGift.setEnabled(true);
                    btnGift.setTextColor(itemView.getContext()
                            .getResources()
                            .getColor(R.color.gulu_yellow));
                    btnGift.setText(R.string.text_check_gift);
                    btnGift.setBackgroundResource(R.drawable.btn_gift_write_stroke_orange);
                    btnGift.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Viewing a code the user already holds changes no data, so the dialog
                            // gets a null callback. A logged-out tap does nothing here.
                            if (UserUtils.isLogin(activity)) {
                                GiftDialog.builder(view.getContext())
                                        .show(gift, null);
                            }
                        }
                    });
                    break;
                case noStart:
                    btnGift.setText(R.string.text_forthcoming);
                    btnGift.setEnabled(false);
                    btnGift.setBackgroundResource(R.drawable.btn_gift_gray);
                    break;
                case over:
                    btnGift.setText(R.string.text_past_due);
                    btnGift.setEnabled(false);
                    btnGift.setBackgroundResource(R.drawable.btn_gift_gray);
                    break;
                case ios:
                    btnGift.setText(R.string.text_limit_ios);
                    btnGift.setEnabled(false);
                    btnGift.setBackgroundResource(R.drawable.btn_gift_gray);
                    break;
                case android:
                    btnGift.setText(R.string.text_limit_android);
                    btnGift.setEnabled(true);
                    btnGift.setBackgroundResource(R.drawable.btn_gift_orange);
                    break;
            }
        }
    }

    /**
     * Footer holder whose text opens GiftsActivity, started from the context of its own item view.
     */
    static class GiftFootViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private Context mContext;

        public GiftFootViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            View tv = itemView.findViewById(R.id.tv_gift_foot);
            tv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            Intent intent = new Intent(mContext, GiftsActivity.class);
            mContext.startActivity(intent);

        }

    }

    public enum GiftButtonType {
        get,
        stockOut,
        look,
        noStart,
        over,
        ios,
        android,
    }

    private Activity activity;

    /**
     * View type for the "all gifts" footer, matched in onCreateViewHolder.
     */
    private static final int TYPE_GIFT_FOOT = 10;

    public GiftAdapter(Activity activity) {
        this.activity = activity;
    }

    public interface OnGiftItemClickListener {
        void onItemClick(Gift gift);
    }

    OnGiftItemClickListener onGiftItemClickListener;

    public void setOnGiftItemClickListener(OnGiftItemClickListener onGiftItemClickListener) {
        this.onGiftItemClickListener = onGiftItemClickListener;
    }

    @Override
    public void setData(List<Gift> data) {
        // A null page or one under 20 gifts means no more pages follow. For example, a page of 12
        // gifts sets the last-page flag before the base adapter stores them.
        if (data == null || data.size() < 20) setIsLast(true);
        super.setData(data);
    }

    @Override
    public void addData(List<Gift> data) {
        if (data == null || data.size() < 20) setIsLast(true);
        super.addData(data);
    }

    /**
     * Swaps in an empty list and redraws, so no gift rows remain.
     */
    public void showOnlyFoot() {
        data = new ArrayList<Gift>(0);
        notifyDataSetChanged();
    }

    /**
     * Linear search by id, where two null ids count as a match. If no gift matches, i ends at
     * data.size(), one past the last gift, and that position is the one notified.
     */
    public void refreshData(Gift gift) {
        int i = 0;
        for (Gift g : data) {
            if (g.getId() == null ? gift.getId() == null : g.getId().equals(gift.getId()))
                break;
            i++;
        }
        notifyItemChanged(i);
    }

    /**
     * TYPE_ITEM is a gift row and TYPE_GIFT_FOOT is the "all gifts" footer. Every other type is built
     * by the base adapter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_gift_item, parent, false);
            holder = new GiftViewHolder(view);
        } else if (viewType == TYPE_GIFT_FOOT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.foot_gift_all, parent, false);
            holder = new GiftFootViewHolder(view);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public long getSinceId() {
        // Returns 0 for a null or empty list, otherwise the id of the last gift. For example,
        // gifts with ids 41, 40 and 39 give 39.
        if (data == null || data.size() == 0) return 0;
        return data.get(data.size() - 1).getId();
    }

    private boolean showAllGiftFoot = true;

    public void setShowAllGiftFoot(boolean showAllGiftFoot) {
        this.showAllGiftFoot = showAllGiftFoot;
    }

    /**
     * The last position gets TYPE_FOOTER and every other position gets TYPE_ITEM. For example, with
     * 5 items, position 4 is TYPE_FOOTER.
     */
    @Override
    public int getItemViewType(int position) {
        return getItemCount() == position + 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base adapter binds its own row types first. Gift fields are filled only for a
        // GiftViewHolder.
        super.onBindViewHolder(holder, position);

        if (holder instanceof GiftViewHolder) {
            Gift gift = data.get(position);

            GiftViewHolder giftViewHolder = (GiftViewHolder) holder;
            if (gift.getGame() != null) {
                AliImage.load(gift.getGame().getIcon().getUrl())
                        .widthDp(66)
                        .cornerDp(12)
                        .into(giftViewHolder.giftIcon);
            } else {
                giftViewHolder.giftIcon.setImageResource(R.drawable.solid_e7edec_corner_12dp);
            }
            giftViewHolder.giftTitle.setText(gift.getName());

            // 设置礼包按钮的类型
            // 是否有兑换码
            if (gift.getCouponCode() != null && !gift.getCouponCode().isEmpty()) {
                // In this chain a coupon code wins (look), then iOS-only, then remaining stock
                // decides between get and stockOut. The date checks below may still override the
                // result with noStart or over.
                giftViewHolder.setButtonType(GiftButtonType.look);
            } else if (gift.onlyForIOS()) {
                giftViewHolder.setButtonType(GiftButtonType.ios);
            } else if (gift.getTotal() > gift.getUsed()) {
                giftViewHolder.setButtonType(GiftButtonType.get);
            } else {
                giftViewHolder.setButtonType(GiftButtonType.stockOut);
            }

            // A start time in the future shows the countdown to start and forces noStart, even
            // when the gift already has a code. Otherwise a missing end shows the forever text, a
            // past end forces over and shows its time, and a future end shows the countdown to the
            // end.
            if (gift.getStartAt() != null && gift.getStartAt().getTime() > System.currentTimeMillis()) {
                giftViewHolder.textGiftTime.setText(backDateLimitInfo(giftViewHolder.itemView.getContext(), gift.getStartAt(), true));
                giftViewHolder.setButtonType(GiftButtonType.noStart);
            } else {
                if (gift.getEndAt() == null) {
                    giftViewHolder.textGiftTime.setText(R.string.text_gift_forever);
                } else if (gift.getEndAt() != null
                        && gift.getEndAt().getTime() < System.currentTimeMillis()) {
                    giftViewHolder.setButtonType(GiftButtonType.over);
                    giftViewHolder.textGiftTime.setText(TimeUtil.getSmartTime(gift.getEndAt()));
                } else {
                    giftViewHolder.textGiftTime.setText(backDateLimitInfo(giftViewHolder.itemView.getContext(), gift.getEndAt(), false));
                }
            }
            StringBuilder price = new StringBuilder();
            // The price is followed by "G", so a price of 50 shows "50G".
            giftViewHolder.textGiftMoney.setText(price.append(gift.getPrice())
                    .append("G").toString());
            StringBuilder sb;
            sb = new StringBuilder();
            // Shows the remaining count over the total. For example, total 100 and used 30 shows
            // "70 /100".
            String strUsedCount = sb.append(gift.getTotal() - gift.getUsed()).toString();
            giftViewHolder.textProgressGift.setText(strUsedCount);
            giftViewHolder.textProgressGift.append(" /" + gift.getTotal());


            // The bar uses 1000 steps. With 70 of 100 left the rate is 0.7 and the progress 700.
            // With 1 of 2000 left the rate is 0.0005, which truncates to 0, and a progress of 0 is
            // shown as 1.
            float rate = (float) (gift.getTotal() - gift.getUsed())/(float) gift.getTotal();
            giftViewHolder.progressBarGift.setMax(1000);
            int progress = (int) (rate * 1000);
            giftViewHolder.progressBarGift.setProgress(progress == 0 ? 1 : progress);

            // Platform ids 1 and 2 both present give "name1/name2", using names from GameMap. Only
            // one of them gives just that name, and neither leaves the label empty.
            boolean bAndroid = gift.getPlatformIds().contains(1);
            boolean bIos = gift.getPlatformIds().contains(2);
            String platformNameAndroid = GameMap.getPlatformName(String.valueOf(1));
            String platformNameiOs = GameMap.getPlatformName(String.valueOf(2));
            if (bAndroid && bIos) {
                String text = "" + platformNameAndroid + "/" + platformNameiOs;
                giftViewHolder.tv_for_platfrom.setText(text);
            } else {
                giftViewHolder.tv_for_platfrom.setText("");
                if (bAndroid) {
                    giftViewHolder.tv_for_platfrom.setText(platformNameAndroid);
                }
                if (bIos) {
                    giftViewHolder.tv_for_platfrom.setText(platformNameiOs);
                }
            }

            giftViewHolder.setGift(gift);
        }
    }

    /**
     * Builds a countdown from the three values TimeUtil.getDateLimitInfo returns. A negative first
     * value gives the past-due text, and a positive first value gives prefix + that value + day
     * suffix. A zero first value uses the second value with the hour suffix when it is above zero,
     * else the third value with the minute suffix. start picks the start prefix, otherwise the
     * remaining prefix. For example, {0, 3, 15} gives prefix + "3" + hour suffix.
     */
    public String backDateLimitInfo(Context context, Date lDate, boolean start) {
        long[] lTime = TimeUtil.getDateLimitInfo(lDate);
        if (start) {
            return lTime[0] < 0 ? context.getResources().getString(R.string.text_past_due) :
                    (lTime[0] == 0 ? (lTime[1] > 0 ? context.getResources().getString(R.string.text_start_gift) + lTime[1]
                            + context.getResources().getString(R.string.vote_hour) :
                            context.getResources().getString(R.string.text_start_gift) + lTime[2]
                                    + context.getResources().getString(R.string.vote_minute)) :
                            context.getResources().getString(R.string.text_start_gift) + lTime[0]
                                    + context.getResources().getString(R.string.vote_day));
        } else {
            return lTime[0] < 0 ? context.getResources().getString(R.string.text_past_due) :
                    (lTime[0] == 0 ? (lTime[1] > 0 ? context.getResources().getString(R.string.text_residue_gift) + lTime[1]
                            + context.getResources().getString(R.string.vote_hour) :
                            context.getResources().getString(R.string.text_residue_gift) + lTime[2]
                                    + context.getResources().getString(R.string.vote_minute)) :
                            context.getResources().getString(R.string.text_residue_gift) + lTime[0]
                                    + context.getResources().getString(R.string.vote_day));
        }
    }

}
