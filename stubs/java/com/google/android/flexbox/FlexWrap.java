/* Stand-in for flexbox-layout in its support-library form (com.google.android.flexbox), which no
   registry serves. */
package com.google.android.flexbox;

public interface FlexWrap {
    int NOWRAP = 0;
    int WRAP = 1;
    int WRAP_REVERSE = 2;
}
