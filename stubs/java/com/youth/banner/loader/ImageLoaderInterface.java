/* Stand-in for the youth banner (com.youth.banner), which no registry serves. */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/** Makes the view of one page and shows a picture (whatever the app passed to setImages) in it. */
public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
