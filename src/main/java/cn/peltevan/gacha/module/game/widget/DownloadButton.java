/*
 * A self-contained text button that shows a game's current GameState and performs the matching
 * action when tapped. setGame computes the state with GameState.checkState, renders it through
 * setState, and registers a DownLoadListener with the app-wide download listener list. Download
 * callbacks post mRunnable to Run.sHandler; it re-checks the state, re-renders, and forwards
 * progress to an optional DownloadListener. Attaching and detaching the view add and remove that
 * listener and the EventBus registration. A successful preregistration event for the same game
 * switches the button to the preregisted state.
 */
package cn.peltevan.gacha.module.game.widget;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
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

import me.crosswall.photo.pick.util.PermissionUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 下载操作按钮
 */
public class DownloadButton extends AppCompatTextView implements View.OnClickListener {
    /**
     * Stays null until setGame; onClick does nothing while it is null.
     */
    private Game mGame;
    /**
     * Created once and reused. It reads mGame when it runs, so a later setGame call with another
     * game is picked up without making a new runnable.
     */
    private Runnable mRunnable;
    /**
     * The last state rendered by setState. onClick dispatches on this value rather than
     * re-checking, so a tap acts on whatever the button currently shows.
     */
    private GameState mCurrState;
    /**
     * One instance per button, so addLister and removeLister in setGame, attach, detach and the
     * open state all refer to the same object.
     */
    private DownLoadListener mDownloadListener;
    /**
     * Optional external observer; every call to it is guarded by a null check.
     */
    private DownloadListener mListener;
    private int mColorAccent;
    private int mColorTextDisable;

    public static final int TYPE_BOTTOM = 0;
    public static final int TYPE_LIST = 1;
    private int mType = TYPE_LIST;
    /**
     * Compared with an article-detail label in onClick and passed to statistics in preregist; null
     * is allowed.
     */
    private String position;

    public DownloadButton(Context context) {
        this(context, null);
    }

