/*
 * Adapts the Aliyun VOD player to the abstract player. init builds the engine from an Activity and
 * wires its events to the inherited callback fields. playPrepare binds a SurfaceView and starts
 * asynchronous preparation from an AliVideoPlayModel. The remaining overrides forward to the
 * engine, translating the quality, rotation and state constants in both directions. The engine
 * field is shared by every method and by the surface callback and stays null until init runs, so
 * init must be called before anything else.
 */
package com.peltevan.gulutool.gulugulu.video.aliplayer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.peltevan.gulutool.gulugulu.video.VideoPlayerPerformer;
import com.peltevan.gulutool.gulugulu.video.entity.VideoMediaInfoModel;
import com.peltevan.gulutool.gulugulu.video.entity.VideoPlayModel;

/**
 * @moudle 阿里视频播放器方案
 */
public class AliVideoPlayerPerformer extends VideoPlayerPerformer {
    /**
     * Created in init. Every override dereferences it without a null check; only the surface
     * callback guards against null.
     */
    private AliyunVodPlayer aliyunVodPlayer;

    /**
     * Kept so that removeCallback can be given the same instance that was added.
     */
    private SurfaceHolder.Callback surfaceCallback;

    public AliVideoPlayerPerformer() {
    }

    @Override
    public void init(Activity activity) {
        // The engine is bound to the Activity passed here. Listeners are wired right away, so they
        // are in place before any playPrepare starts preparation.
        aliyunVodPlayer = new AliyunVodPlayer(activity);
        initListener();
    }

    @Override
    public void playPrepare(VideoPlayModel videoPlayData, SurfaceView surfaceView) {
        // The callback is registered before prepareAsync starts. setDisplay happens only in
        // surfaceCreated, and a newly added callback does not get that call for a surface that
        // already exists. Each call to playPrepare replaces the previous callback on that holder.
        prepareSurfaceView(surfaceView);
        // The cast requires the Ali subtype; any other VideoPlayModel throws ClassCastException
        // here, after the surface callback has already been installed.
        AliVideoPlayModel playInfo = (AliVideoPlayModel) videoPlayData;
        // VID playback copies the vid and the three credential fields from the model into an
        // AliyunVidSts and prepares from that.
        if (playInfo.playType == AliVideoPlayModel.PLAY_TYPE_VID) {
            AliyunVidSts mVidSts = new AliyunVidSts();
            mVidSts.setVid(playInfo.vid);
            mVidSts.setAcId(playInfo.akId);
            mVidSts.setAkSceret(playInfo.akSecret);
            mVidSts.setSecurityToken(playInfo.securityToken);
            aliyunVodPlayer.prepareAsync(mVidSts);
        } else if (playInfo.playType == AliVideoPlayModel.PLAY_TYPE_URL) {
            // URL playback uses only the url field; the credential fields are ignored on this
            // path.
            AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
            asb.setSource(playInfo.url);
            aliyunVodPlayer.prepareAsync(asb.build());
        }
    }

