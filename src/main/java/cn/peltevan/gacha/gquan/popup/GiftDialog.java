/*
 * Shows a non-cancelable dialog for one gift. If the gift already has a coupon code, the dialog
 * shows that code with its usage text and a copy button; otherwise it shows the game, the gift
 * name and the price, with a button that redeems the gift. builder inflates the layout, binds
 * every view and click listener through setView, and creates the Dialog. show then stores the gift
 * and callback, displays the dialog and calls bindData. The redeem button runs getCoupon, which
 * requests a coupon on an IO thread and handles the reply on the main thread, rebinding the same
 * views.
 */
package cn.peltevan.gacha.gquan.popup;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.peltevan.common.model.Coupon;
import cn.peltevan.common.model.Gift;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.network.ErrorHandler;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GiftDialog {

    /**
     * Use this factory rather than the bare constructor: the constructor leaves view and
     * giftDialog null, so show on such an instance throws NullPointerException at setCancelable.
     * setView can run before the Dialog exists because its listeners read giftDialog only when
     * clicked.
     */
    public static GiftDialog builder(Context context) {
        GiftDialog topicRewardDialog = new GiftDialog(context);
        topicRewardDialog.setView(LayoutInflater.from(context)
                .inflate(R.layout.popup_gift_confirm, null));

        topicRewardDialog.giftDialog = new Dialog(context, R.style.gulu_gquan_reward_dialog);
        return topicRewardDialog;
    }


    private Context mContext;
    private View view;
    Dialog giftDialog;

    LinearLayout layoutGiftConfirm;
    LinearLayout layoutCoupon;
    ImageView btnPopupGiftClose;

    /**
     * 未兑换前Layout
     **/
    ImageView imgHeader;
    TextView textGquanTitle;
    TextView textGiftTitle;
    TextView textGiftMoney;
    TextView textPlatform;
    TextView btnGiftGet;

    /**
     * 已兑换后Layout
     **/
    TextView textCoupon;
    TextView btnCouponCopy;
    TextView textMethod;

    Subscription subscription;


    public GiftDialog(Context context) {
        mContext = context;
    }

    private Gift gift;
    Func1<Gift, Void> callback;

    public GiftDialog show(Gift gift, Func1<Gift, Void> callback) {
        this.gift = gift;
        this.callback = callback;
        // With cancel disabled, the back key and outside taps do not close the dialog, so the
        // close button is the only way out.
        giftDialog.setCancelable(false);
        giftDialog.setContentView(view);
        giftDialog.show();
        // Binding after show means each call to show re-renders for the gift passed in.
        bindData();
        return this;
    }



    /**
     * The layout is chosen by the coupon code. A non-null, non-empty code shows the coupon layout,
     * with the usage text rendered from HTML. A null or empty code, for example "", shows the
     * confirm layout.
     */
    private void bindData(){

        if (gift.getCouponCode() != null && !gift.getCouponCode().isEmpty()){
            layoutGiftConfirm.setVisibility(View.GONE);
            layoutCoupon.setVisibility(View.VISIBLE);
            textCoupon.setText(gift.getCouponCode());
            textMethod.setText(Html.fromHtml(gift.getUsage()));
        }else{
            layoutGiftConfirm.setVisibility(View.VISIBLE);
            layoutCoupon.setVisibility(View.GONE);
            AliImage.load(UserUtils.getIconImage(gift.getGame().getIcon().getUrl()))
                    .into(imgHeader);
            textGquanTitle.setText(gift.getGame().getTitle());
            textGiftTitle.setText(gift.getName());
            String consume = giftDialog.getContext().getResources()
                    .getString(R.string.text_have_consume);

            // The whole consume label is coloured grey. Because the span is EXCLUSIVE_EXCLUSIVE,
            // the price appended next keeps the default colour; a price of 50 shows the grey label
            // followed by "50G".
            SpannableStringBuilder builder = new SpannableStringBuilder(consume);
            ForegroundColorSpan greyColor = new ForegroundColorSpan(
                    ContextCompat.getColor(mContext, R.color.text_level_3));
            builder.setSpan(greyColor, 0, consume.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textGiftMoney.setText(builder);
            textGiftMoney.append(gift.getPrice() + "G");
            textPlatform.setText(mContext.getResources().getString(R.string.text_apply_platform));
        }
    }

    /**
     * The button is disabled to block duplicate requests while one is pending. onError and a
     * refused redeem enable it again; on success the coupon layout replaces it.
     */
    private void getCoupon(){
        btnGiftGet.setEnabled(false);
        // Any earlier request is cancelled before a new one starts, so only the latest request can
        // deliver a result.
        unSubscription();
        // The request is keyed by the gift's game id and the gift id.
        subscription = ApiService.getApi(GameApi.class)
                .getGiftCoupon(gift.getGame().getId(), gift.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<Coupon>>() {
                    @Override
                    public void onCompleted() {
                        unSubscription();
                    }

                    @Override
                    public void onError(Throwable e) {
                        NewToast.show(ErrorHandler.getErrorMessage(e), false);
                        unSubscription();
                        btnGiftGet.setEnabled(true);
                    }

                    @Override
                    public void onNext(ApiResultModel<Coupon> topicApiResultModel) {
                        // Only code 200 stores the coupon. Any other code shows the server's
                        // message and enables the button again.
                        if (topicApiResultModel.getCode() == 200) {
                            Coupon result = topicApiResultModel.getData();
                            gift.setCouponCode(result.getCode());
                            // The used count is raised locally by one instead of being fetched
                            // again.
                            gift.setUsed(gift.getUsed() + 1);
                            // Now that a coupon code is set, rebinding swaps the confirm layout
                            // for the coupon layout, as long as the server returned a non-empty
                            // code.
                            bindData();
                            // The callback receives the same, already updated Gift object, so
                            // callers see the new code and used count.
                            if (callback != null){
                                callback.call(gift);
                            }
                        } else {
                            NewToast.show(topicApiResultModel.getErrorMessage(), false);
                            btnGiftGet.setEnabled(true);
                        }
                    }
                });
    }

    /**
     * Does nothing when no request was made or the last one has already finished, so it can be
     * called repeatedly.
     */
    public void unSubscription() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Looks up every view once and attaches the close, redeem and copy listeners. The later
     * methods use these fields directly, so this must run before show.
     */
    private void setView(View view) {
        this.view = view;
        layoutGiftConfirm = (LinearLayout) view.findViewById(R.id.layoutGiftConfirm);
        layoutCoupon = (LinearLayout) view.findViewById(R.id.layoutCoupon);
        btnPopupGiftClose = (ImageView) view.findViewById(R.id.btnPopupGiftClose);
        imgHeader = (ImageView) view.findViewById(R.id.imgHeader);
        textGquanTitle = (TextView) view.findViewById(R.id.textGquanTitle);
        textGiftTitle = (TextView) view.findViewById(R.id.textGiftTitle);
        textGiftMoney = (TextView) view.findViewById(R.id.textGiftMoney);
        textPlatform = (TextView) view.findViewById(R.id.textPlatform);
        btnGiftGet = (TextView) view.findViewById(R.id.btnGiftGet);
        textCoupon = (TextView) view.findViewById(R.id.textCoupon);
        btnCouponCopy= (TextView) view.findViewById(R.id.btnCouponCopy);
        textMethod = (TextView) view.findViewById(R.id.textMethod);

        btnPopupGiftClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                giftDialog.dismiss();
            }
        });

        btnGiftGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCoupon();
            }
        });

        btnCouponCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(
                        Context.CLIPBOARD_SERVICE);
                // Copies the text currently shown in textCoupon, labelled "coupon", rather than
                // reading the gift object.
                ClipData cd = ClipData.newPlainText("coupon", textCoupon.getText());
                cm.setPrimaryClip(cd);
                ToastUtil.show(mContext.getResources()
                        .getString(R.string.text_topic_copied));
            }
        });

    }
}
