/*
 * Uploads local files or remote images to the media API and downloads files into a local cache,
 * reporting every outcome through a Func1 callback instead of returning an Observable. The public
 * upload methods differ only in the MIME type they attach; each upload that proceeds ends in the
 * private uploadFile, which subscribes at once and stores the subscription in a field shared
 * across calls. uploadNetworkImage chains downloadNetworkFile into that upload path. downloadFile
 * keeps files in a Gulu folder on external storage, named by an MD5 of the URL, and reuses them
 * without a network call.
 */
package cn.peltevan.gacha.network.impl;

import android.os.Environment;
import android.util.Log;

import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.dialog.LoadingDialog;
import cn.peltevan.common.util.MD5Util;
import cn.peltevan.gacha.network.ErrorHandler;
import cn.peltevan.gacha.network.Network;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MeadiaImpl {
    private String TAG = "MeadiaImpl";
    protected LoadingDialog mLodingDialog;
    /**
     * Holds only the latest upload's subscription; each uploadFile call overwrites it, so
     * unSubscription cancels only the last one.
     */
    Subscription subscription;

    /**
     * An empty, missing or oversized file makes this call back at once with an empty Media and
     * return false; for example 4,000,001 bytes is rejected and exactly 4,000,000 is sent. A true
     * result only means the upload started. The callback must be non-null, since the rejection
     * path calls it without a check.
     */
    public boolean uploadPhoto(String filePath, final Func1<Media, Void> callback) {
        File file = new File(filePath);
        long size = this.getFileSize(file);

        if (size > 4000000 || size == 0) {
            callback.call(new Media());
            return false;
        } else {
            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), file);
            uploadFile(reqFile, callback);
        }
        return true;
    }

    public void uploadAudio(String filePath, final Func1<Media, Void> callback) {
        File file = new File(filePath);
        RequestBody reqFile = RequestBody.create(MediaType.parse("audio/amr"), file);
        uploadFile(reqFile, callback);
    }


    /**
     * Labels the file as UTF-8 markdown text; the private overload below does the actual upload.
     */
    public void uploadFile(String filePath, final Func1<Media, Void> callback) {
        File file = new File(filePath);
        RequestBody reqFile = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), file);
        uploadFile(reqFile, callback);
    }


    /**
     * Subscribes at once, so the request runs on an io thread and the callback runs on the main
     * thread; with a null callback the outcome is dropped.
     */
    private void uploadFile(RequestBody reqFile, final Func1<Media, Void> callback) {
        subscription = Network.getMediaApi().upload(reqFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<Media>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the subscription is released first, then the callback gets a
                        // Media flagged unsuccessful with a message from ErrorHandler.
                        Log.e(TAG, e.toString(), e);
                        unSubscription();
                        if (callback != null) {
                            callback.call(new Media().setUploadSuccess(false)
                                    .setErrorMsg(ErrorHandler.getErrorMessage(e)));
                        }
                    }

                    @Override
                    public void onNext(ApiResultModel<Media> mediaApiResultModel) {
                        if (callback != null) {
                            callback.call(mediaApiResultModel.getData());
                        }
                    }
                });
    }

    /**
     * Fetches the URL asynchronously and gives the callback a RequestBody holding the whole
     * response in memory with its original content type, or null on a non-success status, a read
     * error or a network failure.
     */
    public void downloadNetworkFile(String url, final Func1<RequestBody, Void> callback) {
        Call<ResponseBody> call = Network.getMediaApi().downloadFileWithDynamicUrlSync(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        RequestBody body = RequestBody.create(response.body().contentType(), response.body().bytes());
                        callback.call(body);
                    } catch (IOException e) {
                        callback.call(null);
                        Log.d("download", "uploadNetworkImage", e);
                    }
                } else {
                    callback.call(null);
                    Log.d("download", "server contact failed");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("download", "error");
                callback.call(null);
            }
        });
    }


    /**
     * The upload begins only after the download callback fires, and the body it received is passed
     * straight to uploadFile.
     */
    public void uploadNetworkImage(String url, final Func1<Media, Void> callback) {
        downloadNetworkFile(url, new Func1<RequestBody, Void>() {
            @Override
            public Void call(RequestBody reqFile) {
               uploadFile(reqFile,callback);
                return null;

            }
        });
    }


    public void downloadFile(String url, final Func1<String, Void> callback) {
        int dot = url.lastIndexOf(".");
        String filename = MD5Util.MD5(url) + (dot > url.lastIndexOf("/") ? url.substring(dot) : "");
        final File cachedFile = new File(Environment.getExternalStorageDirectory(), "Gulu/" + filename);
        final String filePath = cachedFile.getPath();
        // A cached hit calls back synchronously with the path and makes no request.
        if (cachedFile.exists()) {
            callback.call(filePath);
        } else {
            Call<ResponseBody> call = Network.getMediaApi().downloadFileWithDynamicUrlSync(url);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        // The body is written to a .tmp file and renamed only after a full write,
                        // so the cached path never holds a partial file that a later call would
                        // treat as a hit. A failed write or rename reports null, and the Gulu
                        // directory must already exist or opening the file fails.
                        if (writeResponseBodyToDisk(filePath + ".tmp", response.body())
                                && new File(filePath + ".tmp").renameTo(cachedFile)) {
                            callback.call(filePath);
                        } else {
                            callback.call(null);
                        }
                    } else {
                        callback.call(null);
                        Log.d("download", "server contact failed");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("download", "error");
                    callback.call(null);
                }
            });
        }
    }

    /**
     * Copies the body in 4096-byte chunks until read returns -1. An IOException thrown while
     * closing the streams in finally reaches the outer catch and turns the inner true into false.
     */
    private boolean writeResponseBodyToDisk(String path, ResponseBody body) {
        try {
            File file = new File(path);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] buffer = new byte[4096];

                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                while (true) {
                    int read = inputStream.read(buffer);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(buffer, 0, read);

                    fileSizeDownloaded += read;
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                Log.e("write file", "writeResponseBodyToDisk: ", e);
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            Log.e("write file", "writeResponseBodyToDisk: ", e);
            return false;
        }
    }

    public void unSubscription() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * 取得文件大小
     */
    public long getFileSize(File f) {
        long size = 0;
        try {
            if (f.exists()) {
                FileInputStream fis = null;
                fis = new FileInputStream(f);
                try {
                    size = fis.available();
                } finally {
                    fis.close();
                }
            } else {
                // A missing file is created empty here and the size stays 0, which uploadPhoto
                // rejects; any exception is logged and also yields 0.
                f.createNewFile();
                Log.e("获取文件大小", "文件不存在!");
            }
        } catch (Exception e) {
            Log.e("获取文件大小", e.getMessage(), e);
        }
        return size;
    }
}
