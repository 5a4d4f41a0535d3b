/*
 * Displays a paged list of gifts as rows in a RecyclerView, building on a base list adapter that
 * holds the items and handles view types other than 0. Binding fills each row from a Gift: the
 * forum icon, the name, a countdown or end time, the price, the remaining stock with a progress
 * bar, and the platform badges. A button state is then chosen and applied by the view holder,
 * which sets the button's text, background, enabled flag and click action. Tapping "get" checks
 * login and opens a GiftDialog, and the dialog's result is passed to updateGift so that row is
 * redrawn. Tapping anywhere else on a row goes to the registered OnGiftClickListener.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.peltevan.common.DateUtil;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.common.Utils;
import cn.peltevan.gacha.gquan.LoginChecker;
import cn.peltevan.gacha.gquan.popup.GiftDialog;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.gacha.gquan.util.ResourceUtil;
import cn.peltevan.common.model.Gift;
import rx.functions.Func1;

import java.util.Date;
import java.util.List;

public class GiftRowAdapter extends BaseListAdapter<Gift> {

    /**
     * The activity is passed to LoginChecker before either dialog opens.
     */
    private Activity activity;
    /**
     * The listener is read only when a row is clicked, so one set after rows are bound still
     * receives their clicks.
     */
    OnGiftClickListener listener;

    public void setListener(OnGiftClickListener listener) {
        this.listener = listener;
    }

    public GiftRowAdapter(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void appendItems(List<Gift> items) {
        // Pages are 20 items long, so a batch of 19, an empty batch or null marks the end of
        // paging; a full batch of 20 leaves the flag as it was.
        if (items == null || items.size() < 20) {
            this.setNoMore(true);
        }
        super.appendItems(items);
    }

    @Override
    public void setItems(List<Gift> items) {
        // The same rule as in appendItems applies when the whole list is replaced.
        if (items == null || items.size() < 20) {
            this.setNoMore(true);
        }
        super.setItems(items);
    }

    public void updateGift(Gift gift) {
        // Counts the rows before the first gift whose id equals the given one, treating two null
        // ids as equal, and redraws only that row.
        int index = 0;
        for (Gift g : this.items) {
            if (g.getGiftId() == null ? gift.getGiftId() == null : g.getGiftId().equals(gift.getGiftId())) {
                break;
            }
            index++;
        }
        this.notifyItemChanged(index);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // view type 0 is a gift row; other types are handled by the base adapter
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(ResourceUtil.layout("widget_gift_item"), parent, false);
            holder = new GiftViewHolder(view);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public long getLastItemId() {
        // Returns the id of the last loaded gift, or 0 when no gifts are loaded.
        if (this.items == null || this.items.size() == 0) {
            return 0L;
        }
        return this.items.get(this.items.size() - 1).getGiftId();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base adapter binds first, and gift fields are filled in only when the holder is a
        // gift row.
        super.onBindViewHolder(holder, position);

        if (holder instanceof GiftRowAdapter.GiftViewHolder) {
            Gift g = this.items.get(position);
            GiftViewHolder giftHolder = (GiftViewHolder) holder;
            // The icon comes from the image URL of the gift's forum, not from the gift itself.
            Images.load(holder.itemView.getContext(), Utils.getIconImage(g.getForum().getIconImage().getUrl()), giftHolder.icon);
            giftHolder.title.setText(g.getName());

            //注意：此处要设置按钮的状态码，根据GiftButtonType
            if(!TextUtils.isEmpty(g.getCouponCode())){
                // A coupon code takes priority over every stock and platform state; a gift whose
                // platform list lacks android gets the ios state even if stock remains.
                giftHolder.setButtonType(GiftButtonType.look);
            }else if (!g.getPlatform().contains(Gift.Platform.android)) {
                giftHolder.setButtonType(GiftButtonType.ios);
            } else if (g.getTotal() > g.getUsed())
                giftHolder.setButtonType(GiftButtonType.get);
            else
                giftHolder.setButtonType(GiftButtonType.stockOut);

            // The time checks below run after the stock checks and can overwrite that state; for
            // example, a gift with a coupon code and a future start shows noStart rather than
            // look.
            int color = holder.itemView.getContext().getResources().getColor(ResourceUtil.color("gulu_yellow"));
            // Start is in the future, so the text counts down to the start and the button stays
            // disabled.
            if (g.getStartAt() != null && g.getStartAt().getTime() > DateUtil.getNow().getTime()) {
                giftHolder.timeText.setText(getTimeText(giftHolder.itemView.getContext(), g.getStartAt(), true));
                giftHolder.setButtonType(GiftButtonType.noStart);
            } else if (g.getEndAt() == null) {
                // A gift with no end time is shown as open forever and keeps the button state
                // chosen above.
                giftHolder.timeText.setText(ResourceUtil.string("text_gift_forever"));
            } else if (g.getEndAt() != null && g.getEndAt().getTime() < DateUtil.getNow().getTime()) {
                // Ended gifts show the end time and the disabled over state.
                giftHolder.setButtonType(GiftButtonType.over);
                giftHolder.timeText.setText(TimeUtil.getSmartTime(g.getEndAt().getTime()));
            } else {
                giftHolder.timeText.setText(getTimeText(giftHolder.itemView.getContext(), g.getEndAt(), false));
                // The time text ends up gulu_yellow in every branch.
                color = holder.itemView.getContext().getResources().getColor(ResourceUtil.color("gulu_yellow"));
            }

            giftHolder.timeText.setTextColor(color);

            // The price is shown with a G suffix, for example 50 becomes "50G".
            giftHolder.priceText.setText(g.getPrice() + "G");
            // Remaining stock is total minus used; with total 200 and used 150, the text reads "50
            // /200" and only the 50 is coloured gulu_detail.
            String progress = "" + (g.getTotal() - g.getUsed());
            SpannableStringBuilder builder = new SpannableStringBuilder(progress);
            builder.setSpan(new ForegroundColorSpan(holder.itemView.getContext().getResources().getColor(ResourceUtil.color("gulu_detail"))), 0, progress.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            giftHolder.progressText.setText(builder);
            giftHolder.progressText.append(" /" + g.getTotal());

            // The bar uses a scale of 1000 for finer steps: 150 of 200 used gives a ratio of 0.25
            // and a progress of 250.
            float ratio = (float) (g.getTotal() - g.getUsed()) / g.getTotal();
            giftHolder.progressBar.setMax(1000);
            int p = (int) (ratio * 1000);
            // A computed 0 is raised to 1 so the bar never looks empty; this happens when stock is
            // gone, when total 3000 and used 2999 give 0.33, and when total is 0, where the float
            // division yields NaN and the cast gives 0.
            giftHolder.progressBar.setProgress(p == 0 ? 1 : p);
            // Both badges are hidden first because holders are reused, and only the platforms this
            // gift lists are shown again.
            giftHolder.androidBadge.setVisibility(View.GONE);
            giftHolder.iosBadge.setVisibility(View.GONE);
            for (Gift.Platform p1 : g.getPlatform()) {
                switch (p1) {
                    case ios:
                        giftHolder.iosBadge.setVisibility(View.VISIBLE);
                        break;
                    case android:
                        giftHolder.androidBadge.setVisibility(View.VISIBLE);
                        break;
                }
            }
            // Stored last; both click handlers read this field when they fire, so they act on the
            // gift bound most recently.
            giftHolder.setGift(g);
        }
    }


    /**
     * Builds "prefix + number + unit" text, with the start prefix when isStart is true and the
     * remaining-time prefix otherwise.
     */
    public String getTimeText(Context context, Date date, boolean isStart) {
        // times[0] is shown with the day unit, times[1] with the hour unit and times[2] with the
        // minute unit.
        long[] times = TimeUtil.getDateLimitInfo(date);
        String dateStr = null;

        if (isStart) {//未开始
            // A negative day count gives the past-due text instead of a countdown.
            if (times[0] < 0) {
                dateStr = context.getResources().getString(ResourceUtil.string("text_past_due"));
            } else {
                // Under one day, hours are shown when positive, otherwise minutes; for example {0,
                // 5, 30} gives prefix + "5" + hour unit, and {0, 0, 30} gives prefix + "30" +
                // minute unit.
                if (times[0] == 0) {
                    if (times[1] > 0) {
                        dateStr = context.getResources().getString(ResourceUtil.string("text_start_gift")) + times[1] + context.getResources().getString(ResourceUtil.string("vote_hour"));
                    } else {
                        dateStr = context.getResources().getString(ResourceUtil.string("text_start_gift")) + times[2] + context.getResources().getString(ResourceUtil.string("vote_minute"));
                    }

                } else {
                    // One day or more shows only days, for example {3, 2, 10} gives prefix + "3" +
                    // day unit.
                    dateStr = context.getResources().getString(ResourceUtil.string("text_start_gift")) + times[0] + context.getResources().getString(ResourceUtil.string("vote_day"));
                }
            }
        } else {//进行中
            // Same branching as above with the remaining-time prefix.
            if (times[0] < 0) {
                dateStr = context.getResources().getString(ResourceUtil.string("text_past_due"));
            } else {
                if (times[0] == 0) {
                    if (times[1] > 0) {
                        dateStr = context.getResources().getString(ResourceUtil.string("text_residue_gift")) + times[1] + context.getResources().getString(ResourceUtil.string("vote_hour"));
                    } else {
                        dateStr = context.getResources().getString(ResourceUtil.string("text_residue_gift")) + times[2] + context.getResources().getString(ResourceUtil.string("vote_minute"));
                    }
                } else {
                    dateStr = context.getResources().getString(ResourceUtil.string("text_residue_gift")) + times[0] + context.getResources().getString(ResourceUtil.string("vote_day"));
                }
            }
        }
        return dateStr;
    }

    /**
     * Button states a row can take; each one maps to a text, background and enabled flag in
     * applyButtonType.
     */
    public static enum GiftButtonType {
        get, stockOut, look, noStart, over, ios, android
    }

    /**
     * Non-static so the click handlers can reach the adapter's listener, activity and updateGift.
     */
    protected class GiftViewHolder extends RecyclerView.ViewHolder {
        ImageView icon, iosBadge, androidBadge;
        TextView title, timeText, priceText, progressText;
        ProgressBar progressBar;
        TextView actionButton;
        private Gift gift;

        /**
         * The last state applied to this row's button.
         */
        private GiftButtonType buttonType;

        public void setGift(Gift gift) {
            this.gift = gift;
        }

        /**
         * Applies the state immediately, so a later call in onBindViewHolder replaces an earlier
         * one.
         */
        public void setButtonType(GiftButtonType buttonType) {
            this.buttonType = buttonType;
            this.applyButtonType(this.buttonType);
        }

        /**
         * Views are looked up once per holder by resource name through ResourceUtil and reused on
         * every bind.
         */
        public GiftViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(ResourceUtil.id("gift_icon"));
            title = (TextView) itemView.findViewById(ResourceUtil.id("gift_title"));
            androidBadge = (ImageView) itemView.findViewById(ResourceUtil.id("gift_android"));
            iosBadge = (ImageView) itemView.findViewById(ResourceUtil.id("gift_ios"));
            timeText = (TextView) itemView.findViewById(ResourceUtil.id("textGiftTime"));
            priceText = (TextView) itemView.findViewById(ResourceUtil.id("textGiftMoney"));
            progressBar = (ProgressBar) itemView.findViewById(ResourceUtil.id("progressBarGift"));
            progressText = (TextView) itemView.findViewById(ResourceUtil.id("textProgressGift"));
            actionButton = (TextView) itemView.findViewById(ResourceUtil.id("btnGift"));


            // The row click passes whatever gift is stored when the click happens, not the one
            // present when the holder was created.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onGiftClick(gift);
                    }
                }
            });
        }

        private void applyButtonType(GiftButtonType buttonType) {
            // Text colour is reset first because look sets yellow and a reused holder would
            // otherwise keep it.
            actionButton.setTextColor(itemView.getContext().getResources().getColor(ResourceUtil.color("gulu_colorWrite")));
            switch (buttonType) {
                case get:
                    // The only state whose dialog callback feeds back into the adapter.
                    actionButton.setEnabled(true);
                    actionButton.setText(ResourceUtil.string("text_get_gift"));
                    actionButton.setBackgroundResource(ResourceUtil.drawable("btn_gift_orange"));
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Nothing opens unless LoginChecker.checkLogin returns true for the
                            // activity.
                            if(LoginChecker.checkLogin(activity)) {
                                GiftDialog.builder(v.getContext()).show(gift, new Func1<Gift, Void>() {
                                    @Override
                                    public Void call(Gift value) {
                                        // The dialog hands back the Gift, and that gift's row is
                                        // redrawn.
                                        updateGift(value);
                                        return null;
                                    }
                                });
                            }
                        }
                    });
                    break;
                case stockOut:
                    // Disabled states set no listener; a disabled view performs no click, so a
                    // listener left from an earlier bind does not fire.
                    actionButton.setText(ResourceUtil.string("text_stockout"));
                    actionButton.setEnabled(false);
                    actionButton.setBackgroundResource(ResourceUtil.drawable("btn_gift_gray"));
                    break;
                // Outlined orange style with yellow text, for gifts whose coupon code is already
                // present.
                case look:
                    actionButton.setEnabled(true);
                    actionButton.setTextColor(itemView.getContext().getResources().getColor(ResourceUtil.color("gulu_yellow")));
                    actionButton.setText(ResourceUtil.string("text_check_gift"));
                    actionButton.setBackgroundResource(ResourceUtil.drawable("btn_gift_write_stroke_orange"));
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(LoginChecker.checkLogin(activity)) {
                                // The dialog gets no callback here, so closing it does not redraw
                                // the row.
                                GiftDialog.builder(v.getContext()).show(gift, null);
                            }
                        }
                    });
                    break;
                // Shown for gifts whose start time is still in the future.
                case noStart:
                    actionButton.setText(ResourceUtil.string("text_forthcoming"));
                    actionButton.setEnabled(false);
                    actionButton.setBackgroundResource(ResourceUtil.drawable("btn_gift_gray"));
                    break;
                case over:
                    actionButton.setText(ResourceUtil.string("text_past_due"));
                    actionButton.setEnabled(false);
                    actionButton.setBackgroundResource(ResourceUtil.drawable("btn_gift_gray"));
                    break;
                case ios:
                    actionButton.setText(ResourceUtil.string("text_limit_ios"));
                    actionButton.setEnabled(false);
                    actionButton.setBackgroundResource(ResourceUtil.drawable("btn_gift_gray"));
                    break;
                case android:
                    // Enabled with the orange style, but this case attaches no click listener of
                    // its own.
                    actionButton.setText(ResourceUtil.string("text_limit_android"));
                    actionButton.setEnabled(true);
                    actionButton.setBackgroundResource(ResourceUtil.drawable("btn_gift_orange"));
                    break;
            }
        }

    }

    /**
     * Receives the gift bound to a row when the row itself, outside the action button, is tapped.
     */
    public interface OnGiftClickListener {
        void onGiftClick(Gift gift);
    }
}
