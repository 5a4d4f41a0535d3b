/*
 * Turns a TextView into a single action button that shows and drives one game's lifecycle:
 * reserve, play in browser, buy on Google Play, download, pause, resume, install or open. setGame
 * works out the state from the Game, hands it to the UIHandler for drawing, and registers a
 * download listener. Each download event posts a shared Runnable to the main handler, which
 * recomputes the state and pushes progress to the DownloadListener. onClick branches on the last
 * stored state, while attach and detach add and remove the listener and the EventBus subscription.
 * Call setUIHandler before setGame, or the first state is never drawn.
 */
package cn.peltevan.gacha.module.game.widget;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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
import cn.peltevan.gacha.filedownloader.download.DownLoadManager;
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

public class GameDownloadButton extends AppCompatTextView implements View.OnClickListener {
  /**
   * Null until setGame runs; onClick does nothing while it is null.
   */
  private Game mGame;
  /**
   * The last state passed to setState; onClick branches on it, so it can lag the real state until
   * the next download event runs mRunnable.
   */
  private GameState mCurrState;
  private UIHandler mUIHandler;
  /**
   * Created once and reused for every download event, so re-posting it only repeats the same
   * refresh of the current mGame.
   */
  private Runnable mRunnable;
  private DownLoadListener mDownloadListener;
  /**
   * Receives progress and the switch to install; it may be null, and every call on it is guarded.
   */
  private GameDetailDownloadButtonTop.DownloadListener mListener;
  /**
   * Only used as the value recorded by the reservation statistic; it stays null unless setPosition
   * is called.
   */
  private String position;

  public GameDownloadButton(Context context) {
    this(context, null);
  }

