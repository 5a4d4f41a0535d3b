/*
 * Shows one gift's details and the button to claim or view it. The Gift comes either from the
 * "gift" extra or, given the gameId and giftId extras, from GameApi.getGiftInfo; with neither, the
 * screen closes. bindData fills every view from the gift field and chooses the button state
 * through setGiftButton. It runs again after a claim in GiftDialog succeeds, which also sets
 * activityRefresh so the back action returns 1 as the result code. Page enter and leave events are
 * sent in onResume and onPause, keyed by the gift id.
 */
package cn.peltevan.gacha.gquan.module.detail;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.Common;
import cn.peltevan.common.config.GameMap;
import cn.peltevan.common.model.Gift;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.gquan.GquanBaseActivity;
import cn.peltevan.gacha.gquan.module.widget.CHeaderWidget;
import cn.peltevan.gacha.gquan.popup.GiftDialog;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.Date;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GiftDetailActivity extends GquanBaseActivity {
    TextView btnGift;
    ImageView giftIcon;
    TextView giftTitle,mTvForPlatforms;
    TextView textGiftTime;
    TextView textGiftMoney;
    ProgressBar progressBarGift;
    TextView textProgressGift;
    TextView textGiftIntro;
    TextView textGiftServers;
    TextView textGiftValidity;
    TextView textGiftUsage;
    TextView btnGiftInItem;
    TextView textGiftContent;
    private Gift gift;
    private int activityRefresh;//0:不需要刷新 1:需要刷新
    private String enteredGiftId;

    /**
     * Button states; setGiftButton maps each one to a text, a background and an enabled flag.
     */
    public enum GiftButtonType {get, stockOut, look, noStart, over, ios, android}

    @Override
    public void onResume() {
        super.onResume();
        // When the gift is still loading from the network, no enter event is sent; the stored id
        // lets onPause report the matching leave.
        Long giftId = gift != null ? gift.getId() : null;
        if (giftId != null) {
            enteredGiftId = giftId.toString();
            Statistics.enterPage(PageType.giftDetail,"礼包详情",enteredGiftId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends a leave only after an enter, then clears the id so a second pause does not report
        // twice.
        if (enteredGiftId != null) {
            Statistics.leavePage(PageType.giftDetail,"礼包详情",enteredGiftId);
            enteredGiftId = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_gift_detail);
        giftIcon = (ImageView) findViewById(R.id.gift_icon);
        giftTitle = (TextView) findViewById(R.id.gift_title);
        mTvForPlatforms = (TextView) findViewById(R.id.tv_for_platform);
        textGiftTime = (TextView) findViewById(R.id.textGiftTime);
        textGiftMoney = (TextView) findViewById(R.id.textGiftMoney);
        progressBarGift = (ProgressBar) findViewById(R.id.progressBarGift);
        textProgressGift = (TextView) findViewById(R.id.textProgressGift);
        textGiftIntro = (TextView) findViewById(R.id.textGiftIntro);
        textGiftServers = (TextView) findViewById(R.id.textGiftServers);
        textGiftValidity = (TextView) findViewById(R.id.textGiftValidity);
        textGiftUsage = (TextView) findViewById(R.id.textGiftUsage);
        textGiftContent = (TextView) findViewById(R.id.textGiftContent);
        btnGift = (TextView) findViewById(R.id.tv_get_gift);
        btnGiftInItem = (TextView) findViewById(R.id.btnGift);

        gift = (Gift) getIntent().getExtras().getSerializable(("gift"));

        // -1 is the default when no gameId extra was given; the fetch path needs both a gameId and
        // a non-empty giftId.
        long gameId = getIntent().getLongExtra("gameId",-1);
        String giftId = getIntent().getStringExtra("giftId");
        if (gift != null) {
            bindData();
        } else if (gameId!=-1 && !TextUtils.isEmpty(giftId)){
            getGiftInfo(gameId,giftId);
        } else {
            finish();
        }

        CHeaderWidget cHeaderWidget=new CHeaderWidget(getWindow().getDecorView(),null,R.string.text_gift_detail,null);
        cHeaderWidget.setBackCallback(new Func0<Object>() {
            @Override
            public Object call() {
                // The result code is activityRefresh: 1 after a claim during this visit, otherwise
                // the default 0.
                setResult(activityRefresh);
                finish();
                return null;
            }
        });
    }

    /**
     * Needs gift to be non-null; it runs from onCreate, after a fetch and after a claim, and
     * resets every view each time.
     */
    private void bindData() {
        if (gift.getGame() != null) {
            AliImage.load(gift.getGame().getIcon().getUrl()).widthDp(66).cornerDp(12).into(giftIcon);
        } else {
            giftIcon.setImageResource(R.drawable.solid_e7edec_corner_12dp);
        }
        btnGiftInItem.setVisibility(View.GONE);
        giftTitle.setText(gift.getName());

        // Button priority: an existing coupon code gives look; otherwise an iOS-only gift gives
        // ios; otherwise remaining stock (total above used) gives get; otherwise stockOut. The
        // date checks below can then override this with noStart or over.
        if (gift.getCouponCode() != null && !gift.getCouponCode().isEmpty()) {
            setGiftButton(GiftButtonType.look);
        } else if (gift.onlyForIOS()) {
            setGiftButton(GiftButtonType.ios);
        } else if (gift.getTotal() > gift.getUsed()) {
            setGiftButton(GiftButtonType.get);
        } else {
            setGiftButton(GiftButtonType.stockOut);
        }

        // A start date in the future wins: the text counts down to the start and the button
        // becomes noStart. An unset end date shows the forever text. A past end date turns the
        // button to over and shows that date. Otherwise the time left until the end is shown.
        if (gift.getStartAt() != null && gift.getStartAt().getTime() > System.currentTimeMillis()) {
            textGiftTime.setText(backDateLimitInfo(getApplicationContext(), gift.getStartAt(), true));
            setGiftButton(GiftButtonType.noStart);
        } else if (gift.getEndAt() == null) {
            textGiftTime.setText(R.string.text_gift_forever);
        } else if (gift.getEndAt() != null && gift.getEndAt().getTime() < System.currentTimeMillis()) {
            setGiftButton(GiftButtonType.over);
            textGiftTime.setText(TimeUtil.getSmartTime(gift.getEndAt()));
        } else {
            textGiftTime.setText(backDateLimitInfo(getApplicationContext(), gift.getEndAt(), false));
        }

        textGiftMoney.setText(gift.getPrice()+"G");

        // The remaining count, total minus used, is drawn in the level-3 text colour, and the
        // total is added after it; total 100 and used 30 gives "70 /100" with 70 coloured.
        String strUsedCount = "" + (gift.getTotal() - gift.getUsed());
        SpannableStringBuilder builder = new SpannableStringBuilder(strUsedCount);
        ForegroundColorSpan grayColor = new ForegroundColorSpan(getResources().getColor(R.color.text_level_3));
        builder.setSpan(grayColor, 0, strUsedCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textProgressGift.setText(builder);
        textProgressGift.append(" /" + gift.getTotal());

        // The remaining share of stock is scaled to 0..1000 for a finer bar; 70 left of 100 gives
        // 0.7 and progress 700, and a computed 0 is shown as 1 so a sliver stays visible.
        float rate = (gift.getTotal() - gift.getUsed()) / (float) gift.getTotal();
        progressBarGift.setMax(1000);
        int progress = (int) (1000 * rate);
        progressBarGift.setProgress(progress == 0 ? 1 : progress);

        //设置平台
        boolean bAndroid = gift.getPlatformIds().contains(1);
        // Platform ids 1 and 2 are named through GameMap; with both present the names are joined
        // by a slash, and with neither the text is not set here.
        boolean bIos = gift.getPlatformIds().contains(2);
        String platformNameAndroid = GameMap.getPlatformName(String.valueOf(1));
        String platformNameiOs = GameMap.getPlatformName(String.valueOf(2));
        if(bAndroid&&bIos){
            mTvForPlatforms.setText(platformNameAndroid+"/"+platformNameiOs);
        }else{
            if(bAndroid){
                mTvForPlatforms.setText(platformNameAndroid);
            }
            if(bIos){
                mTvForPlatforms.setText(platformNameiOs);
            }
        }

        textGiftIntro.setText(Html.fromHtml(gift.getDescription()));
        // Cleared first so that a rebind after a claim does not add the content lines twice; each
        // item then becomes one line with its name, quantity and unit string.
        textGiftContent.setText("");
        for (Gift.Content content : gift.getContent()) {
            textGiftContent.append(content.getName() + " " + content.getQuantity() + getResources().getString(R.string.sigle));
            textGiftContent.append("\n");
        }
        textGiftServers.setText(Html.fromHtml(gift.getRegion()));
        textGiftUsage.setText(Html.fromHtml(gift.getUsage()));
        // LinkMovementMethod makes links in the HTML-rendered texts clickable.
        textGiftIntro.setMovementMethod(LinkMovementMethod.getInstance());
        textGiftServers.setMovementMethod(LinkMovementMethod.getInstance());
        textGiftUsage.setMovementMethod(LinkMovementMethod.getInstance());

        // An unset expiry shows the forever text; otherwise TimeUtil.getSmartTime formats the
        // date.
        if (gift.getExpireAt() == null)
            textGiftValidity.setText(R.string.text_gift_forever);
        else
            textGiftValidity.setText(TimeUtil.getSmartTime(gift.getExpireAt()));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setGiftButton(GiftButtonType buttonType) {
        // Text colour goes back to white first because only look turns it yellow; without this, a
        // rebind into another state would keep the yellow text.
        btnGift.setTextColor(getResources().getColor(R.color.white));
        switch (buttonType) {
            case get:
                btnGift.setEnabled(true);
                btnGift.setText(R.string.text_get_gift);
                btnGift.setBackgroundResource(R.drawable.button_bigyellow);
                // Logged-out users go to login. Logged-in users get GiftDialog, whose callback
                // replaces gift with the returned one, sets activityRefresh and rebinds, so the
                // button follows the new gift's state, such as look once it has a coupon code.
                btnGift.setOnClickListener(view -> {
                    if(UserUtils.isLogin(GiftDetailActivity.this)){
                        GiftDialog.builder(view.getContext()).show(gift, new Func1<Gift, Void>() {
                            @Override
                            public Void call(Gift gift) {
                                GiftDetailActivity.this.gift = gift;

                                activityRefresh = 1;
                                GiftDetailActivity.this.bindData();
                                return null;
                            }
                        });
                    }else{
                        Router.toLogin(Common.context);
                    }
                });
                break;
            case stockOut:
                btnGift.setText(R.string.text_stockout);
                btnGift.setEnabled(false);
                btnGift.setBackgroundResource(R.drawable.button_biggary);
                break;
            case look:
                btnGift.setEnabled(true);
                btnGift.setTextColor(getResources().getColor(R.color.gulu_yellow));
                btnGift.setText(R.string.text_check_gift);
                btnGift.setBackgroundResource(R.drawable.button_bigline);

                btnGift.setOnClickListener(view -> {
                    if(UserUtils.isLogin(GiftDetailActivity.this)){
                        // Opens the dialog with no callback, only to display the gift; nothing
                        // happens when logged out.
                        GiftDialog.builder(view.getContext()).show(gift, null);
                    }

                });
                break;
            case noStart:
                btnGift.setText(R.string.text_forthcoming);
                btnGift.setEnabled(false);
                btnGift.setBackgroundResource(R.drawable.button_biggary);
                break;
            case over:
                btnGift.setText(R.string.text_past_due);
                btnGift.setEnabled(false);
                btnGift.setBackgroundResource(R.drawable.button_biggary);
                break;
            case ios:
                btnGift.setText(R.string.text_limit_ios);
                btnGift.setEnabled(false);
                btnGift.setBackgroundResource(R.drawable.button_biggary);
                break;
            case android:
                btnGift.setText(R.string.text_limit_android);
                btnGift.setEnabled(false);
                btnGift.setBackgroundResource(R.drawable.button_biggary);
                break;
        }
    }

    private void getGiftInfo(long gameId, String giftId){
        unsubscribe();
        // The request runs on the io scheduler and delivers on the main thread, because bindData
        // touches views.
        subscription= ApiService.getApi(GameApi.class).getGiftInfo(gameId,giftId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResultModel<Gift>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error only a toast appears, and the screen stays open with
                        // its views unfilled.
                        Log.i("error",e.toString());
                        ToastUtil.show("网络请求错误");
                    }

                    @Override
                    public void onNext(ApiResultModel<Gift> giftApiResultModel) {
                            // A response without data closes the screen, just like having neither
                            // an extra gift nor ids to fetch with.
                            gift = giftApiResultModel.getData();
                            if(gift!=null){
                                bindData();
                            }else{
                                finish();
                            }
                    }
                });
    }

    /**
     * Builds the countdown text from TimeUtil.getDateLimitInfo. Index 0 is read as days, 1 as
     * hours and 2 as minutes, matching the units appended. A negative day count gives the past-due
     * text; zero days gives hours when above 0, else minutes; otherwise days. The start flag picks
     * the text_start_gift prefix over text_residue_gift. For example, start false with {0, 5, 12}
     * gives the residue prefix, then 5, then the hour unit.
     */
    public String backDateLimitInfo(Context context, Date lDate, boolean start) {
        long[] lTime = TimeUtil.getDateLimitInfo(lDate);

        if (start) {
            if (lTime[0] < 0)
                return context.getResources().getString(R.string.text_past_due);
            else if (lTime[0] == 0) {
                if (lTime[1] > 0)
                    return context.getResources().getString(R.string.text_start_gift) + lTime[1] + context.getResources().getString(R.string.vote_hour);
                else
                    return context.getResources().getString(R.string.text_start_gift) + lTime[2] + context.getResources().getString(R.string.vote_minute);
            } else
                return context.getResources().getString(R.string.text_start_gift) + lTime[0] + context.getResources().getString(R.string.vote_day);
        } else {
            if (lTime[0] < 0)
                return context.getResources().getString(R.string.text_past_due);
            else if (lTime[0] == 0)
                if (lTime[1] > 0)
                    return context.getResources().getString(R.string.text_residue_gift) + lTime[1] + context.getResources().getString(R.string.vote_hour);
                else
                    return context.getResources().getString(R.string.text_residue_gift) + lTime[2] + context.getResources().getString(R.string.vote_minute);
            else
                return context.getResources().getString(R.string.text_residue_gift) + lTime[0] + context.getResources().getString(R.string.vote_day);

        }
    }
}
