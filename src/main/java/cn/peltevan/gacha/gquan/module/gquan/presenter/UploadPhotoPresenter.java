/*
 * Uploads local photo paths one at a time and hands the collected media ids to a callback.
 * uploadPhotos starts a recursion at index 0. Each upload's completion function records the id on
 * success, shows a progress toast and then starts the next index, so uploads never overlap. When
 * the index reaches the list size, the callback gets the ids in upload order, with failed photos
 * left out.
 */
package cn.peltevan.gacha.gquan.module.gquan.presenter;

import android.support.annotation.NonNull;

import cn.peltevan.common.model.Media;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.api.impl.MeadiaImpl;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class UploadPhotoPresenter {

    /**
     * Static, so every call of uploadPhotos shares this one instance.
     */
    private static final MeadiaImpl mMediaIpl = new MeadiaImpl();

    public static void uploadPhotos(@NonNull List<String> photos, final Callback callback) {
        final List<String> imageIds = new ArrayList<>();
        upLoadSequently(photos, imageIds, 0, callback);
    }

    private static void upLoadSequently(List<String> photos, final List<String> imageIds, int currIdx, final Callback callback) {
        // This is the base case. An empty list reaches it at once and reports an empty id list.
        // cancel() removes the last progress toast.
        if (currIdx == photos.size()) {
            if (callback != null) {
                callback.onGetImageIds(imageIds);
            }
            LogUtil.i("GifHeaderParser", "getImageIds: " + imageIds);
            ToastUtil.cancel();
        } else {
            final String photo = photos.get(currIdx);
            LogUtil.i("GifHeaderParser", "upload: " + photo);
            mMediaIpl.uploadPhoto(photo, new Func1<Media, Void>() {
                @Override
                public Void call(final Media media) {
                    // The id is added only when the upload succeeded. The toast below also
                    // depends on success.
                    if (media.isUploadSuccess()) {
                        imageIds.add(media.getMediaId());
                    }
                    LogUtil.i("GifHeaderParser", "upload finish: " + media.isUploadSuccess());
                    if (media.isUploadSuccess()) {
                        ToastUtil.show("上传图片成功 " + (currIdx + 1) + "/" + photos.size());
                    }
                    // The recursion advances whether or not the upload succeeded. For example,
                    // with 3 photos where the second fails, the result is 2 ids and the toasts
                    // "1/3" and "3/3".
                    upLoadSequently(photos, imageIds, currIdx + 1, callback);
                    return null;
                }
            });
        }
    }

    public interface Callback {
        void onGetImageIds(List<String> imageIds);
    }


}
