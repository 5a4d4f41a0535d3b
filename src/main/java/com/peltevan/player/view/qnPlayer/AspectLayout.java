package com.peltevan.player.view.qnPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame that holds the Qiniu video view on the live screens; they show and hide it as a whole.
 */
public class AspectLayout extends FrameLayout {
    public AspectLayout(Context context) {
        super(context);
    }

    public AspectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
