/*
 * A horizontal slider for choosing a text size. It draws evenly spaced tick marks with size labels
 * and a ring-shaped knob that snaps to a tick. onSizeChanged computes the tick positions, which
 * onDraw and onTouchEvent both rely on. The first draw places the knob from the size stored in
 * SpUtil. A tap or a drag that ends near a tick selects it, notifies the listener and persists the
 * size under LOCAL_TEXTSIZE. Tick indices 0–3 map to SMALL, NORMAL, BIG and HUGE, and any higher
 * index also maps to HUGE.
 */
package cn.peltevan.gacha.gquan.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import cn.peltevan.common.util.SpUtil;
import cn.peltevan.gacha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:
 * 字体大小设置自定义View
 */
public class ChoiceTextSizeView extends View {
    /**
     * Values stored by this view and passed to the listener. getInitPointX compares the stored
     * value against them to pick the starting tick.
     */
    public static int SMALL = 14;
    public static int NORMAL = 16;
    public static int BIG = 20;
    public static int HUGE = 24;

    /**
     * The SpUtil key shared by initSizeInfo (read) and onTouchEvent (write).
     */
    public static String LOCAL_TEXTSIZE="local_textsize";

    // 横线颜色
    private int lineColor;
    // 线高度
    private int lineHeight;
    // 圆点颜色
    private int circleColor;
    // 圆点大小
    private int circleRadius;
    // 间隔的垂直线高度
    private int verticalLineHeight;
    // 总的等分数
    private int totalCount = 4;
    // 当前选中点的下标
    private int currentPointIndex;
    // 控件宽高
    private int width, height;
    // 每个单位的宽度
    private int itemWidth;
    // 圆点的圆心X坐标
    private int circleX;
    // 圆点的圆心Y坐标
    private int circleY;
    // 当前移动时圆点的圆心x坐标
    private int currentX;
    // 按下时的x坐标
    private float downX;
    // 横线画笔
    private Paint mLinePaint;

    // 竖线画纸
    private Paint mVerticalLinePaint;
    // 字体画纸
    private Paint mNumPaint;
    // 汉字画笔
    private Paint mTxtPaint;
    // 圆点画纸
    private Paint mPointPaint;
    // 上一次选中点的下标
    private int lastPointIndex = -1;
    // 初始的时候我们做矫正操作
    private boolean isInitialize;
    // 这个是控制移动的Bool
    private boolean canMove;
    // 数字离线坐标的距离 单位为dp
    private int numAwayLineDistance = dpToPx(10);
    // 当前大小
    private int textSize;
    // 横线两端的内边距
    private int circlePadding = dpToPx(15);

    // 保存所有坐标（因为有等分线的凸起）
    private List<Point> points = new ArrayList<Point>();


    /**
     * Called on a finger lift only when the selected tick index differs from the previous
     * selection.
     */
    private OnPointResultListener onPointResultListener;

    public ChoiceTextSizeView(Context context) {
        this(context, null);
    }

    public ChoiceTextSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 获取xml中自定义的属性
        initTypedArray(context, attrs);
        // 初始化画笔
        initPaint();
        // 初始化一些其他信息
        initSizeInfo();
        // 使用软件绘制，阴影才能显示
        setLayerType(LAYER_TYPE_SOFTWARE,null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);
        // 获取控件宽高
        width = w;
        height = h;

        // 初始化点的y坐标
        circleY = height / 2;

