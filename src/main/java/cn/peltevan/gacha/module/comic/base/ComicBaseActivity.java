/*
 * Base activity for comic screens: it reads the comic type once at creation and runs the shared
 * lifecycle chores. Those chores are releasing registered Releasables on destroy, reporting each
 * resume and pause to MobclickAgent, and offering the app settings dialog when a permission is
 * permanently denied. Every started activity and every finish gets a slide animation.
 * ensureLoggedIn lets callers check the login state and opens the login screen when the user is
 * not logged in.
 */
package cn.peltevan.gacha.module.comic.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import cn.peltevan.common.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.mvp.Releasable;
import cn.peltevan.gacha.module.comic.util.ComicConfig;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.umeng.analytics.MobclickAgent;

import me.crosswall.photo.pick.util.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 漫画Base Activity
 */

public class ComicBaseActivity extends AppCompatActivity {

    /**
     * Subclasses add objects here, and onDestroy calls release() on each of them after the
     * framework's own teardown.
     */
    protected List<Releasable> releasables = new ArrayList<>();
    protected int comicType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate so the Context is ready; the shown code assigns comicType only
        // here.
        comicType = ComicConfig.getComicType(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(!releasables.isEmpty()) {
            for(Releasable releasable : releasables) {
                releasable.release();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below so the analytics library sees each foreground span of
        // this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Handles a denied permission for which no rationale will be shown any more.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission in the request is examined; an empty grantResults (a cancelled
        // request) skips the dialog.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
            PermissionUtil.showAppSettingDialog(this);
        }
    }

    /**
     * Returns the current login state. When it is false, LoginActivity is also started under
     * request code 3, so the caller should stop its action and the outcome arrives as that
     * request's result.
     */
    public boolean ensureLoggedIn() {
        boolean isLogin = Utils.isLogin(getApplicationContext());
        if(!isLogin) {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivityForResult(intent, 3);
        }

        return isLogin;
    }

    @Override
    public void startActivity(Intent intent) {
        // The "isEnd" extra picks the entry animation: true slides the new screen in from the top,
        // while false or a missing extra slides it in from the right.
        boolean isEnd = intent.getBooleanExtra("isEnd",false);
        super.startActivity(intent);
        if(isEnd){
            overridePendingTransition(R.anim.in_to_top,R.anim.stay);
        }else {
            overridePendingTransition(R.anim.in_from_right,R.anim.stay);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // Always slides in from the right, whatever "isEnd" holds; this includes the login screen
        // opened by ensureLoggedIn.
        overridePendingTransition(R.anim.in_from_right,R.anim.stay);
    }

    @Override
    public void finish() {
        // The transition is set before super.finish(), giving in_from_right/out_to_left when this
        // screen closes.
        overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
        super.finish();
    }
}
