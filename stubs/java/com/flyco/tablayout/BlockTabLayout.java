/* Stand-in for the BlockTabLayout tab strip of FlycoTabLayout (com.flyco.tablayout), which no registry
   serves: tabs of equal width, one for each page of a pager. */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class BlockTabLayout extends SlidingTabLayout {

    public BlockTabLayout(Context context) {
        this(context, null);
    }

    public BlockTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTabMode(MODE_FIXED);
        setTabGravity(GRAVITY_FILL);
    }
}
