/*
 * Shows a centered popup with a live streamer's profile (sign, name, gender icon, level icon,
 * avatar, fan and following counts), the stream title and a running on-air clock. The host fills
 * it through fillUserInfo, setLiveTitle and setLiveBeginTime, then calls show. show starts a
 * one-second Rx timer that rewrites tvLiveTime, and dismiss, by way of release, unsubscribes it.
 * The close and report buttons both go through dismiss, so either one also stops the timer.
 * setLiveBeginTime must come before show, because the start offset is read only when the timer is
 * created.
 */
package cn.peltevan.gacha.gululive.view.popup;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.LevelHelper;
import cn.peltevan.gacha.gululive.rx.SimpleSubscriber;
import cn.peltevan.gacha.gululive.utils.LiveUtils;
import cn.peltevan.common.ui.widget.CircleImageView;

import com.peltevan.basedomain.entity.LiveUserInfo;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class LiveStarInfoPopupWindow extends BasePopupWindow {

    @BindView(R.id.btnReport)
    TextView btnReport;

    @BindView(R.id.imageBtnClose)
    ImageButton imageBtnClose;
    @BindView(R.id.imageviewAvatar)
    CircleImageView imageviewAvatar;
    @BindView(R.id.tvSended)
    TextView tvSended;
    @BindView(R.id.imageviewLevel)
    ImageView imageviewLevel;

    private final Resources resources;

    @BindView(R.id.linearUseInfo)
    LinearLayout linearUseInfo;

    @BindView(R.id.tvStarSign)
    TextView tvStarSign;

    @BindView(R.id.tvAttentionCount)
    TextView tvAttentionCount;
    @BindView(R.id.fanCount)
    TextView fanCount;

    @BindView(R.id.lineanAttention)
    LinearLayout lineanAttention;
    @BindView(R.id.line)
    View line;


    /**
     * Epoch milliseconds, compared with System.currentTimeMillis in show and read only when a new
     * timer subscription is created.
     */
    long liveBeginTime;//直播开始时间
    SpannableStringBuilder liveOnTime = new SpannableStringBuilder();//直播已上线时间

    @BindView(R.id.tvLiveTitile)
    TextView tvLiveTitile;

    @BindView(R.id.tvLiveTime)
    TextView tvLiveTime;

    UserInfoListener userInfoListener;

    private LiveUserInfo liveUserInfo;
    private ForegroundColorSpan foregroundColorSpan;

    /**
     * Follow state last passed to updateAttentionStatus.
     */
    private boolean hasFollowed;

    public LiveStarInfoPopupWindow(Context context) {
        super(context);
        resources = context.getResources();

    }

    @Override
    public int getPopLayoutRes() {
        return R.layout.live_star_popup;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.imageBtnClose, R.id.btnReport})
    public void onClick(View view) {
        switch (view.getId()) {
            // Report only shows a success toast and closes; closing through dismiss also stops the
            // clock.
            case R.id.btnReport://举报信息
                ToastUtil.show("举报成功");
                dismiss();
                break;
            case R.id.imageBtnClose://关闭弹窗
                dismiss();
                break;
        }
    }


    @Override
    public void initWidthAndHeight() {
        // show centers the window, so subtracting 35 dp twice leaves a 35 dp margin on each side
        // of the screen.
        popupWindow.setWidth(DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(35 * 2));
        popupWindow.setHeight(
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

    }


    /**
     * Needs a non-null user and already bound views, and overwrites every profile field on each
     * call; the counts go through LiveUtils.numFormatEnglish, while updateAttentionStatus later
     * rewrites fanCount with LiveUtils.numFormat.
     */
    public void fillUserInfo(LiveUserInfo liveUserInfo) {
        this.liveUserInfo = liveUserInfo;///数据信息
       /* 设置主播的Sign*/
        tvStarSign.setText(liveUserInfo.getSign());
        tvSended.setText(liveUserInfo.getUserName());
        fanCount.setText(LiveUtils.numFormatEnglish(liveUserInfo.getFansCount()));

        tvAttentionCount.setText(LiveUtils.numFormatEnglish(liveUserInfo.getFollowingCount()));

        // The gender drawable sits to the right of the name: 1 picks the male icon, 2 the female
        // icon, and any other value, including 0 or a negative, the unknown icon.
        if (liveUserInfo.getSex() == 1) {//男
            tvSended.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_male), null);//man
        } else if (liveUserInfo.getSex() == 2) {//女
            tvSended.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_female), null);//woman
        } else {//保密
            tvSended.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_gender_guess), null);//guess
        }
        imageviewLevel.setImageDrawable(resources.getDrawable(LevelHelper.getLiveLevelIcon(liveUserInfo.getUserGrade())));//用户的等级

        AliImage.load(liveUserInfo.getAvatar()).into(imageviewAvatar);//设置头像


    }


    public void setLiveTitle(String liveTitle) {
        tvLiveTitile.setText(liveTitle);//直播标题
    }

    public void setLiveBeginTime(long liveBeginTime) {
        this.liveBeginTime = liveBeginTime; //开播时间
    }

    /**
     * Replaces only the fan count text; the following count keeps the value set by fillUserInfo.
     */
    public void updateAttentionStatus(int count, boolean hasFollowed) {
        this.hasFollowed = hasFollowed;
        fanCount.setText(LiveUtils.numFormat(count));
    }


    public void setUserInfoListener(UserInfoListener userInfoListener) {
        this.userInfoListener = userInfoListener;
    }

    @Override
    public void show(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
        // The null check keeps repeated show calls from stacking timers; release nulls the
        // subscription, so a show after dismiss starts a fresh timer re-synced to liveBeginTime.
        if (timeSubscription == null) {
            LogUtil.d("|------liveBeginTime is " + liveBeginTime + "  System.CurrentTimeInMillons is " + System.currentTimeMillis());
            // Whole seconds elapsed when the popup opens; integer division drops the milliseconds,
            // e.g. 3,725,400 ms gives 3725.
            timeDiff = (System.currentTimeMillis() - liveBeginTime) / 1000;
            // interval ticks on RxJava's default computation scheduler, and observeOn placed
            // before map moves both map and onNext to the main thread, so timeDiff and tvLiveTime
            // are only touched there.
            timeSubscription = Observable.interval(1l, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Func1<Long, String>() {
                        @Override
                        public String call(Long aLong) {
                            LogUtil.e("-----time thread is " + Thread.currentThread().getName());
                            // Incremented before formatting because each tick marks one more
                            // second since the offset was taken in show.
                            timeDiff++;
                            // Formats as HH:MM:SS, e.g. timeDiff 3725 gives 01:02:05 (3725/3600 =
                            // 1, 3725%3600/60 = 2, 3725%60 = 5); hours are not wrapped at 24 and
                            // print more than two digits past 99.
                            String aliveTime = String.format("%02d", (timeDiff / 3600)) + ":" + String.format("%02d", timeDiff % 3600 / 60) + ":" + String.format("%02d", (timeDiff % 60));
                            return aliveTime;
                        }
                    })
                    .subscribe(new SimpleSubscriber<String>() {
                        @Override
                        public void onNext(String time) {
                            super.onNext(time);
                            tvLiveTime.setText(time);
                            LogUtil.e("---onNext--time thread is " + Thread.currentThread().getName());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // An error ends the stream and leaves the last time on screen, while
                            // timeSubscription stays non-null, so a later show does not start a
                            // new timer until release runs.
                            LogUtil.e("---live timer -onSendError is " + e);

                        }
                    });

        }
    }

    private long timeDiff;
    private Subscription timeSubscription;

    @Override
    public void dismiss() {
        // The window closes first, then the timer is stopped.
        super.dismiss();
        release();
    }

    /*
    * 释放计时
    * */
    public void release() {
        // The null check lets release run any number of times; the host can also call it directly
        // when the screen goes away without dismiss.
        if (timeSubscription != null) {
            timeSubscription.unsubscribe();
            timeSubscription = null;
        }
    }


    public interface UserInfoListener {

        void onClickAttention();

        void onClickUnAttention();
    }


}
