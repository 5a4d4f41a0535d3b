/* Stand-in for flexbox-layout in its support-library form (com.google.android.flexbox), which no
   registry serves. */
package com.google.android.flexbox;

/** Places the items of one line: the space left over goes to the items that grow, else is spread
    as justifyContent says. */
final class FlexLine {
    static int[] place(int[] widths, float[] grows, int available, int justifyContent) {
        int n = widths.length;
        int[] lefts = new int[n];
        int used = 0;
        float totalGrow = 0;
        for (int i = 0; i < n; i++) {
            used += widths[i];
            totalGrow += grows[i];
        }
        int left = Math.max(0, available - used);
        float start = 0, gap = 0;
        if (totalGrow > 0) {
            for (int i = 0; i < n; i++) widths[i] += (int) (left * grows[i] / totalGrow);
        } else if (justifyContent == JustifyContent.FLEX_END) {
            start = left;
        } else if (justifyContent == JustifyContent.CENTER) {
            start = left / 2f;
        } else if (justifyContent == JustifyContent.SPACE_BETWEEN && n > 1) {
            gap = left / (float) (n - 1);
        } else if (justifyContent == JustifyContent.SPACE_AROUND) {
            gap = left / (float) n;
            start = gap / 2;
        }
        float x = start;
        for (int i = 0; i < n; i++) {
            lefts[i] = (int) x;
            x += widths[i] + gap;
        }
        return lefts;
    }
}
