/*
 * Shows a full-screen ad picked at random from the cached app config, with a skip label that
 * counts down before the main screen opens. onCreate loads the ad image and starts the countdown
 * only when the config holds ads. A java.util.Timer ticks on a background thread and posts each
 * step through a main-thread Handler; that step decrements the shared countdownSeconds and either
 * updates the label or leaves for MainActivity. Tapping the label skips straight to the main
 * screen, and tapping the image opens the main screen and then, through openAdTarget, the page the
 * ad points to. onDestroy cancels the timer and clears queued posts.
 */
package cn.peltevan.gacha;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.Utils;
import cn.peltevan.gacha.common.activity.WebViewActivity;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.gululive.view.activitys.LivePlayingActivity;
import cn.peltevan.gacha.gululive.view.activitys.ObsLiveActivity;
import cn.peltevan.common.model.AdvertisementChannel;
import cn.peltevan.common.model.AdvertisementInfo;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.OverAllConfig;
import cn.peltevan.gacha.module.comic.activity.ComicDetailActivity;
import cn.peltevan.gacha.module.info.activity.InformationDetailActivity;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peltevan.basedomain.constant.BaseDomainConstants;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 限时广告
 */
public class AdvertisementActivity extends Activity {

    @BindView(R.id.mTimeCut)
    TextView mTimeCut;
    @BindView(R.id.mAdvertistmentBackground)
    ImageView mAdvertistmentBackground;
    @BindView(R.id.rl_bottom_logo)
    RelativeLayout rlBottomLogo;

    /**
     * Changed only on the main thread, and each tick subtracts one before checking. Starting from
     * 4, the label shows 3, 2, 1, 0, and the fifth tick reaches -1 and leaves the screen.
     */
    private int countdownSeconds = 4; //倒计时秒数

    /**
     * Created once by startCountdown and never reset to null, so once stopCountdown cancels it the
     * countdown cannot restart in this instance.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Created with the activity on the main thread, so runnables posted to it from the timer
     * thread run where views may be touched.
     */
    private Handler handler = new Handler();

