package cn.peltevan.gacha.module.self;

import android.view.View;

import cn.peltevan.common.ui.widget.ScrollListenable;

/**
 * Fades the self tab's title bar in as the page scrolls up: clear at the top, solid once the
 * page has scrolled by the bar's own height.
 */
public class SelfScrollAlphaHelper {

    public static void set(ScrollListenable scroll, final View title) {
        title.setAlpha(0f);
        scroll.setScrollListener(new ScrollListenable.OnScrollListener() {
            @Override
            public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollOffset) {
                int height = Math.max(1, title.getHeight());
                title.setAlpha(Math.max(0f, Math.min(1f, scrollOffset / (float) height)));
            }
        });
    }
}
