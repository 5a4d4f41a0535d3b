package cn.peltevan.gacha.module.comic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * The reader's list of pages. Its touches also go to the gesture listener the reader sets, which turns
 * taps into menu and page actions.
 */
public class ScrollZoomListView extends ListView {
    private GestureDetector gestureDetector;

    public ScrollZoomListView(Context context) {
        super(context);
    }

    public ScrollZoomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollZoomListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSimpleOnGestureListener(GestureDetector.SimpleOnGestureListener listener) {
        gestureDetector = new GestureDetector(getContext(), listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }
}
