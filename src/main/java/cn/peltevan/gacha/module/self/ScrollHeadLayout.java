/*
 * Reports the finger's offset from the point where a touch began to a ScrollHeadListener, while
 * children still get the events as usual. When scrolling is enabled and a listener is set,
 * dispatchTouchEvent records the down point and sends onMove with the offset on each move. On
 * release it sends onRelease through onTouchRelease; otherwise it only forwards the event.
 * onInterceptTouchEvent never intercepts but also calls onTouchRelease on ACTION_UP, and the
 * released flag keeps the two paths from reporting one gesture twice.
 */
package cn.peltevan.gacha.module.self;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import cn.peltevan.common.util.LogUtil;

import java.util.concurrent.atomic.AtomicInteger;

//嵌套的布局
public class ScrollHeadLayout extends RelativeLayout {

    // Receives the finger offset from the touch-down point while moving and on release
    public interface ScrollHeadListener{
        void onRelease(float disX, float disY);
        void onMove(float disX, float disY);
    }
    private ScrollHeadListener onScrollListener;
    public void setSelfOnScrollListener(ScrollHeadListener scrollListener) {
        this.onScrollListener = scrollListener;
    }
    /**
     * Off by default, so no offsets are reported until this is enabled and a listener is set.
     */
    private boolean scrollAble = false;
    public void setScrollAble(boolean scrollAble) {
        this.scrollAble = scrollAble;
    }
    AppBarLayout appBarLayout;
    private float downX, downY, prevX, prevY, curX, curY;
    /**
     * True between gestures; ACTION_DOWN clears it, and the first release or a cancel sets it
     * again.
     */
    private boolean released = true;
    private float offsetY;


    public ScrollHeadLayout(Context context) {
        super(context);
    }

    public ScrollHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ScrollHeadLayout(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

   @Override
   public boolean dispatchTouchEvent(MotionEvent event){
       boolean result;
       if(!scrollAble || onScrollListener == null)
           result =  super.dispatchTouchEvent(event);
       else{
           switch (event.getAction()){
               case MotionEvent.ACTION_CANCEL:
                   // A cancelled gesture is marked released without calling onRelease, so no
                   // release offset is reported for it.
                   released = true;
                   break;
               case MotionEvent.ACTION_DOWN:
                   released = false;
                   downX = event.getX();
                   downY = event.getY();
                   prevX = event.getX();
                   prevY = event.getY();
                   curX = event.getX();
                   curY = event.getY();
                   LogUtil.d("----dispatchTouchEvent Action_Down automic is "+atomicCounter.get());
                    // ACTION_DOWN returns right after forwarding and skips the shared forward at
                    // the end of the method.
                    return super.dispatchTouchEvent(event);
               case MotionEvent.ACTION_MOVE:
                   prevX = curX;
                   prevY = curY;
                   curX = event.getX();
                   curY = event.getY();
                   // Offsets are measured from the down point, not from the previous move; e.g. a
                   // touch down at y 100 that moves to y 160 gives disY 60.
                   float disY = (curY - downY);
                   float disX = (curX - downX);
                   LogUtil.d("--disY is "+disY);
                   onScrollListener.onMove(disX,disY);
                   LogUtil.d("---onDispatchTouchEvent Action_move");
                   break;
               case MotionEvent.ACTION_UP:
                   curY = event.getY();
                   curX = event.getX();
                   // onInterceptTouchEvent also reports ACTION_UP; onTouchRelease sends only one
                   // onRelease per gesture.
                   onTouchRelease();

                   break;

               default:
                   break;
           }
           result = super.dispatchTouchEvent(event);
       }
       return result;
   }

    private  void onTouchRelease(){
        LogUtil.d("-----onDispatchTouchEvent ACTION_UP");
        // Needs a listener and a gesture not yet released; e.g. down at x 50 and up at x 20
        // reports disX of -30, and a second call for the same gesture does nothing.
        if (onScrollListener != null && !released) {
            released = true;
            onScrollListener.onRelease(curX-downX, curY-downY);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        boolean superTouchEvent = super.onTouchEvent(event);
        LogUtil.d("---onTouchEvent superTouchEvent result is "+superTouchEvent);
        return superTouchEvent;
    }

    AtomicInteger atomicCounter = new AtomicInteger();

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event){
        if(event.getAction() == MotionEvent.ACTION_UP){
            onTouchRelease();;
            LogUtil.d("----onInterceptTouchEvent actionUp atuomic is "+atomicCounter);
        }
        // Returning false leaves the whole gesture with the children while still letting this view
        // see ACTION_UP.
        return false;

    }


    int scrollOffset;
}
