/* Stand-in for the Aliyun vod player SDK (not served by any registry): the player's states, settings and callbacks. */
package com.aliyun.vodplayer.media;

/**
 * Holds only the player's state, rotation and scaling enums and callback interfaces; it declares
 * no playback operation.
 */
public interface IAliyunVodPlayer {
    enum PlayerState { Idle, Prepared, Started, Paused, Stopped, Completed, Released, ChangeQuality, Replay, Error }

    enum VideoRotate { ROTATE_0, ROTATE_90, ROTATE_180, ROTATE_270 }

    enum VideoScalingMode { VIDEO_SCALING_MODE_SCALE_TO_FIT, VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnFirstFrameStartListener {
        void onFirstFrameStart();
    }

    interface OnErrorListener {
        void onError(int what, int extra, String message);
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    interface OnStoppedListener {
        void onStopped();
    }

    interface OnChangeQualityListener {
        void onChangeQualitySuccess(String finalQuality);

        void onChangeQualityFail(int code, String message);
    }

    interface OnCircleStartListener {
        void onCircleStart();
    }
}
