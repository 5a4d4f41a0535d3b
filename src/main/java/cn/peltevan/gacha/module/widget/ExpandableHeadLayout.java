/*
 * Reports finger displacement to an OnPullListener without taking any touch away from its
 * children. It records the down position and reports the offset from it through onPull on every
 * move. When the finger lifts, it reports the final offset through onPullFinished. With pulling
 * disabled or no listener set, events pass straight through.
 */
package cn.peltevan.gacha.module.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 把下拉距离回调给监听者的头部容器
 *
 */
public class ExpandableHeadLayout extends LinearLayout {

    private static final String TAG = "ExpandableHeadLayout";

    public interface OnPullListener {
        void onPullFinished(float xDistance, float yDistance);
        void onPull(float xDistance, float yDistance);
    }

    OnPullListener onPullListener;

    public ExpandableHeadLayout(Context context) {
        super(context);
    }

    public ExpandableHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableHeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPullListener(@NonNull OnPullListener onPullListener) {
        this.onPullListener = onPullListener;
    }

    float downX;
    float downY;
    float currentX;
    float currentY;
    float xDis;
    float yDis;

    private boolean pullable = true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Without a listener, or when pulling is off, no coordinates are recorded, so downX and
        // downY keep the values from the last tracked gesture.
        if (!pullable || null == onPullListener) {
            return super.dispatchTouchEvent(ev);
        }
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                currentX = ev.getX();
                currentY = ev.getY();
                // Offsets are measured from the down point: a finger pressed at y 40 and moved to
                // y 160 reports yDis 120, positive for a downward pull.
                xDis = currentX - downX;
                yDis = currentY - downY;
                if (null != onPullListener) {
                    onPullListener.onPull(xDis, yDis);
                }
                break;
            case MotionEvent.ACTION_UP:
                currentX = ev.getX();
                currentY = ev.getY();
                xDis = currentX - downX;
                yDis = currentY - downY;
                if (null != onPullListener) {
                    onPullListener.onPullFinished(xDis, yDis);
                }
                break;
        }
        // The event always continues to the normal dispatch, so children still receive it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // This path checks only for a listener and ignores pullable, reporting onPullFinished on
        // its own. Returning false means the layout never intercepts.
        if (action == MotionEvent.ACTION_UP) {
            currentX = ev.getX();
            currentY = ev.getY();
            xDis = currentX - downX;
            yDis = currentY - downY;
            if (null != onPullListener) {
                onPullListener.onPullFinished(xDis, yDis);
            }
        }
        return false;
    }

    public void setPullable(boolean pullable) {
        this.pullable = pullable;
    }

}
