/*
 * Keeps a room's like counter in a TextView in step with the server and with the user's own taps.
 * sendAndGetAdmire posts the taps gathered since the last post and reads the returned "count" to
 * work out how many likes are new. toPollLike then adds those likes to the display in timed steps
 * rather than in one jump. Each response or error sends the next post after a delay, so one
 * request loop runs until stopAquireLike, pauseLikeMananger or releaseLike cancels it. Taps enter
 * through clickLike and the inner LikeView, which raises the display only for a logged-in user.
 */
package cn.peltevan.gacha.gululive.presenters;

import android.content.Context;
import android.widget.TextView;

import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.dagger.provide.PresenterProvide;
import cn.peltevan.gacha.gquan.util.RxCommonTransformer;
import cn.peltevan.gacha.gululive.utils.LiveUtils;
import cn.peltevan.gacha.gululive.view.LikeView;
import cn.peltevan.gacha.gululive.view.interfaces.MvpView;

import com.peltevan.basedomain.usecase.LikeDataCase;

import java.lang.ref.WeakReference;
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

public class LivingLikeManager extends BaseRxLifePresenter<MvpView> {
    LikeDataCase likeDataCase;

    /**
     * Likes the server reported above the number on screen; toPollLike spreads them over the
     * display and countHandler is told the amount.
     */
    private int mAdmireCount;

    private TextView mTv_like;
    /**
     * The value mNowClickCount had at the last post; the next post sends the difference between
     * the two.
     */
    private int mLastClickCount;
    private int mNowClickCount;//记录现在点击数量
    /**
     * This is 0 until the first response or error and 5000 ms after that. toPollLike also spaces
     * its steps at a tenth of it.
     */
    private int mPollLikeDelay;//请求间隔
    private int mPostLikeNum;//post过程记录中点击数量
    /**
     * The last value passed to setLikeNum, stored even when the display was not raised.
     */
    public int mLastLikeNum = 0;
    /**
     * The number on screen. setLikeNum only ever raises it, and pauseLikeMananger sets it back to
     * 0.
     */
    private int mAllLikeNum = 0;

    private Observable<String> mLikeObservable;

    private WeakReference<TextView> mTvWf;
    private WeakReference<Context> mContextWf;
    private Context mContext;
    /**
     * Step counter for toPollLike. Steps 1 to 9 add equal shares, step 10 adds the remainder, and
     * step 11 resets the counter and ends the series.
     */
    private int sendedNum = 0;
    private Subscription subscription, subscriptionIncrease;
    /**
     * While true, a new server count is shown in one jump instead of in steps.
     */
    private boolean isFirstShow = true;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Set by releaseLike. Once true, sendAndGetAdmire sends nothing, and nothing in this class
     * sets it back.
     */
    private boolean toRelease;
    private int mLocalLikeCount;

    @Inject
    public LivingLikeManager(PresenterProvide presenterProvide, LikeDataCase likeDataCase) {
        super(presenterProvide);
        this.likeDataCase = likeDataCase;
        isFirstShow = true;
        // mAdmireCount is still 0 here, so this returns without scheduling anything.
        toPollLike(0);
    }


    /**
     * This must run before the display works, because getLikeNum reports 0 and setLikeNum changes
     * nothing while mTv_like is null. It then posts any pending taps for the room.
     */
    public void initLikeData(Context context, int roomId, TextView tvLike) {
        mTvWf = new WeakReference<>(tvLike);
        mContextWf = new WeakReference<>(context);
        // The rest of the class works through these strong fields. Only the weak references are
        // cleared, in releaseLike.
        mContext = mContextWf.get();
        mTv_like = mTvWf.get();
        mRoomId = roomId;
        aquireAdmire(mRoomId, 0);
    }

    /**
     * Moves the loop to roomId: the pending failed taps are posted there after the current delay.
     * subLikeSubscriber cancels the request still running for the old room. mCompositeSubscription
     * is replaced here and only unsubscribed in releaseLike.
     */
    public void resetRoomInfo(int roomId) {
        mRoomId = roomId;
        mCompositeSubscription = new CompositeSubscription();
        sendAndGetAdmire(mRoomId, mPostLikeNum);
    }

    /**
     * Zeroing mPollLikeDelay makes the next post go out at once, and isFirstShow makes its count
     * show in one jump. With mRoomId at 0, sendAndGetAdmire ignores calls until initLikeData or
     * resetRoomInfo sets a room.
     */
    public void pauseLikeMananger() {
        mRoomId = 0;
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
        if (subscriptionIncrease != null) {
            subscriptionIncrease.unsubscribe();
        }
        if(mTv_like != null){
            mTv_like.setText("0");
        }
    }

