/*
 * Downloads an image by URL with Glide as a bitmap, writes it as a JPEG into an images folder
 * under external storage named after the app package, and adds the file to the system gallery. A
 * static block creates the folder once when the class loads, and save does nothing if that failed.
 * The output stream is opened before the load starts and closed by whichever Glide callback comes
 * first. That callback either deletes the file or writes it, publishes it and reports to the
 * optional listener.
 */
package cn.peltevan.common.business;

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

/**
 * 图片保存封装
 */

public class PictureSaver {
    /**
     * Stays true when the folder already existed; it is false only if mkdirs failed, and save then
     * stops with a debug toast.
     */
    private static boolean mkDirSuccess = true;
    private static String rootDir;
    static {
        // Common.context must already be set when this class is first used, because this block
        // reads it.
        rootDir = Environment.getExternalStorageDirectory() + File.separator + Common.context.getPackageName() + File.separator + "images";
        File dir = new File(rootDir);

        if (!dir.exists()) {
            mkDirSuccess = dir.mkdirs();
        }
    }

    private static File getOutFile() {
        // The name stem uses whole seconds, so for a clock of 1234567 ms the stem is IMG_1234.
        return Utils.freeJpgFile(new File(rootDir), "IMG_" + System.currentTimeMillis() / 1000);
    }

    /**
     * 保存下载的图片,只能保存jpg
     */
    public static void save(final String imageUrl, final OnSuccessListener listener) {
        if(!mkDirSuccess) {
            ToastUtil.showDebug("路径创建失败,检查SD卡读写权限");
            return;
        }

        // The file and stream are created before the download, so a file that cannot be created
        // stops the save before any network work. The stream then stays open until a Glide
        // callback closes it.
        final File out = getOutFile();
        final FileOutputStream fileOutputStream;
        try {
            fileOutputStream = new FileOutputStream(out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showDebug("无法创建文件,检查SD卡权限");
            return;
        }

        Glide.with(Common.context)
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    // Makes cleanup run at most once, and keeps a clear that comes after success
                    // from deleting the written file.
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
                            close(fileOutputStream);
                            out.delete();
                        }
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        finished = true;
                        // Quality 100 is the JPEG maximum. compress returns false on failure, and
                        // the partial file is then removed.
                        boolean written = resource.compress(Bitmap.CompressFormat.JPEG,100,fileOutputStream);
                        close(fileOutputStream);
                        if (!written) {
                            out.delete();
                            return;
                        }
                        // Runs only after the stream is closed, so the gallery sees the complete
                        // file.
                        pushImage(out);
                        if(listener != null) {
                            // The second argument is the folder, not the saved file's path.
                            listener.onSuccess(imageUrl, rootDir);
                        }
                    }
                });

    }

    /**
     * Close errors are only logged, so callers go on to delete or publish the file regardless.
     */
    private static void close(Closeable fileOutputStream) {
        try {
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知相册刷新
     */
    private static void pushImage(File out) {
        //把文件插入到系统图库
        try {
            // If this insert fails it is only logged, and the scan broadcast below is still sent.
            MediaStore.Images.Media.insertImage(Common.context.getContentResolver(), out.getAbsolutePath(), out.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        //保存图片后发送广播通知更新数据库
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(out);
        intent.setData(uri);
        Common.context.sendBroadcast(intent);
    }

    public interface OnSuccessListener {
        void onSuccess(String imageUrl, String rootDir);
    }
}
