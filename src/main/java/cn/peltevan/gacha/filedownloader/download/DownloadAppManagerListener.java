/*
 * The single DownLoadListener given to the download manager, which passes each event on to
 * registered sub-listeners and adds app-level side effects. Progress and error events first update
 * the matching TaskInfo in GuluguluApp's listdata. A finished download is reported to statistics
 * and handed to the package installer, with a PACKAGE_ADDED receiver registered for the task's
 * downloader. A finished install deletes the task and its file, then notifies sub-listeners. Both
 * places build the file path the same way: the default directory, then "/(", the filtered task ID
 * and ")".
 */
package cn.peltevan.gacha.filedownloader.download;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.util.Log;

import cn.peltevan.com.umeng.enums.GameStatusType;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.filedownloader.dbcontrol.FileHelper;
import cn.peltevan.gacha.filedownloader.dbcontrol.SQLDownLoadInfo;

import com.peltevan.gulutool.statistics.Statistics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadAppManagerListener implements DownLoadListener {
    /**
     * addLister keeps this list free of duplicates, so each registered listener gets each event
     * once.
     */
    private List<DownLoadListener> listeners = new ArrayList<>();
    private Context context;

    public DownloadAppManagerListener(Context context) {
        this.context = context;
    }

    public void addLister(DownLoadListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeLister(DownLoadListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onStart(SQLDownLoadInfo sqlDownLoadInfo) {
        Log.d("---->detail_onStart", "onStart");
        for (DownLoadListener loadListener : listeners) {
            loadListener.onStart(sqlDownLoadInfo);
        }
    }

    @Override
    public void onProgress(SQLDownLoadInfo sqlDownLoadInfo, boolean isSupportBreakpoint) {
        Log.d("---->detail_onProgress", "onProgress");

        // This is a linear search by task ID, and only the first matching entry is updated. A task
        // missing from listdata is left alone, but sub-listeners are still notified.
        for (TaskInfo taskInfo : GuluguluApp.getInstance().listdata) {
            if (taskInfo.getTaskID().equals(sqlDownLoadInfo.getTaskID())) {
                taskInfo.setDownFileSize(sqlDownLoadInfo.getDownloadSize());
                taskInfo.setFileSize(sqlDownLoadInfo.getFileSize());
                break;
            }
        }
        for (DownLoadListener loadListener : listeners) {
            loadListener.onProgress(sqlDownLoadInfo, isSupportBreakpoint);
        }
    }

    @Override
    public void onStop(SQLDownLoadInfo sqlDownLoadInfo, boolean isSupportBreakpoint) {
        Log.d("---->detail_onStop", "onStop");

        for (DownLoadListener loadListener : listeners) {
            loadListener.onStop(sqlDownLoadInfo, isSupportBreakpoint);
        }
    }

    @Override
    public void onError(SQLDownLoadInfo sqlDownLoadInfo) {
        Log.d("---->onSendError","onSendError");
        // The task is marked as no longer downloading before listeners run, so they already see
        // the updated flag in listdata.
        for (TaskInfo taskInfo : GuluguluApp.getInstance().listdata) {
            if (taskInfo.getTaskID().equals(sqlDownLoadInfo.getTaskID())) {
                taskInfo.setOnDownloading(false);
                break;
            }
        }
        for (DownLoadListener loadListener : listeners) {
            loadListener.onError(sqlDownLoadInfo);
        }
    }

    @Override
    public void onDownloadSuccess(SQLDownLoadInfo sqlDownLoadInfo) {
        Log.d("---->onDownloadSuccess", "onDownloadSuccess");
        // Sub-listeners hear of the success before the statistics call and before the install
        // attempt.
        for (DownLoadListener loadListener : listeners) {
            loadListener.onDownloadSuccess(sqlDownLoadInfo);
        }
        // 下载成功，安装
        Statistics.gameStatus(GameStatusType.downloadSuccess, sqlDownLoadInfo.getTaskID());

        /** 安装apk */
        try {
            // The path is the default download directory plus "/(" + filtered task ID + ")". It
            // has to match the file the downloader wrote, or the file-error toast is shown instead
            // of installing.
            File file = new File(FileHelper.getFileDefaultPath() + "/(" + FileHelper.filterIDChars("" + sqlDownLoadInfo.getTaskID()) + ")");
            Log.d("---->filePath", file.toString());
            if (file.exists()) {
                // The receiver is an inner class of the task's DownLoader, so it can only be
                // registered while the manager still holds a downloader for this ID. Without one,
                // the install still starts but no install receiver is wired.
                DownLoader downLoader = GuluguluApp.getDownLoadManager().getDownloader(sqlDownLoadInfo.getTaskID());
                if (downLoader != null) {
                    IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
                    intentFilter.addDataScheme("package");
                    context.registerReceiver(downLoader.new InstallBroadcastReceiver(), intentFilter);
                }
                DownLoadAppManger.installAPK(context, file.toString());
            } else {
                ToastUtil.show(R.string.download_file_error);
            }
        } catch (Resources.NotFoundException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onInstallSuccess(SQLDownLoadInfo info) {
        LogUtil.d("onInstallSuccess" + info.toString());
        // The task is removed from the manager before its file is deleted; statistics and
        // sub-listeners follow afterwards.
        GuluguluApp.downLoadManager.deleteTask(info.getTaskID() + "");

        try {
            String filePaht = FileHelper.getFileDefaultPath() + "/(" + FileHelper.filterIDChars(info.getTaskID() + "") + ")";
            LogUtil.d("onInstallSuccess" + filePaht);
            File file = new File(FileHelper.getFileDefaultPath() + "/(" + FileHelper.filterIDChars(info.getTaskID() + "") + ")");
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Statistics.gameStatus(GameStatusType.installSuccess, info.getTaskID());
        for (DownLoadListener loadListener : listeners) {
            loadListener.onInstallSuccess(info);
        }
    }
}
