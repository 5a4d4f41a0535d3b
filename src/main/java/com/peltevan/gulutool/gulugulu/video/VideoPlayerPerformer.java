/*
 * Defines one player interface for screens to program against, whatever video engine sits
 * underneath. Its abstract methods cover the playback lifecycle, seeking, quality, rotation,
 * speed, cache, volume, brightness and state queries. Its integer constants give a shared
 * vocabulary for quality, status and rotation that a subclass translates to and from its engine's
 * own types. Callbacks are registered through the setters, which only store them in protected
 * fields; the Ali subclass reads those fields when its engine reports an event, so callers see the
 * same callback set regardless of engine.
 */
package com.peltevan.gulutool.gulugulu.video;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.SurfaceView;

import com.peltevan.gulutool.gulugulu.video.entity.VideoMediaInfoModel;
import com.peltevan.gulutool.gulugulu.video.entity.VideoPlayModel;

/**
 * @moudle 抽象的视频播放器
 * @describe 好处一：扩展性强，更换不同的视频播放器，实现这个类实现各种方法就好了
 * @describe 好处二：维护性强，都是这里修改，节省代码量
 */
public abstract class VideoPlayerPerformer {
    /**
     * Quality levels passed to changeQuality. An implementation maps each level to its engine's
     * own quality identifier, so callers never handle engine-specific names.
     */
    public static final int VIDEO_QUALITY_LOW = 0;
    public static final int VIDEO_QUALITY_NORMAL = 1;
    public static final int VIDEO_QUALITY_HEIGHT = 2;

    /**
     * Values returned by getPlayerState. They are numbered 101 to 110, a range that overlaps
     * neither the 0 to 2 quality constants nor the rotation constants.
     */
    public static final int VIDEO_PLAY_STATUS_IDLE = 101;
    public static final int VIDEO_PLAY_STATUS_PREPARED = 102;
    public static final int VIDEO_PLAY_STATUS_STARTED = 103;//当前状态：播放中
    public static final int VIDEO_PLAY_STATUS_PAUSE = 104;//当前状态：暂停中
    public static final int VIDEO_PLAY_STATUS_STOPPED = 105;//当前状态：停止播放
    public static final int VIDEO_PLAY_STATUS_COMPLETED = 106;//当前状态：播放完毕
    public static final int VIDEO_PLAY_STATUS_RELEASED = 107;
    public static final int VIDEO_PLAY_STATUS_CHANGEQUALITY = 108;
    public static final int VIDEO_PLAY_STATUS_REPLAY = 109;
    public static final int VIDEO_PLAY_STATUS_ERROR = 110;

    /**
     * Each rotation constant holds its angle in degrees, so the value itself is the angle.
     */
    public static final int VIDEO_PLAY_ROTATE0 = 0;
    public static final int VIDEO_PLAY_ROTATE90 = 90;
    public static final int VIDEO_PLAY_ROTATE180 = 180;
    public static final int VIDEO_PLAY_ROTATE270 = 270;

    public int currentRotate = VIDEO_PLAY_ROTATE0;

    /**
     * Records the last volume and brightness passed to the Ali setters, starting at 50. The Ali
     * getters query the engine rather than these fields.
     */
    public int currentVideoVolume = 50;
    public int currentScreenBrightness = 50;

    /**
     * 初始话播放器
     */
    public abstract void init(Activity activity);

    /**
     * 准备播放
     */
    public abstract void playPrepare(VideoPlayModel videoPlayData, SurfaceView holder);

    /**
     * 开始播放
     */
    public abstract void startPlay();

    /**
     * 停止播放
     */
    public abstract void stopPlay();

    /**
     * 暂停播放
     */
    public abstract void pausePlay();

    /**
     * 重新播放
     */
    public abstract void rePlay();

    /**
     * 跳转播放进度
     *
     * @param seekMS 毫秒
     */
    public abstract void seekTo(long seekMS);

    /**
     * 设置循环播放
     */
    public abstract void setCirclePlay(boolean isCirclePlay);

    /**
     * 修改画质 LD 低清 SD 标清 HD 高清，视频厂商提供不同画质给用户自定义
     */
    public abstract void changeQuality(int videoQuality);//0 1 2, 0 低清 1 标清 2 高清 多运营商的画质

    /**
     * 获取当前已播时间
     *
     * @return 毫秒
     */
    public abstract long getCurrentPosition();

    /**
     * 获取视频总时长
     *
     * @return 毫秒
     */
    public abstract long getVideoAllTime();

    /**
     * 设置倍速播放
     */
    public abstract void setPlaySpped(float playSpeed);

