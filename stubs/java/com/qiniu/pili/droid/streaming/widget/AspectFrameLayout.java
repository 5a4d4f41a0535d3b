package com.qiniu.pili.droid.streaming.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Qiniu streaming SDK's AspectFrameLayout (not served by any registry): the
 * frame that holds the camera preview of a live stream. Here it is a plain FrameLayout; the
 * camera is a device this host does not have.
 */
public class AspectFrameLayout extends FrameLayout {

    public AspectFrameLayout(Context context) {
        super(context);
    }

    public AspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
