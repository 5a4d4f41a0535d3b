/*
 * Uploads a review's photos one at a time to collect their media ids, and posts or patches a game
 * comment. patchOrPostWithImages resets the shared index and starts upLoadSequently. That method
 * calls itself after each photo until the index reaches the list size, then hands the ids, in
 * order, to the view through onGetImageIds. Photos that are already remote URLs reuse the id of
 * the matching original Media instead of being uploaded again. The post and patch calls are
 * separate and report through onSuccess or onError.
 */
package cn.peltevan.gacha.module.game.detail.comment.postcomment.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.GameCommentPostBean;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.api.impl.MeadiaImpl;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameCommentPostPresenter {
    private static final String TAG = "GameCommentPostPresenter";
    private MeadiaImpl mMediaIpl;
    private PostGameCommentView mView;
    /**
     * Position of the next photo to handle in the current pass; reset to 0 by
     * patchOrPostWithImages and advanced once per photo.
     */
    private int mUpLoadedIndex = 0;

    public GameCommentPostPresenter(PostGameCommentView view) {
        mView = view;
    }

    public interface PostGameCommentView {

        void onGetImageIds(String[] imageIds);

        void onSuccess(boolean isPatched, GameComment comment);

        void onError(Throwable e);
    }

    /**
     * 先要根据 photos 是否在 media 中判断在不在
     */
    public void patchOrPostWithImages(@Nullable List<Media> originPhotos, @NonNull List<String> photos) {
        if (mMediaIpl == null) {
            // Created on first use and reused for later passes.
            mMediaIpl = new MeadiaImpl();
        }
        List<String> imageIdList = new ArrayList<>();
        mUpLoadedIndex = 0;
        upLoadSequently(originPhotos, photos, imageIdList);
    }

    /**
     * 挨个上传，这样时序没有那么乱。
     */
    private void upLoadSequently(@Nullable List<Media> originPhotos, List<String> photos, List<String> imageIdList) {
        // This also covers an empty list: with no photos the view gets an empty id array right
        // away.
        if (mUpLoadedIndex == photos.size()) {
            String[] imageIds = imageIdList.toArray(new String[0]);
            mView.onGetImageIds(imageIds);
            LogUtil.i(TAG, "getImageIds: "+ Arrays.toString(imageIds));
            // Hides the progress toast shown after each upload.
            ToastUtil.cancel();
        } else {
            String photo = photos.get(mUpLoadedIndex);
            if ((photo.startsWith("http://") || photo.startsWith("https://")) && !ListUtils.isEmpty(originPhotos)) {
                // Matching is by exact URL and the first match contributes its media id. A URL
                // with no match adds nothing but still advances the index, so the id array can be
                // shorter than photos. Example: photos [remote A, local B] with originals holding
                // A give [id of A, uploaded id of B].
                for (Media media : originPhotos) {
                    if (media.getUrl().equals(photo)) {
                        imageIdList.add(media.getMediaId());
                        LogUtil.i(TAG,"add: "+ photo);
                        break;
                    }
                }
                mUpLoadedIndex++;
                upLoadSequently(originPhotos, photos, imageIdList);
            } else {
                LogUtil.i(TAG,"upload: "+ photo);
                // The recursion continues from inside the upload callback, so the next photo
                // starts only after this one finishes.
                mMediaIpl.uploadPhoto(photo, media -> {
                    // The id is added only when isUploadSuccess is true, and a failed upload
                    // ends the pass through onError. The second of three photos shows 2/3.
                    LogUtil.i(TAG,"upload finish: "+ media.isUploadSuccess());
                    if (!media.isUploadSuccess()) {
                        mView.onError(new IllegalStateException("upload failed: " + photo));
                        return null;
                    }
                    imageIdList.add(media.getMediaId());
                    ToastUtil.show("上传图片成功 " + (mUpLoadedIndex + 1) + "/" + photos.size());
                    mUpLoadedIndex++;
                    upLoadSequently(originPhotos, photos, imageIdList);
                    return null;
                });
            }
        }
    }

    /**
     * Sends a new comment: the response's data becomes the GameComment, the request runs on the io
     * scheduler, and the result arrives on the main thread as onSuccess with isPatched false.
     */
    public void postGameComment(long gameId, GameCommentPostBean bean) {
        ApiService.getApi(GameApi.class).postGameComment(gameId, bean)
                .map(ApiResultModel::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GameComment>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e);
                    }

                    @Override
                    public void onNext(GameComment gameComment) {
                        mView.onSuccess(false, gameComment);
                    }
                });
    }

    /**
     * Same pipeline as postGameComment, but it updates the comment named by commentId and reports
     * onSuccess with isPatched true.
     */
    public void patchGameComment(long gameId, String commentId, GameCommentPostBean bean) {
        ApiService.getApi(GameApi.class).patchGameComment(gameId, commentId, bean)
                .map(ApiResultModel::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GameComment>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e);
                    }

                    @Override
                    public void onNext(GameComment gameComment) {
                        mView.onSuccess(true, gameComment);
                    }
                });
    }
}