    /**
     * 屏幕截屏
     */
    public abstract Bitmap screenShot();

    /**
     * 获取播放器状态
     *
     * @return VIDEO_PLAY_STATUS_* IDLE PREPARED STARTED PAUSE STOPPED COMPLETED RELEASED CHANGEQUALITY REPLAY ERROR
     */
    public abstract int getPlayerState();

    /**
     * 设置视屏旋转
     *
     * @param video_play_rotate0 VIDEO_PLAY_ROTATE0 VIDEO_PLAY_ROTATE90 VIDEO_PLAY_ROTATE180 VIDEO_PLAY_ROTATE270
     */
    public abstract void setVideoRotate(int video_play_rotate0);

    /**
     * 设置缓存
     *
     * @param outDir         缓存路径
     * @param expireDuration 过期时间
     * @param maxSize        大小
     */
    public abstract void setCache(String outDir, int expireDuration, int maxSize);

    /**
     * 设置音量
     */
    public abstract void setVideoVolume(int volume);

    /**
     * 获取当前音量
     */
    public abstract int getVideoVolume();

    /**
     * 设置当前屏幕亮度
     *
     * @param screenBrightness 亮度
     */
    public abstract void setScreenBrightness(int screenBrightness);

    /**
     * 获取当前屏幕亮度
     *
     * @return 亮度
     */
    public abstract int getScreenBrightness();

    /**
     * 设置比例
     *
     * @param VIDEO_SCALE_TO_FIT 缩放模式
     */
    public abstract void setVideoScalingMode(int VIDEO_SCALE_TO_FIT);

    /**
     * 获取当前的视频信息
     */
    public abstract VideoMediaInfoModel getViedoMediaInfo();

    /*****************************************************************************************************************************************************
     * 播放回调的监听acticity 可以继承 在回调中做操作
     ****************************************************************************************************************************************************/

    protected VideoPlayListener.OnPrepareListsner onPrepareListsner;
    /**
     * All callback fields are null until set. The Ali subclass checks each one for null before
     * dispatching, so an unset listener simply drops its event. The prepare event is the
     * exception: there the subclass starts playback itself.
     */
    protected VideoPlayListener.OnFirstFrameStartListener onFirstFrameStartListener;
    protected VideoPlayListener.OnPlayErrorListener onPlayErrorListener;
    protected VideoPlayListener.OnCompletionListener onCompletionListener;
    protected VideoPlayListener.OnSeekCompleteListener onSeekCompleteListener;
    protected VideoPlayListener.OnStoppedListener onStoppedListener;
    protected VideoPlayListener.OnChangeQualityListener onChangeQualityListener;
    protected VideoPlayListener.OnCircleStartListener onCircleStartListener;

    /**
     * In the Ali implementation, setting a prepare listener replaces the automatic start after
     * preparation, so that listener must call startPlay itself. Passing null restores the
     * automatic start.
     */
    public void setOnPrepareListsner(VideoPlayListener.OnPrepareListsner onPrepareListsner) {
        this.onPrepareListsner = onPrepareListsner;
    }

    /**
     * Each setter overwrites the previous listener, so only one listener per event is kept.
     */
    public void setOnFirstFrameStartListener(VideoPlayListener.OnFirstFrameStartListener onFirstFrameStartListener) {
        this.onFirstFrameStartListener = onFirstFrameStartListener;
    }

    public void setOnPlayErrorListener(VideoPlayListener.OnPlayErrorListener onPlayErrorListener) {
        this.onPlayErrorListener = onPlayErrorListener;
    }

    public void setOnCompletionListener(VideoPlayListener.OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    /**
     * The Ali implementation passes this listener the position read from the engine when the seek
     * finishes.
     */
    public void setOnSeekCompleteListener(VideoPlayListener.OnSeekCompleteListener onSeekCompleteListener) {
        this.onSeekCompleteListener = onSeekCompleteListener;
    }

    /**
     * The Ali implementation always calls this with an argument of 0, because its engine's stop
     * event carries no value.
     */
    public void setOnStoppedListener(VideoPlayListener.OnStoppedListener onStoppedListener) {
        this.onStoppedListener = onStoppedListener;
    }

    /**
     * Receives both outcomes of changeQuality: success with the engine's final quality name, or
     * failure with a code and a message.
     */
    public void setOnChangeQualityListener(VideoPlayListener.OnChangeQualityListener onChangeQualityListener) {
        this.onChangeQualityListener = onChangeQualityListener;
    }

    public void setOnCircleStartListener(VideoPlayListener.OnCircleStartListener onCircleStartListener) {
        this.onCircleStartListener = onCircleStartListener;
    }
}