    public DownloadButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * setTextSize(float) uses sp, so the label is 14sp. Both state colours are resolved once here.
     */
    public DownloadButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextSize(14);
        initColor(context);
    }

    private void initColor(Context context) {
        mColorAccent = ContextCompat.getColor(context, R.color.gulu_accent);
        mColorTextDisable = ContextCompat.getColor(context, R.color.text_disable);
    }

    /**
     * mGame must be assigned before setState, because the cost, downloading and continuee branches
     * read it. The click listener is installed last.
     */
    public void setGame(Game game) {
        mGame = game;
        GameState gameState = GameState.checkState(game);
        setState(gameState);
        initDownload();
        setOnClickListener(this);
    }

    /**
     * The runnable and the listener are built lazily, so repeated setGame calls (for example on a
     * reused view) reuse them. The listener is still added to the app-wide list on every call.
     */
    private void initDownload() {
        if (mRunnable == null) {
            // Download callbacks only signal that something changed, so the state is recomputed
            // from the game here.
            mRunnable = () -> {
                GameState state = GameState.checkState(mGame);
                setState(state);
                switch (state) {
                    case open:
                        // After the game is installed and openable, the button stops listening. It
                        // gets no more updates until setGame or onAttachedToWindow adds the
                        // listener again.
                        GuluguluApp.getInstance().downloadAppManagerListener.removeLister(mDownloadListener);
                        break;
                    case install:
                        // In the install state, setState has already called onChangeToInstall.
                        break;
                    case downloading:
                        TaskInfo taskInfo = getTaskInfo(mGame.getId().toString());
                        if (taskInfo != null) {
                            setText(taskInfo.getProgress() + "%");
                            if (mListener != null) {
                                mListener.onProgressChange(taskInfo.getDownFileSize(), taskInfo.getFileSize());
                            }
                        }
                        break;
                    case continuee:
                        TaskInfo task = getTaskInfo(mGame.getId().toString());
                        // This passes the paused byte counts so an external progress view can show
                        // where the download stopped.
                        if (mListener != null) {
                            mListener.onPause(task.getDownFileSize(), task.getFileSize());
                        }
                        break;
                }
            };
        }

        if (mDownloadListener == null) {
            mDownloadListener = createDownloadListener();
        }
        GuluguluApp.getInstance().downloadAppManagerListener.addLister(mDownloadListener);
    }

    public void setType(int type) {
        this.mType = type;
    }

    /**
     * Records the state before styling, so onClick sees the new state at once. preregisted and
     * pleaseWaite are the only disabled states. They also drop the background.
     */
    private void setState(GameState state) {
        mCurrState = state;
        switch (state) {
            case preregist:
                setTextColor(mColorAccent);
                setText("预约");
                setEnabled(true);
                setBackground(getResources().getDrawable(R.drawable.frame_radius_d9dedc));
                break;

            case preregisted:
                setTextColor(mColorTextDisable);
                setText("已预约");
                setEnabled(false);
                setBackground(null);
                break;

            case pleaseWaite:
                setTextColor(mColorTextDisable);
                setText("敬请期待");
                setEnabled(false);
                setBackground(null);
                break;

            case toPlay:
                setTextColor(mColorAccent);
                setText("去玩");
                setEnabled(true);
                setBackground(getResources().getDrawable(R.drawable.frame_radius_d9dedc));
                break;

            // A priority price of 0 falls back to the generic paid-game label.
            case cost:
                String priceText = "付费游戏";
                if (mGame.getPriorityPrice() != 0) {
                    priceText = mGame.getDisplayPriorityPriceInList();
                }
                setTextColor(mColorAccent);
                setEnabled(true);
                setText(priceText);
                setBackground(getResources().getDrawable(R.drawable.frame_radius_d9dedc));
                break;

            case download:
                setTextColor(mColorAccent);
                setText("下载");
                setEnabled(true);
                setBackground(getResources().getDrawable(R.drawable.frame_radius_d9dedc));
                break;

            // The text is grey but the button stays enabled, because tapping it while connecting
            // stops the task in onClick.
            case connecting:
                setTextColor(mColorTextDisable);
                setText("连接中...");
                setEnabled(true);
                setBackground(getResources().getDrawable(R.drawable.frame_radius_d9dedc));
                break;

            case open:
                setTextColor(mColorAccent);
                setText("打开");
                setEnabled(true);
                setBackground(getResources().getDrawable(R.drawable.frame_radius_d9dedc));
                break;

            case update:
                setTextColor(mColorAccent);
                setText("更新");
                setEnabled(true);
                setBackground(getResources().getDrawable(R.drawable.frame_radius_d9dedc));
                break;

            case install:
                setTextColor(mColorAccent);
                setText("安装");
                setEnabled(true);
                setBackground(getResources().getDrawable(R.drawable.frame_radius_d9dedc));
                if (mListener != null) {
                    // Lets an external view react to the switch to install, for example by hiding
                    // its progress display.
                    mListener.onChangeToInstall();
                }
                break;

            case downloading:
                setTextColor(mColorAccent);
                setEnabled(true);
                setBackground(getResources().getDrawable(R.drawable.frame_radius_d9dedc));
                // If no task matches the game id, the label keeps its previous text and no
                // progress is reported.
                TaskInfo taskInfoDown = getTaskInfo(mGame.getId().toString());
                if (taskInfoDown != null) {
                    setText(taskInfoDown.getProgress() + "%");
                    if (mListener != null) {
                        mListener.onProgressChange(taskInfoDown.getDownFileSize(), taskInfoDown.getFileSize());
                    }
                }
                break;

            case continuee:
                TaskInfo taskInfoCon = getTaskInfo(mGame.getId().toString());
                setTextColor(mColorAccent);
                setText("继续");
                setEnabled(true);
                setBackground(getResources().getDrawable(R.drawable.frame_radius_d9dedc));
                if (mListener != null) {
                    mListener.onPause(taskInfoCon.getDownFileSize(), taskInfoCon.getFileSize());
                }
                break;
        }
    }

    /**
     * Clicks are counted for statistics only when position equals the article-detail label.
     */
    @Override
    public void onClick(View v) {
        if (mGame == null) {
            return;
        }
        if (TextUtils.equals("情报详情", position)) {
            Statistics.clickGameInArticle(mGame.getId());
        }
        switch (mCurrState) {
            case preregist:
                preregist();
                break;
            case toPlay:
                GameActioner.toPlayH5(getContext(), mGame);
                break;
            case cost:
                alertRequireGpAndGoToGp();
                break;
            case download:
                // Google services are checked before VPN. A game needing both shows only the
                // Google dialog, and confirming it goes straight to clickDownload with no VPN
                // dialog.
                if (mGame.requiresGoogle()) {
                    alertRequireGoogle();
                } else if (mGame.requiresVpn()) {
                    alertRequireVpn();
                } else {
                    clickDownload();
                }
                break;
            // Both states stop the task. The resulting onStop callback posts mRunnable, which
            // re-renders the new state.
            case connecting:
            case downloading:
                GuluguluApp.downLoadManager.stopTask(mGame.getId().toString());
                break;
            case open:
                GameActioner.openGameApp(mGame);
                break;
            // Update skips the Google and VPN checks and fetches the download URL directly.
            case update:
                clickDownload();
                break;
            case install:
                clickInstall();
                break;
            case continuee:
                GuluguluApp.downLoadManager.startTask(mGame.getId().toString());
                break;
        }
    }

    /**
     * The only path from a paid game leads to the Google Play page, after the user confirms the
     * dialog.
     */
    private void alertRequireGpAndGoToGp() {
        new GoogleServiceDialog(getContext(), GoogleServiceDialog.TYPE_CONTINUE)
                .setOnPositiveClickListener(() -> GameActioner.toGooglePlay(mGame))
                .show();
    }

    private void alertRequireVpn() {
        new VpnDialog(getContext(), VpnDialog.TYPE_CONTINUE)
                .setOnPositiveClickListener(() -> {
                    clickDownload();
                })
                .show();
    }

    private void alertRequireGoogle() {

        new GoogleServiceDialog(getContext(), GoogleServiceDialog.TYPE_CONTINUE)
                .setOnPositiveClickListener(() -> {
                    clickDownload();
                })
                .show();
    }

    /**
     * Each callback except onError posts mRunnable to Run.sHandler instead of touching the view
     * inside the callback. onError only shows a failure toast and does not re-render the state.
     */
    @NonNull
    public DownLoadListener createDownloadListener() {
        return new DownLoadListener() {
            @Override
            public void onStart(SQLDownLoadInfo sqlDownLoadInfo) {
                Run.sHandler.post(mRunnable);
            }

            @Override
            public void onProgress(SQLDownLoadInfo progressInfo, boolean isSupportBreakpoint) {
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
            public void onInstallSuccess(SQLDownLoadInfo sqlDownLoadInfo) {
                Run.sHandler.post(mRunnable);
            }
        };
    }

    /**
     * The listener exists only after setGame, so a button attached before then registers nothing
     * here. The EventBus check prevents registering twice when the view is attached again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mDownloadListener != null) {
            GuluguluApp.getInstance().downloadAppManagerListener.addLister(mDownloadListener);
        }

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Removing the listener stops the app-wide download callbacks from updating a detached view.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mDownloadListener != null) {
            GuluguluApp.getInstance().downloadAppManagerListener.removeLister(mDownloadListener);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * On API 23 and above, read and then write storage permission are checked in turn. A missing
     * one triggers a prompt and returns, so after granting it the user must tap again. The casts
     * require the view's context to be an AppCompatActivity.
     */
    private void clickInstall() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtil.checkPermission((AppCompatActivity) getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                PermissionUtil.showPermissionDialog((AppCompatActivity) getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
                return;
            } else {
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((AppCompatActivity) getContext(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                    return;
                }
            }

        }
        GameActioner.installGame(mGame);
    }

    /**
     * Requests the download URL for the game's region. An empty URL shows a failure toast. Games
     * that cannot be downloaded directly open the URL in an external viewer. Otherwise free
     * external storage must be strictly greater than mGame.getSize(), so equal values count as not
     * enough space.
     */
    private void clickDownload() {
        GameApiImpl.getGameUrl(mGame.getId(), "1", mGame.getDownloadRegionId())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String url) {
                        if (TextUtils.isEmpty(url)) {
                            ToastUtil.show(R.string.get_resource_fail);
                        } else {
                            if (!mGame.canDownloadDirectly()) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                getContext().startActivity(intent);
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (!PermissionUtil.checkPermission((AppCompatActivity) getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                        PermissionUtil.showPermissionDialog((AppCompatActivity) getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
                                    } else {
                                        long currFreeStorage = Environment.getExternalStorageDirectory().getFreeSpace();
                                        if (currFreeStorage > mGame.getSize()) {
                                            // Switching to connecting before the download starts
                                            // gives immediate feedback and lets a tap stop the
                                            // task.
                                            setState(GameState.connecting);
                                            GameActioner.download(mGame, url);
                                        } else {
                                            NewToast.show(R.string.not_enough_space, false);
                                        }
                                    }
                                } else { // 6.0 以下不需要匹配权限
                                    long currFreeStorage = Environment.getExternalStorageDirectory().getFreeSpace();
                                    if (currFreeStorage > mGame.getSize()) {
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


    /**
     * A user who is not logged in is sent to LoginActivity without the dialog, and must tap again
     * after logging in.
     */
    private void preregist() {
        if (!UserUtils.isLogin(getContext())) {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            Statistics.gameReservePosition(position);
            new PreregistDialog(getContext(), mGame.getId()).show();
        }
    }

    /**
     * Only successful events for this button's game change its state; buttons showing other games
     * ignore them.
     */
    @Subscribe
    public void onEvent(GamePreEvent event) {
        if (mGame != null && event.success && event.gameId == mGame.getId()) {
            setState(GameState.preregisted);
        }
    }

    /**
     * To have the first render reach the listener, set it before setGame, because setState only
     * notifies a listener that is already set.
     */
    public void setDownloadListener(DownloadListener listener) {
        mListener = listener;
    }

    /**
     * current and total are the downloaded and full sizes taken from TaskInfo.
     */
    public interface DownloadListener {
        void onProgressChange(long current, long total);

        void onPause(long current, long total);

        void onChangeToInstall();
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Null until setGame has been called.
     */
    public GameState getCurrentState() {
        return mCurrState;
    }

    /**
     * A linear scan of the app-wide task list that returns the first task whose ID equals taskID,
     * or null when none matches.
     */
    public static TaskInfo getTaskInfo(String taskID) {
        TaskInfo taskInfo = null;
        for (TaskInfo item : GuluguluApp.getInstance().listdata) {
            if (item.getTaskID().equals(taskID)) {
                taskInfo = item;
                break;
            }
        }
        return taskInfo;
    }
}
