/* Stand-in for flexbox-layout in its support-library form (com.google.android.flexbox), which no
   registry serves. */
package com.google.android.flexbox;

public interface FlexDirection {
    int ROW = 0;
    int ROW_REVERSE = 1;
    int COLUMN = 2;
    int COLUMN_REVERSE = 3;
}