    /**
     * Stays null when the config has no ads; the image click then skips openAdTarget, and no
     * countdown is ever started.
     */
    private AdvertisementInfo advertisement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app_advertistment);
        // Binding must follow setContentView, because it looks the annotated views up in the
        // inflated layout.
        ButterKnife.bind(this);

        loadAdvertisement();
        setClickListeners();
    }

    /**
     * 设置广告界面的参数：底部logo位置及图片资源等
     */
    private void loadAdvertisement() {
        // The bottom logo strip takes the full screen width and one fifth of its height; a
        // 1920-pixel-tall screen gives a 384-pixel strip, and integer division drops any
        // remainder.
        ViewGroup.LayoutParams params = rlBottomLogo.getLayoutParams();
        int height = Utils.getScreenHeight(this)/5;
        params.width = Utils.getScreenWidth(this);
        params.height = height;
        rlBottomLogo.setLayoutParams(params);

        // The config comes from the on-disk cache under KEY_CONFIG, and its ad list decides
        // whether anything is shown or counted down.
        OverAllConfig config = (OverAllConfig) Utils.getaCache(AdvertisementActivity.this).getAsObject(Constants.KEY_CONFIG);
        ArrayList<AdvertisementInfo> list = config.getAds();
        if (list != null && !list.isEmpty()) {
            //随机取一个广告
            advertisement = list.get((int) (Math.random() * (list.size() - 0.01)));

            LogUtil.d("-------------------------------------current image url is " + advertisement.getImage().getUrl());

            // Glide loads the image asynchronously and keeps both source and resized copies on
            // disk, so an ad drawn again can show from the cache.
            Glide.with(this).
                    load(Uri.parse(advertisement.getImage().getUrl())).
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    into(mAdvertistmentBackground);
            // The countdown starts only when an ad was picked, so with an empty list the screen
            // stays until the user taps the label.
            startCountdown();
        }
    }

    private void setClickListeners() {
        mTimeCut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Skipping also cancels the timer so that a later tick cannot start MainActivity a
                // second time.
                Intent intent = new Intent(AdvertisementActivity.this, MainActivity.class);
                startActivity(intent);
                stopCountdown();
                finish();
            }
        });
        mAdvertistmentBackground.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // finish only marks the activity to close and the code after it still runs, so
                // openAdTarget can still stack the ad's page above the main screen.
                Intent intent = new Intent(AdvertisementActivity.this, MainActivity.class);
                startActivity(intent);
                finish();

                if (advertisement != null) {
                    openAdTarget();
                }
            }
        });
    }

    /**
     * 点击跳转广告界面
     */
    private void openAdTarget() {
        // A null or empty target ends after the main screen is started. The literal "internal"
        // routes inside the app, and any other value goes to the in-app browser.
        String target = advertisement.getTarget();

        stopCountdown();

        Intent startMainIntent = new Intent(AdvertisementActivity.this, MainActivity.class);
        startActivity(startMainIntent);

        if (TextUtils.isEmpty(target)) {
            return;
        } else {
            if (target.equals("internal")) {    //内部跳转
                // The channel string picks the destination, and each branch passes the ids that
                // destination reads under its own extra key.
                AdvertisementChannel innerChannel = advertisement.getAdvertisementChannelData(); //获得跳转的参数
                if (innerChannel.getChannel().equals("comic")) {    //跳转漫画
                    Intent comicDetailIntent = new Intent(AdvertisementActivity.this, ComicDetailActivity.class);
                    comicDetailIntent.putExtra("BOOK_ID", innerChannel.getBookId());
                    startActivity(comicDetailIntent);
                    finish();
                } else if (innerChannel.getChannel().equals("game")) {
                    Intent gameDetailIntent = new Intent(AdvertisementActivity.this, GameDetailActivity.class);
                    gameDetailIntent.putExtra("gameId", innerChannel.getGameId());
                    startActivity(gameDetailIntent);
                    finish();
                } else if (innerChannel.getChannel().equals("topic")) {
                    Intent topicDetailIntent = new Intent(AdvertisementActivity.this, TopicDetailActivity.class);
                    topicDetailIntent.putExtra("forumId", innerChannel.getForumId());
                    topicDetailIntent.putExtra("topicId", innerChannel.getTopicId());
                    startActivity(topicDetailIntent);
                    finish();
                } else if (innerChannel.getChannel().equals("live") ) {
                    // Room id and type arrive as strings and are parsed here, so a non-numeric
                    // value throws NumberFormatException. Type 1 opens the player, type 2 the OBS
                    // screen, and any other type opens nothing further.
                    int roomId = Integer.valueOf(innerChannel.getRoomId());
                    int roomType = Integer.valueOf(innerChannel.getRoomType());

                    if(roomType == 1) {
                        //设置直播间房间ID
                        Intent mIntent = new Intent(this, LivePlayingActivity.class);
                        mIntent.putExtra(BaseDomainConstants.KEY_ROOM_ID, roomId);
                        startActivity(mIntent);
                    }else if(roomType == 2) {
                        //设置自己的房间ID
                        Intent mIntent = new Intent(this, ObsLiveActivity.class);
                        mIntent.putExtra(BaseDomainConstants.KEY_ROOM_ID, roomId);
                        startActivity(mIntent);
                    }
                }
                // This is a separate if after the chain above, so forum and article are matched on
                // their own; a channel that matches no branch leaves only the main screen open.
                if (innerChannel.getChannel().equals("forum")) {
                    Intent intent = new Intent(this, GquanActivity.class);
                    intent.putExtra("forumId", innerChannel.getForumId());
                    startActivity(intent);
                    finish();
                } else if (innerChannel.getChannel().equals("article")) {
                    Intent intent = new Intent(this, InformationDetailActivity.class);
                    // The article id is sent as a String extra, converted by concatenation.
                    intent.putExtra("articleId", "" + innerChannel.getArticleId());
                    startActivity(intent);
                    finish();
                }
            } else {    //外部跳转
                // External targets need a signed-in user; without one the login screen opens
                // instead of the link.
                if (!Utils.isLogin(this)) { // 未登录
                    startActivity(new Intent(this, LoginActivity.class));

                } else {
                    String dataString = advertisement.getDataString();  //获取跳转的地址
                    //如果是外部跳转，跳转到内置浏览器
                    Intent intentWebView = new Intent(AdvertisementActivity.this, WebViewActivity.class);
                    intentWebView.putExtra("stringUrl", dataString);
                    intentWebView.putExtra("title", advertisement.getTitle());
                    intentWebView.putExtra("authRequired", YesNo.yes);
                    startActivity(intentWebView);
                    finish();
                }

            }
        }
    }

    /**
     * 倒计时
     */
    private void startCountdown() {
        // The null check makes repeated calls do nothing while a timer already exists.
        if (timer == null) {
            timer = new java.util.Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the timer thread and keeps posting while the count is at least -1.
                    // The main-thread step that reaches -1 cancels the timer itself.
                    if (countdownSeconds >= -1) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Decrement comes before the check: the fifth tick, about 50 + 4 ×
                                // 800 = 3250 ms after start, reaches -1, hides the label and opens
                                // the main screen.
                                countdownSeconds--;
                                if (countdownSeconds >= 0) {
                                    mTimeCut.setText(String.format(getResources()
                                            .getString(R.string.skip_advertistment), "" + countdownSeconds));
                                } else {
                                    mTimeCut.setVisibility(View.GONE);
                                    Intent startMainIntent = new Intent(AdvertisementActivity.this, MainActivity.class);
                                    startActivity(startMainIntent);
                                    finish();
                                    stopCountdown();
                                }
                            }
                        });
                    }
                }
            };
            // First tick after 50 ms, then fixed-delay repeats every 800 ms, so each displayed
            // "second" lasts about 0.8 s.
            timer.schedule(timerTask, 50, 800);
        }
    }

    /**
     * 停止倒计时
     */
    private void stopCountdown() {
        // Timer.cancel discards any scheduled tasks, and repeated calls have no further effect, so
        // this may be called from several exits.
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A closed screen no longer counts down, nor opens the main screen later.
        stopCountdown();
        // Passing null removes every queued runnable, including a tick posted just before the
        // timer was cancelled.
        handler.removeCallbacksAndMessages(null);
    }
}
