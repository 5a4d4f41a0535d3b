/*
 * Shows one game's download state as a coloured text button and performs the action that fits it.
 * setGame reads the state from GameState.checkState, styles the button through setState, and
 * registers a download listener with the app-wide manager. Each start, progress, stop,
 * download-success or install callback posts one shared runnable. That runnable rechecks the
 * state, restyles on change, updates the percentage and forwards progress to an optional
 * DownloadListener. Clicks act on the last state set: reservation, a paid-game, Google or VPN
 * dialog, URL download, install, open, or pause and resume. The listener and the EventBus
 * subscription follow window attach and detach, and a successful GamePreEvent for the same game
 * marks the button reserved.
 */
package cn.peltevan.gacha.module.game.widget;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.ui.widget.TextButton;
import cn.peltevan.common.util.Run;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.impl.GameApiImpl;
import cn.peltevan.gacha.base.ui.dialog.CommonDialog;
import cn.peltevan.gacha.filedownloader.dbcontrol.SQLDownLoadInfo;
import cn.peltevan.gacha.filedownloader.download.DownLoadListener;
import cn.peltevan.gacha.filedownloader.download.GameActioner;
import cn.peltevan.gacha.filedownloader.download.TaskInfo;
import cn.peltevan.gacha.module.game.dialog.GoogleServiceDialog;
import cn.peltevan.gacha.module.game.dialog.PreregistDialog;
import cn.peltevan.gacha.module.game.dialog.VpnDialog;
import cn.peltevan.gacha.module.game.event.GamePreEvent;
import cn.peltevan.gacha.module.login.LoginActivity;
import cn.peltevan.gacha.network.BaseObserver;
import cn.peltevan.gacha.util.GameState;

import com.peltevan.gulutool.statistics.Statistics;

import java.text.DecimalFormat;
import java.util.Iterator;

import me.crosswall.photo.pick.util.PermissionUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 下载按钮
 * 1. 下载
 * 2. 地址可打开
 * 3. 地址可安装
 * 4. 连接中
 * 5. 暂停
 * 6. 提示更新
 */
public class GameDetailDownloadButton extends TextButton implements View.OnClickListener {


    //typebutton的类型
    public static final int TYPE_BOTTOM = 0;
    public static final int TYPE_LIST = 1;
    private static final String TAG = "DownloadButton";

    /**
     * Last state passed to setState. onClick chooses its action from it, and the refresh runnable
     * compares against it so it restyles only on a change.
     */
    private GameState mCurrState;
    private int mColorPreregist;
    private int mColorDisable;
    private int mColorInstall;
    /**
     * Created once and reused, so the same instance is added and removed on attach, on detach and
     * in the open state.
     */
    private DownLoadListener mDownloadListener;
    /**
     * Shared refresh step posted from every download callback except onError. It is built once in
     * initDownload.
     */
    private Runnable mRunnable;

    private Game mGame;
    private int mType = 1;
    //统计用的位置
    private String position;
    private int mColorAccent;
    private int mColorTextDisable;
    /**
     * Optional receiver of install and progress notifications. It may stay null, and every call to
     * it is guarded.
     */
    private DownloadListener mListener;

