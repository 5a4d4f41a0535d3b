/*
 * Two request pairs: room gifts, delivered as a list of image strings, and gift sending, delivered
 * as a SendGiftResult.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.SendGiftResult;

import java.util.List;

public interface GiftView extends MvpView {
    void onGetRoomGiftSuccess(List<String> giftImages);
    void onGetRoomGiftFail(Throwable throwable);

    void onSendGiftSuccess(SendGiftResult result);
    void onSendGiftFail(Throwable throwable);
}
