/*
 * Android application class that sets up process-wide services once at startup and exposes them
 * through getters. onCreate stores the singleton, builds the Dagger component, wires the download
 * manager to its listener and task list, starts the player, push and statistics SDKs, opens the
 * greenDAO session and configures the forum library, then registers an activity counter.
 * attachBaseContext installs MultiDex before all of that, and the static block sets the
 * pull-to-refresh defaults when the class loads. getInstance, getDownLoadManager, getDaoSession
 * and getApplicationComponent return null until onCreate has run, while getCache builds its cache
 * on demand.
 */
package cn.peltevan.gacha;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.peltevan.common.Common;
import cn.peltevan.common.cache.ACache;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.DaoMaster;
import cn.peltevan.common.model.DaoSession;
import cn.peltevan.common.util.DeviceUuidFactory;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.PackageUtil;
import cn.peltevan.common.util.SpUtil;
import cn.peltevan.gacha.common.activity.WebViewActivity;
import cn.peltevan.gacha.dagger.component.ApplicationComponent;
import cn.peltevan.gacha.dagger.component.DaggerApplicationComponent;
import cn.peltevan.gacha.dagger.modules.ApplicationModule;
import cn.peltevan.gacha.filedownloader.download.DownLoadManager;
import cn.peltevan.gacha.filedownloader.download.DownloadAppManagerListener;
import cn.peltevan.gacha.filedownloader.download.TaskInfo;
import cn.peltevan.gacha.gquan.GquanConfig;
import cn.peltevan.gacha.gquan.GquanLibrary;
import cn.peltevan.gacha.helper.GlobalApplicationCache;
import cn.peltevan.youkuplayer.utils.YkPlayerConfig;
import cn.peltevan.youkuplayer.utils.YkPlayerIniter;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.peltevan.basedata.module.ApiModule;
import com.peltevan.gulutool.statistics.Statistics;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.socialize.PlatformConfig;

import java.util.ArrayList;

import org.greenrobot.greendao.database.Database;

public class GuluguluApp extends Application {

    /**
     * Assigned in onCreate and null before it, so static helpers such as initImageLoader depend on
     * onCreate having run.
     */
    private static GuluguluApp INSTANCE;
    private DaoSession daoSession;
    public static DownLoadManager downLoadManager;
    public DownloadAppManagerListener downloadAppManagerListener;
    /**
     * Starts empty and is replaced, not filled, in onCreate by the download manager's task list.
     */
    public ArrayList<TaskInfo> listdata = new ArrayList<>();
    public static boolean guluHasUpdate;

    ApplicationComponent applicationComponent;

    public static GuluguluApp getInstance() {
        return INSTANCE;
    }

    public static DownLoadManager getDownLoadManager() {
        return downLoadManager;
    }


    @Override
    public void onCreate() {

        super.onCreate();
        GlobalApplicationCache.getInstance().cacheApplication(this);
        TimeRecord.record("GuluguluApp onCreate start");
        INSTANCE = this;
        initApplicationComponent();
        Common.context = this;
        Common.debug = false;

        downLoadManager = new DownLoadManager(this);
        downloadAppManagerListener = new DownloadAppManagerListener(this);
        // The listener was created on the line above, so the one attached to all tasks is never
        // null.
        getInstance().listdata = downLoadManager.getAllTask();
        downLoadManager.setAllTaskListener(getInstance().downloadAppManagerListener);

        YkPlayerConfig config = new YkPlayerConfig();
        config.setWebViewActivity(WebViewActivity.class);
        YkPlayerIniter.init(config, this);
        YkPlayerIniter.initNoAd();


        // 设置开启日志,发布时请关闭日志
        JPushInterface.setDebugMode(true);
        // 初始化 JPush
        JPushInterface.init(this);

        DeviceUuidFactory.generateDeviceId(this);

        // Fallback channel. It survives only if the lookup throws before the assignment, for
        // example when the manifest has no meta-data and metaData is null. If just the key is
        // missing, getString returns null and that null reaches Statistics.init.
        String channel = "aoff";
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
            String clientChId = appInfo.metaData.getString("ClientChId");
            LogUtil.i("GuluguluApp", "Statistics Channel start:" + channel + ",ClientChId:" + clientChId);
        } catch (Exception e) {
            Log.e("App", "onCreate: ", e);
        }
        // Runs even when the metadata lookup failed, with whatever channel value was left.
        Statistics.init(this.getApplicationContext(), channel);

