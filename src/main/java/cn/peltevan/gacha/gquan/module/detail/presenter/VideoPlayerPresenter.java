/*
 * Resolves a video id into something the player can open, using two chained requests on the video
 * API. getPlayUrl asks for the play URL in the given format, trims it and passes it to
 * getPlayPath, which fetches the source's segments, duration and definitions. A single segment is
 * handed to the view as a direct URL. Several segments are written as a concat list through
 * FormatFileHelper, and the view receives a fixed file path under external storage. Both requests
 * share the single mSubscription slot, run on the io scheduler and report on the main thread, with
 * failures sent to mView.onError as messages.
 */
package cn.peltevan.gacha.gquan.module.detail.presenter;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import cn.peltevan.common.model.VideoPlaySource;
import cn.peltevan.common.model.VideoPlaySourceSegment;
import cn.peltevan.common.model.VideoPlaySourceUrl;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.gquan.presenter.BasePresenter;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 视频播放
 */

public class VideoPlayerPresenter extends BasePresenter<Void,VideoPlayerView<String,Integer,List<Integer>>>{
    private static final String TAG = "VideoPlayerPresenter";

    public void getPlayUrl(String videoId,int videoFormat){
        // An empty or null id does nothing. Otherwise any pending request is unsubscribed first,
        // so only the newest result reaches the view.
        if (!TextUtils.isEmpty(videoId)) {
            if (mSubscription!=null)mSubscription.unsubscribe();
            mSubscription=Network.getVideoApi().getPlayUrl(videoId, videoFormat, "json")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResultModel<VideoPlaySourceUrl>>() {
                        @Override
                        public void onCompleted() {}

                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG,e.toString(),e);
                            if(mView!=null){
                                mView.onError("获取视频播放路径失败");
                            }
                        }

                        @Override
                        public void onNext(ApiResultModel<VideoPlaySourceUrl> result) {
                            VideoPlaySourceUrl videoPlaySourceUrl=result.getData();
                            // If the data is missing or its URL is empty, the chain stops silently
                            // without calling the view.
                            if (videoPlaySourceUrl!=null&&!TextUtils.isEmpty(videoPlaySourceUrl.getUrl())) {
                                // The first 36 characters of the returned URL are dropped, and the
                                // rest is what getPlayPath requests.
                                String url = videoPlaySourceUrl.getUrl().substring(36);
                                Log.i(TAG,url);
                                getPlayPath(url);
                            }
                        }
                    });
        }

    }

    private void getPlayPath(String url){
        // This replaces mSubscription, so the slot holds the latest step of the chain.
        if (mSubscription!=null)mSubscription.unsubscribe();
        mSubscription=Network.getVideoApi().getPlayPath(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<VideoPlaySource>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView!=null){
                            mView.onError("视频源不存在");
                        }
                        Log.e(TAG,e.toString(),e);
                    }

                    @Override
                    public void onNext(ApiResultModel<VideoPlaySource> result) {
                        VideoPlaySource videoPlaySource=result.getData();
                        List<VideoPlaySourceSegment> segments=videoPlaySource.getSegments();
                        int[] back = videoPlaySource.getDefinitions();
                        List<Integer> definitions = new ArrayList<>();
                        // 倒序
                        for (int i = 0; i < back.length; i++) {
                            for (int j = i + 1; j < back.length; j++) {
                                if (back[i] < back[j]) {
                                    int temp = back[i];
                                    back[i] = back[j];
                                    back[j] = temp;
                                }
                            }
                            definitions.add(back[i]);
                        }
                        try {
                            // A null or empty segment list produces no callback at all.
                            if(segments !=null && segments.size()>0) {
                                if(segments.size()==1) {          //非分片播放
                                    if(mView!=null){
                                        Log.i("---totalTime",""+videoPlaySource.getDuration());
                                        mView.onVideoPlayerSuccess(segments.get(0).getUrl(), videoPlaySource.getDuration(), definitions);
                                    }
                                }
                                else {                            //分片播放
                                    List<Map<String, String>> list = new ArrayList<>();
                                    for (int i = 0; i < segments.size(); i++) {
                                        Map<String, String> map = new HashMap<>();
                                        // Each segment's duration is divided by 1000 and formatted
                                        // with at most three decimals: 12345 gives "12.345" and
                                        // 5000 gives "5". Locale.US keeps a dot as the decimal
                                        // separator whatever the device locale, since the value
                                        // goes into the saved file.
                                        double duration = (double) (segments.get(i).getDuration()) / 1000;
                                        map.put("duration", new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US)).format(duration));
                                        String src = segments.get(i).getUrl();
                                        map.put("url", src);
                                        list.add(map);
                                    }
                                    // 将分片信息写入concat格式文件
                                    boolean isSucc = FormatFileHelper.saveVideoConcatFile(list);
                                    if (isSucc) {
                                        // The view is given this fixed path rather than the
                                        // segment URLs, so playback depends on the file at this
                                        // location.
                                        String videoPath = Environment.getExternalStorageDirectory().toString()+"/gulugulu/gulu_video_player.concat";
                                       if(mView!=null){
                                           mView.onVideoPlayerSuccess(videoPath,videoPlaySource.getDuration(),definitions);
                                       }
                                    }
                                    else {
                                        if(mView!=null){
                                            mView.onError("视频文件读取失败");
                                        }
                                    }
                                }
                            }
                        }
                        catch (Exception e) {
                            // Any exception thrown in this block is reported to the view as its
                            // toString text.
                            e.printStackTrace();
                            if(mView!=null){
                                mView.onError(e.toString());
                            }
                        }
                    }
                });
    }
}
