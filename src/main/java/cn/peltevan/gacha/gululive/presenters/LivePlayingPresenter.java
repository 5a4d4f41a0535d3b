/*
 * Drives the live player screen in two ways. It picks the overlay bitmap shown for a key and
 * fetches a room's play address, reporting each result to the attached PlayerView. Bitmaps come
 * from BitmapHelper's cache, with a bundled drawable decoded once and cached under the default key
 * as the fallback. The play-address request passes through RetryWithDelay and the shared
 * RxCommonTransformer, and its callbacks re-read the view before delivering anything.
 */
package cn.peltevan.gacha.gululive.presenters;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.BitmapHelper;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.rx.RetryWithDelay;
import cn.peltevan.gacha.gululive.view.interfaces.PlayerView;

import com.peltevan.basedomain.entity.PlayUrl;
import com.peltevan.basedomain.usecase.PlayRoomUserCase;

import javax.inject.Inject;

public class LivePlayingPresenter extends BaseRxLifePresenter<PlayerView> {

    /**
     * The use case the play-address request goes through; it is set once in the constructor.
     */
    PlayRoomUserCase playRoomUserCase;


    @Inject
    public LivePlayingPresenter(PresenterProvide presenterProvide, PlayRoomUserCase playRoomUserCase
            ) {
        super(presenterProvide);
        this.playRoomUserCase = playRoomUserCase;
    }


    /**
     * A null or empty key does nothing. A bitmap cached under the key goes straight to the view.
     * If there is none, or no view is attached, the default-key bitmap is used instead; the
     * bundled drawable is decoded and cached under that key the first time it is needed.
     */
    public void setMongBan(String mongban) {
        if (!TextUtils.isEmpty(mongban)) {
            Bitmap bitmapCache = BitmapHelper.getInstance().getBitmapFromMemCache(mongban);
            // A detached view still gets the default bitmap prepared and cached. The second
            // attachment check below keeps it from being handed to a missing view.
            if (bitmapCache == null || !isViewAttached()) {
                bitmapCache = BitmapHelper.getInstance().getBitmapFromMemCache(BitmapHelper.KEY_DEF);
                if (bitmapCache == null) {
                    bitmapCache = BitmapHelper.readBitMap(context, R.drawable.bg_gas);
                    BitmapHelper.getInstance().addBitmapToMemoryCache(BitmapHelper.KEY_DEF, bitmapCache);
                }
                if (isViewAttached()) {
                    getView().loadMongBanBitmap(bitmapCache);
                }
            } else {
                // This is reached only when the view was attached at the check above and the key
                // had a cached bitmap.
                getView().loadMongBanBitmap(bitmapCache);
            }
        }
    }

    /**
     * 获取播放地址
     *
     * @param roomId
     * @param ext
     */
    public void getPlayUrl(int roomId, String ext) {
        // Failures go to RetryWithDelay(3, 1000) through retryWhen first, so onSafeError sees only
        // the errors that handler lets through.
        playRoomUserCase.getPlayUrl(roomId, ext)
                .retryWhen(new RetryWithDelay(3, 1000))
                .compose(new RxCommonTransformer<PlayUrl>())
                .subscribe(new SimpleSafeSubscriber<PlayUrl>(getView()) {
                    @Override
                    public void onSafeNext(PlayUrl object) {
                        // The view is read again at delivery time because it may have detached
                        // while the request ran. A null view means the result is only logged.
                        PlayerView playerView = getView();
                        Log.v("MT", "-----getPlayUrl onSafeNext is "+object+"  playerView is "+playerView);
                        if (playerView != null) {
                            playerView.onGePlayUrlSuccess(object);
                        }
                    }

                    @Override
                    public void onSafeError(Throwable e) {
                        PlayerView playerView = getView();
                        Log.e("MT", "------getPlayUrl onSendError is " + e);
                        if (playerView != null) {
                            playerView.onGePlayUrlFail(e);
                        }
                    }
                });
    }


}
