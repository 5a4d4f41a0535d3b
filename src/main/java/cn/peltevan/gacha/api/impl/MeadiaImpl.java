/*
 * Uploads local or remote files to the media endpoint and caches remote downloads on external
 * storage, reporting results through Func1 callbacks. The public upload methods wrap a path in a
 * RequestBody with a fixed media type and funnel into the private uploadFile. That method keeps
 * its Rx subscription in the subscription field so that unSubscription can cancel it, and each
 * later upload replaces the field. uploadNetworkImage chains downloadNetworkFile into the same
 * upload path, and downloadFile saves into a cache file through writeResponseBodyToDisk.
 */
package cn.peltevan.gacha.api.impl;

import android.os.Environment;
import android.util.Log;

import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.util.MD5Util;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.MediaApi;
import cn.peltevan.gacha.network.ErrorHandler;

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
    /**
     * Holds the subscription of the most recent upload only. It is null until the first upload.
     */
    Subscription subscription;

    public boolean uploadPhoto(String path, Func1<Media, Void> callback) {
        File file = new File(path);
        long fileSize = getFileSize(file);
        // 上传尺寸限制
        if (fileSize > 2000 * 2000 || fileSize == 0) {
            // The limit is 2000 * 2000 = 4,000,000 bytes. A 4,000,001-byte file, or an empty or
            // missing one (size 0), is rejected: the callback gets a bare Media, no request is
            // sent and false is returned.
            callback.call(new Media());
            return false;
        } else {
            // A true result only means the upload was started; the outcome arrives later through
            // the callback.
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
            uploadFile(fileBody, callback);
            return true;
        }
    }

    public void uploadAudio(String path, Func1<Media, Void> callback) {
        File file = new File(path);
        // The body is always labelled audio/amr, whatever the file holds.
        RequestBody fileBody = RequestBody.create(MediaType.parse("audio/amr"), file);
        uploadFile(fileBody, callback);
    }

    public void uploadFile(String path, Func1<Media, Void> callback) {
        File file = new File(path);
        // The body is always labelled as UTF-8 markdown text, whatever the file holds.
        RequestBody fileBody = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), file);
        uploadFile(fileBody, callback);
    }

    private void uploadFile(RequestBody fileBody, Func1<Media, Void> callback) {
        subscription = ApiService.getApi(MediaApi.class)
                .upload(fileBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<Media>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, e.toString(), e);
                        // The stored subscription is cancelled before reporting. The callback then
                        // receives a Media flagged as failed, carrying the message ErrorHandler
                        // derives from the exception.
                        unSubscription();
                        if (callback != null) {
                            callback.call(new Media().setUploadSuccess(false).setErrorMsg(ErrorHandler.getErrorMessage(e)));
                        }
                    }

                    @Override
                    public void onNext(ApiResultModel<Media> mediaApiResultModel) {
                        if (callback != null) {
                            // onCompleted does nothing, so this is the only success report, and it
                            // carries the Media taken from the envelope.
                            callback.call(mediaApiResultModel.getData());
                        }
                    }
                });
    }

    public void downloadNetworkFile(String url, Func1<RequestBody, Void> callback) {
        // The enqueued call runs asynchronously. On success the whole body is read into memory
        // with bytes() and rewrapped, keeping the server's content type. Each failure path passes
        // null to the callback.
        Call<ResponseBody> call = ApiService.getApi(MediaApi.class).downloadFileWithDynamicUrlSync(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        RequestBody fileBody = RequestBody.create(
                                response.body().contentType(),
                                response.body().bytes());
                        callback.call(fileBody);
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

    public void uploadNetworkImage(String url, Func1<Media, Void> callback) {
        downloadNetworkFile(url, new Func1<RequestBody, Void>() {
            @Override
            public Void call(RequestBody requestBody) {
                // The downloaded body, or null if the download failed, goes straight to the
                // private uploadFile, whose callback reports the upload result.
                uploadFile(requestBody, callback);
                return null;
            }
        });
    }

    public void downloadFile(String url, Func1<String, Void> callback) {

        // The cache name is the MD5 of url plus everything from its last '.', e.g. "x.png?v=2"
        // gives "<md5>.png?v=2". A url with no '.' after its last '/' gets no suffix.
        int dot = url.lastIndexOf(".");
        String fileName = MD5Util.MD5(url) + (dot > url.lastIndexOf("/") ? url.substring(dot) : "");
        // Files are cached under Gulu on external storage, and an existing file at that path is
        // returned at once without a network call.
        File cachedFile = new File(Environment.getExternalStorageDirectory(), "Gulu/" + fileName);
        final String filePath = cachedFile.getPath();
        if (cachedFile.exists()) {
            callback.call(filePath);
        } else {
            Call<ResponseBody> call = ApiService.getApi(MediaApi.class).downloadFileWithDynamicUrlSync(url);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        // The body is written to a .tmp sibling and renamed only after a full
                        // write, so an interrupted download leaves no file that the exists check
                        // would later serve. If either step fails, the callback gets null.
                        boolean writtenToDisk = writeResponseBodyToDisk(filePath + ".tmp", response.body())
                                && new File(filePath + ".tmp").renameTo(cachedFile);

                        if (writtenToDisk) {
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
     * Copies body to path in 4096-byte chunks. Any IOException, including one thrown while
     * closing the streams, is logged and gives false.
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

                // Each pass writes only the count that read returned, since the last chunk usually
                // fills the buffer partly. A read of -1 marks the end of the stream.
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
        // The check makes repeated calls, and calls made before any upload while the field is
        // null, do nothing.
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
                try (FileInputStream fis = new FileInputStream(f)) {
                    // available() on a freshly opened stream is taken as the file's byte count.
                    // Any exception leaves size at 0.
                    size = fis.available();
                }
            } else {
                // A missing file is created empty and reported as size 0, which makes uploadPhoto
                // reject it.
                f.createNewFile();
                Log.e("获取文件大小", "文件不存在!");
            }
        } catch (Exception e) {
            Log.e("获取文件大小", e.getMessage(), e);
        }
        return size;
    }
}
