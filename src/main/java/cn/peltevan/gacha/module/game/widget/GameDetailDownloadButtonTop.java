/*
 * A text button that shows one game's reserve, download, install or open state and acts on taps.
 * setGame works out the state with GameState.checkState, draws the label through setState, and
 * registers a download listener. That listener's callbacks post one shared runnable, which
 * re-checks the state, redraws the label and reports progress or install readiness to the optional
 * DownloadListener. onClick picks its action from mCurrState, the state last drawn, so the action
 * follows the label. Attaching registers the download listener and an EventBus subscription,
 * detaching removes both, and a successful GamePreEvent for this game switches the label to
 * reserved.
 */
package cn.peltevan.gacha.module.game.widget;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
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
import cn.peltevan.common.util.Run;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.impl.GameApiImpl;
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

import me.crosswall.photo.pick.util.PermissionUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Precondition: the view's context must be an AppCompatActivity, because the install and download
 * paths cast getContext() to one for the storage permission check.
 */
public class GameDetailDownloadButtonTop extends AppCompatTextView implements View.OnClickListener {

    private static final String TAG = "DownloadButton";
    public static final int TYPE_BOTTOM = 0;
    public static final int TYPE_LIST = 1;

    private int mType = TYPE_LIST;
    /**
     * The last state passed to setState; onClick dispatches on it. It is null until setGame runs,
     * and onClick returns early while mGame is null.
     */
    private GameState mCurrState;
    private Game mGame;
    /**
     * Null unless setDownloadListener is called; every use in the runnable is null-checked.
     */
    private DownloadListener mListener;
    /**
     * Built once per view and posted by every download callback except onError; it reads mGame
     * when it runs, so a later setGame call is picked up without rebuilding it.
     */
    private Runnable mRunnable;
    private DownLoadListener mDownloadListener;
    /**
     * Screen name used for statistics: onClick logs an article click when it equals "情报详情", and
     * preregist passes it to the reserve statistic.
     */
    private String position;
    private int mColorText;
    private int mColorTextDisable;

    public GameDetailDownloadButtonTop(Context context) {
        this(context, null);
    }

