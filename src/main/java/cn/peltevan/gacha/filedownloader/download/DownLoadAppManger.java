package cn.peltevan.gacha.filedownloader.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.util.PackageUtil;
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
        return taskState(game.getId().toString());
    }

    /**
     * As getRealDownloadState, by the game's id; a game with no download whose package is
     * installed answers 2. The name is not read.
     */
    public static int getDownloadState(Context context, String id, String name, String pkgName) {
        int state = taskState(id);
        return state == 1 && PackageUtil.isQQInstall(context, pkgName) ? 2 : state;
    }

    private static int taskState(String id) {
        TaskInfo task = DownLoadManager.getTaskInfo(id);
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