        initThirdSdk();

        // Kept in Constants for reads within the process and also written to shared preferences
        // under KEY_VERSIONNAME.
        Constants.versionName = PackageUtil.getVersionName();
        SpUtil.getSp().putString(Constants.KEY_VERSIONNAME, Constants.versionName);
        initDatabase();

        initGquanConfigure();
        TimeRecord.record("GuluguluApp onCreate end");
        // Registered last. This still counts every activity, because Application.onCreate finishes
        // before any activity starts.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    private GquanConfig mGquanConfig;

    public GquanConfig getGquanConfig() {
        return mGquanConfig;
    }

    private void initGquanConfigure() {
        mGquanConfig = new GquanConfig();
        mGquanConfig.setSelectForum(true);
        mGquanConfig.setShare(true);
        // The forum screens read this config, the application and the image loader from
        // GquanLibrary.
        GquanLibrary.init(this, mGquanConfig);
    }

    /**
     * The image loader of the live lists, set up with the default configuration on first use.
     */
    public static ImageLoader initImageLoader() {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Guarded so that repeat calls reuse the first default configuration instead of
        // initialising the shared loader again.
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(INSTANCE));
        }
        return imageLoader;
    }

    private void initDatabase() {
        //greendao
        DaoMaster.DevOpenHelper mHelper = new DaoMaster.DevOpenHelper(this, "getNewstArticle-db");
        Database db = mHelper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    static {
        // Runs once when the class loads, before onCreate. Every SmartRefreshLayout created later
        // gets this classic header and footer unless it sets its own. The Translate style moves
        // the spinner together with the content.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater((context, layout) -> {
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
            return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);//指定为经典Header
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreater((context, layout) -> {
            //指定为经典Footer
            return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
        });
    }

    private void initApplicationComponent() {
        applicationComponent = DaggerApplicationComponent.builder()
                .apiModule(new ApiModule())
                .applicationModule(new ApplicationModule(this))
                .build();
        applicationComponent.inject(this);
    }

    private void initThirdSdk() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET");
    }

    //缓存
    private ACache mACache;

    public ACache getCache() {
        // Built on the first call and reused afterwards, so all callers share one ACache for this
        // context.
        if (mACache == null) {
            mACache = ACache.get(this);
        }
        return mACache;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here because attachBaseContext runs before onCreate, so classes in secondary
        // dex files can be loaded by the time startup code uses them.
        MultiDex.install(this);
    }

    public void resumeJpushManager() {
        // Resumes only when push is stopped, so repeated calls do nothing while push is running.
        if (JPushInterface.isPushStopped(getApplicationContext())) {
            JPushInterface.resumePush(getApplicationContext());
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical running level clears Glide's memory cache. Lower levels and background
        // trim levels leave it in place.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            Glide.get(this).clearMemory();
        }
    }

    /**
     * Tracks started minus stopped activities. A count of 0 means no activity of the app is
     * visible, which marks the foreground and background transitions.
     */
    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(final Activity activity) {
            // Checked before the increment, so 0 here means the first activity is starting after
            // none were visible.
            if (activityAmount == 0) {
                // 应用回到前台
            }
            activityAmount++;
        }

        @Override
        public void onActivityResumed(final Activity activity) {
        }


        @Override
        public void onActivityPaused(Activity activity) {
        }


        @Override
        public void onActivityStopped(Activity activity) {
            activityAmount--;
            // Checked after the decrement, so 0 here means the last visible activity has just
            // stopped.
            if (activityAmount == 0) {
                // 应用退到后台
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    /**
     * Field initialisers run before onCreate, so the count is 0 when the callbacks are registered.
     */
    public int activityAmount = 0;


    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