    /**
     * 开始轮询
     *
     * @param eachTime 每次增加时间毫秒数
     */
    private void toPollLike(final long eachTime) {
        // Example: with 1000 on screen and a server count of 1234, mAdmireCount is 234 and each
        // share is 23. Steps 1 to 9 add 207, step 10 adds 234 - 207 = 27 to reach 1234, and step
        // 11 stops. With a 5000 ms delay the steps are 500 ms apart.
        if (mAdmireCount == 0) {
            return;
        } else if (isFirstShow) {
            likeIncrease(mAdmireCount);
        } else {
            //根据数量来平均分配 点赞数要增加的时间
            //最后一次根据剩余点赞来计算
            subscriptionIncrease = Observable.timer(eachTime, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e("-----toPollLike onSendError is " + e);
                        }

                        @Override
                        public void onNext(Long aLong) {
                            // Both values are recomputed at every step from the fields, so a new
                            // count or delay arriving mid-series changes the steps that remain.
                            int numForEachTime = mAdmireCount / 10;
                            long eachTime = mPollLikeDelay / 10;
                            // sendedNum is reset only at step 11 or by pauseLikeMananger. A series
                            // restarted by a new count therefore continues from the step where the
                            // old one stopped.
                            sendedNum++;
                            if (sendedNum > 10) {
                                sendedNum = 0;
                            } else {
                                if (sendedNum < 10) {
                                    likeIncrease(numForEachTime);
                                } else {
                                    likeIncrease(mAdmireCount - numForEachTime * 9);
                                }
                                toPollLike(eachTime);
                            }
                        }
                    });
        }
    }

    /**
     * 在当前点赞数上增加 increment
     *
     * @param increment
     */
    public void likeIncrease(final int increment) {
        // Adds on top of mAllLikeNum. Without a TextView that value is 0 and setLikeNum changes
        // nothing.
        int allLike = getLikeNum();
        int clicklike = allLike + increment;
        setLikeNum(clicklike, false);
    }

    public void setLikeNum(int likeNum, boolean forNow) {
        // A lower or equal value never lowers the display; for example, 900 while 1000 is shown
        // leaves 1000.
        if (mTv_like != null && likeNum > getLikeNum()) {
            mAllLikeNum = likeNum;
            mTv_like.setText(LiveUtils.numFormatEnglish(likeNum));
        }
        mLastLikeNum = likeNum;
    }

    public int getLikeNum() {
        return mTv_like != null ? mAllLikeNum : 0;
    }

    /**
     * 点赞回调
     */
    private LikeView mLikeView = new LikeView() {

        @Override
        public void onGetLikeCountSuccess(int likeCount) {
            // The server total minus what is shown, e.g. 1234 - 1000 = 234. Zero or less means
            // nothing new.
            mAdmireCount = likeCount - getLikeNum();
            if (mAdmireCount > 0) {
                // The running series is cancelled first, so two series never add to the display at
                // the same time.
                if (subscriptionIncrease != null) {
                    if (!subscriptionIncrease.isUnsubscribed()) {
                        subscriptionIncrease.unsubscribe();
                    }
                }
                // toPollLike runs before isFirstShow is cleared. That makes the first count after
                // a start or pause appear in one jump and later counts appear in steps.
                toPollLike(0);
                if (isFirstShow)
                    isFirstShow = false;

                if (countHandler != null) {
                    countHandler.onLikeIncrease(mAdmireCount);
                }
            } else {
                if (countHandler != null) {
                    countHandler.onGetSameCount();
                }
            }
        }

        @Override
        public void onGetLikeCountFail(int localLikeNum) {
            // Cancels the series and restarts it with the last mAdmireCount; when that is 0 the
            // display stays as it is.
            if (subscriptionIncrease != null && !subscriptionIncrease.isUnsubscribed()) {
                subscriptionIncrease.unsubscribe();
            }
            toPollLike(0);
        }

        @Override
        public int clikeLike(int tickCount) {
            // A logged-out user gets a toast, the click is taken back out of the local clicks and
            // the display is unchanged. Otherwise the display is set to tickCount and the total
            // local clicks are returned.
            if (!UserUtils.isLogin(mContext)) {
                ToastUtil.show("登陆后才能点赞");
                mLocalLikeCount = mNowClickCount;
                return mNowClickCount;
            } else {
                setLikeNum(tickCount, true);
                return mLocalLikeCount;
            }
        }
    };

    /**
     * mNowClickCount becomes what clikeLike returns, and the post loop measures it against
     * mLastClickCount. Example, logged in: 3 earlier taps plus likenum 1 make mLocalLikeCount 4,
     * the display rises by 1, and 4 is returned.
     */
    public int clickLike(int likenum) {
        if (mLikeView == null) {
            return mNowClickCount;
        } else {
            mLocalLikeCount += likenum;
            mNowClickCount = mLikeView.clikeLike(getLikeNum() + likenum);
            return mNowClickCount;
        }
    }

    /**
     * Adds likenum to the taps still pending from failed posts and sends the total for room_id.
     */
    public void aquireAdmire(int room_id, int likenum) {
        sendAndGetAdmire(room_id, mPostLikeNum + likenum);
    }


    public void sendAndGetAdmire(int room_id, int likenum) {
        // Room 0 means paused or not yet set up; after releaseLike no request is built either.
        if (room_id == 0||toRelease) {
            return;
        }
        // The request waits mPollLikeDelay before it is sent: 0 ms for the first one and 5000 ms
        // once a response or error has come back. That wait sets the loop's pace.
        mLikeObservable = likeDataCase.sendAdmire(room_id, likenum)
                .compose(new RxCommonTransformer<String>())
                .delaySubscription(mPollLikeDelay, TimeUnit.MILLISECONDS);
        subLikeSubscriber(room_id, likenum);
    }

    private void subLikeSubscriber(final int room_id, final int likenum) {
        // Only the newest request is held here, and that is what stop, pause and release cancel.
        // The one still pending is cancelled first, so a room reset or a second start leaves one
        // request loop running, not two.
        stopAquireLike();
        subscription = mLikeObservable.subscribe(new Subscriber<String>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors set the same 5 s pace as successes, so a failing server is retried every
                // 5 s until the loop is cancelled.
                mPollLikeDelay = 5 * 1000;
                // Failed clicks stay in mPostLikeNum for aquireAdmire, resetRoomInfo and
                // resumeAquireLike. The retry below resends them with the clicks made since
                // the last post.
                mPostLikeNum = likenum;
                sendAndGetAdmire(mRoomId, mPostLikeNum + mNowClickCount - mLastClickCount);
                mLastClickCount = mNowClickCount;
            }

            @Override
            public void onNext(String json) {
                mPollLikeDelay = 5 * 1000;
                mPostLikeNum = 0;
                try {
                    // A body without "count", or one that fails to parse, skips the display
                    // update, but the next post below is still sent.
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject != null) {
                        if (jsonObject.has("count")) {
                            int admiretotalCount = jsonObject.getInt("count");
                            if (mLikeView == null) {
                                return;
                            } else {
                                mLikeView.onGetLikeCountSuccess(admiretotalCount);
                            }
                        }
                    }
                } catch (JSONException jsone) {
                    jsone.printStackTrace();
                }

                // Example: now 12 and last 7 sends 5, and last becomes 12. mRoomId is used, so
                // the loop follows the current room.
                sendAndGetAdmire(mRoomId, mNowClickCount - mLastClickCount);
                mLastClickCount = mNowClickCount;
            }
        });
    }

    /**
     * Cancels only the post loop; a step series already under way keeps adding to the display.
     */
    public void stopAquireLike() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void resumeAquireLike(final int room_id) {
        // This resubscribes mLikeObservable as sendAndGetAdmire last built it, so it posts that
        // call's room and count again, after that call's delay. The first response then moves the
        // loop to mRoomId.
        subLikeSubscriber(room_id, mPostLikeNum);
    }

    /**
     * Because it is static, one value serves every instance. Each response and retry posts to it,
     * which is what lets resetRoomInfo move a running loop.
     */
    private static int mRoomId;
    /**
     * Optional listener; each use checks it for null first.
     */
    private LikeCountHandler countHandler;

    public void releaseLike() {
        // toRelease is set first so that no later call builds a new request. If initLikeData never
        // ran, the weak references are null and clear() throws; the catch logs it after the
        // cancels above have run.
        toRelease = true;
        try {
            if (subscriptionIncrease != null) {
                subscriptionIncrease.unsubscribe();
            }
            if (countHandler != null) {
                countHandler.clearLike();
            }
            if(mCompositeSubscription != null){
                mCompositeSubscription.unsubscribe();
            }

            if(subscription != null){
                subscription.unsubscribe();
            }
            if(mTv_like != null){
                mTv_like.setText("0");
            }
            mContextWf.clear();
            mTvWf.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLikeCountHandler(LikeCountHandler likeHandler) {
        this.countHandler = likeHandler;
    }

    /**
     * Told the number of new likes, told when a poll found nothing new, and asked to clear when
     * the manager is released.
     */
    public interface LikeCountHandler {
        void onLikeIncrease(int count);

        void onGetSameCount();

        void clearLike();
    }
}
