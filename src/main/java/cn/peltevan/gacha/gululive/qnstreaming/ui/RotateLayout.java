/*
 * Shows its single child turned by a rotation in degrees, which callers set through
 * setRotationDegrees. onFinishInflate takes the first child and pivots it at its top-left corner.
 * onMeasure then measures the child with the width and height specs swapped for 90 and 270, and
 * sizes this layout to the turned result. It then shifts and rotates the child about that corner
 * so it lands inside the bounds. onLayout lays the child out in its own unrotated frame, and a
 * changed rotation requests a new layout, which runs both passes again.
 */
package cn.peltevan.gacha.gululive.qnstreaming.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * This class will display and rotate its one child by the current rotation.
 */
public class RotateLayout extends ViewGroup implements RotationListener {

	public RotateLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Set transparent background
		setBackgroundResource(android.R.color.transparent);
	}

	protected View  child;

	@Override
	@TargetApi(11)
	protected void onFinishInflate() {
		super.onFinishInflate();
		child = getChildAt(0);
		// The pivot at the origin makes setRotation turn the child around its top-left corner,
		// which the translations in onMeasure depend on.
		child.setPivotX(0);
		child.setPivotY(0);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int width = right - left;
		int height = bottom - top;

		switch (rotation) {
			case 0:
			case 180:
				child.layout(0, 0, width, height);
				break;
			case 90:
			case 270:
				/**
				 * 注意：宽高置换问题
				 */
				child.layout(0, 0, height, width);
				break;
		}

	}

	/**
	 * 测量view的大小，并实现子view旋转
	 *
	 * @param widthMeasureSpec
	 * @param heightMeasureSpec
	 */
	@Override
	@TargetApi(11)
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize;
		int heightSize;

		// Measure based on current rotation
		switch (rotation) {
			case 0:
			case 180:
				measureChild(child, widthMeasureSpec, heightMeasureSpec);
				widthSize = child.getMeasuredWidth();
				heightSize = child.getMeasuredHeight();
				break;
			case 90:
			case 270:
			    /* 注意：此处宽高置换的问题 */
				measureChild(child, heightMeasureSpec, widthMeasureSpec);
				widthSize = child.getMeasuredHeight();
				heightSize = child.getMeasuredWidth();
				break;

			default:
				// Only 0, 90, 180 and 270 are handled; any other value measures to zero and leaves
				// onLayout and the translation untouched.
				widthSize = 0;
				heightSize = 0;
		}

		// Measure self
		setMeasuredDimension(widthSize, heightSize);

		// Rotate/translate the child about the origin
		switch (rotation) {
			case 0:
				child.setTranslationX(0);
				child.setTranslationY(0);
				break;
			case 90:
				child.setTranslationX(0);
				// Example: a child measured 400 wide and 300 high at 90 makes this layout 300 by
				// 400; rotating by -90 puts the child at y -400..0, and the translation of 400
				// moves it to 0..400.
				child.setTranslationY(heightSize);
				break;
			case 180:
				child.setTranslationX(widthSize);
				child.setTranslationY(heightSize);
				break;
			case 270:
				child.setTranslationX(widthSize);
				child.setTranslationY(0);
				break;
		}
		child.setRotation(-rotation);
	}

	@Override
	public boolean shouldDelayChildPressedState() {
		return false;
	}

	/**
	 * Current rotation in degrees
	 */
	private int rotation;

	@Override
	public void setRotationDegrees(int degrees, boolean animated) {
		// 450 becomes 90, but Java's remainder keeps the sign, so -90 stays -90; the equality
		// check skips a relayout when nothing changed.
		degrees = degrees % 360;
		if (rotation != degrees) {
			rotation = degrees;
			requestLayout();
		}
	}


	private static final String TAG = "RotateLayout";
}
