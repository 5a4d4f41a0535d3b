/*
 * Lets a streaming implementation hand out the SurfaceView used for its preview.
 */
package cn.peltevan.gacha.gululive.interfaces;

import android.view.SurfaceView;

public interface DLStreamingFunc {
    SurfaceView getPreviewSurfaceView();
}
