package cn.peltevan.gacha.module.comic.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.peltevan.gacha.module.comic.activity.StreamReaderActivity;
import cn.peltevan.gacha.module.comic.controller.ReaderControlBar;
import cn.peltevan.gacha.module.comic.controller.ReaderLayoutManager;
import cn.peltevan.gacha.module.comic.widget.ScrollZoomListView;

/**
 * The reader's taps: the middle third of the screen opens the menu, the top and bottom thirds turn a
 * screen back or on; a tap while the menu shows only closes it. Scrolling keeps the title and page
 * indicator on the page in the middle of the screen.
 */
public class ReaderGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final StreamReaderActivity reader;
    private final ReaderControlBar controlBar;
    private final ScrollZoomListView listView;
    private final ReaderLayoutManager layoutManager;

    public ReaderGestureListener(StreamReaderActivity reader, ReaderControlBar controlBar,
                                 ScrollZoomListView listView, ReaderLayoutManager layoutManager) {
        this.reader = reader;
        this.controlBar = controlBar;
        this.listView = listView;
        this.layoutManager = layoutManager;
    }

    /** The list position of the page in the middle of the screen. */
    public int getCurrentPosition() {
        int position = listView.pointToPosition(listView.getWidth() / 2, listView.getHeight() / 2);
        return position >= 0 ? position : listView.getFirstVisiblePosition();
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (reader.dismissMenuIfShown()) {
            return true;
        }
        int height = listView.getHeight();
        if (e.getY() < height / 3f) {
            listView.smoothScrollBy(-height * 2 / 3, 300);
        } else if (e.getY() > height * 2 / 3f) {
            listView.smoothScrollBy(height * 2 / 3, 300);
        } else {
            controlBar.showMenu(0);
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        reader.updateTitleForPage();
        reader.updatePageIndicator();
        return false;
    }
}
