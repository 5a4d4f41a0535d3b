/*
 * Downloads a picture by URL with Glide, writes it as a JPEG under an app folder on external
 * storage, and registers it with the media store. A static initializer creates the root folder
 * once. Each save then picks a wallpaper or images subfolder and opens the output file before the
 * download starts. The Glide target then either fills that file and notifies the listener, or
 * deletes it on failure.
 */
package cn.peltevan.gacha.common.business;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import cn.peltevan.common.Common;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.Utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PictureSaver {
    private static String rootDir;
    /**
     * Stays true when the root folder already existed and is false only if creating it at class
     * load failed, which makes every save a no-op.
     */
    private static boolean mkDirSuccess = true;


    static {
        rootDir = Environment.getExternalStorageDirectory() + File.separator + Common.context.getPackageName();
        File rootDirFile = new File(rootDir);
        if (!rootDirFile.exists()) {
            mkDirSuccess = rootDirFile.mkdirs();
        }
    }

    /**
     * Creates the subfolder on demand and names the file from the current time in seconds, e.g.
     * 12345678 ms gives IMG_12345.
     */
    private static File getFileByType(ImageType type) {
        File file;
        if (type == ImageType.WALLPAPER) {
            File wallpapers = new File(rootDir+ "/wallpapers");
            if (!wallpapers.exists()) {
                wallpapers.mkdir();
            }
            // Names use whole seconds; a numeric suffix is added when that name is already taken.
            file = Utils.freeJpgFile(wallpapers, "WALLPAPER_" + System.currentTimeMillis() / 1000);
        } else {
            File images = new File(rootDir + "/images");
            if (!images.exists()) {
                images.mkdir();
            }
            file = Utils.freeJpgFile(images, "IMG_" + System.currentTimeMillis() / 1000);
        }
        return file;
    }

    public static void save(String url, ImageType type, OnSuccessListener listener) {
        if (!mkDirSuccess) {
            ToastUtil.showDebug("根路径创建失败,检查SD卡读写权限");
            return;
        }
        // The file is opened before the download, so it exists empty until the target writes to it
        // or deletes it.
        File file = getFileByType(type);
        FileOutputStream output;
        try {
            output = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showDebug("无法创建文件,请debug");
            return;
        }

        Glide.with(Common.context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    // Set by the first terminal callback, so a later clear cannot close the stream
                    // again or delete a file that was already saved.
                    private boolean finished;

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        discard();
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        discard();
                    }

                    private void discard() {
                        if (!finished) {
                            finished = true;
                            PictureSaver.close(output);
                            file.delete();
                        }
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        finished = true;
                        // Quality 100 is the highest JPEG setting; on a false result the partial
                        // file is deleted and the listener is not called.
                        boolean written = resource.compress(Bitmap.CompressFormat.JPEG, 100, output);
                        PictureSaver.close(output);
                        if (!written) {
                            file.delete();
                            return;
                        }
                        PictureSaver.pushImage(file);
                        if (listener != null) {
                            // The listener receives the folder holding the file, not the file's
                            // own path.
                            listener.onSuccess(url, file.getParent());
                        }
                    }
                });

    }

    private static void close(Closeable output) {
        try {
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed media-store insert is only printed; the scan broadcast is still sent for the file.
     */
    private static void pushImage(File file) {
        try {
            MediaStore.Images.Media.insertImage(Common.context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        scanIntent.setData(uri);
        Common.context.sendBroadcast(scanIntent);
    }


    public interface OnSuccessListener {
        void onSuccess(String url, String filePath);
    }
}