    public GameDetailDownloadButtonTop(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameDetailDownloadButtonTop(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Resolved once; setState uses mColorTextDisable only for the reserved state and
        // mColorText for every other state.
        mColorText = ContextCompat.getColor(context, R.color.gray33);
        mColorTextDisable = ContextCompat.getColor(context, R.color.text_disable);

    }


    /**
     * The game is stored first because setState reads its size and id; calling setGame again
     * replaces the game while reusing the same runnable and listener.
     */
    public void setGame(Game game) {
        this.mGame = game;
        GameState gameState = GameState.checkState(game);
        this.setState(gameState);
        initDownload();
        this.setOnClickListener(this);
    }

    private void initDownload() {
        if (mRunnable == null) {
            mRunnable = () -> {
                // The callback's SQLDownLoadInfo is ignored, so each delivered download event
                // triggers a full re-check of this game's state from mGame.
                GameState gameState = GameState.checkState(mGame);
                setState(gameState);
                switch (gameState) {
                    case preregist:
                    case preregisted:
                        break;
                    case pleaseWaite:
                        break;
                    case open:
                        // Once the game is openable, the listener is taken off the manager; it is
                        // added back by onAttachedToWindow or another setGame call.
                        GuluguluApp.getInstance().downloadAppManagerListener.removeLister(mDownloadListener);
                        break;
                    case install:
                        if (mListener != null) {
                            // Called on every callback that finds the install state, so the host
                            // may receive it more than once for one download.
                            mListener.onChangeToInstall();
                        }

                        break;
                    case downloading:
                        // Task ids are the game id as a string; onClick uses the same key for
                        // stopTask and startTask.
                        String taskID = mGame.getId().toString();
                        TaskInfo taskInfo = getTaskInfo(taskID);
                        // If no task matches, the label drawn by setState just above is kept and
                        // no progress is reported.
                        if (null != taskInfo) {
                            String positionStr = "下载中" + taskInfo.getProgress() + "%";
                            SpannableString spDownload = new SpannableString(positionStr);
                            // 12dp applies from index 3, the number after the three-character
                            // prefix: at 45 percent the text is "下载中45%" and only "45%" is drawn
                            // at that size.
                            spDownload.setSpan(new AbsoluteSizeSpan(12, true), 3, positionStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            setText(spDownload);
                            if (mListener != null) {
                                // Passes the downloaded and total file sizes from the TaskInfo;
                                // any ratio is left to the listener.
                                mListener.onProgressChange(taskInfo.getDownFileSize(), taskInfo.getFileSize());
                            }
                        }
                        break;
                    default:
                        break;
                }
            };
        }

        // The listener is created only once. It is registered here, again on attach, and removed
        // on detach.
        if (mDownloadListener == null) {
            mDownloadListener = createDownloadListener();
        }
        GuluguluApp.getInstance().downloadAppManagerListener.addLister(mDownloadListener);
    }

    public void setType(int type) {
        this.mType = type;
    }


    private void setState(GameState gameState) {
        // The background is reset on every state change, so all states share the same frame
        // drawable.
        setBackground(getResources().getDrawable(R.drawable.frame_tag_game_detail_ededed));
        mCurrState = gameState;
        switch (gameState) {
            case preregist:
                setTextColor(mColorText);
                setText("预约");
                setEnabled(true);
                break;
            case preregisted:
                setTextColor(mColorTextDisable);
                setText("已预约");
                setEnabled(false);
                break;
            case pleaseWaite:
                setTextColor(mColorText);
                setText("敬请期待");
                setEnabled(false);
                break;
            case toPlay:
                setTextColor(mColorText);
                setText("去玩");
                setEnabled(true);
                break;
            case cost:
                setTextColor(mColorText);
                setEnabled(true);
                // The "0.00" pattern always prints two decimals.
                DecimalFormat df = new DecimalFormat("0.00");
                String posetionStr;
                // A size of 0 leaves only the icon and "下载"; the size span below then covers index
                // 3 to 3 and resizes nothing.
                if (mGame.getSize() == 0) {
                    posetionStr = "0下载";
                } else {
                    // Bytes are divided by 1048576 (1024 * 1024) to get MB; 52428800 bytes shows
                    // "50.00M", and 524288 bytes shows "0.50M".
                    posetionStr = "0下载" + df.format(mGame.getSize() / 1048576D) + "M";
                }
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.game_detail_download_black_btn);
                ImageSpan imageSpan = new ImageSpan(getContext(), bitmap, ImageSpan.ALIGN_BASELINE);
                SpannableString spStr = new SpannableString(posetionStr);
                // the leading "0" is replaced by the download icon
                spStr.setSpan(imageSpan, 0, 1, 1);
                // Text from index 3 onward, the size after the icon and two characters, is drawn
                // at 12dp.
                spStr.setSpan(new AbsoluteSizeSpan(12, true), 3, posetionStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                setText(spStr);
                break;
            // Builds the same icon-plus-size label as cost; only the tap action differs, since
            // onClick routes download through the Google and VPN checks.
            case download:
                setTextColor(mColorText);

                DecimalFormat df1 = new DecimalFormat("0.00");
                String posetionStr1;
                if (mGame.getSize() == 0) {
                    posetionStr1 = "0下载";
                } else {
                    posetionStr1 = "0下载" + df1.format(mGame.getSize() / 1048576D) + "M";
                }
                Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.game_detail_download_black_btn);
                ImageSpan imageSpan1 = new ImageSpan(getContext(), bitmap1, ImageSpan.ALIGN_BASELINE);
                SpannableString spStr1 = new SpannableString(posetionStr1);
                spStr1.setSpan(imageSpan1, 0, 1, 1);
                spStr1.setSpan(new AbsoluteSizeSpan(12, true), 3, posetionStr1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                setText(spStr1);


                setEnabled(true);
                break;
            case connecting:
                setTextColor(mColorText);
                // Stays enabled so a tap can stop the task, because onClick sends connecting and
                // downloading to stopTask.
                setText("连接中...");
                setEnabled(true);

                break;
            case open:
                setTextColor(mColorText);
                setText("打开");
                setEnabled(true);

                break;
            case update:
                setTextColor(mColorText);
                setText("更新");
                setEnabled(true);

                break;
            case install:
                setTextColor(mColorText);
                setText("安装");
                setEnabled(true);

                break;
            case downloading:
                setTextColor(mColorText);
                setEnabled(true);

                String taskID = mGame.getId().toString();
                TaskInfo taskInfo = getTaskInfo(taskID);
                // Without a matching task the text from the previous state is kept while the
                // colour and enabled flag are updated.
                if (null != taskInfo) {
                    String positionStr = "下载中" + taskInfo.getProgress() + "%";
                    SpannableString spDownload = new SpannableString(positionStr);
                    spDownload.setSpan(new AbsoluteSizeSpan(12, true), 3, positionStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    setText(spDownload);
                }
                break;
            case continuee:
                setTextColor(mColorText);
                setText("继续");
                setEnabled(true);

                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (mGame == null) {
            return;
        }

        // The article statistic is logged before the action, whatever the current state.
        if (TextUtils.equals(position, "情报详情")) {
            Statistics.clickGameInArticle(mGame.getId());
        }

        switch (mCurrState) {
            case preregist:
                preregist();
                break;
            case pleaseWaite:
                break;
            case open:
                GameActioner.openGameApp(mGame);
                break;
            case toPlay:
                GameActioner.toPlayH5(getContext(), mGame);
                break;
            // A paid game is not downloaded from this button; the dialog's positive button sends
            // the user to Google Play.
            case cost:
                alertRequireGpAndGoToGp();

                break;
            case download:
                // The Google requirement is checked before the VPN one, so a game needing both
                // shows only the Google dialog, and confirming it downloads without the VPN
                // prompt.
                if (mGame.requiresGoogle()) {
                    alertRequireGoogle();
                } else if (mGame.requiresVpn()) {
                    alertRequireVpn();
                } else {
                    clickDownload();
                }
                break;
            case connecting:
            case downloading:
                GuluguluApp.downLoadManager.stopTask(mGame.getId().toString());
                break;
            // update goes straight to clickDownload, skipping both requirement dialogs.
            case update:
                clickDownload();
                break;
            case install:
                clickInstall();
                break;
            // Resumes the stopped task under the same id that stopTask used.
            case continuee:
                GuluguluApp.downLoadManager.startTask(mGame.getId().toString());
                break;
        }
    }


    private void alertRequireGpAndGoToGp() {
        GoogleServiceDialog googleServiceDialog = new GoogleServiceDialog(getContext(), GoogleServiceDialog.TYPE_CONTINUE);
        // mGame is read when the button is pressed, not when the dialog is built.
        googleServiceDialog.setOnPositiveClickListener(() -> GameActioner.toGooglePlay(mGame)).show();
    }


    private void alertRequireVpn() {
        VpnDialog vpnDialog = new VpnDialog(getContext(), VpnDialog.TYPE_CONTINUE);
        // Confirming runs the same clickDownload path as a game with no requirements.
        vpnDialog.setOnPositiveClickListener(() -> clickDownload()).show();
    }

    private void alertRequireGoogle() {
        GoogleServiceDialog googleServiceDialog = new GoogleServiceDialog(getContext(), GoogleServiceDialog.TYPE_CONTINUE);
        googleServiceDialog.setOnPositiveClickListener(() -> clickDownload()).show();
    }

    @NonNull
    private DownLoadListener createDownloadListener() {
        // Each callback except onError posts mRunnable through Run.sHandler instead of updating
        // the view inside the callback; onError only shows a toast, so the label is refreshed by
        // the next other callback.
        return new DownLoadListener() {
            @Override
            public void onStart(SQLDownLoadInfo sqlDownLoadInfo) {
                Run.sHandler.post(mRunnable);
            }

            @Override
            public void onProgress(SQLDownLoadInfo sqlDownLoadInfo, boolean b) {
                Run.sHandler.post(mRunnable);
            }

            @Override
            public void onStop(SQLDownLoadInfo sqlDownLoadInfo, boolean b) {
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
            public void onInstallSuccess(SQLDownLoadInfo sqlDownLoadInfo) {
                Run.sHandler.post(mRunnable);
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Null until setGame has run, so a view attached before any game is set registers nothing
        // here.
        if (mDownloadListener != null) {
            GuluguluApp.getInstance().downloadAppManagerListener.addLister(mDownloadListener);
        }
        // Guarded because the same view can be attached again, and EventBus throws when one
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mDownloadListener != null) {
            GuluguluApp.getInstance().downloadAppManagerListener.removeLister(mDownloadListener);
        }
        // Removes the GamePreEvent subscription so a detached view is not updated; the guard
        // mirrors the register check.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    private void clickInstall() {
        // Only Android M and later check the runtime permission; if it is missing, the request
        // dialog is shown and the user must tap again to install.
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

    private void clickDownload() {
        // The URL request is asynchronous and the button does not change until onNext arrives;
        // only onNext is overridden, so errors follow BaseObserver's own handling.
        GameApiImpl.getGameUrl(mGame.getId(), "1", mGame.getDownloadRegionId()).subscribe(new BaseObserver<String>() {
            @Override
            public void onNext(String url) {
                if (TextUtils.isEmpty(url)) {
                    ToastUtil.show(R.string.get_resource_fail);
                } else {
                    // Games that cannot be downloaded directly open the URL with an ACTION_VIEW
                    // intent instead of the download manager.
                    if (!mGame.canDownloadDirectly()) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        getContext().startActivity(intent);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!PermissionUtil.checkPermission((AppCompatActivity) getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                PermissionUtil.showPermissionDialog((AppCompatActivity) getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
                                // Returning here drops the URL; after granting the permission, the
                                // user taps again and a new URL is requested.
                                return;
                            } else {
                                // Free space must be strictly larger than the game size: with 100
                                // MB free and a 100 MB game the not-enough-space toast is shown.
                                long total = Environment.getExternalStorageDirectory().getFreeSpace();
                                if (total > mGame.getSize()) {
                                    // connecting is drawn before the download starts, so the label
                                    // changes at once and a second tap goes to stopTask instead of
                                    // starting another download.
                                    setState(GameState.connecting);
                                    GameActioner.download(mGame, url);
                                } else {
                                    NewToast.show(R.string.not_enough_space, false);
                                }
                            }
                        } else {
                            // Same space check as above, for versions before M, where no runtime
                            // permission is checked.
                            long total = Environment.getExternalStorageDirectory().getFreeSpace();
                            if (total > mGame.getSize()) {
                                setState(GameState.connecting);
                                GameActioner.download(mGame, url);
                            } else {
                                NewToast.show(R.string.not_enough_space, false);
                            }
                        }

                    }
                }
            }
        });

    }

    private void preregist() {
        // A user who is not logged in is sent to login and must tap again afterwards; the reserved
        // label comes later from GamePreEvent, not from this call.
        if (!UserUtils.isLogin(getContext())) {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            Statistics.gameReservePosition(position);
            PreregistDialog dialog = new PreregistDialog(getContext(), mGame.getId());
            dialog.show();
        }
    }

    @Subscribe
    public void onEvent(GamePreEvent event) {
        // Only a successful event for this game changes the label; events delivered before setGame
        // are ignored.
        if (event.success && mGame != null && event.gameId == mGame.getId()) {
            setState(GameState.preregisted);
        }
    }

    public void setDownloadListener(DownloadListener listener) {
        mListener = listener;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Linear search of the app-wide task list by id; it returns the first match, or null when none
     * matches.
     */
    private TaskInfo getTaskInfo(String taskID) {
        TaskInfo taskInfo = null;
        for (TaskInfo info : GuluguluApp.getInstance().listdata) {
            if (info.getTaskID().equals(taskID)) {
                taskInfo = info;
                break;
            }
        }
        return taskInfo;
    }

    /**
     * Host callbacks, called only from the shared runnable and so only after a download event,
     * never from setGame.
     */
    public interface DownloadListener {
        void onChangeToInstall();

        /**
         * Receives the downloaded and total byte counts from the matching TaskInfo on each
         * progress redraw.
         */
        void onProgressChange(long currentSize, long totalSize);
    }
}
