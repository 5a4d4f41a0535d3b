/*
 * Downloads one task over HTTP into a RandomAccessFile. It resumes with a Range header from the
 * smaller of the file's length and the stored byte count. Each start() creates a fresh thread,
 * which first waits for the previous thread to end. Only the newest thread, checked by active(),
 * may keep writing or report stop and error. Progress goes to the Keeper after every block, and
 * listener calls are posted to the main looper.
 */
package cn.peltevan.gacha.filedownloader.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cn.peltevan.gacha.filedownloader.dbcontrol.SQLDownLoadInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs one download on its own thread, from where it stopped (a range request), writing into the
 * task's file and telling its listener on the main thread. The manager stores its progress.
 */
public class DownLoader {

    /** Called on the download thread with the info as it stands, to keep it. */
    interface Keeper {
        void keep(SQLDownLoadInfo info);
    }

    private final SQLDownLoadInfo info;
    private final OkHttpClient client;
    private final Keeper keeper;
    /**
     * Events go through this main-looper handler, so listeners may touch views.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private DownLoadListener listener;
    /**
     * This flag is cleared by stop(), on success and on error. The download loop reads it from
     * another thread, hence volatile.
     */
    private volatile boolean downloading;
    /**
     * This is the newest download thread. An older thread that sees it changed stops writing and
     * stays silent.
     */
    private volatile Thread thread;
    /**
     * This is set false once a server answers a range request in full, and is passed on to
     * onProgress and onStop.
     */
    private boolean supportBreakpoint = true;

    DownLoader(SQLDownLoadInfo info, OkHttpClient client, Keeper keeper) {
        this.info = info;
        this.client = client;
        this.keeper = keeper;
    }

    public SQLDownLoadInfo getSQLDownLoadInfo() {
        return info;
    }

    public String getTaskID() {
        return info.getTaskID();
    }

    public boolean isDownLoading() {
        return downloading;
    }

    public void setDownLoadListener(DownLoadListener listener) {
        this.listener = listener;
    }

    public void removeDownLoadListener() {
        this.listener = null;
    }

    /**
     * A second start() while a download runs does nothing.
     */
    public synchronized void start() {
        if (downloading) {
            return;
        }
        downloading = true;
        post(l -> l.onStart(info));
        Thread previous = thread;
        // The new thread joins the previous one first, so two threads never write the same file at
        // once after a quick stop then start.
        thread = new Thread(() -> {
            if (previous != null) {
                try {
                    previous.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            run();
        }, "download-" + info.getTaskID());
        thread.start();
    }

    /** Pauses: the thread stops after its current block and the task keeps what it has. */
    public synchronized void stop() {
        downloading = false;
    }

    private void run() {
        File file = new File(info.getFilePath());
        file.getParentFile().mkdirs();
        // The smaller of the two values is used. For example, with a 5000-byte file and a stored
        // count of 4096, the download resumes at 4096, and setLength below cuts the extra 904
        // bytes.
        long from = file.exists() ? Math.min(file.length(), info.getDownloadSize()) : 0;
        Request.Builder request = new Request.Builder().url(info.getUrl());
        if (from > 0) {
            request.header("Range", "bytes=" + from + "-");
        }
        try (Response response = client.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // A 200 reply to a range request carries the whole body, so writing begins again at
            // byte 0.
            if (from > 0 && response.code() != 206) {
                // The server sent the whole file again: start over.
                supportBreakpoint = false;
                from = 0;
            }
            long length = response.body().contentLength();
            // The total is the offset plus the remaining length. For example, resuming at 4096
            // with 6000 bytes left gives 10096. An unknown length gives -1.
            info.setFileSize(length < 0 ? -1 : from + length);
            info.setDownloadSize(from);
            try (InputStream in = response.body().byteStream();
                 RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                // This drops any bytes past the resume point before writing continues.
                out.setLength(from);
                out.seek(from);
                byte[] buffer = new byte[8192];
                int n;
                // Pause and replacement are checked once per 8 KB block, between reads.
                while (active() && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    info.setDownloadSize(info.getDownloadSize() + n);
                    keeper.keep(info);
                    post(l -> l.onProgress(info, supportBreakpoint));
                }
            }
            // The loop ended early because of a pause or a newer thread. What was written is kept,
            // and only the current thread reports onStop.
            if (!active()) {
                keeper.keep(info);
                if (thread == Thread.currentThread()) {
                    post(l -> l.onStop(info, supportBreakpoint));
                }
                return;
            }
            // The written count becomes the total, which also fills in a size that was unknown
            // (-1).
            info.setFileSize(info.getDownloadSize());
            keeper.keep(info);
            downloading = false;
            post(l -> l.onDownloadSuccess(info));
        } catch (IOException e) {
            // A thread replaced by a newer one saves its count but reports no error, so the newer
            // download's state is not overwritten on screen.
            if (thread != Thread.currentThread()) {
                keeper.keep(info);
                return;
            }
            downloading = false;
            keeper.keep(info);
            post(l -> l.onError(info));
        }
    }

    /**
     * True only while not paused and this is the newest thread.
     */
    private boolean active() {
        return downloading && thread == Thread.currentThread();
    }

    private interface Call {
        void on(DownLoadListener listener);
    }

    /**
     * The listener is read when the event runs on the main thread, so removing it also drops
     * events already queued.
     */
    private void post(Call call) {
        main.post(() -> {
            DownLoadListener l = listener;
            if (l != null) {
                call.on(l);
            }
        });
    }

    /**
     * Registered once the apk is handed to the installer: when the task's package is added, tells
     * the listener and unregisters itself.
     */
    public class InstallBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The package name is taken from the scheme-specific part of the intent's data and
            // compared with the task's package.
            String added = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
            if (added != null && added.equals(info.getPackageName())) {
                context.unregisterReceiver(this);
                post(l -> l.onInstallSuccess(info));
            }
        }
    }
}
