/*
 * Holds one download's record as the download manager's table stores it: the id, the source url,
 * the target file, names, and two byte counts. DownLoader updates the counts as it writes, and
 * DownLoadManager's Store saves and reloads the whole record.
 */
package cn.peltevan.gacha.filedownloader.dbcontrol;

/**
 * One stored download: where it comes from, where it goes and how far it got.
 */
public class SQLDownLoadInfo {
    private String taskID;
    private String url;
    private String filePath;
    private String fileName;
    private String packageName;
    /**
     * Bytes written to the file so far. On resume, DownLoader starts from this or from the file's
     * length, whichever is smaller.
     */
    private long downloadSize;
    /**
     * Total bytes expected, or -1 when the server gave no length. It is set to the written count
     * once a download finishes.
     */
    private long fileSize;

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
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

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public String toString() {
        // Only the id, url and byte counts are shown; the paths and names are left out.
        return "SQLDownLoadInfo{taskID=" + taskID + ", url=" + url + ", downloadSize=" + downloadSize
                + ", fileSize=" + fileSize + "}";
    }
}
