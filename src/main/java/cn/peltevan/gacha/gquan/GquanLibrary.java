/*
 * Static holder for the gquan feature's application, config and emoticon list. init must run
 * first: it stores the application and config, sets up ResUtil, and initializes the ImageLoader
 * singleton with the default configuration. startGquanActivity and isLogin both read config, so
 * calling them before init fails on a null config. isLogin checks the login state and, for a
 * logged-out user, opens the login activity named by the config.
 */
package cn.peltevan.gacha.gquan;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.peltevan.common.model.EmoticonProduct;
import cn.peltevan.common.util.Utils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

import me.crosswall.photo.pick.util.ResUtil;

import rx.Subscription;

public class GquanLibrary {
    public static Application application;
    /**
     * Set only by init, and read by getConfig, startGquanActivity and isLogin.
     */
    private static GquanConfig config;
    /**
     * Public and never assigned here; getEmoticons returns null until other code sets it.
     */
    public static List<EmoticonProduct> emoticons;
    private static Subscription subscription=null;
    public static GquanConfig getConfig() {
        return config;
    }

    public static List<EmoticonProduct> getEmoticons() {
        return emoticons;
    }

    public static void startGquanActivity(Activity context) {
        Intent intent = new Intent(context,GquanActivity.class);
        // The extra keys "forumId" and "accesstoken" must match what the receiving activity reads.
        intent.putExtra("forumId",config.getForumId());
        intent.putExtra("accesstoken",config.getAccesstoken());
        context.startActivity(intent);
    }

    /**
     * 初始化图片加载组建
     *
     * @param application
     */
    public static void init(Application application, GquanConfig config) {
        GquanLibrary.application = application;
        ResUtil.init(GquanLibrary.application.getApplicationContext());
        GquanLibrary.config = config;
        initImageLoader(GquanLibrary.application.getApplicationContext());
    }

    public static Application getInstance() {
        return application;
    }

    private static void initImageLoader(Context context) {
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(context);
        ImageLoader.getInstance().init(config);
    }

    /**
     * 用户是否登录  没登录的话自动跳转登录页面
     *
     * @param activity
     * @return
     */
    public static boolean isLogin(Activity activity) {

        if(!Utils.isLogin(activity)){
            Class loginClass = GquanLibrary.getConfig().getLoginActivity();
            Intent intent = new Intent(activity, loginClass);
            // Request code 3 identifies the login result in the activity's onActivityResult. This
            // method returns false right away, before any login completes.
            activity.startActivityForResult(intent, 3);
            return false;
        }
        return true;

    }
}
