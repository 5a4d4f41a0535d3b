/*
 * Callback contract for one download task's lifecycle: start, progress, stop, error, finished
 * download and finished install, each receiving the task's SQLDownLoadInfo record.
 */
package cn.peltevan.gacha.filedownloader.download;

import cn.peltevan.gacha.filedownloader.dbcontrol.SQLDownLoadInfo;

public interface DownLoadListener {

	void onStart(SQLDownLoadInfo sqlDownLoadInfo);
	
	void onProgress(SQLDownLoadInfo sqlDownLoadInfo, boolean isSupportBreakpoint);
	
	void onStop(SQLDownLoadInfo sqlDownLoadInfo, boolean isSupportBreakpoint);

	void onError(SQLDownLoadInfo sqlDownLoadInfo);

	void onDownloadSuccess(SQLDownLoadInfo sqlDownLoadInfo);

	void onInstallSuccess(SQLDownLoadInfo info);
}
