/*
 * Wraps a VideoPlayerPerformer, built here as the Ali implementation, and adds gesture control.
 * The constructor registers the player callbacks. prepare binds the surface and overlay from a
 * gesture layout, hands the model and surface to the performer, then installs gesture handling.
 * When the performer reports it is prepared, the total duration is stored and playback starts.
 * Seek gestures use a 0–10000 progress scale, and onDown snapshots progress, volume and brightness
 * so each scroll applies its offset to those snapshots.
 */
package com.peltevan.gulutool.gulugulu.video;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.widget.Toast;

import com.peltevan.gulutool.R;
import com.peltevan.gulutool.gulugulu.video.aliplayer.AliVideoPlayerPerformer;
import com.peltevan.gulutool.gulugulu.video.entity.VideoPlayModel;
import com.peltevan.gulutool.gulugulu.video.gesture.ShowChangeLayout;
import com.peltevan.gulutool.gulugulu.video.gesture.VideoGestureRelativeLayout;

public class VideoPlayer {

    private static final String TAG = "VIDEO_TAG";
    /**
     * Created in the constructor; every playback, seek, volume and brightness call goes through
     * it.
     */
    private VideoPlayerPerformer mVideoPlayerPerformer;
    private Context mContext;

    //当前播放状态
    private int currentPlayStatus = VideoPlayerPerformer.VIDEO_PLAY_STATUS_IDLE;

    private VideoGestureRelativeLayout mVideoGestureRelativeLayout;

    private SurfaceView mSurfaceView;
    private ShowChangeLayout mShowChangeLayout;

    //视频播放总时长
    private long videoAllTime = -1;

    /**
     * Keeps only the application context, which is used for toasts; init receives the activity
     * itself.
     */
    public VideoPlayer(Activity activity) {
        mContext = activity.getApplicationContext();
        mVideoPlayerPerformer = new AliVideoPlayerPerformer();
        mVideoPlayerPerformer.init(activity);

        initVideoPlayListener();
    }

    /**
     * 设置播放视频所需的数据
     *
     * @param playData
     */
    public void prepare(VideoPlayModel playData,
                        VideoGestureRelativeLayout videoGestureRelativeLayout) {
        // Checked before initVideoViews, which calls findViewById on this layout.
        if (videoGestureRelativeLayout == null) {
            throw new NullPointerException("VideoGestureRelativeLayout is null");
        }
        initVideoViews(videoGestureRelativeLayout);

        // Null when the layout has no child with R.id.playerSurface; the performer needs a surface
        // to prepare.
        if (mSurfaceView == null) {
            throw new NullPointerException("SurfaceView is null");
        }
        mVideoPlayerPerformer.playPrepare(playData, mSurfaceView);

        initVideoTouchListener(mVideoGestureRelativeLayout);
    }

    /**
     * Also called automatically from onPrepared; the status becomes STARTED as soon as startPlay
     * returns, without waiting for a callback.
     */
    public void playVideo() {
        mVideoPlayerPerformer.startPlay();
        currentPlayStatus = VideoPlayerPerformer.VIDEO_PLAY_STATUS_STARTED;
    }


