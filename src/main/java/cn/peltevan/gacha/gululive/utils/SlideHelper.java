/*
 * Keeps a three-slot window of the previous, current and next live rooms, and preloads each slot's
 * cover as a blurred bitmap in the shared memory cache. setRoomDataList supplies the full list. A
 * reorder call then rebuilds extraRoomList and urlList from it through extraPreviewRoomData, and
 * executeSaveBitmap cancels any running load and starts a new one. When that load emits, getTop
 * and getBottom pick the neighbours and pass them to the OnLoadImageFinishedListener. release
 * stops the load and drops the listener.
 */
package cn.peltevan.gacha.gululive.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.gquan.util.BitmapHelper;
import cn.peltevan.gacha.gululive.view.interfaces.ISlide;

import com.peltevan.basedomain.entity.RoomData;
import com.peltevan.basedomain.entity.RoomIdList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscription;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

public class SlideHelper implements ISlide {
    /**
     * Ordered window [previous, current, next], where getTop reads the head and getBottom the
     * tail. For one or two rooms it is the caller's list itself rather than a copy.
     */
    List<RoomData> extraRoomList = new ArrayList<>();
    RoomIdList roomIdList;
    /**
     * Holds the covers of extraRoomList in the same order, and this same list instance is handed
     * to the background load.
     */
    List<String> urlList = new ArrayList<>();
    Func2<RoomData, RoomData, Void> loadPreviewListener;
    ISlide.OnLoadImageFinishedListener onLoadImageFinishedListener;
    List<RoomData> roomDataList;
    private CompositeSubscription mCompositeSubscription;
    private RoomData currentRoomData;

    /**
     * The current room is added both before and after the first load starts. Until a room list is
     * loaded the window is [current, current], so getTop and getBottom both resolve to the current
     * room: indexOf gives 0, so 1 - 0 picks slot 1.
     */
    public SlideHelper(RoomData currentRoomData) {
        this.currentRoomData = currentRoomData;
        extraRoomList.add(currentRoomData);
        //add current bitmap
        urlList.add(currentRoomData.getCover());
        executeSaveBitmap(urlList);
        extraRoomList.add(currentRoomData);
    }

    public void setLoadPreviewListener(Func2<RoomData, RoomData, Void> loadPreviewListener) {
        this.loadPreviewListener = loadPreviewListener;
    }

    /**
     * This overload sets the listener that executeSaveBitmap's onNext calls with the top and
     * bottom rooms.
     */
    public void setLoadPreviewListener(OnLoadImageFinishedListener loadPreviewListener) {
        this.onLoadImageFinishedListener = loadPreviewListener;
    }

    /**
     * Must be called before either reorder method, because while this is null loadPreviewCover
     * does nothing.
     */
    public void setRoomDataList(RoomIdList roomIdList) {
        this.roomIdList = roomIdList;
    }


    /**
     * Does the same work as getBottomAndReorder: both rebuild the window around currentRoomData
     * and restart the cover load.
     */
    public void getTopAndReorder() {

        LogUtil.d("---getTopAndRecorder ");
        LogUtil.d("----getTopRoomData extraRoomList is " + extraRoomList);
        //reorder
        loadPreviewCover(currentRoomData, roomIdList);
    }

    /**
     * get top one
     *
     * @return
     */
    public RoomData getTop() {

        // For any size other than 2 the head is returned, which for [prev, current, next] is the
        // previous room.
        RoomData topRoomData = extraRoomList.get(0);
        int currentIndex;
        switch (extraRoomList.size()) {
            case 0:
                LogUtil.d("-----size is 0 cannot believable");
                break;
            case 1:
                LogUtil.d("---size is 1");
                break;
            case 2:
                // With two rooms the top is whichever entry is not the current one: index 0 picks
                // slot 1 and index 1 picks slot 0.
                currentIndex = extraRoomList.indexOf(currentRoomData);
                topRoomData = extraRoomList.get(1 - currentIndex);
                LogUtil.d("-----size is 2 currentIndex is " + currentIndex);
                break;
            default:
                break;
        }
        LogUtil.d("----topRoomData is " + topRoomData);
        return topRoomData;

    }

