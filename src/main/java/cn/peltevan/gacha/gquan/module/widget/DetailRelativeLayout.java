/*
 * A RelativeLayout that switches whether its parent may intercept touches during a gesture.
 * Interception is blocked on down, allowed on every move, and blocked again on up or cancel. The
 * same switch runs in dispatchTouchEvent, onInterceptTouchEvent and onTouchEvent, so a single
 * event can send the same request up to three times. Each handler then defers to RelativeLayout,
 * so the requests never change what this view returns.
 */
package cn.peltevan.gacha.gquan.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.peltevan.common.util.LogUtil;

public class DetailRelativeLayout extends RelativeLayout {

    private GestureDetector gestureDetector;

    public DetailRelativeLayout(Context context) {
        super(context);
        init(context);
    }

    public DetailRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetailRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action=ev.getAction();
        // The parent must be a ViewGroup, because this cast runs on every event before any case is
        // checked.
        ViewGroup parent= (ViewGroup) this.getParent();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                // The parent clears this flag when it receives a down event itself, so setting it
                // here keeps the start of the gesture away from a scrolling parent.
                parent.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Allowing interception on move lets a scrolling parent claim a drag at its next
                // intercept check, while a tap with no move stays with this layout.
                parent.requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                parent.requestDisallowInterceptTouchEvent(true);
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action=ev.getAction();
        ViewGroup parent= (ViewGroup) this.getParent();
        // Actions other than down, move, up and cancel, such as secondary pointer events, fall
        // through the switch and leave the parent's flag unchanged.
        switch (action){
            case MotionEvent.ACTION_DOWN:
                parent.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                parent.requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                parent.requestDisallowInterceptTouchEvent(true);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action=ev.getAction();
        LogUtil.d("----11111--DetailRelativeLayout onTouchEvent action is "+ev.getAction());
        ViewGroup parent= (ViewGroup) this.getParent();
        LogUtil.d("----11111--DetailRelativeLayout disPatchTouchEvent action is "+ev.getAction());
        switch (action){
            case MotionEvent.ACTION_DOWN:
                parent.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                parent.requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                parent.requestDisallowInterceptTouchEvent(true);
                break;
        }
        return super.onTouchEvent(ev);
    }
}