        // Example: with w = 330px and circlePadding = 30px, itemWidth = (330 - 60) / 3 = 90. The
        // ticks then sit at x = 30, 120, 210 and 300. Integer division can leave a few pixels
        // unused at the right end.
        itemWidth = (w - circlePadding * 2) / totalCount;
        // 保存所有坐标（因为有等分线的凸起）
        points.clear();
        // The loop runs to totalCount inclusive, so there are totalCount + 1 ticks, one more than
        // the number of segments.
        for (int i = 0; i <= totalCount; i++) {
            points.add(new Point(circlePadding + itemWidth * i, circleY));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画横线
        canvas.drawLine(points.get(0).x, height / 2,
                points.get(points.size() - 1).x, height / 2, mLinePaint);
        // 画等分竖线
        for (Point point : points) {
            // verticalLineHeight is a half-length: each tick spans from the centre line up and
            // down by that amount.
            canvas.drawLine(point.x, height / 2 - verticalLineHeight, point.x,
                    height / 2 + verticalLineHeight, mVerticalLinePaint);
        }

        // 侧下方的数字
        for (int i = 0; i <= totalCount; i++) {

            // This value is only used for the first tick's label. Ticks 1, 2 and 3 draw fixed
            // strings.
            int index = 14 + (i * 2);

            if (i == 0) {
                canvas.drawText(String.valueOf(index), points.get(0).x,
                        height - dpToPx(5), mNumPaint);

                mTxtPaint.setColor(getResources().getColor(R.color.gulu_colorGray));
                mTxtPaint.setTextSize(dpToPx(14));
                //缩小
                canvas.drawText("小", points.get(0).x,
                        dpToPx(11), mTxtPaint);
            } else if (i == 3) {
                // The number labels are shifted left by numAwayLineDistance so they sit roughly
                // centred under their tick. The first label is not shifted.
                canvas.drawText("24", points.get(i).x - numAwayLineDistance,
                        height - dpToPx(5), mNumPaint);
                //放大
                mTxtPaint.setColor(getResources().getColor(R.color.gulu_colorGray));
                mTxtPaint.setTextSize(dpToPx(24));
                canvas.drawText("大", points.get(3).x - dpToPx(26),
                        dpToPx(18), mTxtPaint);
            } else if (i == 1) {
                canvas.drawText("16", points.get(i).x - numAwayLineDistance,
                        height - dpToPx(5), mNumPaint);
                //正常
                mTxtPaint.setColor(getResources().getColor(R.color.color_gray_light));
                mTxtPaint.setTextSize(dpToPx(16));
                canvas.drawText("标准", points.get(1) .x - dpToPx(15),
                        dpToPx(13), mTxtPaint);

            } else {
                canvas.drawText("20", points.get(i).x
                                - numAwayLineDistance, height - dpToPx(5),
                        mNumPaint);
            }
        }
        // The initial placement waits for the first draw because points is only filled in
        // onSizeChanged. It also sets currentPointIndex for later touches.
        if (isInitialize) {
            circleX = getInitPointX();
            isInitialize = false;
        } else {
            if (canMove) {

                // While dragging, the knob is clamped so its whole circle stays inside the view.
                // The range is [circleRadius, width - circleRadius], not limited to the first and
                // last ticks.
                if (currentX < circleRadius) {
                    currentX = circleRadius;
                }

                if (currentX > width - circleRadius) {
                    currentX = width - circleRadius;
                }
                circleX = currentX;

            } else {
                // Outside a drag, the knob is drawn exactly on the selected tick.
                circleX = points.get(currentPointIndex).x;
            }
        }
        // 画圆
        canvas.drawCircle(circleX, circleY, circleRadius, mPointPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All three actions are handled in sequence. DOWN decides whether this is a drag, MOVE
        // follows the finger, and UP snaps to a tick and saves the result.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // 判断按下时是否在园点上
                canMove = whetherDownOnCircle(downX);
                break;

            case MotionEvent.ACTION_MOVE:

                // Only a drag that started on the knob moves it. Otherwise MOVE events are ignored
                // until UP.
                if (canMove) {
                    currentX = (int) event.getX();
                    invalidate();
                }

                break;

            case MotionEvent.ACTION_UP:
                // Reset so a stale drag position is never reused. onDraw only reads currentX while
                // canMove is true.
                currentX = 0;
                int upX = (int) event.getX();
                Point targetPoint = null;
                // 如果按下的坐标在圆点上
                if (canMove) {
                    // The first tick within half a segment of the lift point wins. Example: with
                    // ticks at 30, 120, 210 and 300 and itemWidth 90, upX = 170 gives |210 - 170|
                    // = 40 < 45, so index 2 is chosen. If no tick is close enough, the index is
                    // unchanged and the knob returns to its old tick.
                    for (int i = 0; i < points.size(); i++) {
                        Point point = points.get(i);
                        if (Math.abs(point.x - upX) < itemWidth / 2) {
                            currentPointIndex = i;
                            targetPoint = point;
                            break;
                        }
                    }
                    invalidate();
                } else {
                    // 点击事件，判断在多少像素以内都行 这里设置的是30
                    if (Math.abs(downX - upX) < 30) {
                        // The tap branch. The finger must lift within 30px of where it went down,
                        // and within 30px of a tick, or nothing is selected.
                        for (int i = 0; i < points.size(); i++) {
                            Point point = points.get(i);
                            if (Math.abs(point.x - upX) < 30) {
                                currentPointIndex = i;
                                targetPoint = point;
                                break;
                            }
                        }
                        if (targetPoint != null) {
                            invalidate();
                        }
                    }
                }
                // textSize is only updated inside this block. Without a listener, the value saved
                // below is whatever was loaded earlier.
                if (onPointResultListener != null) {
                    if (!(lastPointIndex == currentPointIndex)) {
                        if (currentPointIndex == 0) {
                            onPointResultListener.onPointResult(SMALL);
                            textSize = SMALL;
                        } else if (currentPointIndex == 1) {
                            onPointResultListener.onPointResult(NORMAL);
                            textSize = NORMAL;
                        } else if (currentPointIndex == 2) {
                            onPointResultListener.onPointResult(BIG);
                            textSize = BIG;
                        } else {
                            onPointResultListener.onPointResult(HUGE);
                            textSize = HUGE;
                        }
                    }
                }

                // Written on every finger lift, even when the selection did not change.
                SpUtil.getSp().putInt(LOCAL_TEXTSIZE, textSize);
                lastPointIndex = currentPointIndex;
                downX = 0;
                // Clearing canMove makes the next onDraw snap the knob to currentPointIndex.
                canMove = false;
                break;
        }
        // Returning true consumes ACTION_DOWN, so this view keeps receiving the MOVE and UP events
        // of the gesture.
        return true;
    }

