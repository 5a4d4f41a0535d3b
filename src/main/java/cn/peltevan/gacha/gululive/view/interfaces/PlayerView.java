/*
 * Delivers the PlayUrl lookup result or its failure, and hands a Bitmap to the view through
 * loadMongBanBitmap.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import android.graphics.Bitmap;

import com.peltevan.basedomain.entity.PlayUrl;

/**
 * 播放前接口
 */
public interface PlayerView extends MvpView {
    void onGePlayUrlSuccess(PlayUrl playUrl);

    void onGePlayUrlFail(Throwable e);

    void loadMongBanBitmap(Bitmap mongBanBitmap);
}
