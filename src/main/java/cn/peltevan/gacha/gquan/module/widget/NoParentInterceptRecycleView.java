/*
 * A RecyclerView that asks its ViewGroup parent not to intercept on every touch event it
 * dispatches or handles, then defers to normal RecyclerView handling.
 */
package cn.peltevan.gacha.gquan.module.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * 这个recycleView能处理和其父视图的滑动冲突，
 * 即当前recycleView在父视图竖直滑动时，recycleView要能正常滑动
 * */
public class NoParentInterceptRecycleView extends RecyclerView {

    public NoParentInterceptRecycleView(Context context) {
        super(context);
    }

    public NoParentInterceptRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewGroup parent=null;
        if(getParent() instanceof ViewGroup){
            parent  = (ViewGroup) getParent();
        }
        // The request is repeated on every event, not only on down, because the parent clears the
        // flag at the start of each gesture. When the parent is not a ViewGroup, the event goes
        // straight through.
        if(parent==null)
            return super.dispatchTouchEvent(ev);
        else
            parent.requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        ViewGroup parent=null;
        if(getParent() instanceof ViewGroup){
            parent  = (ViewGroup) getParent();
        }
        if(parent==null)
            return super.onTouchEvent(e);
        else
            parent.requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(e);
    }
}