    private void initTypedArray(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ChoiceTextSizeView);

        // Attributes are read by position in the styleable array. The defaults are a 2dp line,
        // #EDEDED, 3 segments, a white knob, a 12dp radius and 9dp half-height ticks. The default
        // of 3 replaces the field's initial value of 4.
        lineHeight = typedArray.getDimensionPixelSize(3, dpToPx(2));
        lineColor = typedArray.getColor(2,Color.parseColor("#EDEDED"));
        totalCount = typedArray.getInt(4, 3);
        circleColor = typedArray.getColor(0, Color.WHITE);

        circleRadius = typedArray.getDimensionPixelSize(1, dpToPx(12));

        verticalLineHeight = typedArray.getDimensionPixelSize(5, dpToPx(9));

        typedArray.recycle();

    }

    private void initPaint() {
        // 初始化横线画笔
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        // 设置颜色
        mLinePaint.setColor(lineColor);
        // 设置宽度
        mLinePaint.setStrokeWidth(lineHeight);
        // 设置线条样式
        mLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        //初始化竖线画笔
        mVerticalLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mVerticalLinePaint.setColor(Color.parseColor("#EDEDED"));
        mVerticalLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mVerticalLinePaint.setStrokeWidth(dpToPx(1));

        // 初始化圆点画笔
        mPointPaint = new Paint();
        mPointPaint.setAntiAlias(true);
        mPointPaint.setColor(circleColor);
        // The knob is a stroked ring 12dp thick, centred on circleRadius. Its shadow layer relies
        // on the software layer set in the constructor.
        mPointPaint.setStrokeWidth(dpToPx(12));
        mPointPaint.setStyle(Paint.Style.STROKE);
        mPointPaint.setShadowLayer(4, -2, 4, Color.parseColor("#B2B2B2"));

        // 初始化文字画笔
        mNumPaint = new Paint();
        mNumPaint.setAntiAlias(true);
        mNumPaint.setColor(Color.rgb(33, 33, 33));
        mNumPaint.setTextSize(dpToPx(14));

        // 初始化其他文字画笔
        mTxtPaint = new Paint();
        mTxtPaint.setAntiAlias(true);

    }

    private void initSizeInfo() {
        //拿到当前大小
        textSize=SpUtil.getSp().getInt(LOCAL_TEXTSIZE,16);
        // The flag makes the first onDraw place the knob from textSize and not from
        // currentPointIndex.
        isInitialize = true;
    }

    private boolean whetherDownOnCircle(float downX) {
        // Measured from the knob's snapped tick with a 20dp tolerance. A press further away is
        // treated as a tap.
        return Math.abs(points.get(currentPointIndex).x - downX) < dpToPx(20);
    }

    /**
     * Any stored size other than 14, 16 or 20 falls to the last branch and selects tick 3 (HUGE).
     */
    private int getInitPointX() {
        if (textSize == SMALL) {
            currentPointIndex = 0;
        } else if (textSize == NORMAL) {
            currentPointIndex = 1;
        } else if (textSize == BIG) {
            currentPointIndex = 2;
        } else {
            currentPointIndex = 3;
        }
        return points.get(currentPointIndex).x;
    }


    public void setOnPointResultListener(
            OnPointResultListener onPointResultListener) {
        this.onPointResultListener = onPointResultListener;
    }

    public interface OnPointResultListener {
        public void onPointResult(int size);
    }

    private int dpToPx(int value) {

        // Uses the system display metrics, and the cast truncates. For example, 12dp at a density
        // of 2.75 is 33px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                value, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Returns the size loaded at construction or saved by the most recent finger lift while a
     * listener was set.
     */
    public int getTextSize() {
        return textSize;
    }
}
