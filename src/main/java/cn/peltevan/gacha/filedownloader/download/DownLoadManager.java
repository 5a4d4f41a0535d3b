/*
 * Tracks every download by task id, with one DownLoader for each task. The constructor rebuilds a
 * DownLoader for each row of the SQLite table, but starts none of them. Each DownLoader writes its
 * progress back through Store.save from its own thread. Screens read a TaskInfo snapshot:
 * getAllTask builds it, and the static getTaskInfo then searches that last snapshot, so a task
 * added later is not found until getAllTask runs again. The public instance methods are
 * synchronized on the manager, and Store synchronizes its own database calls.
 */
package cn.peltevan.gacha.filedownloader.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.peltevan.gacha.filedownloader.dbcontrol.FileHelper;
import cn.peltevan.gacha.filedownloader.dbcontrol.SQLDownLoadInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import standin.ApiStandIn;

/**
 * The app's downloads: starts, pauses, resumes and deletes them, and keeps the task list in a
 * database so it outlives the process. A task's id is the game id.
 */
public class DownLoadManager {

    /** The list last handed out by getAllTask, which the app keeps as its task list. */
    private static ArrayList<TaskInfo> sTaskList = new ArrayList<>();

    /**
     * Kept in insertion order, so getAllTask lists stored tasks first, in the order the table
     * returned them, then tasks added later.
     */
    private final Map<String, DownLoader> downLoaders = new LinkedHashMap<>();
    private final Store store;
    /**
     * One client is shared by every DownLoader. A stalled connect fails after 15 s, and a stalled
     * read after 30 s; either surfaces as the task's onError.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(ApiStandIn.redirect())
            .build();
    private DownLoadListener allTaskListener;

    /**
     * Every task starts out paused after a restart of the process, until startTask or addTask is
     * called for it.
     */
    public DownLoadManager(Context context) {
        store = new Store(context);
        for (SQLDownLoadInfo info : store.all()) {
            downLoaders.put(info.getTaskID(), newDownLoader(info));
        }
    }

    private DownLoader newDownLoader(SQLDownLoadInfo info) {
        // The keeper is Store.save, so each block a download writes rewrites that task's row.
        DownLoader downLoader = new DownLoader(info, client, store::save);
        // This listener is null until setAllTaskListener is called, and those DownLoaders then get
        // it set there.
        downLoader.setDownLoadListener(allTaskListener);
        return downLoader;
    }

    /** Adds a task and starts it; a task with the same id is started again where it stopped. */
    public synchronized void addTask(String taskID, String url, String fileName, String packageName) {
        // If the id is already known, the url, file name and package given here are ignored and
        // the stored ones are used.
        DownLoader downLoader = downLoaders.get(taskID);
        if (downLoader == null) {
            SQLDownLoadInfo info = new SQLDownLoadInfo();
            info.setTaskID(taskID);
            info.setUrl(url);
            info.setFileName(fileName);
            info.setPackageName(packageName);
            // The path is built the same way DownLoadAppManger builds it to check for a finished
            // file. For id "42" it becomes <default path>/(42), after filterIDChars.
            info.setFilePath(FileHelper.getFileDefaultPath() + "/(" + FileHelper.filterIDChars(taskID) + ")");
            // The row is saved before the start, so the task survives a process death even if no
            // byte has arrived yet.
            store.save(info);
            downLoader = newDownLoader(info);
            downLoaders.put(taskID, downLoader);
        }
        downLoader.start();
    }

    /** Resumes a stored task. */
    public synchronized void startTask(String taskID) {
        DownLoader downLoader = downLoaders.get(taskID);
        if (downLoader != null) {
            downLoader.start();
        }
    }

    /** Pauses a task. */
    public synchronized void stopTask(String taskID) {
        DownLoader downLoader = downLoaders.get(taskID);
        if (downLoader != null) {
            downLoader.stop();
        }
    }

    public synchronized void stopAllTask() {
        for (DownLoader downLoader : downLoaders.values()) {
            downLoader.stop();
        }
    }

    /** Stops the task and forgets it with its file. */
    public synchronized void deleteTask(String taskID) {
        // The task is removed from the map first, so a later call with this id finds nothing and
        // addTask begins afresh.
        DownLoader downLoader = downLoaders.remove(taskID);
        if (downLoader != null) {
            downLoader.stop();
            new File(downLoader.getSQLDownLoadInfo().getFilePath()).delete();
        }
        // The row is deleted even when no DownLoader was in the map.
        store.delete(taskID);
    }

