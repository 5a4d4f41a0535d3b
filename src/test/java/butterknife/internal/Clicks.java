package butterknife.internal;

import android.view.View;

/**
 * Clicks a view whose listener ButterKnife bound. A click closes ButterKnife's gate and posts its
 * reopening to the main looper, which Robolectric empties between tests; the gate is opened
 * before and after, so no click of this test or a later one is dropped.
 */
public final class Clicks {

    private Clicks() {
    }

    public static void click(View view) {
        DebouncingOnClickListener.enabled = true;
        view.performClick();
        DebouncingOnClickListener.enabled = true;
    }
}
