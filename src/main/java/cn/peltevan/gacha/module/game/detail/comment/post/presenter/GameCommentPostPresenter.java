/*
 * Uploads a comment's photos one at a time, collects their media ids, and posts a new game comment
 * or patches an existing one, reporting each result to a PostGameCommentView.
 * patchOrPostWithImages resets the shared counter mUpLoadedIndex and starts upLoadSequently, which
 * runs once per photo. An http or https path found among originPhotos reuses that media's id
 * without uploading. Any other path is uploaded through MeadiaImpl, and the run continues from the
 * upload callback. When the counter reaches the photo count, the ids go to onGetImageIds;
 * postGameComment and patchGameComment are separate calls that each unwrap the API result and
 * deliver it on the main thread.
 */
package cn.peltevan.gacha.module.game.detail.comment.post.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.GameCommentPostBean;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.network.BaseObserver;
import cn.peltevan.gacha.network.Network;
import cn.peltevan.gacha.network.impl.MeadiaImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GameCommentPostPresenter {

  private static final String TAG = "GameCommentPostPresenter";

  /**
   * Created on the first patchOrPostWithImages call and reused by every later run.
   */
  private MeadiaImpl mMediaIpl;
  private PostGameCommentView mView;

  public GameCommentPostPresenter(PostGameCommentView view) {
    mView = view;
  }

  public void patchOrPostWithImages(@Nullable List<Media> originPhotos,
      @NonNull List<String> photos) {
    if (mMediaIpl == null) {
      mMediaIpl = new MeadiaImpl();
    }

    List<String> imageIdList = new ArrayList<>();

    // The counter is a field rather than a parameter, so it must be reset here before each run;
    // every recursive call and upload callback reads and advances this one value.
    mUpLoadedIndex = 0;
    upLoadSequently(originPhotos, photos, imageIdList);
  }

  /**
   * Index of the next photo in photos; it equals photos.size() once every photo has been handled.
   */
  private int mUpLoadedIndex = 0;

  private void upLoadSequently(@Nullable final List<Media> originPhotos,
      final List<String> photos, final List<String> imageIdList) {
    // An empty photos list makes this true at once, so onGetImageIds receives an empty array and
    // nothing is uploaded.
    if (mUpLoadedIndex == photos.size()) {
      String[] imageIds = imageIdList.toArray(new String[0]);
      mView.onGetImageIds(imageIds);
      LogUtil.i(TAG, "getImageIds: " + Arrays.toString(imageIds));
      ToastUtil.hide();
    } else {
      String photo = photos.get(mUpLoadedIndex);
      // A remote URL counts as already uploaded, and its id is taken from the first originPhotos
      // entry whose URL matches exactly. If no entry matches, no id is added but the index still
      // advances. When originPhotos is null or empty, even a remote URL goes to the upload branch.
      if ((photo.startsWith("http://") || photo.startsWith("https://")) && !ListUtils.isEmpty(originPhotos)) {
        for (Media media : originPhotos) {
          if (media.getUrl().equals(photo)) {
            imageIdList.add(media.getMediaId());
            LogUtil.i(TAG, "add: " + photo);
            break;
          }
        }
        mUpLoadedIndex++;
        upLoadSequently(originPhotos, photos, imageIdList);
      } else {
        LogUtil.i(TAG, "upload: " + photo);
        // The next photo starts only from this callback, which keeps uploads sequential. The id is
        // added only when the upload succeeded; a failed upload stops here and reports an error.
        // The toast shows only on success. For example, the
        // second of three photos shows "2/3".
        mMediaIpl.uploadPhoto(photo, new Func1<Media, Void>() {
          @Override
          public Void call(Media media) {
            if (!media.isUploadSuccess()) {
              ToastUtil.hide();
              mView.onError(new IllegalStateException("Photo upload failed"));
              return null;
            }
            imageIdList.add(media.getMediaId());
            LogUtil.i(TAG, "upload finish: " + media.isUploadSuccess());
            if (media.isUploadSuccess()) {
              ToastUtil
                  .show("上传图片成功 " + (mUpLoadedIndex + 1) + "/" + photos.size());
            }
            mUpLoadedIndex++;
            upLoadSequently(originPhotos, photos, imageIdList);
            return null;
          }
        });
      }
    }
  }

  /**
   * The request runs on the io scheduler and callbacks run on the Android main thread; a success
   * reaches the view with isPatch false.
   */
  public void postGameComment(long gameId, GameCommentPostBean bean) {
    Network.getGameApi()
        .postGameComment(gameId, bean).map(new Func1<ApiResultModel<GameComment>, GameComment>() {
      @Override
      public GameComment call(ApiResultModel<GameComment> model) {
        return model.getData();
      }
    }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<GameComment>() {
          @Override
          public void onError(Throwable e) {
            mView.onError(e);
          }

          @Override
          public void onNext(GameComment comment) {
            mView.onSuccess(false, comment);
          }
        });
  }

  /**
   * Same chain as postGameComment but sent to the patch endpoint for commentId, and a success
   * reports isPatch true.
   */
  public void patchGameComment(long gameId, String commentId, GameCommentPostBean bean) {
    Network.getGameApi()
        .patchGameComment(gameId, commentId, bean)
        .map(new Func1<ApiResultModel<GameComment>, GameComment>() {
          @Override
          public GameComment call(ApiResultModel<GameComment> model) {
            return model.getData();
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<GameComment>() {
          @Override
          public void onError(Throwable e) {
            mView.onError(e);
          }

          @Override
          public void onNext(GameComment comment) {
            mView.onSuccess(true, comment);
          }
        });

  }

  /**
   * onError is called both for a failed photo upload and for a failed post or patch request.
   */
  public interface PostGameCommentView {
    void onError(Throwable e);

    void onGetImageIds(String[] imageIds);

    void onSuccess(boolean isPatch, GameComment comment);
  }
}
