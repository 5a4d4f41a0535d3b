/*
 * Claims leftward horizontal drags for itself so the enclosing container does not take them, and
 * hands other gestures back to the parent. onInterceptTouchEvent returns true, so every event that
 * reaches this layout goes to its own onTouchEvent rather than to its children. Each ACTION_MOVE
 * is measured against the position saved on ACTION_DOWN, and ACTION_UP releases the hold on the
 * parent.
 */
package cn.peltevan.gacha.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;

public class SwipeBackLinearLayout extends  LinearLayout{

    int downX=0;
    int downY=0;
    /**
     * Minimum leftward travel, in pixels, before a move counts as a swipe; init sets it from 8 dp.
     */
    int minDis;
    int maxDisY;
    public SwipeBackLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public SwipeBackLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeBackLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
      minDis= DisplayUtil.dp2px(8);
        maxDisY=DisplayUtil.dp2px(20);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stays true for down, up and any other action; only a move that fails the swipe test
        // returns false.
        boolean handleAction=true;
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used, so the distances stay correct even if this
                // layout itself moves during the drag.
                downX=(int)event.getRawX();
                downY=(int)event.getRawY();
                break;
            case  MotionEvent.ACTION_MOVE:
                int disX = (int) (event.getRawX() - downX);
                int disY=(int) (event.getRawY()-downY);
                LogUtil.d("----disX is "+disX+"  disY is "+disY);
                // A move qualifies when it goes left by more than minDis and covers more
                // horizontal than vertical distance. With minDis at 24, disX -30 and disY 10
                // qualifies, while disX -30 with disY 40 does not.
                if(disX < 0 && Math.abs(disX) > minDis && Math.abs(disY)<Math.abs(disX)){
                    LogUtil.d("----toRequestParent not intercept");
                    ViewGroup viewGroup = (ViewGroup) getParent();
                    viewGroup.requestDisallowInterceptTouchEvent(true);
                }else{
                    ViewGroup viewGroup = (ViewGroup) getParent();
                    viewGroup.requestDisallowInterceptTouchEvent(false);
                    LogUtil.d("----toRequestParent  intercept");
                    handleAction=false;

                }
                break;
            case MotionEvent.ACTION_UP:
                // Clearing the flag on release lets the parent intercept the next gesture
                // normally.
                ViewGroup viewGroup = (ViewGroup) getParent();
                viewGroup.requestDisallowInterceptTouchEvent(false);
                break;
        }

        return handleAction;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }
}
