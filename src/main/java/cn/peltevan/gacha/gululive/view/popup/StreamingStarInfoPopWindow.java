/*
 * Centered card about the streaming user. setUserInfo fills in the name, sign, fan and following
 * counts, gender and level icons and avatar, and setLiveTitle sets the title. show starts a
 * once-per-second timer that displays how long the stream has been live, counting from the value
 * given to setLiveBeginTime, so that value should be set before show. Dismissing stops the timer,
 * and the next show recomputes the elapsed time from the begin time. The close button dismisses
 * the popup; the live-center button opens LivePersonCenterActivity.
 */
package cn.peltevan.gacha.gululive.view.popup;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.LevelHelper;
import cn.peltevan.gacha.gululive.rx.SimpleSubscriber;
import cn.peltevan.gacha.gululive.utils.LiveUtils;
import cn.peltevan.gacha.gululive.view.activitys.LivePersonCenterActivity;
import cn.peltevan.common.ui.widget.CircleImageView;

import com.peltevan.basedomain.entity.LiveUserInfo;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class StreamingStarInfoPopWindow extends BasePopupWindow {

    @BindView(R.id.imageBtnClose)
    ImageButton imageBtnClose;
    @BindView(R.id.imageviewAvatar)
    CircleImageView imageviewAvatar;
    @BindView(R.id.tvSended)
    TextView tvUserName;
    @BindView(R.id.imageviewLevel)
    ImageView imageviewLevel;
    @BindView(R.id.linearUseInfo)
    LinearLayout linearUseInfo;
    @BindView(R.id.tvStarSign)
    TextView tvStarSign;
    @BindView(R.id.lineanAttention)
    LinearLayout lineanAttention;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvLiveTitile)
    TextView tvLiveTitile;
    @BindView(R.id.tvLiveTime)
    TextView tvLiveTime;
    @BindView(R.id.tvAttentionCount)
    TextView tvAttentionCount;
    @BindView(R.id.fanCount)
    TextView fanCount;
    private Resources resources;

    /**
     * Non-null while the timer runs. show uses it as a guard, so repeated show calls without a
     * dismiss do not start a second timer.
     */
    private Subscription timeSubscription;
    /**
     * Treated as milliseconds since the epoch, because show subtracts it from
     * System.currentTimeMillis. If it is left at 0, the timer counts from the epoch.
     */
    private long liveBeginTime;

    // elapsed live time in seconds
    private long timeDiff;
    private LiveUserInfo liveUserInfo;

    public StreamingStarInfoPopWindow(Context context) {
        super(context);
        resources = context.getResources();
    }

    @Override
    public int getPopLayoutRes() {
        return R.layout.live_share_pop_streaming;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.btnLiveCenter, R.id.imageBtnClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLiveCenter:
                // Opens the personal center without dismissing this popup.
                Intent intent = new Intent(context, LivePersonCenterActivity.class);
                context.startActivity(intent);
                break;
            case R.id.imageBtnClose:
                dismiss();
                break;
        }
    }

    @Override
    public void initWidthAndHeight() {
        popupWindow.setWidth(DisplayUtil.dp2px(307));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show(View contentView) {
        showAtLocation(contentView, Gravity.CENTER, 0, 0);
        if (timeSubscription == null) {
            LogUtil.d("|------liveBeginTime is " + liveBeginTime + "  System.CurrentTimeInMillons is " + (System.currentTimeMillis()));
            // Integer division drops the partial second. For example, 125,700 ms since the begin
            // time gives 125.
            timeDiff = ((System.currentTimeMillis() - liveBeginTime) / 1000);
            // interval emits on RxJava's computation scheduler. observeOn moves both map and
            // onNext onto the main thread, so timeDiff is changed only there and the text view is
            // updated from the UI thread.
            timeSubscription = Observable
                    .interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Func1<Long, String>() {
                        @Override
                        public String call(Long aLong) {
                            LogUtil.e("-----time thread is " + Thread.currentThread().getName());
                            // Incremented before formatting, so the first tick, one second after
                            // show, displays the initial difference plus one.
                            timeDiff += 1;
                            // Hours, minutes and seconds, each padded to at least two digits. For
                            // example, timeDiff 3725 gives 3725/3600 = 1, (3725%3600)/60 = 2 and
                            // 3725%60 = 5, shown as 01:02:05. Hours widen to three digits only
                            // past 99.
                            String aliveTime = String.format("%02d", timeDiff / 3600) + ":" + String.format("%02d", (timeDiff % 3600) / 60) + ":" + String.format("%02d", (timeDiff) % 60);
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
                            LogUtil.e("---live timer -onSendError is " + e);
                        }
                    });
        }
    }

    /**
     * Does nothing when no timer runs. Nulling the field lets the next show start a fresh timer.
     */
    public void release() {
        if (timeSubscription != null) {
            timeSubscription.unsubscribe();
            timeSubscription = null;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        release();
    }

    /**
     * liveUserInfo must be non-null and the views must be bound. Sex 1 selects the male icon, 2
     * the female icon and any other value a neutral icon, each drawn to the right of the name.
     */
    public void setUserInfo(LiveUserInfo liveUserInfo) {
        this.liveUserInfo = liveUserInfo;
        tvStarSign.setText(liveUserInfo.getSign());
        tvUserName.setText(liveUserInfo.getUserName());
        fanCount.setText(LiveUtils.numFormatEnglish(liveUserInfo.getFansCount()));
        tvAttentionCount.setText(LiveUtils.numFormatEnglish(liveUserInfo.getFollowingCount()));
        if (liveUserInfo.getSex() == 1) {
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_male), null);
        } else if (liveUserInfo.getSex() == 2) {
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_female), null);
        } else {
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_gender_guess), null);
        }
        imageviewLevel.setImageDrawable(resources.getDrawable(LevelHelper.getLiveLevelIcon(liveUserInfo.getUserGrade())));
        AliImage.load(liveUserInfo.getAvatar()).into(imageviewAvatar);
    }


    public void setLiveTitle(String liveTitle) {
        tvLiveTitile.setText(liveTitle);
    }

    public void setLiveBeginTime(long liveBeginTime) {
        this.liveBeginTime = liveBeginTime;
    }
}