  public GameDownloadButton(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public GameDownloadButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Computes the state right away so the handler can draw before any download event arrives, then
   * connects to download events and takes clicks.
   */
  public void setGame(Game game) {
    this.mGame = game;
    GameState state = GameState.checkState(game);
    setState(state);

    initDownload();
    setOnClickListener(this);
  }

  /**
   * Builds the refresh Runnable and the download listener on first use only, then registers the
   * listener on every call.
   */
  private void initDownload() {
    if (mRunnable == null) {
      mRunnable = () -> {
        // Re-reads mGame when it runs rather than capturing it, so after a later setGame it
        // refreshes the new game.
        GameState state = GameState.checkState(mGame);
        setState(state);

        switch (state) {
          case open:
            GuluguluApp.getInstance()
                .downloadAppManagerListener.removeLister(mDownloadListener);
            break;
          case install:
            if (mListener != null) {
              mListener.onChangeToInstall();
            }
            break;
          case downloading:
            TaskInfo taskInfo = DownLoadManager.getTaskInfo(mGame.getId().toString());
            if (taskInfo != null) {
              // For a progress of 42 this builds a six-character string, and the span from index 3
              // to 6 sets "42%" to 12dp while the three-character label keeps the normal size.
              final String downloading = "下载中"+taskInfo.getProgress() + "%";
              SpannableString spDownload = new SpannableString(downloading);
              AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
              // The span starts at 3 because the label is three characters long; changing the
              // label text would need a new start index.
              spDownload.setSpan(ass, 3, downloading.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
              setText(spDownload);

              if (mListener != null) {
                // Passes byte counts (downloaded, total) rather than the percentage shown on the
                // button.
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
    GuluguluApp.getInstance().downloadAppManagerListener.addLister(mDownloadListener);
  }

  /**
   * This is the only place mCurrState changes; without a UIHandler the state is stored but nothing
   * is redrawn.
   */
  private void setState(GameState state) {
    mCurrState = state;
    if (mUIHandler != null) {
      mUIHandler.changeUIForState(this, state, mGame);
    }
  }

  public GameState getCurrentState() {
    return mCurrState;
  }

  public void setUIHandler(UIHandler handler) {
    mUIHandler = handler;
  }

  /**
   * Every branch records a click statistic with the state's name, while preregisted and
   * pleaseWaite do nothing else.
   */
  @Override public void onClick(View v) {
    if (mGame != null) {
      switch (mCurrState) {
        case preregist:
          preregist();
          Statistics.clickGameTemplateTopDownload(mGame, mCurrState.name());
          break;

        case toPlay:
          GameActioner.toPlayH5(getContext(), mGame);
          Statistics.clickGameTemplateTopDownload(mGame, mCurrState.name());
          break;

        case cost:
          alertRequireGpAndGoToGp();
          Statistics.clickGameTemplateTopDownload(mGame, mCurrState.name());
          break;

        case open:
          GameActioner.openGameApp(mGame);
          Statistics.clickGameTemplateTopDownload(mGame, mCurrState.name());
          break;

        case download:
          // The Google requirement is checked before the VPN one, so a game needing both only
          // shows the Google dialog, and its confirm button goes straight to download.
          if (mGame.requiresGoogle()) {
            alertRequireGoogle();
          } else if (mGame.requiresVpn()) {
            alertRequireVpn();
          } else {
            clickDownload();
          }
          Statistics.clickGameTemplateTopDownload(mGame, mCurrState.name());
          break;

        case update:
          clickDownload();
          Statistics.clickGameTemplateTopDownload(mGame, mCurrState.name());
          break;

        case install:
          clickInstall();
          Statistics.clickGameTemplateTopDownload(mGame, mCurrState.name());
          break;

        case connecting:
        case downloading:
          // Both states stop the task keyed by the game id as a string, and continuee restarts it
          // by the same key.
          GuluguluApp.downLoadManager.stopTask(mGame.getId().toString());
          Statistics.clickGameTemplateTopDownload(mGame, mCurrState.name());
          break;

        case continuee:
          GuluguluApp.downLoadManager.startTask(mGame.getId().toString());
          Statistics.clickGameTemplateTopDownload(mGame, mCurrState.name());
          break;

        case preregisted:
          Statistics.clickGameTemplateTopDownload(mGame, mCurrState.name());
          break;

        case pleaseWaite:
          Statistics.clickGameTemplateTopDownload(mGame, mCurrState.name());
          break;
      }
    }
  }

  /**
   * For a paid game the confirm button leaves the app for the Google Play listing and does not
   * download.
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
        }).show();
  }

  private void alertRequireGoogle() {
    new GoogleServiceDialog(getContext(), GoogleServiceDialog.TYPE_CONTINUE)
        .setOnPositiveClickListener(() -> {
          clickDownload();
        }).show();
  }

  /**
   * Callbacks ignore the SQLDownLoadInfo they get, so an event for any download makes this button
   * recompute its own game's state; they post to the main handler because setText must run on the
   * UI thread.
   */
  @NonNull private DownLoadListener createDownloadListener() {
    return new DownLoadListener() {

      @Override public void onStart(SQLDownLoadInfo sqlDownLoadInfo) {
        Run.sHandler.post(mRunnable);
      }

      @Override public void onProgress(SQLDownLoadInfo info, boolean isSupportBreakpoint) {
        Run.sHandler.post(mRunnable);
      }

      @Override public void onStop(SQLDownLoadInfo sqlDownLoadInfo, boolean isSupportBreakpoint) {
        Run.sHandler.post(mRunnable);
      }

      @Override public void onError(SQLDownLoadInfo sqlDownLoadInfo) {
        // Only shows a toast; the button's state is not recomputed here and updates on the next
        // event.
        NewToast.show("下载失败", false);
      }

      @Override public void onDownloadSuccess(SQLDownLoadInfo sqlDownLoadInfo) {
        Run.sHandler.post(mRunnable);
      }

      @Override public void onInstallSuccess(SQLDownLoadInfo info) {
        Run.sHandler.post(mRunnable);
      }
    };
  }

  /**
   * Adds the listener again when the view returns to a window, after detach removed it; the
   * isRegistered check is needed because EventBus throws on a second register.
   */
  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (mDownloadListener != null) {
      GuluguluApp.getInstance().downloadAppManagerListener.addLister(mDownloadListener);
    }

    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  /**
   * Stops download and reservation events once the view leaves the window, so a detached button is
   * not redrawn.
   */
  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (mDownloadListener != null) {
      GuluguluApp.getInstance().downloadAppManagerListener.removeLister(mDownloadListener);
    }

    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * The context must be an AppCompatActivity or the cast fails; without the read permission on
   * Android 6.0 and later it only asks for it, and the user has to tap again to install.
   */
  private void clickInstall() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (!PermissionUtil.checkPermission((AppCompatActivity) getContext(),
          Manifest.permission.READ_EXTERNAL_STORAGE)) {
        PermissionUtil.showPermissionDialog((AppCompatActivity) getContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE);
      } else {
        GameActioner.installGame(mGame);
      }
    } else {
      GameActioner.installGame(mGame);
    }
  }

  /**
   * Asks the server for a download URL first and only then picks a path: toast on empty, open the
   * URL in an external viewer when the game can't be downloaded directly, otherwise check
   * permission and space and start the download.
   */
  private void clickDownload() {
    GameApiImpl.getGameUrl(mGame.getId(), "1", mGame.getDownloadRegionId())
        .subscribe(new BaseObserver<String>() {
          @Override public void onNext(String url) {
            if (TextUtils.isEmpty(url)) {
              ToastUtil.show(R.string.get_resource_fail);
            } else if (!mGame.canDownloadDirectly()) {
              Intent intent = new Intent(Intent.ACTION_VIEW);
              intent.setData(Uri.parse(url));
              getContext().startActivity(intent);
            } else {
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!PermissionUtil.checkPermission((AppCompatActivity) getContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                  PermissionUtil.showPermissionDialog((AppCompatActivity) getContext(),
                      Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                  long freeSpace = Environment.getExternalStorageDirectory().getFreeSpace();
                  // Needs strictly more free bytes than the game size, so free space equal to the
                  // size shows the not-enough-space toast.
                  if (freeSpace > mGame.getSize()) {
                    // Moves to connecting before the download starts, so the button changes right
                    // away instead of waiting for the first download event.
                    setState(GameState.connecting);

                    GameActioner.download(mGame, url);
                  } else {
                    NewToast.show(R.string.not_enough_space, false);
                  }
                }
              } else {
                // Before Android 6.0 storage permission is granted at install, so only the space
                // check runs.
                long freeSpace = Environment.getExternalStorageDirectory().getFreeSpace();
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

  private void preregist() {
    // A user who isn't logged in is sent to the login screen with no reservation made, and has to
    // tap again afterwards.
    if (!UserUtils.isLogin(getContext())) {
      getContext().startActivity(new Intent(getContext(), LoginActivity.class));
    } else {
      //统计游戏专题页游戏预约的
      Statistics.gameReservePosition(position);

      new PreregistDialog(getContext(), mGame.getId()).show();
    }
  }

  @Subscribe public void onEvent(GamePreEvent event) {
    // Only a successful reservation for this button's game changes the state; other games' events
    // are ignored.
    if (event.success && mGame != null && event.gameId == mGame.getId()) {
      setState(GameState.preregisted);
    }
  }

  /**
   * Does all the state-based drawing; the button only writes its own text for the download
   * progress.
   */
  public interface UIHandler {
    void changeUIForState(GameDownloadButton v, GameState state, Game game);
  }

  public void setDownloadListener(GameDetailDownloadButtonTop.DownloadListener listener) {
    mListener = listener;
  }

  public interface DownloadListener {
    void onProgressChange(long completed, long total);

    void onChangeToInstall();
  }

  public void setPosition(String position) {
    this.position = position;
  }
}
