/*
 * Polls a room's online count in a self-rescheduling loop and shows the formatted number on the
 * attached OnLineCountView. getOnlineCount starts a request after a delay. A success goes to
 * doOnlineCount, which records the count, picks the next delay from its size, shows it and calls
 * getOnlineCount again; an error calls getOnlineCount again with the current delay. At most one
 * request is pending at a time, and a roomId of 0, which release sets, stops the loop.
 */
package cn.peltevan.gacha.gululive.presenters;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.base.rx.SimpleSafeSubscriber;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.utils.LiveUtils;
import cn.peltevan.gacha.gululive.view.interfaces.OnLineCountView;

import com.peltevan.basedomain.entity.OnlineCountInfo;
import com.peltevan.basedomain.usecase.RoomApiCdnCase;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Description   :  获取在线人数
 */

public class OnlinePersonPresenter extends BaseRxLifePresenter<OnLineCountView> {

    private RoomApiCdnCase mRoomApiCdnCase;
    private Subscription mGetOnlineSubscribe;
    private int maxOnlineCount;
    /**
     * 当前在线人数
     */
    public int mOnlineCount = 0;
    /**
     * 获取在线人数的时间间隔（毫秒）
     */
    private long mGetOnlineTime = 30;

    /**
     * Holds only the previous reading, so doOnlineCount can compare the new one against it.
     */
    private int preOnlineCount;  //记录上次返回的在线人数
    int roomId;  //如果关闭直播预防显示错误数据
    private int retryCount;

    @Inject
    public OnlinePersonPresenter(PresenterProvide presenterProvide,RoomApiCdnCase roomApiCdnCase) {
        super(presenterProvide);
        mRoomApiCdnCase = roomApiCdnCase;
    }

    private void doOnlineCount(int onlineCount,int roomId) {
        mOnlineCount = onlineCount;
        // Larger rooms are polled less often: 850 online gives 5000 ms, 4200 gives 30000 ms and
        // 15000 gives 60000 ms.
        if (onlineCount < 1000) {
            mGetOnlineTime = 5 * 1000;
        } else if (onlineCount < 10000) {
            mGetOnlineTime = 30 * 1000;
        } else {
            mGetOnlineTime = 60 * 1000;
        }
        // This keeps the larger of the previous and the current reading, not a maximum over the
        // whole session: readings of 1200 then 900 give 1200, and a next reading of 950 gives 950.
        if (preOnlineCount > mOnlineCount) {
            maxOnlineCount = preOnlineCount;
        } else {
            maxOnlineCount = mOnlineCount;
        }
        preOnlineCount = mOnlineCount;
        showOnlineCount(LiveUtils.numFormatEnglish(onlineCount));
        // Calling back into getOnlineCount is what keeps the loop going; the next request waits
        // mGetOnlineTime milliseconds.
        getOnlineCount(mGetOnlineTime,roomId);
    }

    public int getMaxOnlineCount() {
        return maxOnlineCount;
    }

    private void showOnlineCount(String onlineCount) {
        OnLineCountView onLineCountView = getView();
        LogUtil.d("-----onlineCountView is " + onLineCountView);
        if (onLineCountView != null)
            onLineCountView.getOnlineCountSuccess(onlineCount);
    }

    public void getOnlineCount(long delayTime,final int roomId) {
        LogUtil.d("--11111-getOnlineCount roomId-roomId IS " + roomId);
        this.roomId = roomId;
        // A roomId of 0 schedules nothing, so the loop ends here.
        if (this.roomId != 0) {
            LogUtil.d("----getOnlineCount ");
            // Cancelling the previous request first keeps at most one pending request.
            if (mGetOnlineSubscribe != null) {
                mGetOnlineSubscribe.unsubscribe();
            }
            // delaySubscription delays the start of the request itself, so the wait falls between
            // the previous reply and the next request.
            mGetOnlineSubscribe = mRoomApiCdnCase.getOnlineCount(roomId).delaySubscription(delayTime, TimeUnit.MILLISECONDS)
                    .compose(new RxCommonTransformer<OnlineCountInfo>())
                    .subscribe(new SimpleSafeSubscriber<OnlineCountInfo>(getView()) {
                        @Override
                        public void onSafeNext(OnlineCountInfo object) {
                            LogUtil.d("----getOnlineCount is " + object);
                            doOnlineCount(object.getCount(),roomId);
                        }
                        @Override
                        public void onSafeError(Throwable e) {
                            LogUtil.e("----getOnline onSafeError is " + e);
                            // Before any success the field still holds its initial 30, so an early
                            // error retries after 30 ms; later retries use the delay the last
                            // success chose. There is no limit on retries.
                            getOnlineCount(OnlinePersonPresenter.this.mGetOnlineTime,roomId);
                        }
                    });
        }
    }

    @Override
    public void release() {
        super.release();
        roomId = 0;  //清空 roomId
        // Unsubscribing cancels the pending delayed request, so no callback restarts the loop
        // after release.
        if (mGetOnlineSubscribe != null) {
            mGetOnlineSubscribe.unsubscribe();
            mGetOnlineSubscribe = null;
        }
    }

}