    public synchronized boolean isTaskdownloading(String taskID) {
        DownLoader downLoader = downLoaders.get(taskID);
        return downLoader != null && downLoader.isDownLoading();
    }

    public synchronized DownLoader getDownloader(String taskID) {
        return downLoaders.get(taskID);
    }

    /** The stored tasks, as the list the app keeps and updates. */
    public synchronized ArrayList<TaskInfo> getAllTask() {
        // Each TaskInfo copies the values as they stand now. Later progress shows only after the
        // next getAllTask call.
        ArrayList<TaskInfo> list = new ArrayList<>();
        for (DownLoader downLoader : downLoaders.values()) {
            SQLDownLoadInfo info = downLoader.getSQLDownLoadInfo();
            TaskInfo task = new TaskInfo();
            task.setTaskID(info.getTaskID());
            task.setFileName(info.getFileName());
            task.setPackageName(info.getPackageName());
            task.setDownFileSize(info.getDownloadSize());
            task.setFileSize(info.getFileSize());
            task.setOnDownloading(downLoader.isDownLoading());
            list.add(task);
        }
        // getTaskInfo searches this list. Before the first getAllTask call, the list is empty and
        // every lookup returns null.
        sTaskList = list;
        return list;
    }

    /** The task of that id in the app's task list, or null. */
    public static TaskInfo getTaskInfo(String taskID) {
        for (TaskInfo task : sTaskList) {
            if (task.getTaskID().equals(taskID)) {
                return task;
            }
        }
        return null;
    }

    /** One listener told of every task's events. */
    public synchronized void setAllTaskListener(DownLoadListener listener) {
        // The listener is kept so that DownLoaders created later by addTask get it too.
        allTaskListener = listener;
        for (DownLoader downLoader : downLoaders.values()) {
            downLoader.setDownLoadListener(listener);
        }
    }

    public synchronized void removeDownLoadListener(String taskID) {
        DownLoader downLoader = downLoaders.get(taskID);
        if (downLoader != null) {
            downLoader.removeDownLoadListener();
        }
    }

    /** The task list on disk. */
    private static class Store extends SQLiteOpenHelper {
        /**
         * A single table keyed by taskID. Each column matches a field of SQLDownLoadInfo.
         */
        private static final String TABLE = "downloads";

        Store(Context context) {
            super(context, "downloads.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (taskID TEXT PRIMARY KEY, url TEXT, filePath TEXT,"
                    + " fileName TEXT, packageName TEXT, downloadSize INTEGER, fileSize INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        /**
         * CONFLICT_REPLACE turns this into insert-or-overwrite on the taskID primary key, so
         * repeated saves keep one row per task.
         */
        synchronized void save(SQLDownLoadInfo info) {
            ContentValues values = new ContentValues();
            values.put("taskID", info.getTaskID());
            values.put("url", info.getUrl());
            values.put("filePath", info.getFilePath());
            values.put("fileName", info.getFileName());
            values.put("packageName", info.getPackageName());
            values.put("downloadSize", info.getDownloadSize());
            values.put("fileSize", info.getFileSize());
            getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        synchronized void delete(String taskID) {
            getWritableDatabase().delete(TABLE, "taskID = ?", new String[]{taskID});
        }

        synchronized ArrayList<SQLDownLoadInfo> all() {
            ArrayList<SQLDownLoadInfo> list = new ArrayList<>();
            // The try-with-resources block closes the cursor even if a column lookup throws.
            try (Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, null)) {
                while (c.moveToNext()) {
                    SQLDownLoadInfo info = new SQLDownLoadInfo();
                    // getColumnIndexOrThrow throws IllegalArgumentException if a column is
                    // missing, so a table of another shape fails loudly.
                    info.setTaskID(c.getString(c.getColumnIndexOrThrow("taskID")));
                    info.setUrl(c.getString(c.getColumnIndexOrThrow("url")));
                    info.setFilePath(c.getString(c.getColumnIndexOrThrow("filePath")));
                    info.setFileName(c.getString(c.getColumnIndexOrThrow("fileName")));
                    info.setPackageName(c.getString(c.getColumnIndexOrThrow("packageName")));
                    info.setDownloadSize(c.getLong(c.getColumnIndexOrThrow("downloadSize")));
                    info.setFileSize(c.getLong(c.getColumnIndexOrThrow("fileSize")));
                    list.add(info);
                }
            }
            return list;
        }
    }
}
