/*
 * A LinearLayout that, when enabled and given a listener, takes vertical drags at dispatch time
 * and reports them to a ScrollListener instead of its children. The decision rests on a topMargin
 * value and its limits supplied by the caller. The layout never moves itself, so the caller must
 * set the limits with initMarginLimit and keep setCurrentTopMargin in step as it reacts to scroll.
 * Moves that are mostly horizontal, and moves that eatTouch rejects, go to the children as usual.
 */
package cn.peltevan.gacha.gquan.module.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class TopicDetailScrollLayout extends LinearLayout {
	
	/**
	 * 是否响应滑动
	 */
	private boolean mDoTouch=false;
	/**
	 * 手指按下屏幕时的坐标
	 */
	private float mDownPointX=0;
	private float mDownPointY=0;
	/**
	 * 上一次手指所在的坐标
	 */
	private float mLastPointX=0;
	private float mLastPointY=0;
	/**
	 * 当前手指所在的坐标
	 */
	private float mCurrentPointX=0;
	private float mCurrentPointY=0;
	/**
	 * 当前View的布局属性topMargin的最大值，最小值
	 */
	private float mMaxTopMargin=0;
	private float mMinTopMargin=0;
	/**
	 * 当前View的布局属性topMargin
	 */
	private float mCurrentTopMargin=0;
	
	private ScrollListener mScrollListener=null;

	public TopicDetailScrollLayout(Context context) {
		super(context);
	}
	
	public TopicDetailScrollLayout(Context context,AttributeSet attrs) {
		super(context,attrs);
	}
	
	public TopicDetailScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	/**
	 * 设置能否响应滑动
	 * @param scrollAble
	 */
	public void setScrollAble(boolean scrollAble){
		// While false, dispatchTouchEvent passes every event straight to the children.
		mDoTouch=scrollAble;
	}

	/**
	 * 设置View的布局属性topMargin的最大值，最小值
	 * @param maxTopMargin
	 * @param minTopMargin
	 */
	public void initMarginLimit(float maxTopMargin,float minTopMargin){
		mMaxTopMargin=maxTopMargin;
		mMinTopMargin=minTopMargin;
	}

	/**
	 * 设置View的布局属性topMargin
	 * @param currentTopMargin
	 */
	public void setCurrentTopMargin(float currentTopMargin){
		mCurrentTopMargin=currentTopMargin;
	}
	
	public void setSelfOnScrollListener(ScrollListener scrollListener){
		mScrollListener=scrollListener;
	}
	
	public interface ScrollListener{
		/**
		 * 滑动时候的监听事件，返回的是相对于上一次刷新结果的手指移动距离
		 * @param disX
		 * @param disY
		 */
		public void scroll(float disX,float disY);

		/**
		 * 手指离开屏幕后的监听事件，返回的是相对于手指刚按下去时候的位置坐标，脱手时候的手指抬起位置坐标之间的距离
		 * @param disX
		 * @param disY
		 */
		public void scrollOver(float disX,float disY);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if(mDoTouch&&mScrollListener!=null){
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mDownPointX=ev.getRawX();
				mDownPointY=ev.getRawY();
				mLastPointX=ev.getRawX();
				mLastPointY=ev.getRawY();
				mCurrentPointX=ev.getRawX();
				mCurrentPointY=ev.getRawY();
				// Dispatches the DOWN to the children, then returns true to keep receiving the gesture.
				super.dispatchTouchEvent(ev);
				return true;
			case MotionEvent.ACTION_MOVE:
				mLastPointX=mCurrentPointX;
				mLastPointY=mCurrentPointY;
				mCurrentPointX=ev.getRawX();
				mCurrentPointY=ev.getRawY();
				//相对于按下点的位移
				float disY=mCurrentPointY-mDownPointY;
				float disX=mCurrentPointX-mDownPointX;
				//相对于上一次点的位移
				float dergeY=mCurrentPointY-mLastPointY;
				float dergeX=mCurrentPointX-mLastPointX;
				// A move whose total horizontal travel from the down point exceeds its vertical
				// travel belongs to the children.
				if(Math.abs(disX)>Math.abs(disY)){
					return super.dispatchTouchEvent(ev);
				}else{
					// disY was computed before this refresh, so the reset only affects later
					// moves, which then measure from the limit.
					refreshDownPoint(ev);
					if(eatTouch(disY)){
						// Only the step since the previous move is reported, so the listener
						// applies it incrementally.
						mScrollListener.scroll(dergeX, dergeY);
						return true;
					}else{
						return super.dispatchTouchEvent(ev);
					}
				}
			// Reports the total since the possibly refreshed down point. It then dispatches this
			// UP to the children and returns true.
			case MotionEvent.ACTION_UP:
				// Reports the total since the possibly refreshed down point. It then dispatches
				// this UP to the children and returns true.
				mScrollListener.scrollOver(mCurrentPointX-mDownPointX, mCurrentPointY-mDownPointY);
				super.dispatchTouchEvent(ev);
				break;
			default:
				break;
			}
		}else{
			// While disabled, the current and last points are still tracked, but the down point is
			// not.
			mLastPointX=mCurrentPointX;
			mLastPointY=mCurrentPointY;
			mCurrentPointX=ev.getRawX();
			mCurrentPointY=ev.getRawY();
			return super.dispatchTouchEvent(ev);
		}
		// Reached for UP and for other actions while enabled; all of them report the event as
		// handled.
		return true;
	}
	
	/**
	 * 根据当前手指位置的Y坐标减去刷新后的按下点坐标，判断是否需要将事件交给本层消化
	 * @return true：消化
	 */
	private boolean eatTouch(float dergeY){
		//当前滑动View的topMargin在两个极限中间，或者topMargin>=0并且手指上滑，或者topMargin已到最小值并且手指下滑时，由本层消化
		if((mMaxTopMargin>mCurrentTopMargin&&mCurrentTopMargin>mMinTopMargin)
				||(mCurrentTopMargin>=0&&dergeY<0)
				||(mCurrentTopMargin<=mMinTopMargin&&dergeY>0)){
			// Example with limits 0 and -300: a margin of -100 lies between them, so any vertical
			// move is consumed. At a margin of 0, an upward drag (disY < 0) is also consumed.
			return true;
		}
		
		//位移在极限范围内时，除非继续往极限外滑动，否则由本层消化
		if(mMaxTopMargin>dergeY&&dergeY>mMinTopMargin){
			if(mCurrentTopMargin>=mMaxTopMargin&&dergeY>0){
				return false;
			}else if(mCurrentTopMargin<=mMinTopMargin&&dergeY<0){
				return false;
			}else{
				return true;
			}
		}
		// With limits 0 and -300, at margin 0 with disY of 50, every check fails and the move goes
		// to the children.
		return false;
	}
	
	/**
	 * 根据当前View顶部位移的大小判断是否需要刷新按下点坐标
	 * @param ev
	 */
	private void refreshDownPoint(MotionEvent ev){
		//topMargin到达最大值或最小值时，把按下点的Y坐标刷新为当前坐标
		if((mCurrentTopMargin>=mMaxTopMargin)||mCurrentTopMargin<=mMinTopMargin){
			// Resetting the down Y at a limit makes the next displacement start from zero there.
			mDownPointY=mCurrentPointY;
		}
	}

}
