/*
 * Asks the video API for a play address and reports it as one string through the caller's
 * onSuccess callback, or as an error message through onError. Either callback may be null and is
 * then skipped. Each request runs on the RxJava io scheduler and delivers its results on the
 * Android main thread, so the callbacks run on the UI thread. getPlayUrl is the public entry
 * point. On a non-empty URL it passes a trimmed form of it to getPlayPath, whose result is either
 * one segment's URL or the path of a concat file written through FormatFileHelper.
 */
package cn.peltevan.gacha.network.impl;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import cn.peltevan.common.model.VideoPlaySource;
import cn.peltevan.common.model.VideoPlaySourceSegment;
import cn.peltevan.common.model.VideoPlaySourceUrl;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.network.Network;
import cn.peltevan.gacha.network.utils.FormatFileHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Resolves a playable video address in two requests: getPlayUrl fetches a URL, then getPlayPath
 * turns it into one segment URL or a local concat file. Whichever of the two requests is in
 * flight is held in subscription.
 */
public class VideoImpl {
    private String TAG = "Video";

    /**
     * Reassigned by each request, so only the most recent one can be cancelled through
     * unSubscription.
     */
    Subscription subscription;

    /**
     * Cancels whichever request is in flight, the getPlayUrl request or the getPlayPath request it
     * started, so neither calls the callbacks afterwards.
     */
    public void unSubscription() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Cancels any earlier request first, so an earlier call stops reporting once a new one starts;
     * the format argument is fixed to json.
     */
    public void getPlayUrl(final Context context, String sourceId, int definition, final Func1<String, Void> onSuccess, final Func1<String, Void> onError) {
        unSubscription();
        subscription = Network.getVideoApi().getPlayUrl(sourceId, definition, "json")
                .subscribeOn(Schedulers.io())//发射器所在线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<VideoPlaySourceUrl>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (onError != null) {
                            onError.call("获取视频播放路径失败");
                        }
                        Log.e(TAG, e.toString(), e);
                    }

                    @Override
                    public void onNext(ApiResultModel<VideoPlaySourceUrl> videoPlaySourceUrlApiResultModel) {
                        VideoPlaySourceUrl videoPlaySourceUrl = videoPlaySourceUrlApiResultModel.getData();
                        if (videoPlaySourceUrl != null) {
                            // A null data object or an empty URL ends the chain here without
                            // calling either callback.
                            try {
                                if (!TextUtils.isEmpty(videoPlaySourceUrl.getUrl())) {
                                    // Drops the first 36 characters and sends the rest as the
                                    // getPlayPath argument; a URL shorter than 36 characters
                                    // throws StringIndexOutOfBoundsException, which the catch
                                    // below turns into an onError call.
                                    String jsonUrl = videoPlaySourceUrl.getUrl().substring(36);
                                    Log.i(TAG,jsonUrl);
                                    getPlayPath(context, jsonUrl, onSuccess, onError);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (onError != null) {
                                    onError.call("获取视频播放路径失败");
                                }
                            }
                        }
                    }
                });
    }

    private void getPlayPath(final Context context, String jsonUrl, final Func1<String, Void> onSuccess, final Func1<String, Void> onError) {
        // Overwrites subscription without unsubscribing because it is called from the onNext of
        // the getPlayUrl request it replaces; after this, unSubscription cancels this second
        // request.
        subscription = Network.getVideoApi().getPlayPath(jsonUrl)
                .subscribeOn(Schedulers.io())//发射器所在线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<VideoPlaySource>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (onError != null) {
                            onError.call("视频源不存在");
                        }
                        Log.e(TAG, e.toString(), e);
                    }

                    @Override
                    public void onNext(ApiResultModel<VideoPlaySource> videoPlaySourceResult) {
                        VideoPlaySource videoPlaySource = videoPlaySourceResult.getData();
                        List<VideoPlaySourceSegment> segments = videoPlaySource.getSegments();
                        // A null or empty segment list produces no callback; an exception thrown
                        // while handling the segments reaches onError as its toString text.
                        if (segments != null) {
                            try {
                                if (segments.size() > 0) {
                                    // A single segment is played straight from its URL, and no
                                    // file is written.
                                    if (segments.size() == 1) {
                                        if (onSuccess != null) {
                                            onSuccess.call(segments.get(0).getUrl());
                                        }
                                    } else {
                                        // Builds one map per segment, in segment order, each with
                                        // a duration entry and a url entry for FormatFileHelper to
                                        // write.
                                        List<Map<String, String>> list = new ArrayList<>();
                                        for (int i = 0; i < segments.size(); i++) {
                                            Map<String, String> map = new HashMap<>();
                                            // Divides the duration by 1000 and formats it with up
                                            // to three decimals and US symbols, so the separator
                                            // is a dot on any device locale: 12345 becomes 12.345,
                                            // 1500 becomes 1.5 and 2000 becomes 2.
                                            double duration = segments.get(i).getDuration() / 1000.0;
                                            map.put("duration", new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US)).format(duration));
                                            map.put("url", segments.get(i).getUrl());
                                            list.add(map);
                                        }
                                        if (FormatFileHelper.saveVideoConcatFile(list)) {
                                            // onSuccess gets this fixed path under external
                                            // storage, not a value returned by
                                            // saveVideoConcatFile; if the save returns false,
                                            // onError gets a message instead.
                                            String videoPath = Environment.getExternalStorageDirectory().toString() +
                                                    "/gulugulu/gulu_video_player.concat";
                                            if (onSuccess != null) {
                                                onSuccess.call(videoPath);
                                            }
                                        } else {
                                            if (onError != null) {
                                                onError.call("视频文件读取失败");
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (onError != null) {
                                    onError.call(e.toString());
                                }
                            }
                        }
                    }
                });
    }
}