    private void prepareSurfaceView(SurfaceView surfaceView) {
        surfaceView.setZOrderOnTop(true);
        surfaceView.setZOrderMediaOverlay(true);
        // On the first call the field is still null, so there is nothing to remove.
        if (surfaceCallback != null) {
            surfaceView.getHolder().removeCallback(surfaceCallback);
        }
        surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // Guards against a surface event arriving before init has created the engine.
                if (aliyunVodPlayer != null) {
                    // Rebinds the engine each time the holder reports a new surface, not only the
                    // first time.
                    aliyunVodPlayer.setDisplay(surfaceHolder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                if (aliyunVodPlayer != null) {
                    // The new format and size arguments are not passed on; the engine is only told
                    // that the surface changed.
                    aliyunVodPlayer.surfaceChanged();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

            }
        };
        surfaceView.getHolder().addCallback(surfaceCallback);
    }

    @Override
    public void startPlay() {
        // Also called from the prepared callback when no prepare listener is set.
        aliyunVodPlayer.start();
        return;
    }

    @Override
    public void stopPlay() {
        aliyunVodPlayer.stop();
        return;
    }

    @Override
    public void pausePlay() {
        aliyunVodPlayer.pause();
        return;
    }

    @Override
    public void rePlay() {
        aliyunVodPlayer.replay();
        return;
    }

    @Override
    public void seekTo(long seekMS) {
        // The engine takes an int, so the millisecond position is narrowed. Values above
        // Integer.MAX_VALUE (about 24.8 days) do not survive the cast.
        aliyunVodPlayer.seekTo((int) seekMS);
        return;
    }

    @Override
    public void setCirclePlay(boolean isCirclePlay) {
        aliyunVodPlayer.setCirclePlay(isCirclePlay);
        return;
    }

    @Override
    public void changeQuality(int videoQuality) {
        // Maps 0, 1 and 2 to the engine's LD, SD and HD names; for example, VIDEO_QUALITY_NORMAL
        // (1) becomes "SD". Any other value matches no case, and the engine is not called.
        switch (videoQuality) {
            case VIDEO_QUALITY_LOW:
                aliyunVodPlayer.changeQuality("LD");
                break;
            case VIDEO_QUALITY_NORMAL:
                aliyunVodPlayer.changeQuality("SD");
                break;
            case VIDEO_QUALITY_HEIGHT:
                aliyunVodPlayer.changeQuality("HD");
                break;
        }
        return;
    }

    @Override
    public long getCurrentPosition() {
        return aliyunVodPlayer.getCurrentPosition();
    }

    @Override
    public long getVideoAllTime() {
        return aliyunVodPlayer.getDuration();
    }

    @Override
    public void setPlaySpped(float playSpeed) {
        aliyunVodPlayer.setPlaySpeed(playSpeed);
        return;
    }

    @Override
    public Bitmap screenShot() {
        return aliyunVodPlayer.snapShot();
    }

    @Override
    public int getPlayerState() {
        // The initial 0 is never returned, because every case and the default assign a status.
        int status = 0;
        // Translates the engine's state one to one; for example, Paused becomes
        // VIDEO_PLAY_STATUS_PAUSE (104). Any state outside the ten listed falls to the default and
        // reports IDLE (101).
        switch (aliyunVodPlayer.getPlayerState()) {
            case Idle:
                status = VIDEO_PLAY_STATUS_IDLE;
                break;
            case Prepared:
                status = VIDEO_PLAY_STATUS_PREPARED;
                break;
            case Started:
                status = VIDEO_PLAY_STATUS_STARTED;
                break;
            case Paused:
                status = VIDEO_PLAY_STATUS_PAUSE;
                break;
            case Stopped:
                status = VIDEO_PLAY_STATUS_STOPPED;
                break;
            case Completed:
                status = VIDEO_PLAY_STATUS_COMPLETED;
                break;
            case Released:
                status = VIDEO_PLAY_STATUS_RELEASED;
                break;
            case ChangeQuality:
                status = VIDEO_PLAY_STATUS_CHANGEQUALITY;
                break;
            case Replay:
                status = VIDEO_PLAY_STATUS_REPLAY;
                break;
            case Error:
                status = VIDEO_PLAY_STATUS_ERROR;
                break;
            default:
                status = VIDEO_PLAY_STATUS_IDLE;
        }
        return status;
    }

    @Override
    public void setVideoRotate(int video_play_rotate) {
        // Only 0, 90, 180 and 270 match a case. Any other angle, such as 45, leaves the render
        // rotation unchanged.
        switch (video_play_rotate) {
            case VIDEO_PLAY_ROTATE0:
                aliyunVodPlayer.setRenderRotate(IAliyunVodPlayer.VideoRotate.ROTATE_0);
                break;
            case VIDEO_PLAY_ROTATE90:
                aliyunVodPlayer.setRenderRotate(IAliyunVodPlayer.VideoRotate.ROTATE_90);
                break;
            case VIDEO_PLAY_ROTATE180:
                aliyunVodPlayer.setRenderRotate(IAliyunVodPlayer.VideoRotate.ROTATE_180);
                break;
            case VIDEO_PLAY_ROTATE270:
                aliyunVodPlayer.setRenderRotate(IAliyunVodPlayer.VideoRotate.ROTATE_270);
                break;
        }
        return;
    }

    @Override
    public void setCache(String outDir, int expireDuration, int maxSize) {
        // Playback caching is always switched on here; the three arguments pass through unchanged,
        // in the engine's parameter order.
        aliyunVodPlayer.setPlayingCache(true, outDir, expireDuration, maxSize);
    }

    @Override
    public void setVideoVolume(int volume) {
        // The engine is updated first, then the inherited field records the requested value.
        aliyunVodPlayer.setVolume(volume);
        currentVideoVolume = volume;
    }

    @Override
    public int getVideoVolume() {
        // Reads the volume back from the engine rather than from currentVideoVolume.
        return aliyunVodPlayer.getVolume();
    }

    @Override
    public void setScreenBrightness(int screenBrightness) {
        aliyunVodPlayer.setScreenBrightness(screenBrightness);
        currentScreenBrightness = screenBrightness;
    }

    @Override
    public int getScreenBrightness() {
        return aliyunVodPlayer.getScreenBrightness();
    }

    @Override
    public void setVideoScalingMode(int VIDEO_SCALE_TO_FIT) {
        aliyunVodPlayer.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
    }

    @Override
    public VideoMediaInfoModel getViedoMediaInfo() {
        aliyunVodPlayer.getMediaInfo();
        return new VideoMediaInfoModel();
    }

    /**
     * Registers one adapter per engine event. Each adapter reads the matching inherited listener
     * field at the moment the event fires, so listeners set after init still take effect.
     */
    private void initListener() {
        aliyunVodPlayer.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Without a prepare listener, playback starts as soon as preparation completes;
                // with one, starting is left to that listener.
                if (onPrepareListsner != null) {
                    onPrepareListsner.onPrepared();
                } else {
                    startPlay();
                }
            }
        });

        aliyunVodPlayer.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
                if (onFirstFrameStartListener != null) {
                    onFirstFrameStartListener.onFirstFrameStart();
                }
            }
        });
        aliyunVodPlayer.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
            @Override
            public void onError(int i, int i1, String s) {
                if (onPlayErrorListener != null) {
                    // Both error codes and the message are passed through untranslated.
                    onPlayErrorListener.onError(i, i1, s);
                }
            }
        });

        aliyunVodPlayer.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
            }
        });

        aliyunVodPlayer.setOnSeekCompleteListener(new IAliyunVodPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                if (onSeekCompleteListener != null) {
                    // The position comes from the engine when the seek completes, not from the
                    // requested target.
                    onSeekCompleteListener.onSeekComplete(getCurrentPosition());
                }
            }
        });

        aliyunVodPlayer.setOnStoppedListner(new IAliyunVodPlayer.OnStoppedListener() {
            @Override
            public void onStopped() {
                if (onStoppedListener != null) {
                    onStoppedListener.onStopped(0);
                }
            }
        });

        // One engine listener routes both outcomes of changeQuality to the same app listener.
        aliyunVodPlayer.setOnChangeQualityListener(new IAliyunVodPlayer.OnChangeQualityListener() {
            @Override
            public void onChangeQualitySuccess(String finalQuality) {
                if (onChangeQualityListener != null) {
                    onChangeQualityListener.onChangeQualitySuccess(finalQuality);
                }
            }

            @Override
            public void onChangeQualityFail(int i, String s) {
                if (onChangeQualityListener != null) {
                    onChangeQualityListener.onChangeQualityFail(i, s);
                }
            }
        });

        aliyunVodPlayer.setOnCircleStartListener(new IAliyunVodPlayer.OnCircleStartListener() {
            @Override
            public void onCircleStart() {
                if (onCircleStartListener != null) {
                    onCircleStartListener.onCircleStart();
                }
            }
        });
    }
}
