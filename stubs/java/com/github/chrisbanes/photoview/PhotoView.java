/* Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview), which no registry serves: the zooming
   image view of PhotoView 1.2.4 (uk.co.senab.photoview), which is served, under the 2.x name. */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
