/* Stand-in for flexbox-layout in its support-library form (com.google.android.flexbox), which no
   registry serves. */
package com.google.android.flexbox;

public interface AlignItems {
    int FLEX_START = 0;
    int FLEX_END = 1;
    int CENTER = 2;
    int BASELINE = 3;
    int STRETCH = 4;
}
