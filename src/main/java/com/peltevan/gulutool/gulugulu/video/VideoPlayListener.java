/*
 * Groups the callback interfaces a player invokes for prepare, first frame, error, completion,
 * seek, stop, quality change and loop start. VideoPlayer registers one of each on its performer
 * but acts only on prepare, error, completion and stop.
 */
package com.peltevan.gulutool.gulugulu.video;

public interface VideoPlayListener {

    interface OnPrepareListsner {
        void onPrepared();
    }

    interface OnFirstFrameStartListener {
        void onFirstFrameStart();
    }

    interface OnPlayErrorListener {
        void onError(int arg0, int arg1, String msg);
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(long arg0);
    }

    interface OnStoppedListener {
        void onStopped(int arg0);
    }

    interface OnChangeQualityListener {
        void onChangeQualitySuccess(String finalQuality);

        void onChangeQualityFail(int arg0, String msg);
    }

    interface OnCircleStartListener {
        void onCircleStart();
    }

}
