package cn.peltevan.gacha.filedownloader.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.filedownloader.dbcontrol.FileHelper;

import java.io.File;
import java.util.List;

/**
 * The game side of downloads: where a game's download stands, and handing the apk to the
 * installer.
 */
public class DownLoadAppManger {

    /**
     * 1: the game has no download; 0: its download is under way or paused; -1: its file is
     * complete and waits to be installed.
     */
    public static int getRealDownloadState(Game game) {
        return getTaskState(game.getId().toString());
    }

    /**
     * As getRealDownloadState for the game of this id, and 2 when it has no download and its
     * package is installed: an update can be fetched. The url is not used.
     */
    public static int getDownloadState(Context context, String gameId, String url, String pkgName) {
        int state = getTaskState(gameId);
        if (state == 1 && pkgName != null) {
            try {
                context.getPackageManager().getPackageInfo(pkgName, 0);
                return 2;
            } catch (PackageManager.NameNotFoundException e) {
                return 1;
            }
        }
        return state;
    }

    private static int getTaskState(String gameId) {
        TaskInfo task = DownLoadManager.getTaskInfo(gameId);
        if (task == null) {
            return 1;
        }
        File file = new File(FileHelper.getFileDefaultPath() + "/(" + FileHelper.filterIDChars(task.getTaskID()) + ")");
        boolean complete = task.getFileSize() > 0 && task.getDownFileSize() >= task.getFileSize() && file.exists();
        return complete ? -1 : 0;
    }

    public static void installAPK(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static List<PackageInfo> getInstalledPackages(Context context) {
        return context.getPackageManager().getInstalledPackages(0);
    }
}
