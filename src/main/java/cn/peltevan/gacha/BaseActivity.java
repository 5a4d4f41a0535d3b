/*
 * Base activity for the app's screens. It attaches to PushManager in onCreate and detaches in
 * onDestroy. Around each resume and pause it reports page enter and leave events to the Session,
 * MobclickAgent and Statistics trackers. It owns a loading dialog and an RxJava subscription, and
 * releases both on destroy. It also provides helpers for checking login, requesting storage
 * permission and hiding the keyboard. Subclasses override getStatisticsPageUrl and
 * getStatisticsExtras to take part in page statistics, and override onPermissionSuccess to react
 * to granted permissions.
 */
package cn.peltevan.gacha;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.peltevan.common.base.IView;
import cn.peltevan.common.model.PushNotification;
import cn.peltevan.common.ui.LoadingDialog;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.gquan.interfaces.ILogin;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.bumptech.glide.Glide;
import com.peltevan.gulutool.statistics.Statistics;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.zxinsight.Session;

import java.util.Map;

import me.crosswall.photo.pick.util.PermissionUtil;

import rx.Subscription;

public class BaseActivity extends AppCompatActivity implements PushManager.IReceiverMessage, ILogin, IView {

    /**
     * Request code for LoginActivity, used by isAndLogin when it calls startActivityForResult.
     */
    private static final int REQ_CODE_LOGIN = 1;

    /**
     * Request code for the storage permission request; onRequestPermissionsResult shows its denial
     * toast only for this code.
     */
    private static final int REQ_CODE_SDCARD_PERMISSION = 1;


    /**
     * Set by subclasses; unsubscribe() ends it in onDestroy if it is still active.
     */
    protected Subscription subscription;

    /**
     * Created in onCreate, so it is null before that; the show and hide helpers check for null.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the attach in onCreate, so the finished activity no longer receives push
        // messages.
        PushManager.getInstance().remove(this);
        unsubscribe();
        hideLoadingDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        Session.onResume(this);
        MobclickAgent.onResume(this);


        // A null page URL, which is the default, means no Statistics enter event is sent.
        String pageUrl = getStatisticsPageUrl();
        Map<String,Object> extras = getStatisticsExtras();
        if(pageUrl != null) {
            Statistics.enterPage2(pageUrl,extras);
        }
    }

    /**
     * Optional extra data sent with the page enter and leave events; null by default.
     */
    protected Map<String,Object> getStatisticsExtras(){
        return null;
    }

    protected String getStatisticsPageUrl(){
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        Session.onPause(this);
        MobclickAgent.onPause(this);

        // Sends a leave event that matches the enter event sent in onResume for the same page URL
        // and extras.
        String pageUrl = getStatisticsPageUrl();
        Map<String,Object> extras = getStatisticsExtras();
        if(pageUrl != null) {
            Statistics.leavePage2(pageUrl,extras);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Glide's memory cache is cleared only at the critical level; other trim levels are left
        // to the superclass.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            Glide.get(this).clearMemory();
        }
    }

    /**
     * INVISIBLE keeps the views' layout space, unlike GONE; null entries are skipped.
     */
    protected void hideView(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    protected void showView(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void unsubscribe(){
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag exists only from API 23 (M), so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        PushManager.getInstance().attach(this);
        mLoadingDialog = new LoadingDialog(this);
    }

    /**
     * Returns true only if the permission is already granted. Otherwise it starts an asynchronous
     * request and returns false, and the outcome arrives later in onRequestPermissionsResult.
     */
    protected boolean checkAndReqSDcardPermission() {
        boolean isGranted = false;
        int res = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (res != PackageManager.PERMISSION_GRANTED) {//未授权
            String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, permission, REQ_CODE_SDCARD_PERMISSION);
        } else {
            isGranted = true;
        }
        return isGranted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request may be cancelled, leaving the result arrays empty
        if (grantResults.length == 0) {
            return;
        }
        // Only the first permission in the result is checked.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // Permission Denied
            if (requestCode == REQ_CODE_SDCARD_PERMISSION) {
                NewToast.show("\u60a8\u672a\u6388\u4e88SD\u5361\u5199\u5165\u6743\u9650", false);
            }
            String permission = permissions[0];
            // This returns false when the user has chosen not to be asked again, and in that case
            // the app settings dialog is offered.
            boolean isNoRemind = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            if (!isNoRemind) {
                PermissionUtil.showAppSettingDialog(this);
            }
        } else {
            // Permission Granted
            onPermissionSuccess(requestCode);
        }
    }

    /**
     * Hook for subclasses. It is called for any request code whose first permission was granted.
     */
    protected void onPermissionSuccess(int requestCode) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so its share and login flows can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isAndLogin() {
        // Returns true when the user is logged in. Otherwise it opens LoginActivity and returns
        // false, so callers should stop their action.
        boolean ret = true;

        if(!UserUtils.isLogin(getApplicationContext())){
            Intent intent = new Intent(this,LoginActivity.class);
            startActivityForResult(intent,REQ_CODE_LOGIN);
            ret = false;
        }

        return ret;
    }

    /**
     * With hint true the keyboard state is toggled. With false the keyboard is hidden from the
     * focused view's window, and nothing happens if no view has focus.
     */
    protected void hintKb(boolean hint) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (hint) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            View view = getCurrentFocus();
            if (view != null) {
                IBinder token = view.getWindowToken();
                imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void receiverPushMessage(PushNotification pushNotification) {
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
    }

    /**
     * Both IView callbacks only close the loading dialog.
     */
    @Override
    public void onError(Throwable e) {
        hideLoadingDialog();
    }

    @Override
    public void onCompleted() {
        hideLoadingDialog();
    }

    @Override
    public void onBackPressed() {
        // Closes the loading dialog before the default back handling, which may finish the
        // activity.
        if (mLoadingDialog != null){
            mLoadingDialog.dismiss();
        }
        super.onBackPressed();
    }
}