    private void initVideoTouchListener(final VideoGestureRelativeLayout videoGestureRelativeLayout) {
        videoGestureRelativeLayout.setVideoGestureListener(new VideoGestureRelativeLayout.VideoGestureListener() {
            @Override
            public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // An upward drag makes this positive, and 1000 px of vertical travel spans the
                // full 0–1 range. For example, dragging 200 px up from a snapshot of 40 gives 0.4
                // + 0.2 = 0.6, which is sent as 60.
                float chBrightness = (e1.getY() - e2.getY()) / 1000f;
                Log.d(TAG, "onBrightnessGesture: chBrightness" + chBrightness);
                // The snapshot is on the same 0–100 scale passed to setScreenBrightness, so it is
                // divided by 100 before the 0–1 change is added.
                float newBrightness = oldBrightness / 100 + chBrightness;

                if (newBrightness < 0) {
                    newBrightness = 0;
                } else if (newBrightness > 1) {
                    newBrightness = 1;
                }
                Log.d(TAG, "onBrightnessGesture: newBrightness" + (int) (newBrightness * 100));

                mVideoPlayerPerformer.setScreenBrightness((int) (newBrightness * 100));

                mShowChangeLayout.showBrightnessChange((int) (newBrightness * 100));
            }

            @Override
            public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Every 10 px of upward drag adds one volume step; for example, 150 px up from 30
                // gives 45, and results are clamped to 0–maxVolume.
                int newVolume = (int) ((e1.getY() - e2.getY()) / 10f + oldVolume);
                if (newVolume <= 0) {
                    newVolume = 0;
                }
                if (newVolume >= maxVolume) {
                    newVolume = maxVolume;
                }
                Log.d(TAG, "onVolumeGesture: newVolume " + newVolume);
                mVideoPlayerPerformer.setVideoVolume(newVolume);

                // Float.valueOf forces float division, so 45 of 100 gives 45 percent rather than
                // 0.
                int volumeProgress = (int) (newVolume / Float.valueOf(maxVolume) * 100);

                mShowChangeLayout.showVolumeChange(volumeProgress);
            }

            @Override
            public void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The total length is unknown until the player reports prepared.
                if (videoAllTime <= 0) {
                    return;
                }
                // A swipe across the full layout width moves progressUnit steps, a tenth of the
                // 10000 scale; for example, half the width forward from 3000 gives 3500.
                float offset = e2.getX() - e1.getX();
                if (offset > 0) {// 快进
                    newProgress = (int) (oldProgress + (offset / videoGestureRelativeLayout.getWidth()) * progressUnit);
                    if (newProgress > maxProgress) {
                        newProgress = maxProgress;
                    }

                    // The overlay receives the position in whole seconds, while the seek itself
                    // uses milliseconds.
                    mShowChangeLayout.showSpeed(newProgress, progressToPosition(newProgress) / 1000);
                    mVideoPlayerPerformer.seekTo(progressToPosition(newProgress));

                } else {// 快退
                    // offset is zero or negative here, so the same formula moves backward, and
                    // clamping at 0 keeps the seek inside the video.
                    newProgress = (int) (oldProgress + (offset / videoGestureRelativeLayout.getWidth()) * progressUnit);
                    if (newProgress < 0) {
                        newProgress = 0;
                    }

                    mShowChangeLayout.showStepBack(newProgress, progressToPosition(newProgress) / 1000);
                    mVideoPlayerPerformer.seekTo(progressToPosition(newProgress));

                }
            }

            @Override
            public void onEndFF_REW(MotionEvent e) {

            }

            @Override
            public void onSingleTapGesture(MotionEvent e) {
                // Maps the current millisecond position onto the 0–10000 scale; for example, 30 s
                // of a 120 s video shows 2500.
                long currentPosition = mVideoPlayerPerformer.getCurrentPosition();
                double currentPlayProgress = (maxProgress * (double) currentPosition) / videoAllTime;
                mShowChangeLayout.showNormal((int) currentPlayProgress,
                        currentPosition / 1000,
                        mVideoPlayerPerformer.getPlayerState());
            }

            @Override
            public void onDoubleTapGesture(MotionEvent e) {
                // Both checks read this one captured status, so a tap that pauses cannot fall
                // through into the resume branch.
                int status = mVideoPlayerPerformer.getPlayerState();

                // 播放中
                if (status == 103) {
                    mVideoPlayerPerformer.pausePlay();
                }

                // 已暂停
                if (status == 104) {
                    mVideoPlayerPerformer.startPlay();
                }
            }

