/*
 * Interpolates a PointF along a cubic Bezier curve for a ValueAnimator. The animator's start and
 * end values are the curve's end points, and the two constructor points are its control points.
 */
package cn.peltevan.gacha.gquan.module.widget;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF> {

	PointF pointF1;
	PointF pointF2;

	public BezierEvaluator(PointF pointF1, PointF pointF2) {
		this.pointF1 = pointF1;
		this.pointF2 = pointF2;
	}

	@Override
	public PointF evaluate(float time, PointF startValue, PointF endValue) {

		// At time 0.5 both time and timeLeft are 0.5, so the four points get the weights 0.125,
		// 0.375, 0.375 and 0.125.
		float timeLeft = 1.0f - time;
		PointF resultF = new PointF();

		resultF.x = timeLeft * timeLeft * timeLeft * (startValue.x)
				+ 3 * timeLeft * timeLeft * time * (pointF1.x) + 3 * timeLeft
				* time * time * (pointF2.x) + time * time * time
				* (endValue.x);

		resultF.y = timeLeft * timeLeft * timeLeft * (startValue.y)
				+ 3 * timeLeft * timeLeft * time * (pointF1.y) + 3 * timeLeft
				* time * time * (pointF2.y) + time * time * time
				* (endValue.y);

		return resultF;
	}
}
