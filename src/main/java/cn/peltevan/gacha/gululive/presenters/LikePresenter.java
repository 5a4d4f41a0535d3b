/*
 * Keeps a live room's like count on screen. Taps are counted locally and shown at once, then sent
 * to the server in batches by a request that also returns the room's total, and any gap between
 * that total and the display is animated up in ten steps. setLikeArgument must run first: it binds
 * the views and the composite subscription, then after a short delay starts the heart wave and the
 * first send. Every reply or error starts the next send, delayed by mPollLikeDelay, so a single
 * request loop polls until stopAquireLike, pauseLikeMananger or releaseLike cancels it.
 */
package cn.peltevan.gacha.gululive.presenters;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.net.RepKey;
import cn.peltevan.gacha.gululive.utils.LiveUtils;
import cn.peltevan.gacha.gululive.utils.NetWorkTypeUtils;
import cn.peltevan.gacha.gululive.utils.RxRunnable;
import cn.peltevan.gacha.gululive.utils.RxUtils;
import cn.peltevan.gacha.gululive.view.LikeView;
import cn.peltevan.gacha.gululive.view.interfaces.LikeHeartView;
import cn.peltevan.gacha.gululive.view.widgets.HeartAnimLayout;
import cn.peltevan.gacha.gululive.view.widgets.HeartWaveView;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.peltevan.basedomain.usecase.LikeDataCase;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class LikePresenter extends BaseRxLifePresenter<LikeHeartView> {

    private LikeDataCase mLikeDataCase;
    /**
     * The delayed start-up task from setLikeArgument that reads the cached heart count.
     * releaseLike cancels it.
     */
    private Subscription mGetHeartSubscription;
    /**
     * The current send-and-fetch request. subLikeSubscriber cancels it before starting the next
     * one.
     */
    private Subscription subscription;
    /**
     * The running heart-wave burst. A new tap on the wave cancels it before starting another.
     */
    private Subscription heartWaveSubscription;
    /**
     * The timer for the current step of the count animation. It is replaced on every step and
     * cancelled when a new total arrives.
     */
    private Subscription subscriptionIncrease;

    /**
     * The last request built by sendAndGetAdmire. resumeAquireLike resubscribes to it without
     * rebuilding it.
     */
    private Observable<String> mLikeObservable;
    private int mRoomId;
    /**
     * mNowClickCount is the tap total so far and mLastClickCount is the part already sent, so
     * their difference is the next batch. mPollLikeDelay is 0 until the first reply or error, then
     * 5000 ms. mPostLikeNum holds a batch whose send failed.
     */
    private int mLastClickCount, mNowClickCount = 0, mPollLikeDelay = 0, mPostLikeNum = 0;
    public int mLastLikeNum = 0;
    /**
     * While true, the next positive difference is applied in one jump instead of being stepped.
     */
    private boolean isFirstShow = true;
    /**
     * The last fetched total minus the displayed count; toPollLike spreads it over ten steps.
     */
    private int mAdmireCount;
    private CompositeSubscription mCompositeSubscription;
    private HeartAnimLayout mHeartAnimLayout;
    private HeartWaveView mHeartWaveView;
    private TextView mTv_like;
    /**
     * The displayed total, which setLikeNum only ever raises.
     */
    private int mAllLikeNum = 0;
    /**
     * The sum of all taps passed to clickLike while logged in. clikeLike returns it, which makes
     * it mNowClickCount.
     */
    private int mLocalLikeCount;
    /**
     * Step number within the current ten-step animation. It is reset to 0 when it passes 10 or
     * when a new total arrives.
     */
    private int sendedNum = 0;
    /**
     * Stays false until the first reply or error after setLikeArgument. Taps on the heart wave are
     * ignored while it is false.
     */
    private boolean canWaveClick = false;

    @Inject
    public LikePresenter(PresenterProvide provide,
                         LikeDataCase likeDataCase) {
        super(provide);
        mLikeDataCase = likeDataCase;
    }

    //点赞操作view
    private LikeView mLikeView = new LikeView() {

        @Override
        public void onGetLikeCountSuccess(int likeCount) {

            // The difference is taken against the count on screen, which already includes any
            // partial steps, so restarting the animation does not count them twice. For example, a
            // total of 130 against 100 shown gives 30.
            mAdmireCount = likeCount - getLikeNum();

            if (mAdmireCount > 0) {
                if (subscriptionIncrease != null && !subscriptionIncrease.isUnsubscribed()) {
                    subscriptionIncrease.unsubscribe();
                }
                sendedNum = 0;
                // toPollLike runs before isFirstShow is cleared, so the first positive difference
                // jumps in at once. Later differences are stepped and also drawn as extra hearts.
                toPollLike(0);

                if (isFirstShow) {
                    isFirstShow = false;
                } else {
                    //补齐数值
                    if (mHeartAnimLayout != null)
                        mHeartAnimLayout.addHearts(mAdmireCount);
                }

            } else {
                if (mHeartAnimLayout != null)
                    mHeartAnimLayout.clearRetainHearts();
            }
        }

        @Override
        public void onGetLikeCountFail(int localLikeNum) {
            if (!subscriptionIncrease.isUnsubscribed()) {
                subscriptionIncrease.unsubscribe();
            }
            toPollLike(0);
        }

        @Override
        public int clikeLike(int tickCount) {

            // Without a login this opens the login screen and returns 0, and nothing is shown.
            if (!isLogin()) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                return 0;
            }
            // tickCount is the shown count plus the new taps, so the display rises at once. The
            // return value is the running tap total, not the shown count.
            setLikeNum(tickCount, true);

            return mLocalLikeCount;
        }
    };

    /**
     * This must run before the other calls, because it binds the text view that getLikeNum and
     * setLikeNum depend on.
     */
    public void setLikeArgument(HeartAnimLayout heartAnimLayout, HeartWaveView heartWaveView, int roomId) {
        mRoomId = roomId;
        isFirstShow = true;
        mHeartAnimLayout = heartAnimLayout;
        mHeartWaveView = heartWaveView;
        mTv_like = mHeartAnimLayout.getLikeTv();
        // A fresh composite is needed because one that releaseLike or pauseLikeMananger
        // unsubscribed immediately cancels anything added to it later.
        mCompositeSubscription = new CompositeSubscription();
        canWaveClick = false;

        // The heart count read in doInBackground is kept in mHeartNum for onNext, which starts the
        // wave and the first send with no extra taps.
        mGetHeartSubscription = RxUtils.executeTaskDelayed(new RxRunnable() {
            int mHeartNum;

            @Override
            protected Object doInBackground(Object... params) throws Exception {
                mHeartNum = (Integer) GuluguluApp.getInstance().getCache()
                        .getAsObject(RepKey.KEY_HEART_NUM, 0);
                return true;
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                startHeartWave(mHeartNum);
                aquireAdmire(mRoomId, 0);
                // This returns at once while mAdmireCount is still 0, as it is before any reply.
                toPollLike(0);
            }
        }, 500);
    }

    public void resetRoomInfo(int roomId) {
        mRoomId = roomId;
        // The composite is rebuilt for the same reason as in setLikeArgument. The send includes
        // any batch whose earlier send failed.
        mCompositeSubscription = new CompositeSubscription();
        sendAndGetAdmire(roomId, mPostLikeNum);
    }

    /**
     * Zeroes every counter so the next room starts from 0 and shows its first total in one jump.
     * It also cancels the request loop and the count animation.
     */
    public void pauseLikeMananger() {
        mRoomId = 0;// 将房间id置零，停止拉取点赞数
        mLastClickCount = 0;
        mNowClickCount = 0;
        mPollLikeDelay = 0;
        mPostLikeNum = 0;
        mLastLikeNum = 0;
        mAllLikeNum = 0;
        mAdmireCount = 0;
        mLocalLikeCount = 0;
        sendedNum = 0;
        isFirstShow = true;
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        if (subscriptionIncrease != null) {
            subscriptionIncrease.unsubscribe();
        }
        if (mTv_like != null) {
            mTv_like.setText("0");
        }
    }

    /**
     * 用于拉取到的点赞数的增长
     */
    private void toPollLike(long eachTime) {
        // Nothing to animate when the fetched total matched the display.
        if (mAdmireCount == 0) {
            return;
        }
        if (isFirstShow) {
            likeIncrease(mAdmireCount);
        } else {
            // Each tick waits eachTime ms, then onNext schedules the next one, so the steps form a
            // chain. The first tick runs with delay 0.
            subscriptionIncrease =
                    Observable.timer(eachTime, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Long>() {

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Long number) {
                                    // Ten steps spread the difference over one poll period. With
                                    // mAdmireCount 23 and mPollLikeDelay 5000, steps 1 to 9 each
                                    // add 2 every 500 ms and step 10 adds 23 - 18 = 5. Below 10,
                                    // the first nine steps add 0 and the last step adds
                                    // everything.
                                    int numForEachTime = mAdmireCount / 10;
                                    long eachTime = mPollLikeDelay / 10;

                                    sendedNum++;
                                    // After step 10 the chain schedules an eleventh tick, which
                                    // only resets the counter and stops.
                                    if (sendedNum > 10) {
                                        sendedNum = 0;
                                        return;
                                    }
                                    LogUtil.d("---sendedNum is " + sendedNum + "  mAdmireCount is " + mAdmireCount);

                                    if (sendedNum < 10)
                                        likeIncrease(numForEachTime);
                                    else {
                                        likeIncrease(mAdmireCount - numForEachTime * 9);
                                    }

                                    toPollLike(eachTime);
                                }
                            });
        }
    }

    public void likeIncrease(int increment) {
        // The increment goes through setLikeNum, which ignores any value that would not raise the
        // display, such as an increment of 0.
        setLikeNum(getLikeNum() +increment, false);
    }


    public void setLikeNum(int likeNum, boolean isMy) {
        LogUtil.d("---setLikeNum up is " + likeNum);
        // The shown count only rises, so a fetched total below the local one never pulls it down.
        // mTv_like must already be bound by setLikeArgument when the value rises.
        if (likeNum > getLikeNum()) {
            mAllLikeNum = likeNum;
            mTv_like.setText(LiveUtils.numFormatEnglish(likeNum));
        }
        // This records every value passed in, including one that did not change the display.
        mLastLikeNum = likeNum;
    }

    public int getLikeNum() {
        // Reports 0 until setLikeArgument binds the text view, whatever mAllLikeNum holds.
        if(mTv_like != null)
            return mAllLikeNum;
        return 0;
    }

    public int clickLike(int clickCount) {
        if (mLikeView != null) {
            // When logged out, clikeLike only opens the login screen, so the taps are neither
            // counted nor shown and the previous tap total is returned.
            if (!isLogin()) {
                mLikeView.clikeLike(getLikeNum() + clickCount);
                return mNowClickCount;
            }
            // Counts every tap passed here while logged in, including the ones from the heart wave.
            mLocalLikeCount += clickCount;
            // clikeLike returns mLocalLikeCount, so after taps of 1, 1 and 3 mNowClickCount is 5.
            mNowClickCount = mLikeView.clikeLike(getLikeNum() + clickCount);
        }
        return mNowClickCount;
    }

    /**
     * 开始轮询拉取点赞数
     *
     * @param roomId
     */
    public void aquireAdmire(int roomId, int count) {
        // With count 0 this only resends a pending failed batch, or 0 when there is none.
        sendAndGetAdmire(roomId, mPostLikeNum + count);
    }

    /**
     * 发送点赞数并拉取总点赞数
     *
     * @param roomId
     * @param num
     */
    public void sendAndGetAdmire(int roomId, int num) {
        LogUtil.d("---roomId is " + roomId);
        // delaySubscription postpones the request itself. The delay is 0 for the first send and
        // 5000 ms once a reply or error has set mPollLikeDelay, and that is what paces the loop.
        mLikeObservable = mLikeDataCase.sendAdmire(roomId, num)
                .compose(new RxCommonTransformer<String>())
                .delaySubscription(mPollLikeDelay, TimeUnit.MILLISECONDS);

        // roomId and num are passed on to the subscriber, which needs them for the follow-up send
        // and to keep a failed batch.
        subLikeSubscriber(roomId, num);
    }

    private void subLikeSubscriber(int roomId, int num) {
        if (mLikeObservable != null) {
            // The request still pending is cancelled first, so a room reset or a second start
            // leaves one request loop running, not two.
            stopAquireLike();
            // The one-element array lets the subscriber reach its own Subscription, which exists
            // only once subscribe returns. The subscriber needs it to remove itself from the
            // composite.
            final Subscription[] likeSubscription = new Subscription[1];
            subscription = likeSubscription[0] = mLikeObservable.subscribe(new Subscriber<String>() {

                int likeNum = num;

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // The failed batch is kept in mPostLikeNum, which aquireAdmire, resetRoomInfo
                    // and resumeAquireLike add to their send. The chained request below resends it
                    // with the taps made since the last send.
                    mCompositeSubscription.remove(likeSubscription[0]);
                    canWaveClick = true;
                    mPollLikeDelay = 5000;
                    mPostLikeNum = likeNum;
                    // For example, a failed batch of 4 with mNowClickCount 10 and mLastClickCount
                    // 7 sends 4 + 3 = 7, and the next line then marks those 3 taps as sent.
                    sendAndGetAdmire(roomId, mPostLikeNum + mNowClickCount - mLastClickCount);
                    mLastClickCount = mNowClickCount;
                }

                @Override
                public void onNext(String s) {
                    // Removing the finished request keeps the composite from growing by one entry
                    // per poll.
                    mCompositeSubscription.remove(likeSubscription[0]);
                    canWaveClick = true;

                    mPollLikeDelay = 5000;
                    // The batch reached the server, so no failed batch is carried forward any
                    // more.
                    mPostLikeNum = 0;
                    try {
                        JSONObject json = new JSONObject(s);
                        if (json != null && json.has("count")) {
                            int admiretotalCount = json.getInt("count");
                            if (mLikeView == null)
                                return;
                            // The reply's count is the room total. If it is missing or fails to
                            // parse, the display is left alone but the loop still continues below.
                            mLikeView.onGetLikeCountSuccess(admiretotalCount);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Sends the taps made since the last send: mNowClickCount 12 and
                    // mLastClickCount 9 send 3. With no new taps it sends 0 and only fetches the
                    // total.
                    sendAndGetAdmire(roomId, mNowClickCount - mLastClickCount);
                    mLastClickCount = mNowClickCount;
                }
            });

            // If the composite was already unsubscribed, adding this request cancels it at once.
            mCompositeSubscription.add(subscription);
        }
    }

    public void stopAquireLike() {
        // Only the current request is cancelled. The loop restarts only when sendAndGetAdmire or
        // resumeAquireLike is called.
        if (subscription != null) subscription.unsubscribe();
    }

    public void resumeAquireLike(int roomId) {
        // Resubscribes to the last observable built, so it repeats that call's room and count.
        // roomId and mPostLikeNum only seed the follow-up sends made in the callbacks.
        subLikeSubscriber(roomId, mPostLikeNum);
    }

    public void releaseLike() {
        // Cancels every request and timer the like count uses and resets the text, but keeps the
        // counters. Exceptions during cleanup are only printed.
        try {
            if (subscriptionIncrease != null) {
                subscriptionIncrease.unsubscribe();
            }
            if (mCompositeSubscription != null) {
                mCompositeSubscription.unsubscribe();
            }
            if (mGetHeartSubscription != null) {
                mGetHeartSubscription.unsubscribe();
            }
            if (subscription != null) {
                subscription.unsubscribe();
            }
            if (mTv_like != null) {
                mTv_like.setText("0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startHeartWave(int heartNum) {
        if (mHeartWaveView == null)
            return;
        mHeartWaveView.setHeartNum(heartNum);
        // Setting the listener replaces any earlier one on the view.
        mHeartWaveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.d("----mHeartWaveView canShowLoading is " + mHeartWaveView.canShowLoading()
                        + "   canWaveClick is " + canWaveClick);
                // A tap starts a burst only when the wave reports canShowLoading, the first reply
                // has arrived, the network is up and the user is logged in. Any early return skips
                // setShowLoading and scaleHeart below.
                if (mHeartWaveView.canShowLoading()) {
                    if (!canWaveClick)
                        return;

                    if (!NetWorkTypeUtils.isNetAvailable()) {
                        ToastUtil.show(context.getString(R.string.net_error_message));
                        return;
                    }

                    if (!isLogin()) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        return;
                    }

                    if (heartWaveSubscription != null && !heartWaveSubscription.isUnsubscribed()) {
                        heartWaveSubscription.unsubscribe();
                    }
                    int duration = 100;
                    // 16 ticks 100 ms apart each count one tap and add a wave heart, so one burst
                    // adds 16 likes over about 1.6 s, and they go out with the next send. The
                    // buffer holds ticks while the main thread lags.
                    heartWaveSubscription =
                            Observable.interval(duration, TimeUnit.MILLISECONDS)
                                    .take(16)
                                    .onBackpressureBuffer(10000)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<Long>() {

                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(Long number) {
                                            clickLike(1);
                                            if (mHeartAnimLayout != null)
                                                mHeartAnimLayout.addWaveHearts();
                                        }
                                    });

                }

                // Reached after a burst starts, or directly when canShowLoading was false.
                mHeartWaveView.setShowLoading(true);

                if (mHeartAnimLayout != null && mHeartWaveView.canClick())
                    mHeartAnimLayout.scaleHeart();
            }
        });
    }

    public void releaseHeartWave() {
        if (mHeartAnimLayout != null)
            mHeartAnimLayout.resetDrawingState();
        if (mHeartWaveView != null) {
            mHeartWaveView.releaseHeartWave();
            mHeartWaveView.resetWave();

            // Saves the heart count under the same key setLikeArgument reads, so the next setup
            // starts the wave from it.
            RxUtils.executeTask(new RxRunnable() {
                @Override
                protected Object doInBackground(Object... params) throws Exception {
                    GuluguluApp.getInstance().getCache()
                            .put(RepKey.KEY_HEART_NUM, mHeartWaveView.getHeartNum());
                    return super.doInBackground(params);
                }
            });
        }
    }

    @Override
    public void release() {
        // The base release runs first; then the like loop, the count animation and the heart wave
        // are stopped.
        super.release();
        releaseLikeAnim();
    }

    /**
     * Stops the like requests and animations first, then resets the heart views and saves the
     * heart count.
     */
    public void releaseLikeAnim() {
        releaseLike();
        releaseHeartWave();
    }
}
