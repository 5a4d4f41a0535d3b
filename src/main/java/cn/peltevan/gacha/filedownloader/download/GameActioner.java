/*
 * Static entry points for acting on a Game: downloading it, playing its H5 version, installing a
 * downloaded APK, launching the installed app or opening its store page. A download registers a
 * TaskInfo in GuluguluApp.listdata and then queues the task on the shared DownLoadManager, which
 * must already exist. Install uses the same parenthesized file path as the download listener and
 * registers the downloader's install receiver.
 */
package cn.peltevan.gacha.filedownloader.download;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import cn.peltevan.com.umeng.enums.GameStatusType;
import cn.peltevan.common.Common;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.api.impl.GameApiImpl;
import cn.peltevan.gacha.common.activity.WebViewActivity;
import cn.peltevan.gacha.filedownloader.dbcontrol.FileHelper;
import cn.peltevan.gacha.network.BaseObserver;
import cn.peltevan.gacha.network.utils.UrlHelper;

import com.peltevan.gulutool.statistics.Statistics;

import java.io.File;

/**
 *  处理游戏操作
 */
public class GameActioner {

  public static void download(Game game, String url) {
    // URLs on this host are downloaded directly. Any other URL is first resolved through
    // UrlHelper.getRedirectUrl, and its callback starts the download with the resolved address.
    if (url.startsWith("http://file.app.example/")) {
      startDownload(game, url);
    } else {
      UrlHelper.getRedirectUrl(url, realUrl -> startDownload(game, realUrl));
    }
  }

  private static void startDownload(Game game, String url) {
    TaskInfo info = new TaskInfo();
    // The task ID is the game ID as a string. The listener uses the same key to find this entry in
    // listdata and to build the file path.
    info.setTaskID(game.getId().toString());
    info.setFileName(game.getTitle());
    info.setPackageName(game.getPkgName());
    info.setOnDownloading(true);
    // The entry is added to listdata before the manager receives the task, so it already exists
    // when the listener searches listdata for that ID.
    GuluguluApp.getInstance().listdata.add(info);
    GuluguluApp.downLoadManager.addTask(game.getId().toString(), url, game.getTitle(), game.getPkgName());
    Statistics.gameStatus(GameStatusType.click, game.getId().toString());
  }

  public static void toPlayH5(Context context, Game game) {
    // The game URL is requested with the arguments "3" and "cn". An empty result shows a toast
    // instead of opening the web view.
    GameApiImpl.getGameUrl(game.getId(), "3","cn").subscribe(new BaseObserver<String>() {
      @Override
      public void onNext(String h5GameUrl) {
        if (TextUtils.isEmpty(h5GameUrl)) {
          NewToast.show("加载路径被咕噜吃掉了Σ(っ°Д°;)っ\n试试别的游戏吧!", false);
        } else {
          WebViewActivity.launch(context,game.getTitle(),h5GameUrl, YesNo.no);
        }
      }
    });
  }

  public static void installGame(Game game) {
    Statistics.gameStatus(GameStatusType.installStart, game.getId().toString());
    // 安装
    File file = new File(FileHelper.getFileDefaultPath() + "/(" + FileHelper.filterIDChars(game.getId() + "") + ")");
    // The installer is launched before the receiver is registered. A missing file only shows a
    // toast and starts nothing.
    if (file.exists()) {
      DownLoadAppManger.installAPK(Common.context, file.toString());
      DownLoader downLoader = GuluguluApp.downLoadManager.getDownloader(game.getId().toString());
      if (downLoader != null) {
        IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
        intentFilter.addDataScheme("package");
        Common.context.registerReceiver(downLoader.new InstallBroadcastReceiver(),
            intentFilter);
      }
    } else {
      NewToast.show("安装文件被咕噜吃掉了Σ(っ°Д°;)っ\n请退出后重新进入", false);
    }
  }

  public static void openGameApp(Game game) {
    try {
      // getLaunchIntentForPackage returns null for a package that is not installed or has no
      // launcher activity. The resulting exception on setFlags is caught below, which shows the
      // failure toast.
      Intent intent = Common.context.getPackageManager().getLaunchIntentForPackage(game.getPkgName());
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      Common.context.startActivity(intent);
    } catch (Exception ex) {
      ToastUtil.showError(ex);
      NewToast.show("打开失败\n你可能卸载了该游戏\n请退出后重新进入本页面", false);
    }
  }

  public static void toGooglePlay(Game game) {
    Intent i = new Intent(Intent.ACTION_VIEW);
    i.setData(Uri.parse("https://play.google.com/store/apps/details?id="
        + game.getPkgName()));
    // NEW_TASK lets startActivity work when Common.context is not an Activity context.
    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    Common.context.startActivity(i);
  }


}