    public RoomData getBottom() {
        // Takes the tail of the window, e.g. the next room of [prev, current, next]. The two-room
        // case below mirrors getTop, so both return the same other room.
        RoomData bottomRoomData = extraRoomList.get(extraRoomList.size() - 1);
        LogUtil.d("-----bottomRoomData is " + bottomRoomData + "  extraRoomList is " + extraRoomList);
        int currentIndex;
        switch (extraRoomList.size()) {
            case 0:
                LogUtil.d("-----size is 0 cannot believable");
                break;
            case 1:
                LogUtil.d("---size is 1");
                break;
            case 2:
                currentIndex = extraRoomList.indexOf(currentRoomData);
                LogUtil.d("-----size is 2 currentIndex is " + currentIndex);
                bottomRoomData = extraRoomList.get(1 - currentIndex);
                break;
            default:
                break;
        }
        return bottomRoomData;
    }

    public void getBottomAndReorder() {
        LogUtil.d("---getBottomAndRecorder  extraRoomList is " + extraRoomList.size());
        loadPreviewCover(currentRoomData, roomIdList);

    }

    public void loadPreviewCover(RoomData currentRoomData, RoomIdList data) {
        LogUtil.d("---data is " + data);
        // When the list is null, urlList and any running load are left untouched.
        if (data != null) {
            extraPreviewRoomData(currentRoomData, data);
            LogUtil.d("----urlList is " + urlList);
            executeSaveBitmap(urlList);
        }
    }

    //get target index list from whole list
    public List<RoomData> extraPreviewRoomData(RoomData roomData, RoomIdList roomList) {

        //extra current one ,get the true index
        int size = roomList.getData().size();
        roomDataList = roomList.getData();
        LogUtil.d("-- size is " + size + " roomDataList is " + roomDataList);
        // An empty list returns null without touching extraRoomList or urlList, and
        // loadPreviewCover still reloads the old urls.
        if (size == 0) {
            return null;
        } else {
            int currentPos = roomDataList.indexOf(roomData);
            if (size == 1) {
                LogUtil.d("__________________________size is 1");
                extraRoomList = roomDataList;
            } else if (size == 2) {
                LogUtil.d("------size is _____________________2");
                extraRoomList = roomDataList;
            } else if (size == 3) {
                LogUtil.d("----------------------size is _______________________________3  roomDataList is " + roomDataList);
                // Puts the wrapped-around neighbours in a new list, leaving roomDataList as it is.
                // With rooms A, B, C and current A: [C, A, B].
                extraRoomList = new ArrayList<>();
                // Adding 2 mod 3 steps back one place with wrap-around and never produces a
                // negative index.
                extraRoomList.add(roomDataList.get((currentPos + 2) % 3));
                extraRoomList.add(roomData);
                extraRoomList.add(roomDataList.get((currentPos + 1) % 3));
            } else {
                // With four or more rooms the window wraps at both ends: for rooms A to E, current
                // A gives [E, A, B] and current E gives [D, E, A].
                extraRoomList.clear();
                LogUtil.d("----currentPos is " + currentPos);
                if (currentPos == 0) {
                    LogUtil.d("---currentPos is first one");
                    extraRoomList.add(roomDataList.get(size - 1));
                    extraRoomList.add(1, roomData);
                    extraRoomList.add(2, roomDataList.get(currentPos + 1));
                } else if (currentPos == size - 1) {
                    LogUtil.d("-1111--currentPos is last one" + "  first data is " + roomDataList.get(0));
                    extraRoomList.add(roomDataList.get(size - 2));
                    extraRoomList.add(roomData);
                    extraRoomList.add(roomDataList.get(0));

                } else {
                    LogUtil.d("-----currentPos is in middle is " + currentPos + "  currentIndex is " + currentPos + "  size is " + roomDataList.size());
                    // This branch is reached for positions 1 to size - 2, or for -1 when roomData
                    // is not in the list. In the -1 case the clamps produce [first, roomData,
                    // first].
                    int startIndex = currentPos - 1;
                    if (startIndex < 0) {
                        startIndex = 0;
                    }
                    int endPos = currentPos + 1;
                    if (endPos >= roomDataList.size()) {
                        endPos = roomDataList.size() - 1;
                    }
                    extraRoomList.add(roomDataList.get(startIndex));
                    extraRoomList.add(roomData);
                    extraRoomList.add(roomDataList.get(endPos));
                    LogUtil.d("----startIndex is " + startIndex + "  endIndex is " + endPos + "   extraRoomList is " + extraRoomList);
                }
            }
            LogUtil.d("-currentPos is " + currentPos + "--extraRoomList is " + extraRoomList + "  origin list is " + roomDataList);
            // urlList is rebuilt from the new window so that its order matches extraRoomList.
            urlList.clear();
            LogUtil.d("----extraRoomList is " + extraRoomList);
            for (RoomData bean : extraRoomList) {
                urlList.add(bean.getCover());
            }
            return extraRoomList;
        }
    }

