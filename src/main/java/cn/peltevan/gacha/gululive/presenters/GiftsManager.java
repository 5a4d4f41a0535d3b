/*
 * Keeps a gift list and answers name lookups against it. It also declares the listener types and
 * status codes used around gift loading and sending. Every lookup scans dataList in order and
 * compares each gift's name with String.equals. A lookup returns null, or 0 for the contribution,
 * when the list is null or empty or nothing matches. release cancels the two retrofit calls held
 * in call_getGift and call_config.
 */
package cn.peltevan.gacha.gululive.presenters;

import android.view.View;

import com.peltevan.basedomain.entity.Gifts;
import com.peltevan.basedomain.entity.Message;
import com.peltevan.basedomain.entity.Options;
import com.peltevan.basedomain.entity.SendGiftResult;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;

import rx.subscriptions.CompositeSubscription;

public class GiftsManager {

    private static String TAG = "GiftsManager:";

    private List<Gifts> dataList;
    private CompositeSubscription mCompositeSubscription;
    /**
     * These status codes are public static but not final, so any class can reassign them at
     * runtime.
     */
    public static int RESULTCODE_SUCCESS = 1;
    public static int RESULTCODE_FAILED = -1;
    public static int RESULTCODE_BLACK_NUMBER = -403;
    public static int RESULTCODE_LACK_BALANCE = -10;
    public static int RESULTCODE_INVENTORY_SHORTAGE = -11;

    private boolean isLoad = false;
    private boolean isNet = true;

    public interface OnGiftLoadListener {
        void onGetSuccess(View view, String roomid, List<Gifts> dataList);
        void resertGetGiftList(String roomid);
        void onSendGift(int roomid, String giftName, int count, boolean isTicket);
        void onSendSuccess(View view, Message msg);
        void onUiShow(boolean isShow);
    }

    /**
     * Every callback is empty, so a subclass overrides only the ones it needs and inherits no-ops
     * for the rest.
     */
    public static class OnGiftLoadUiListener implements OnGiftLoadListener{

        @Override
        public void onGetSuccess(View view, String roomid, List<Gifts> dataList) {

        }

        @Override
        public void resertGetGiftList(String roomid) {
        }

        @Override
        public void onSendGift(int roomid, String giftName, int count, boolean isTicket) {

        }

        @Override
        public void onSendSuccess(View view, Message msg) {

        }

        @Override
        public void onUiShow(boolean isShow) {

        }
    }

    public interface OnGiftsListener {
        void onGetSuccess(List<Gifts> dataList);

        void onFail();

        void onSendSuccess(SendGiftResult sendGiftResult, String giftName, int count);
    }

    private OnGiftsListener onGiftsListener;

    private int cityId;

    @Inject
    public GiftsManager() {
    }



    /**
     * isLoad is read and written only through this getter and setLoad. Nothing else in this class
     * changes it.
     */
    public boolean isLoad() {
        return isLoad;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }

    @Deprecated
    public static String getUrl(String name) {
        return "";
    }
    public static String getUrl(String name, String icon) {
        return "";
    }


    /**
     * The loop has no break. If several gifts share the name, the options of the last one are
     * returned. The result is null when none match.
     */
    public List<Options> getOptions(String name) {
        List<Options> list = null;
        if (dataList != null && dataList.size() > 0) {
            int count = dataList.size();
            for (int i = 0; i < count; i++) {
                Gifts gift = dataList.get(i);
                if (gift.getName().equals(name)) {
                    list = gift.getOptionses();
                }
            }
        }
        return list;
    }

    /**
     * Stops at the first match. Because the argument is an Object, anything that is not a String
     * with equal content never matches and yields null.
     */
    public Gifts queryGiftByName(Object object) {
        Gifts gift = null;
        if (dataList != null && dataList.size() > 0) {
            for (Gifts gifts : dataList) {
                if (gifts.getName().equals(object)) {
                    gift = gifts;
                    break;
                }
            }
        }
        return gift;
    }

    /**
     * Returns the experience of the first gift with that name, or 0 when none match. A result of 0
     * therefore cannot tell a missing gift from one whose experience is zero.
     */
    public int getContribution(Object object) {
        int contribution = 0;
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                Gifts gift = dataList.get(i);
                if (gift.getName().equals(object)) {
                    contribution = gift.getExperience();
                    break;
                }
            }
        }
        return contribution;
    }

    /**
     * Searches the list passed in, not the field. gift is cleared on each mismatch, so a miss ends
     * as null. For the list [A, B] and the name "B", i=0 sets A and clears it, then i=1 sets B and
     * breaks. For "C", both passes clear it and null is returned.
     */
    public Gifts queryGiftByName(Object object, List<Gifts> dataList) {
        Gifts gift = null;
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                gift = dataList.get(i);
                if (gift.getName().equals(object)) {
                    break;
                } else {
                    gift = null;
                }
            }

        }
        return gift;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    private Call call_getGift, call_config;


    public void setOnGiftsListener(OnGiftsListener onGiftsListener) {
        this.onGiftsListener = onGiftsListener;
    }

    /**
     * Each call is cancelled and then nulled, so a second release finds nothing to do. If the
     * first cancel throws, the exception is printed and call_config is left uncancelled, because
     * the rest of the try is skipped.
     */
    public void release() {
        try {
            if (call_getGift != null) {
                call_getGift.cancel();
                call_getGift = null;
            }
            if (call_config != null) {
                call_config.cancel();
                call_config = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