    /**
     * The other two constructors delegate here, so colours are loaded before setGame can run.
     */
    public GameDetailDownloadButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initColor(context);
    }

    public GameDetailDownloadButton(Context context) {
        this(context, null);
    }

    public GameDetailDownloadButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initColor(Context context) {
        mColorPreregist = ContextCompat.getColor(context, R.color.preregist);
        mColorDisable = ContextCompat.getColor(context, R.color.disable);
        mColorInstall = ContextCompat.getColor(context, R.color.install);
        mColorAccent = ContextCompat.getColor(context, R.color.gulu_accent);
        mColorTextDisable = ContextCompat.getColor(context,R.color.text_disable);
    }


    /**
     * Must be called before a click does anything, since onClick returns early while no game is
     * set. Calling it again restyles the button for the new game and calls addLister again with
     * the same listener.
     */
    public void setGame(Game game) {
        mGame = game;
        GameState state = GameState.checkState(mGame);
        setState(state);
        initDownload();
        setOnClickListener(this);
    }

    private void initDownload() {
        if (mRunnable == null) {
            // Runs on Run.sHandler. setState is called only when the state has changed, so a
            // stream of progress callbacks does not re-log statistics or reset the label each
            // time.
            mRunnable = () -> {
                GameState state = GameState.checkState(mGame);
                if (state != mCurrState) setState(state);
                switch (state) {
                    case open:
                        //移除监听
                        GuluguluApp.getInstance().downloadAppManagerListener.removeLister(mDownloadListener);
                        break;
                    case install:
                        // Fires on every refresh while the state stays install, not only on the
                        // first change into it.
                        if (mListener != null) mListener.onChangeToInstall();
                        break;
                    case downloading:
                        // If no task matches, both the label and the progress callback are left
                        // untouched.
                        TaskInfo taskInfo = getTaskInfo(mGame.getId().toString());
                        if (taskInfo != null) {
                            // A progress of 45 gives "下载中45%". The span from index 3 shrinks only
                            // the number and the percent sign to 12dp, leaving the three leading
                            // characters at full size.
                            String downloading = "下载中" + taskInfo.getProgress() + "%";
                            SpannableString spDownload = new SpannableString(downloading);
                            spDownload.setSpan(new AbsoluteSizeSpan(12, true), 3, downloading.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            setText(spDownload);
                            //回调给游戏详情里的progressBar
                            if (mListener != null) {
                                mListener.onProgressChange(taskInfo.getDownFileSize(), taskInfo.getFileSize());
                            }
                        }
                        break;
                }
            };
        }
        if (mDownloadListener == null) {
            mDownloadListener = createDownloadListener();
        }
        // Registered here as well, because setGame can run after onAttachedToWindow has
        // already passed, or after the open state removed the listener.
        GuluguluApp.getInstance().downloadAppManagerListener.addLister(mDownloadListener);
    }

    public void setType(int type) {
        this.mType = type;
    }

    /**
     * 根据游戏状态设置按钮的样式和文字
     */
    private void setState(GameState state) {
        // Every call logs the state through Statistics, including calls from setGame,
        // clickDownload, onEvent and the refresh runnable.
        mCurrState = state;
        switch (mCurrState) {
            case preregist:
                setBgColor(mColorAccent);
                setTextColor(Color.WHITE);
                setText("预约");
                setEnabled(true);
                Statistics.clickGameTemplateBottomDownload(mGame, state.name());
                break;

            case preregisted:
                setBgColor(mColorDisable);
                setTextColor(mColorTextDisable);
                setText("已预约");
                setEnabled(false);
                Statistics.clickGameTemplateBottomDownload(mGame, state.name());
                break;

            case pleaseWaite:
                setBgColor(mColorAccent);
                setTextColor(Color.WHITE);
                setText("敬请期待");
                setEnabled(false);
                Statistics.clickGameTemplateBottomDownload(mGame, state.name());
                break;

            case cost:
                setBgColor(mColorAccent);
                setTextColor(Color.WHITE);
                setEnabled(true);
                // The leading "0" is a placeholder that the ImageSpan below draws as the download
                // icon. The size after index 3 is shrunk to 12dp. 13,107,200 bytes gives 12.5,
                // formatted as "0下载12.50M".
                String fileSizeString = "";
                DecimalFormat df = new DecimalFormat("0.00");
                // With a size of 0 the text is just "0下载", and the 12dp span then covers the empty
                // range from index 3 to 3.
                if (mGame.getSize() == 0) {
                    fileSizeString = "0下载";
                } else {
                    fileSizeString = "0下载" + df.format(mGame.getSize() / (1024 * 1024.0)) + "M";
                }
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.game_detail_download_white_btn);
                ImageSpan imageSpan = new ImageSpan(getContext(), bitmap, ImageSpan.ALIGN_BASELINE);
                SpannableString spStr = new SpannableString(fileSizeString);
                spStr.setSpan(imageSpan, 0, 1, 1);
                spStr.setSpan(new AbsoluteSizeSpan(12, true), 3, fileSizeString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                setText(spStr);
                Statistics.clickGameTemplateBottomDownload(mGame, state.name());
                break;
            // Same label as the cost state. Only the click action differs: cost leads to Google
            // Play, while download fetches a URL.
            case download:
                setBgColor(mColorAccent);
                setTextColor(Color.WHITE);
                DecimalFormat dfDownload = new DecimalFormat("0.00");
                String fileSizeStr;
                if (mGame.getSize() == 0) {
                    fileSizeStr = "0下载";
                } else {
                    fileSizeStr = "0下载" + dfDownload.format(mGame.getSize() / (1024 * 1024.0)) + "M";
                }
                Bitmap bitmapDownload = BitmapFactory.decodeResource(getResources(), R.drawable.game_detail_download_white_btn);
                ImageSpan image = new ImageSpan(getContext(), bitmapDownload, ImageSpan.ALIGN_BASELINE);
                SpannableString sp = new SpannableString(fileSizeStr);
                sp.setSpan(image, 0, 1, 1);
                sp.setSpan(new AbsoluteSizeSpan(12, true), 3, fileSizeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                setText(sp);
                setEnabled(true);
                Statistics.clickGameTemplateBottomDownload(mGame, state.name());
                break;

            case toPlay:
                setBgColor(mColorAccent);
                setTextColor(Color.WHITE);
                setText("去玩");
                setEnabled(true);
                Statistics.clickGameTemplateBottomDownload(mGame, state.name());
                break;
            case continuee:
                setBgColor(mColorAccent);
                setTextColor(Color.WHITE);
                setText("继续");
                setEnabled(true);
                Statistics.clickGameTemplateBottomDownload(mGame, state.name());
                break;
            case update:
                setBgColor(mColorAccent);
                setTextColor(Color.WHITE);
                setText("更新");
                setEnabled(true);
                Statistics.clickGameTemplateBottomDownload(mGame, state.name());
                break;
            case open:
                setBgColor(mColorAccent);
                setTextColor(Color.WHITE);
                setText("打开");
                setEnabled(true);
                Statistics.clickGameTemplateBottomDownload(mGame, state.name());
                break;
            case install:
                setBgColor(mColorAccent);
                setTextColor(Color.WHITE);
                setText("安装");
                setEnabled(true);
                Statistics.clickGameTemplateBottomDownload(mGame, state.name());
                break;
            case connecting:
                setBgColor(mColorAccent);
                setTextColor(Color.WHITE);
                setText("连接中...");
                setEnabled(true);
                Statistics.clickGameTemplateBottomDownload(mGame, state.name());
                break;

            //游戏是下载中，显示下载进度
            case downloading:
                setBgColor(mColorAccent);
                setTextColor(Color.WHITE);
                setEnabled(true);
                // If no task matches, the text from the previous state stays until a download
                // callback triggers a refresh.
                TaskInfo taskInfo = getTaskInfo(mGame.getId().toString());
                if (taskInfo != null) {
                    String downloading = "下载中" + taskInfo.getProgress() + "%";
                    SpannableString spDownload = new SpannableString(downloading);
                    spDownload.setSpan(new AbsoluteSizeSpan(12, true), 3, downloading.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    setText(spDownload);
                }
                Statistics.clickGameTemplateBottomDownload(mGame, state.name());
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Nothing happens until setGame has supplied a game.
        if (mGame == null) return;
        if(TextUtils.equals(position,"情报详情")) Statistics.clickGameInArticle(mGame.getId());
        switch (mCurrState) {
            case preregist:
                preregist();
                break;

            case toPlay:
                //点击去玩，跳转到h5
                GameActioner.toPlayH5(getContext(),mGame);
                break;

            case cost:
                alertRequireGpAndGoToGp();
                break;

            // A tap while connecting or downloading stops the task, and a tap in the continuee
            // state starts it again.
            case connecting:
            case downloading:
                GuluguluApp.downLoadManager.stopTask(mGame.getId().toString());
                break;

            case download:
                // Google is checked before VPN, so a game needing both shows only the Google
                // dialog. Confirming either dialog runs clickDownload. The update state skips both
                // checks.
                if (mGame.requiresGoogle()) {
                    alertRequireGoogle();
                } else if (mGame.requiresVpn()) {
                    alertRequireVpn();
                } else {
                    clickDownload();
                }
                break;

            case open:
                GameActioner.openGameApp(mGame);
                break;

            case install:
                clickInstall();
                break;

            case update:
                clickDownload();
                break;

            case continuee:
                GuluguluApp.downLoadManager.startTask(mGame.getId().toString());
                break;


        }
    }

    //付费游戏，提示需要Google服务后跳转到Google Play
    private void alertRequireGpAndGoToGp() {
        // Paid games are not downloaded here. Confirming the dialog sends the user to the game's
        // Google Play page.
        new GoogleServiceDialog(getContext(), GoogleServiceDialog.TYPE_CONTINUE)
                .setOnPositiveClickListener(new CommonDialog.OnPositiveClickListener() {
                    @Override
                    public void onClick() {
                        GameActioner.toGooglePlay(mGame);
                    }
                }).show();
    }

    private void alertRequireVpn() {
        new VpnDialog(getContext(), VpnDialog.TYPE_CONTINUE)
                .setOnPositiveClickListener(new CommonDialog.OnPositiveClickListener() {
                    @Override
                    public void onClick() {
                        clickDownload();
                    }
                }).show();
    }

    private void alertRequireGoogle() {
        new GoogleServiceDialog(getContext(), GoogleServiceDialog.TYPE_CONTINUE)
                .setOnPositiveClickListener(new CommonDialog.OnPositiveClickListener() {
                    @Override
                    public void onClick() {
                        clickDownload();
                    }
                }).show();
    }

    /**
     * 下载监听
     */
    @NonNull
    private DownLoadListener createDownloadListener() {
        // Callbacks post to Run.sHandler instead of touching the view directly, so the refresh
        // runs on that handler's thread. onError only shows a toast and leaves the state as it
        // was.
        return new DownLoadListener() {
            @Override
            public void onStart(SQLDownLoadInfo sqlDownLoadInfo) {
                Run.sHandler.post(mRunnable);
            }

            @Override
            public void onProgress(SQLDownLoadInfo info, boolean isSupportBreakpoint) {
                Run.sHandler.post(mRunnable);
            }

            @Override
            public void onStop(SQLDownLoadInfo sqlDownLoadInfo, boolean isSupportBreakpoint) {
                Run.sHandler.post(mRunnable);
            }

            @Override
            public void onError(SQLDownLoadInfo sqlDownLoadInfo) {
                NewToast.show("下载失败", false);
            }

            @Override
            public void onDownloadSuccess(SQLDownLoadInfo sqlDownLoadInfo) {
                Run.sHandler.post(mRunnable);
            }

            @Override
            public void onInstallSuccess(SQLDownLoadInfo info) {
                Run.sHandler.post(mRunnable);
            }
        };
    }



    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener stays null until setGame has run, so attaching before any game is set
        // registers nothing here.
        if (mDownloadListener != null) {
            GuluguluApp.getInstance().downloadAppManagerListener.addLister(mDownloadListener);
        }
        // EventBus rejects a second registration of the same subscriber, hence the check. The
        // subscription is needed for onEvent.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the listener on detach stops the manager calling back into a button that is off
        // screen. The next attach adds it again.
        if (mDownloadListener != null) {
            GuluguluApp.getInstance().downloadAppManagerListener.removeLister(mDownloadListener);
        }
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    private void clickInstall() {
        // From Android 6.0 the read-storage permission must be held. Without it only the
        // permission dialog is shown, and the user has to tap again to install. The context must
        // be an AppCompatActivity for the casts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtil.checkPermission((AppCompatActivity) getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                PermissionUtil.showPermissionDialog((AppCompatActivity) getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                GameActioner.installGame(mGame);
            }
        } else {
            GameActioner.installGame(mGame);
        }
    }

    /**
     * 点击下载
     */
    private void clickDownload() {
        // Fetches the download URL asynchronously. Every outcome is handled in onNext, and errors
        // go to BaseObserver's own handling.
        GameApiImpl.getGameUrl(mGame.getId(), "1",mGame.getDownloadRegionId()).subscribe(new BaseObserver<String>() {
            @Override
            public void onNext(String url) {
                if (TextUtils.isEmpty(url)) {
                    ToastUtil.show(R.string.get_resource_fail);
                }else{
                    // Games that cannot be downloaded in the app open the URL with ACTION_VIEW and
                    // stop here, before any permission or space check.
                    if (!mGame.canDownloadDirectly()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        getContext().startActivity(intent);
                        return;
                    }
                    //判断手机运行环境 android6.0以下的版本直接下载
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Same permission rule as clickInstall: after granting, the user must tap
                        // again.
                        if (!PermissionUtil.checkPermission((AppCompatActivity) getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            PermissionUtil.showPermissionDialog((AppCompatActivity) getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
                        } else {
                            //检查手机剩余空间
                            long freeSpace = Environment.getExternalStorageDirectory().getFreeSpace();
                            // Free space must strictly exceed the game size, so with 150 MB free
                            // and a 200 MB game a toast is shown instead. On success the button
                            // switches to connecting at once, before the first download callback
                            // arrives.
                            if (freeSpace > mGame.getSize()) {
                                setState(GameState.connecting);
                                GameActioner.download(mGame, url);
                            } else {
                                NewToast.show(R.string.not_enough_space, false);
                            }
                        }
                    } else {
                        //检查手机剩余空间
                        long freeSpace = Environment.getExternalStorageDirectory().getFreeSpace();
                        // Below Android 6.0 the same space check and download run with no
                        // permission step.
                        if (freeSpace > mGame.getSize()) {
                            setState(GameState.connecting);
                            GameActioner.download(mGame, url);
                        } else {
                            NewToast.show(R.string.not_enough_space, false);
                        }
                    }
                }
            }
        });


    }



    /**
     * 预约游戏
     * 判断是否登录
     */
    private void preregist() {
        // A user who is not logged in is sent to LoginActivity and sees no reservation dialog.
        // They must tap again after logging in.
        if (!UserUtils.isLogin(getContext())) {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            //统计游戏预约的位置
            Statistics.gameReservePosition(position);
            new PreregistDialog(getContext(), mGame.getId()).show();
        }
    }

    @Subscribe
    public void onEvent(GamePreEvent event) {
        // Only a successful event for this button's game changes it, and the change is always to
        // preregisted, which also disables the button.
        if(event.success && mGame != null && event.gameId==mGame.getId()) {
            setState(GameState.preregisted);
        }
    }

    public void setDownloadListener(DownloadListener listener) {
        mListener = listener;
    }

    /**
     * Tag sent with reservation statistics. The value "情报详情" also makes onClick log an article
     * click.
     */
    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * 获取任务状态
     *
     * @param taskID 任务ID
     */
    private TaskInfo getTaskInfo(String taskID) {
        // Linear search of the app's task list by id, where the task id is the game's id as a
        // string. Returns null when no task matches, for example before any download has started.
        TaskInfo info = null;
        Iterator iterator = GuluguluApp.getInstance().listdata.iterator();
        while (iterator.hasNext()) {
            info = (TaskInfo) iterator.next();
            if (info.getTaskID().equals(taskID)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Implemented by the host screen to drive its own progress display. Both methods are called
     * from the refresh runnable on Run.sHandler.
     */
    public interface DownloadListener{
        void onChangeToInstall();
        void onProgressChange(long downFileSize, long fileSize);
    }

}