    private void executeSaveBitmap(List<String> _loadUrl) {
        LogUtil.d("----executeSaveBitmap mLoadUrl list is " + _loadUrl);
        // Stops the previous load first, so only the latest window's completion reaches the
        // listener.
        cancel();
        //read bitmap
        RxRunnable<Boolean> rxRunnable = new RxRunnable<Boolean>() {
            Bitmap bitmap;

            @Override
            protected Boolean doInBackground(Object... params) throws Exception {
                boolean isFinish = false;
                String tempUrl;
                List<String> mLoadUrl = (List<String>) (params[0]);
                for (String url : mLoadUrl) {
                    // Empty covers map to BitmapHelper.KEY_DEF and are skipped unless that key is
                    // already cached.
                    if (TextUtils.isEmpty(url)) {
                        url = BitmapHelper.KEY_DEF;
                    }
                    tempUrl = url;
                    bitmap = BitmapHelper.getInstance().getBitmapFromMemCache(tempUrl);
                    if (bitmap == null) {
                        LogUtil.d("-------saveBitmap mLoadUrl is " + url);
                        try {
                            if (BitmapHelper.KEY_DEF.equals(tempUrl)) {
                                continue;
                            }
                            // On a cache miss the image is loaded synchronously, scaled to the
                            // display, blurred and cached under the original url, so later lookups
                            // hit.
                            bitmap = GuluguluApp.initImageLoader().loadImageSync(tempUrl);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (bitmap != null) {
                            bitmap = BitmapHelper.compressBitmapByDisplay(GuluguluApp.getInstance(), bitmap);
                            try {
                                // If blurring throws, the compressed but unblurred bitmap is
                                // cached instead.
                                bitmap = StackBlurUtil.doStackBlur(bitmap);
                            } catch (Exception e) {
                                LogUtil.e("-----doStackBlurr exception is " + e);
                            }
                            if (bitmap != null) {
                                BitmapHelper.getInstance().addBitmapToMemoryCache(tempUrl, bitmap);
                            }
                        }
                    }
                }
                // Returns true whenever a url list was passed, even if some images failed to load.
                if (params.length > 0) {
                    isFinish = true;
                }
                return isFinish;
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // super.onNext does nothing here because this instance never receives an
                // OnLoadDataListener.
                super.onNext(aBoolean);
                if (aBoolean) {
                    RoomData topRoom = getTop();
                    RoomData downRoom = getBottom();
                    if (topRoom != null && downRoom != null && onLoadImageFinishedListener != null) {
                        LogUtil.d("----loadPreviewCall topRoom is " + topRoom + "  bottomRoom is " + downRoom);
                        onLoadImageFinishedListener.onLoadFinished(topRoom, downRoom);
                    }
                }
            }
        };
        rxRunnable.setParams(_loadUrl);
        Subscription subscription = RxUtils.executeTask(rxRunnable);
        // An RxJava CompositeSubscription unsubscribes anything added after it has been
        // unsubscribed. After cancel() a fresh one is therefore needed so the new subscription
        // stays live.
        mCompositeSubscription = RxUtils.getNewCompositeSubIfUnsubscribed(mCompositeSubscription);
        mCompositeSubscription.add(subscription);

    }

    private void cancel() {
        RxUtils.unsubscribeIfNotNull(mCompositeSubscription);
    }

    @Override
    public void release() {
        cancel();
        // Nulling the listener stops a load that still emits from calling back.
        onLoadImageFinishedListener = null;
    }

    @Override
    public void setCurrentRoomData(RoomData currentRoomData) {
        // Only updates the field; the window and covers stay stale until a reorder call.
        this.currentRoomData = currentRoomData;
    }


}
