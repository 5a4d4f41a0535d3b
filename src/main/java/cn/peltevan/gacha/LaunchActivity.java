/*
 * Runs the app's splash screen: it plays a GIF logo once, then moves the logo, background, wave
 * and logo text into their final states, and then decides where the user goes next. While the
 * animation plays, onCreate starts the deep-link SDK and registers its routes, fetches the overall
 * config and records activation statistics. The config observer then runs the version check or the
 * review switch, token auth, and ad image preloading. One Handler carries both the logo-end
 * message and the ad countdown, and onDestroy clears it. When the logo animation ends,
 * onLogoAnimFinish opens a deep-linked page, the newbie guide, a timed full-screen ad with a skip
 * button, or MainActivity.
 */
package cn.peltevan.gacha;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.Common;
import cn.peltevan.common.Utils;
import cn.peltevan.common.cache.ACache;
import cn.peltevan.common.config.AdConfig;
import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.constants.MlinkKeys;
import cn.peltevan.common.model.AdvertisementChannel;
import cn.peltevan.common.model.AdvertisementInfo;
import cn.peltevan.common.model.ApplicationVersion;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.OverAllConfig;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.NetUtils;
import cn.peltevan.common.util.PackageUtil;
import cn.peltevan.common.util.SpUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.api.ApiConfig;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.impl.ApplicationImpl;
import cn.peltevan.gacha.api.impl.ConfigImpl;
import cn.peltevan.gacha.common.activity.WebViewActivity;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.gquan.module.detail.GiftDetailActivity;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.gululive.view.activitys.LivePlayingActivity;
import cn.peltevan.gacha.gululive.view.activitys.ObsLiveActivity;
import cn.peltevan.gacha.impl.PlatformImpl;
import cn.peltevan.gacha.module.article.detail.ArticleDetailActivity;
import cn.peltevan.gacha.module.article.special.ArticleSpecialDetailActivity;
import cn.peltevan.gacha.module.event.EventActivity;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.game.special.GameSpecialDetailActivity;
import cn.peltevan.gacha.module.game.template.main.GameTemplateActivity;
import cn.peltevan.gacha.module.login.LoginActivity;
import cn.peltevan.gacha.module.self.MyFansActivity;
import cn.peltevan.gacha.module.self.conversation.ConversationActivity;
import cn.peltevan.gacha.module.self.home.HisHomeActivity;
import cn.peltevan.gacha.module.self.notification.NotificationActivity;
import cn.peltevan.gacha.module.widget.LaunchWaveView;
import cn.peltevan.gacha.network.BaseObserver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.peltevan.basedomain.constant.Constant;
import com.peltevan.gulutool.statistics.Statistics;
import com.zxinsight.MLink;
import com.zxinsight.MWConfiguration;
import com.zxinsight.MagicWindowSDK;
import com.zxinsight.mlink.MLinkIntentBuilder;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.functions.Func0;
import rx.functions.Func1;

