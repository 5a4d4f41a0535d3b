/*
 * Every touch goes from onTouchEvent into one GestureDetector built in the constructor. The
 * detector's callbacks pick a mode on the first scroll of a press and send each scroll of that
 * press to the listener method of that mode. The mode field is the shared state: onDown clears it,
 * onScroll sets it once, and onTouchEvent reads it on ACTION_UP to send onEndFF_REW only after a
 * seek drag. With no listener set, scrolls are not consumed and taps do nothing.
 */
package com.peltevan.gulutool.gulugulu.video.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * The layout over a video that turns touches into player gestures: a sideways drag seeks, an
 * upward or downward drag sets the brightness on the left half and the volume on the right half,
 * a tap shows the progress and a double tap pauses or plays.
 */
public class VideoGestureRelativeLayout extends RelativeLayout {

    public interface VideoGestureListener {
        void onDown(MotionEvent e);

        void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onEndFF_REW(MotionEvent e);

        void onSingleTapGesture(MotionEvent e);

        void onDoubleTapGesture(MotionEvent e);
    }

    /**
     * NONE means no scroll has happened since the last down; the other three name what the current
     * drag controls.
     */
    private static final int NONE = 0, VOLUME = 1, BRIGHTNESS = 2, FF_REW = 3;

    private VideoGestureListener listener;
    private int mode = NONE;
    /**
     * Built once and fed every event, because it keeps state for the whole press, such as the down
     * event it passes as e1.
     */
    private final GestureDetector detector;

    public VideoGestureRelativeLayout(Context context) {
        this(context, null);
    }

    public VideoGestureRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Resetting here makes each press choose its mode afresh. Returning true keeps the
                // detector tracking the press, so it can report scrolls and taps.
                mode = NONE;
                if (listener != null) {
                    listener.onDown(e);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Without a listener the scroll is left unconsumed and mode stays NONE.
                if (listener == null) {
                    return false;
                }
                if (mode == NONE) {
                    // The first move decides what the whole drag does.
                    if (Math.abs(distanceX) > Math.abs(distanceY)) {
                        // distanceX and distanceY are the moves since the previous scroll event; a
                        // first move of (-30, 10) is mostly sideways, so the drag seeks.
                        mode = FF_REW;
                    } else {
                        // e1 is the down event, so the side depends on where the finger went down.
                        // On a 1080-pixel-wide view, x = 300 is below 540 and sets brightness,
                        // while x = 800 sets volume.
                        mode = e1.getX() < getWidth() / 2f ? BRIGHTNESS : VOLUME;
                    }
                }
                if (mode == FF_REW) {
                    listener.onFF_REWGesture(e1, e2, distanceX, distanceY);
                } else if (mode == BRIGHTNESS) {
                    listener.onBrightnessGesture(e1, e2, distanceX, distanceY);
                } else {
                    listener.onVolumeGesture(e1, e2, distanceX, distanceY);
                }
                return true;
            }

            // This fires only after the double-tap timeout passes with no second tap, so a double
            // tap reaches onDoubleTapGesture without a single-tap call first.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) {
                    listener.onSingleTapGesture(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) {
                    listener.onDoubleTapGesture(e);
                }
                return true;
            }
        });
    }

    public void setVideoGestureListener(VideoGestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        // Checked here because GestureDetector has no callback for the end of a scroll. mode stays
        // FF_REW until the next down, and this fires on that press's single ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP && mode == FF_REW && listener != null) {
            listener.onEndFF_REW(event);
        }
        // Events the detector did not consume fall through to RelativeLayout's own handling.
        return handled || super.onTouchEvent(event);
    }
}
