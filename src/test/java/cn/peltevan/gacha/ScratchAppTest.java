package cn.peltevan.gacha;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;
import cn.peltevan.common.Common;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.DaoMaster;
import cn.peltevan.common.util.DeviceUuidFactory;
import cn.peltevan.common.util.PackageUtil;
import cn.peltevan.common.util.SpUtil;
import cn.peltevan.gacha.filedownloader.download.DownLoadManager;
import cn.peltevan.gacha.gquan.GquanConfig;
import cn.peltevan.gacha.helper.GlobalApplicationCache;
import cn.peltevan.youkuplayer.utils.YkPlayerConfig;
import cn.peltevan.youkuplayer.utils.YkPlayerIniter;
import com.peltevan.gulutool.statistics.Statistics;
import com.umeng.socialize.PlatformConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchAppTest {
    @Test
    public void steps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MultiDex.install(app);
        System.out.println("multidex ok");
        GlobalApplicationCache.getInstance().cacheApplication(app);
        TimeRecord.record("x");
        Common.context = app;
        DownLoadManager m = new DownLoadManager(app);
        m.getAllTask();
        System.out.println("dl ok");
        YkPlayerConfig config = new YkPlayerConfig();
        YkPlayerIniter.init(config, app);
        YkPlayerIniter.initNoAd();
        System.out.println("yk ok");
        JPushInterface.setDebugMode(true);
        JPushInterface.init(app);
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1");
        DeviceUuidFactory.generateDeviceId(app);
        ApplicationInfo appInfo = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        String channel = appInfo.metaData.getString("UMENG_CHANNEL");
        System.out.println("channel " + channel);
        Statistics.init(app.getApplicationContext(), channel);
        System.out.println("stat ok");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET");
        Constants.versionName = PackageUtil.getVersionName();
        SpUtil.getSp().putString(Constants.KEY_VERSIONNAME, Constants.versionName);
        System.out.println("version " + Constants.versionName);
        DaoMaster.DevOpenHelper mHelper = new DaoMaster.DevOpenHelper(app, "getNewstArticle-db");
        new DaoMaster(mHelper.getWritableDb()).newSession();
        new GquanConfig().setSelectForum(true);
        System.out.println("ALL OK");
    }
}