public class LaunchActivity extends Activity {
    /**
     * Message id that showAnimation posts once the GIF has played; LaunchAnimationMsgHandler
     * reacts to it by starting the layer transition.
     */
    private final static int MSG_ANIMATION_END = 1000;
    /**
     * Full-screen background layer; doTransAnimation fades it out together with mVTransmission and
     * then leaves it transparent.
     */
    @BindView(R.id.v_bg)
    View mFlBg;
    /**
     * Shows the ad image chosen by loadAdImages; tapping it opens MainActivity and then the ad's
     * target.
     */
    @BindView(R.id.iv_bg_ad)
    ImageView mIvBgAd;
    /**
     * GIF logo that plays once, then slides down and is hidden in favour of mIvLogo.
     */
    @BindView(R.id.giv_logo)
    GifImageView mGifLogo;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.iv_logo_text)
    ImageView mIvLogoText;
    @BindView(R.id.v_transmission)
    View mVTransmission;
    @BindView(R.id.v_wave)
    LaunchWaveView mLwvWave;
    /**
     * Skip button that also shows the countdown text; it is made visible only when an ad is shown.
     */
    @BindView(R.id.tv_time_cut)
    TextView mTvTimeCut;

    /**
     * Set to false by every outcome of auth() that is reached, and by result code 1 in
     * onActivityResult. It is volatile, so a write from a callback on any thread is seen by the
     * others.
     */
    private volatile boolean limitAuth = true;
    private volatile boolean advertisementLimit = false;

    private ACache mACache;
    /**
     * The ad picked at random by loadAdImages. It stays null until that runs, and activityGo reads
     * it when the ad image is tapped.
     */
    private AdvertisementInfo mCurrentAdvertisementInfo;
    /**
     * Shared by the delayed MSG_ANIMATION_END message and the countdown runnables, so one
     * removeCallbacksAndMessages(null) call cancels both.
     */
    private Handler mHandler = new LaunchAnimationMsgHandler();
    private int mIntAnimDuration = 500;//Logo 过渡动画时长
    private int currSecond = 3;//默认倒计时3秒

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TimeRecord.record("LaunchActivity onCreate start");
        setContentView(R.layout.activity_launch);
        // Binding must come before showAnimation, which writes into mGifLogo.
        ButterKnife.bind(this);
        Log.i("debug",BuildConfig.DEBUG+"");
        showAnimation();

        // Routes are registered here, well before the logo animation ends, so onLogoAnimFinish can
        // hand an incoming deep link to MLink.
        initMagicWindowSDK();

        if (NetUtils.getNetWorkType(this) == NetUtils.NETWORK_WIFI) {
            advertisementLimit = false;
        }

        // Returns at once; the observer in loadConfig does the caching, the version or review
        // handling, auth() and the ad preloading later.
        loadConfig();

        // Statistics.activate runs only when UserUtils.isFirstActivate() returns false.
        if (!UserUtils.isFirstActivate()) {
            Statistics.activate();
        }

        TimeRecord.record("LaunchActivity onCreate end");
    }

    @Override
    protected void onResume() {
        super.onResume();
        TimeRecord.record("LaunchActivity onResume");
    }


    /**
     * 启动页各图层之间彼此动画衔接
     */

    private void doTransAnimation(int duration) {
        //gif 图层移动动画
        int screenH = DisplayUtil.getScreenHeight();
        // Distance that brings the GIF's bottom edge to the screen's bottom edge. For example,
        // with screen height 1920, view height 300 and top 600, toY is 1020, so the bottom moves
        // from 900 to 1920. The values are read when the handler message fires, after layout has
        // run.
        int toY = screenH - mGifLogo.getHeight() - mGifLogo.getTop();
        TranslateAnimation logoTransAnim = new TranslateAnimation(0, 0, 0, toY);
        logoTransAnim.setDuration(duration);
        logoTransAnim.setInterpolator(new AccelerateInterpolator());

        // The accelerating slide ends in onAnimationEnd, which chains to onLogoAnimFinish, so the
        // navigation decision waits for this animation.
        mGifLogo.startAnimation(logoTransAnim);
        logoTransAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the moved GIF, shows the static logo view, and only then starts the
                // navigation logic.
                mGifLogo.setVisibility(View.GONE);
                mIvLogo.setVisibility(View.VISIBLE);
                onLogoAnimFinish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        //背景渐变消失
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the fade ends, both backgrounds are set to transparent so the layers stay
                // invisible even when the animation is no longer applied.
                mFlBg.setBackgroundColor(getResources().getColor(R.color.transparent));
                mVTransmission.setBackgroundColor(getResources().getColor(R.color.transparent));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // A single AlphaAnimation instance drives both layers, so they fade in step.
        mFlBg.startAnimation(alphaAnimation);
        mVTransmission.startAnimation(alphaAnimation);

        // The wave runs for mIntAnimDuration at the same time as the slide and the fade.
        mLwvWave.startAnim(mIntAnimDuration);
        alphaAnimation.setFillAfter(true);

        // The logo text starts one of its own heights below its laid-out position and slides up
        // linearly; setFillAfter keeps it at the end position.
        TranslateAnimation logoTextTransAnim = new TranslateAnimation(0, 0, mIvLogoText.getHeight(), 0);
        logoTextTransAnim.setDuration(duration);
        logoTextTransAnim.setInterpolator(new LinearInterpolator());
        mIvLogoText.startAnimation(logoTextTransAnim);
        logoTextTransAnim.setFillAfter(true);
    }

    /**
     * 显示ani动画，100%展示完毕
     */
    private void showAnimation() {
        // Decodes the GIF resource, limits it to one loop and schedules MSG_ANIMATION_END for the
        // GIF's duration plus 500 ms. For example, a 2000 ms GIF posts the message at 2500 ms, and
        // the 500 ms transition then leads to navigation at about 3000 ms.
        try {
            //Logo 动画;
            GifDrawable gifDrawableLogo = new GifDrawable(getApplicationContext().getResources(), R.drawable.launch_animation);
            //设置动画播放1次
            gifDrawableLogo.setLoopCount(1);
            gifDrawableLogo.getDuration();
            mGifLogo.setImageDrawable(gifDrawableLogo);
            gifDrawableLogo.start();
            mHandler.sendEmptyMessageDelayed(MSG_ANIMATION_END, gifDrawableLogo.getDuration() + 500);
        } catch (Exception e) {

        }
    }

    /**
     * 启动mlink功能
     */
    private void initMagicWindowSDK() {
        // The SDK debug mode follows Common.debug, and page tracking also covers fragments; routes
        // are registered right after init.
        MWConfiguration config = new MWConfiguration(getApplicationContext()).setDebugModel(Common.debug).setPageTrackWithFragment(true);
        MagicWindowSDK.initSDK(config);
        registerMWRouter(getApplicationContext());
    }

    /**
     * Gets a platform token through initPlatform and, if it is non-empty, authenticates with
     * PlatformImpl.reqAuth. On success the API service is rebuilt, the user id is registered as a
     * statistics super property, auth success is reported and local user data is loaded. Success,
     * auth failure and an empty token all end with limitAuth set to false.
     */
    public void auth() {
        initPlatform(new Func1<String, Void>() {
            @Override
            public Void call(String accesstoken) {
                if (!TextUtils.isEmpty(accesstoken)) {
                    final PlatformImpl platform = new PlatformImpl();
                    platform.reqAuth(getApplicationContext(), accesstoken, new Func0<Void>() {
                        @Override
                        public Void call() {


                            //替换ApiService中retrofit
                            ApiService.resetApiService();
                            //关联uid之后，就不再认为是游客状态
                            Statistics.registerSuperProperty(UserUtils.getUserFull(LaunchActivity.this).getUser().getUserId());
                            Statistics.authSuccess(false,
                                    // maybe null if not login
                                    UserUtils.getRegSource(getApplicationContext()));
                            UserUtils.loadLocalData(getApplicationContext());
                            limitAuth = false;
                            return null;
                        }
                    }, new Func0<Void>() {

                        @Override
                        public Void call() {
                            limitAuth = false;
                            return null;
                        }
                    });
                } else {
                    limitAuth = false;
                }
                return null;
            }
        });

    }

    /**
     * Calls reqGetIK first and only then looks at the locally stored LK token. It passes the
     * callback either null, the stored token, or a token exchanged through changeLk.
     */
    private void initPlatform(final Func1<String, Void> callback) {
        final PlatformImpl platform = new PlatformImpl();
        platform.reqGetIK(new Func1<String, Void>() {
            @Override
            public Void call(String s) {
                // Runs only after reqGetIK succeeds. Its error callback returns without calling
                // callback, so in that case auth() gets no answer and limitAuth keeps its value.
                String lk = UserUtils.getLocalPlatToken(LaunchActivity.this.getApplicationContext(), UserUtils.TokenType.LK);
                if (TextUtils.isEmpty(lk)) {
                    callback.call(null);
                } else {
                    // When bkPostDue reports true, the stored LK is exchanged through changeLk. On
                    // success the new value is passed on; on failure the stored access token is
                    // cleared and null is passed. Otherwise the stored LK is passed as it is.
                    if (UserUtils.bkPostDue(getApplicationContext())) {
                        platform.changeLk(lk, new Func1<String, Void>() {
                            @Override
                            public Void call(String s) {
                                if (callback != null) {
                                    callback.call(s);
                                }
                                return null;
                            }
                        }, new Func0() {
                            @Override
                            public Object call() {
                                UserUtils.cleanAccesstoken(getApplicationContext());
                                callback.call(null);
                                return null;
                            }
                        });
                    } else {
                        if (callback != null) {
                            callback.call(lk);
                        }
                    }
                }
                return null;
            }
        }, new Func0<Void>() {
            @Override
            public Void call() {
                return null;
            }
        });
    }

    /**
     * Fetches the overall config. On success it caches the config and picks the review API or runs
     * the version check, then starts auth() and warms the image cache for every ad that has an
     * image. An error only resets advertisementLimit.
     */
    public void loadConfig() {
        ConfigImpl.getConfig().subscribe(new BaseObserver<OverAllConfig>() {


            @Override
            public void onNext(OverAllConfig config) {
                advertisementLimit = false;
                ConfigCacher.cache(config);

                // In review mode the API base URL is switched to a review endpoint and the API is
                // reset, and the version check is skipped. auth() runs in both branches, after
                // this choice.
                if (config.isInReview()) {
                    ApiConfig.apiBaseUrl = "https://review.api.example/";
                    ApiService.resetApi();
                } else {
                    getApplicationVersion();
                }
                auth();

                // Each ad image is requested at full-screen size with DiskCacheStrategy.ALL, so
                // loadAdImages can later display it from Glide's cache; ads without an image are
                // skipped.
                ArrayList<AdvertisementInfo> adList = config.getAds();
                if (adList != null && adList.size() != 0) {
                    for (int i = 0; i < adList.size(); i++) {
                        AdvertisementInfo advertisementInfo = adList.get(i);
                        Media media = advertisementInfo.getImage();
                        if (media != null) {
                            Glide.with(Common.context)
                                    .load(media.getUrl())
                                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                    .into(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight());
                        }
                    }

                    // An ad is chosen only when AdConfig reports ads; otherwise
                    // mCurrentAdvertisementInfo stays null.
                    if (AdConfig.hasAds()) {
                        loadAdImages();
                    }

                }

            }

            @Override
            public void onError(Throwable e) {
                // Nothing is cached on failure, so this load neither preloads nor chooses an ad.
                advertisementLimit = false;
            }
        });
    }

    /**
     * 启动页Logo动画完毕后，开启这儿的处理
     */
    public void onLogoAnimFinish() {
        // Checked in order: deep-link data on the launch intent, first run of this version,
        // configured ads, and otherwise MainActivity. Every branch except the ad branch finishes
        // this activity at once.
        if (getIntent().getData() != null) {
            // MainActivity is started before routing, so the routed page opens on top of it in the
            // task.
            Intent mainIntent = new Intent(this, MainActivity.class);
            startActivity(mainIntent);
            MLink.getInstance(this).router(this, getIntent().getData());
            finish();
        } else if (Utils.isFirstIn(this)) {
            // The first launch of each version shows the newbie guide, which opens MainActivity.
            startActivity(new Intent(this, NewbieGuideActivity.class));
            finish();
        } else if (AdConfig.hasAds()) {
            showAdvertisement();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * Wires the click handlers, shows the skip/countdown view and starts the countdown;
     * MainActivity opens when the countdown ends or on a tap.
     */
    private void showAdvertisement() {
        initClick();
        mTvTimeCut.setVisibility(View.VISIBLE);
        cutTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending MSG_ANIMATION_END and countdown runnables, so none of them fire after
        // the activity is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Left empty, so the back button does nothing while the splash is shown.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 clears limitAuth; other codes leave it as it is.
        if (resultCode == 1) {
            limitAuth = false;
        }
    }

    private void initClick() {
        // Skip opens MainActivity and cancels the countdown, so the countdown does not open
        // MainActivity a second time.
        mTvTimeCut.setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class));
            mHandler.removeCallbacksAndMessages(null);
            finish();
        });

        // MainActivity is started first, then activityGo stacks the ad's target on top when an ad
        // was chosen; activityGo also cancels the countdown.
        mIvBgAd.setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            if (mCurrentAdvertisementInfo != null) activityGo();
        });
    }

    /**
     * Maps MLink route keys to activities; MLinkIntentBuilder copies paramMap into the target's
     * intent. Unregistered keys fall back to MainActivity through the default route.
     */
    private void registerMWRouter(Context context) {
        //默认路由， 如果没有其他页面注册该路由，则唤醒主页面
        MLink.getInstance(context).registerDefault((paramMap, uri, c) -> {
            //路由跳转到主页面， 并且将paramMap内容传至主页面intent中
            MLinkIntentBuilder.buildIntent(paramMap, c, MainActivity.class);
        });
        //注册路由，传入路由Key和相应handler
        MLink.getInstance(context).register(MlinkKeys.GAME_SPECIAL_DETAIL, (paramMap, uri, c) -> {
            //路由跳转到相应页面， 并且将paramMap内容传至页面intent中
            MLinkIntentBuilder.buildIntent(paramMap, c, GameSpecialDetailActivity.class);
        });
        MLink.getInstance(context).register(MlinkKeys.GAME_DETAIL, (paramMap, uri, c) -> {
            //路由跳转到相应页面， 并且将paramMap内容传至页面intent中
            MLinkIntentBuilder.buildIntent(paramMap, c, GameDetailActivity.class);
        });
        MLink.getInstance(context).register(MlinkKeys.ARTICLE_SPECIAL_DETAIL, (paramMap, uri, c) -> {
            //路由跳转到相应页面， 并且将paramMap内容传至页面intent中
            MLinkIntentBuilder.buildIntent(paramMap, c, ArticleSpecialDetailActivity.class);
        });
        MLink.getInstance(context).register(MlinkKeys.ARTICLE_DETAIL, (paramMap, uri, c) -> {
            //路由跳转到相应页面， 并且将paramMap内容传至页面intent中
            MLinkIntentBuilder.buildIntent(paramMap, c, ArticleDetailActivity.class);
        });
        MLink.getInstance(context).register(MlinkKeys.FORUM_HOME, (paramMap, uri, c) -> {
            //路由跳转到相应页面， 并且将paramMap内容传至页面intent中
            MLinkIntentBuilder.buildIntent(paramMap, c, GquanActivity.class);
        });
        MLink.getInstance(context).register(MlinkKeys.TOPIC_DETAIL, (paramMap, uri, c) -> {
            //路由跳转到相应页面， 并且将paramMap内容传至页面intent中
            MLinkIntentBuilder.buildIntent(paramMap, c, TopicDetailActivity.class);
        });
        MLink.getInstance(context).register(MlinkKeys.GIFT_DETAIL, (paramMap, uri, c) -> {
            //路由跳转到相应页面， 并且将paramMap内容传至页面intent中
            MLinkIntentBuilder.buildIntent(paramMap, c, GiftDetailActivity.class);
        });
        MLink.getInstance(context).register(MlinkKeys.EVENT, (paramMap, uri, c) -> {
            MLinkIntentBuilder.buildIntent(paramMap, c, EventActivity.class);
        });
        MLink.getInstance(context).register(MlinkKeys.ObsLiveKey, (paramMap, uri, c) -> {
            MLinkIntentBuilder.buildIntent(paramMap, c, ObsLiveActivity.class);
        });
        MLink.getInstance(context).register(MlinkKeys.HisHomeKey, (paramMap, uri, c) -> {
            MLinkIntentBuilder.buildIntent(paramMap, c, HisHomeActivity.class);
        });

        // This and the next four routes open LoginActivity when no user is logged in, and go to
        // their target only for a logged-in user.
        MLink.getInstance(context).register(MlinkKeys.NotifiCommentKey, (paramMap, uri, c) -> {
            if (!UserUtils.isLogin(c)) {
                Intent intent = new Intent(c, LoginActivity.class);
                // NEW_TASK is needed because c is a plain Context, which may not be an Activity;
                // CLEAR_TOP reuses an existing LoginActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                c.startActivity(intent);
            } else {
                // Each of the three notification routes adds its own mLinkType value and title
                // string to paramMap before buildIntent copies them to NotificationActivity. The
                // title comes from the context passed into registerMWRouter.
                paramMap.put("mLinkType", "1003");
                paramMap.put("titleId", context.getString(R.string.text_passive_comment));
                MLinkIntentBuilder.buildIntent(paramMap, c, NotificationActivity.class);
            }
        });
        MLink.getInstance(context).register(MlinkKeys.NotifiLikeKey, (paramMap, uri, c) -> {
            if (!UserUtils.isLogin(c)) {
                Intent intent = new Intent(c, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                c.startActivity(intent);
            } else {

                paramMap.put("mLinkType", "1004");
                paramMap.put("titleId", context.getString(R.string.text_passive_thumped));

                MLinkIntentBuilder.buildIntent(paramMap, c, NotificationActivity.class);
            }
        });
        MLink.getInstance(context).register(MlinkKeys.NotifiAtKey, (paramMap, uri, c) -> {
            if (!UserUtils.isLogin(c)) {
                Intent intent = new Intent(c, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                c.startActivity(intent);
            } else {
                paramMap.put("mLinkType", "1002");
                paramMap.put("titleId", context.getString(R.string.text_passive_me));

                MLinkIntentBuilder.buildIntent(paramMap, c, NotificationActivity.class);
            }
        });
        // MyFans and conversation routes use the same login check but add no extras.
        MLink.getInstance(context).register(MlinkKeys.MyFansKey, (paramMap, uri, c) -> {
            if (!UserUtils.isLogin(c)) {
                Intent intent = new Intent(c, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                c.startActivity(intent);
            } else {
                MLinkIntentBuilder.buildIntent(paramMap, c, MyFansActivity.class);
            }

        });
        MLink.getInstance(context).register(MlinkKeys.ConversationKey, (paramMap,
                                                                        uri, c) -> {
            if (!UserUtils.isLogin(c)) {
                Intent intent = new Intent(c, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                c.startActivity(intent);
            } else {
                MLinkIntentBuilder.buildIntent(paramMap, c, ConversationActivity.class);
            }
        });


        // Registered by a raw key string rather than an MlinkKeys constant; it routes to
        // GameTemplateActivity like the other plain routes.
        MLink.getInstance(context).register("E93B9624E97242189AC43D3AA0E9A04A", (paramMap, uri, c) -> {
            //路由跳转到相应页面， 并且将paramMap内容传至页面intent中
            MLinkIntentBuilder.buildIntent(paramMap, c, GameTemplateActivity.class);
        });

    }

    /**
     * Picks one ad at random from the cached config and loads its image into mIvBgAd. It returns
     * early when there is no config or the ad list is empty.
     */
    private void loadAdImages() {
        int adIndex;
        OverAllConfig config = ConfigCacher.getConfig();
        ArrayList<AdvertisementInfo> adList;
        if (config == null || ListUtils.isEmpty(config.getAds())) return;
        adList = config.getAds();
        // Scaling by size minus 0.01 keeps the index inside the list. For size 3, Math.random() in
        // [0,1) times 2.99 gives [0,2.99), which truncates to 0, 1 or 2; for size 1 it is always
        // 0.
        adIndex = (int) (Math.random() * (adList.size() - 0.01));
        mCurrentAdvertisementInfo = adList.get(adIndex);
        // An ad without an image still stays current, so a tap still routes to it, but nothing is
        // drawn.
        if (mCurrentAdvertisementInfo.getImage() == null) return;
        Glide.with(this)
                .load(mCurrentAdvertisementInfo.getImage().getUrl())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(mIvBgAd);
    }

    /**
     * Opens the page behind the tapped ad. It cancels the countdown and reports the click first,
     * so the click is counted even when the target is empty.
     */
    private void activityGo() {
        String target = mCurrentAdvertisementInfo.getTarget();
        mHandler.removeCallbacksAndMessages(null);
        Statistics.onAdClick(mCurrentAdvertisementInfo.getAdvertisingId());
        if (TextUtils.isEmpty(target)) {
            return;
        }
        // "internal" targets are chosen by channel; any other non-empty target opens
        // WebViewActivity with the ad's data string and title.
        if (target.equals("internal")) {
            AdvertisementChannel channel = mCurrentAdvertisementInfo.getAdvertisementChannelData();
            // The game and topic channels each start their detail page and return at once.
            if (channel.getChannel().equals("game")) {
                Intent intent = new Intent(this, GameDetailActivity.class);
                long gameId = channel.getGameId();
                intent.putExtra("gameId", gameId);
                startActivity(intent);
                return;
            } else if (channel.getChannel().equals("topic")) {
                Intent intent = new Intent(this, TopicDetailActivity.class);
                long forumId = channel.getForumId();
                long topicId = channel.getTopicId();
                intent.putExtra("forumId", forumId);
                intent.putExtra("topicId", topicId);
                startActivity(intent);
                return;
            } else if (channel.getChannel().equals("live")) {
                // Room type 1 opens LivePlayingActivity and 2 opens ObsLiveActivity; any other
                // type starts nothing. The live case then falls through to the forum and article
                // checks and reaches finish().
                int roomId = Integer.valueOf(channel.getRoomId());
                int roomType = Integer.valueOf(channel.getRoomType());
                if (roomType == 1) {
                    Intent intent = new Intent(this, LivePlayingActivity.class);
                    intent.putExtra(Constant.ROOMID, roomId);
                    startActivity(intent);
                } else if (roomType == 2) {
                    Intent intent = new Intent(this, ObsLiveActivity.class);
                    intent.putExtra(Constant.ROOMID, roomId);
                    startActivity(intent);
                }
            }
            // Forum opens through GquanActivity.launch; article passes its id as a String extra
            // named articleId.
            if (channel.getChannel().equals("forum")) {
                long forumId = channel.getForumId();
                GquanActivity.launch(this, forumId);
                return;
            } else if (channel.getChannel().equals("article")) {
                Intent intent = new Intent(this, ArticleDetailActivity.class);
                long articleId = channel.getArticleId();
                intent.putExtra("articleId", articleId + "");
                startActivity(intent);
                return;
            }
            // Reached by the live channel and by any channel not matched above.
            finish();
        } else {
            String dataString = mCurrentAdvertisementInfo.getDataString();
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("stringUrl", dataString);
            intent.putExtra("title", mCurrentAdvertisementInfo.getTitle());
            startActivity(intent);
            finish();
        }
    }

    /**
     * Runs a 1-second countdown on mHandler, starting at once. With currSecond 3 it shows 3 at 0
     * s, 2 at 1 s, 1 at 2 s, and 0 at 3 s, when it hides the view, opens MainActivity and finishes
     * this activity.
     */
    private void cutTime() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTvTimeCut.setText(currSecond + " 跳过");
                if (currSecond == 0) {
                    mHandler.removeCallbacksAndMessages(null);
                    mTvTimeCut.setVisibility(View.GONE);
                    Intent intentMain = new Intent(LaunchActivity.this, MainActivity.class);
                    startActivity(intentMain);
                    LaunchActivity.this.finish();
                } else {
                    currSecond--;
                    // Re-posts the same runnable, so cancelling through
                    // removeCallbacksAndMessages(null) stops the whole countdown.
                    mHandler.postDelayed(this, 1000);
                }
            }
        }, 0);
    }

    private void getApplicationVersion() {
        // Called only when the config is not in review mode; the result just updates the stored
        // latest-version fields.
        ApplicationImpl.getLatestVersion(1).subscribe(new BaseObserver<ApplicationVersion>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed version request is only logged; the stored version fields are left as
                // they are.
                LogUtil.d("application error" + e.getMessage());
            }

            @Override
            public void onNext(ApplicationVersion applicationVersion) {
                LogUtil.d("" + applicationVersion.getNotes());
                long latest_version_code = SpUtil.getSp().getLong(Constants.KEY_LATEST_VERSION_CODE, 0);
                // Server version details are stored whenever the stored code differs from the
                // server build. For example, a stored 0 with a server build 42 writes the server
                // build. Once the stored build equals the server build, no further writes happen
                // until a newer build is published.
                if (latest_version_code != applicationVersion.getBuild()) {
                    SpUtil.getSp().putLong(Constants.KEY_LATEST_VERSION_CODE, applicationVersion.getBuild());
                    SpUtil.getSp().putString(Constants.KEY_LATEST_VERSION_NAME, applicationVersion.getVersion());
                    SpUtil.getSp().putString(Constants.KEY_LATEST_VERSION_NOTES, applicationVersion.getNotes());
                }
            }
        });

    }

    /**
     * Inner Handler created with this activity, so it runs on the main thread and can touch the
     * views. It reacts only to MSG_ANIMATION_END.
     */
    class LaunchAnimationMsgHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_ANIMATION_END) {
                // Replaces the GIF with the static logo image before doTransAnimation slides it
                // down.
                mGifLogo.setImageDrawable(getResources().getDrawable(R.drawable.gulugulu_launch_logo));
                doTransAnimation(mIntAnimDuration);
            }

        }
    }

}
