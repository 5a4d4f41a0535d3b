package cn.peltevan.gacha.gululive.callbacks;

import cn.peltevan.gacha.gululive.qnstreaming.CameraPreviewFrameView;

import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;

/**
 * Hands the streamer the screen's camera preview: its frame and the surface drawn into it.
 */
public interface PreviewProvider {
    AspectFrameLayout getAspectFrameLayout();

    CameraPreviewFrameView getCameraPreviewView();
}
