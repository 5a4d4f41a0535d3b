/*
 * Holds a copy of a download's state for screens, built by DownLoadManager.getAllTask. The values
 * do not change as the download goes on.
 */
package cn.peltevan.gacha.filedownloader.download;

/**
 * What a screen shows of one download: its id (the game id), names, sizes and whether it runs.
 */
public class TaskInfo {
    private String taskID;
    private String fileName;
    private String packageName;
    private boolean onDownloading;
    private long downFileSize;
    private long fileSize;

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isOnDownloading() {
        return onDownloading;
    }

    public void setOnDownloading(boolean onDownloading) {
        this.onDownloading = onDownloading;
    }

    public long getDownFileSize() {
        return downFileSize;
    }

    public void setDownFileSize(long downFileSize) {
        this.downFileSize = downFileSize;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /** Percent done, 0 while the size is not known yet. */
    public int getProgress() {
        // The product is computed in long before dividing. For example, 512 bytes of 2048 gives
        // 51200 / 2048 = 25. A size of -1 (unknown) or 0 gives 0.
        return fileSize <= 0 ? 0 : (int) (downFileSize * 100 / fileSize);
    }
}