            @Override
            public void onDown(MotionEvent e) {
                // Snapshots taken at touch-down are the base for every scroll in the same gesture,
                // because each scroll measures its offset from the down event rather than from the
                // previous scroll.
                oldProgress = positionToProgress(mVideoPlayerPerformer.getCurrentPosition());
                oldVolume = mVideoPlayerPerformer.getVideoVolume();
                oldBrightness = mVideoPlayerPerformer.getScreenBrightness();
            }
        });
    }


    /**
     * 10000 steps span the whole video; progressUnit is how many steps one full-width swipe
     * covers.
     */
    private final int maxProgress = 10000;
    private final int progressUnit = 1000;
    private int oldProgress;
    private int newProgress;
    private float oldBrightness = 0;
    private int oldVolume = 0;
    private final int maxVolume = 100;

    /**
     * 将进度百分比，转化为毫秒
     *
     * @return
     */
    private long progressToPosition(int progress) {
        // For example, progress 2500 of a 120000 ms video gives 0.25 × 120000 = 30000 ms.
        double result = progress / (double) maxProgress;
        double position = result * videoAllTime;
        return (long) position;
    }

    /**
     * 将当前进度转化为百分比的进度
     *
     * @param position 进度单位毫秒
     * @return
     */
    private int positionToProgress(long position) {
        // Inverse of progressToPosition: 30000 ms of 120000 gives 2500. Before onPrepared,
        // videoAllTime is -1 and the result is negative, but the seek gesture returns early in
        // that state.
        double result = (double) position / videoAllTime;
        Log.i(TAG, "positionToProgress:" + result);
        double progress = result * maxProgress;
        Log.i(TAG, "positionToProgress2:" + progress);
        return (int) progress;
    }


    /**
     * 播放SDK监听
     */
    private void initVideoPlayListener() {
        // The only place videoAllTime is set; it also starts playback without any outside call.
        mVideoPlayerPerformer.setOnPrepareListsner(new VideoPlayListener.OnPrepareListsner() {
            @Override
            public void onPrepared() {
                currentPlayStatus = VideoPlayerPerformer.VIDEO_PLAY_STATUS_PREPARED;

                videoAllTime = mVideoPlayerPerformer.getVideoAllTime();
                // Null if the views are not bound yet or the layout lacks R.id.scl.
                if (mShowChangeLayout != null) {
                    mShowChangeLayout.initVideoAllTime(videoAllTime / 1000);
                }
                playVideo();
            }
        });

        mVideoPlayerPerformer.setOnFirstFrameStartListener(new VideoPlayListener.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {

            }
        });

        mVideoPlayerPerformer.setOnPlayErrorListener(new VideoPlayListener.OnPlayErrorListener() {
            @Override
            public void onError(int arg0, int arg1, String msg) {
                currentPlayStatus = VideoPlayerPerformer.VIDEO_PLAY_STATUS_ERROR;
                Toast.makeText(mContext, "error:arg0" + arg0 + ",arg1:" + arg1 + ",msg" + msg, Toast.LENGTH_SHORT).show();
            }
        });

        mVideoPlayerPerformer.setOnCompletionListener(new VideoPlayListener.OnCompletionListener() {
            @Override
            public void onCompletion() {
                currentPlayStatus = VideoPlayerPerformer.VIDEO_PLAY_STATUS_COMPLETED;
            }
        });

        mVideoPlayerPerformer.setOnSeekCompleteListener(new VideoPlayListener.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(long arg0) {

            }
        });

        mVideoPlayerPerformer.setOnStoppedListener(new VideoPlayListener.OnStoppedListener() {
            @Override
            public void onStopped(int arg0) {
                currentPlayStatus = VideoPlayerPerformer.VIDEO_PLAY_STATUS_STOPPED;
            }
        });

        mVideoPlayerPerformer.setOnChangeQualityListener(new VideoPlayListener.OnChangeQualityListener() {
            @Override
            public void onChangeQualitySuccess(String finalQuality) {

            }

            @Override
            public void onChangeQualityFail(int arg0, String msg) {

            }
        });

        mVideoPlayerPerformer.setOnCircleStartListener(new VideoPlayListener.OnCircleStartListener() {
            @Override
            public void onCircleStart() {

            }
        });
    }

    /**
     * Each lookup returns null when its id is missing; prepare checks only the surface afterward.
     */
    private void initVideoViews(VideoGestureRelativeLayout videoGestureRelativeLayout) {
        mVideoGestureRelativeLayout = videoGestureRelativeLayout;
        mSurfaceView = (SurfaceView) videoGestureRelativeLayout.findViewById(R.id.playerSurface);
        mShowChangeLayout = (ShowChangeLayout) videoGestureRelativeLayout.findViewById(R.id.scl);
    }

}
