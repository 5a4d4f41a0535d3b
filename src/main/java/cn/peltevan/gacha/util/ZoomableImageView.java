package cn.peltevan.gacha.util;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * A picture that pinches to zoom and drags when zoomed (PhotoView's work).
 */
public class ZoomableImageView extends PhotoView {

    public ZoomableImageView(Context context) {
        super(context);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
