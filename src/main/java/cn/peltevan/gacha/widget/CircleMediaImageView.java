/*
 * Shows a media item as a circle. A filled circle in the item's color fills the background at
 * once, then the image at its URL is loaded cropped to a circle, with an optional 2px ring drawn
 * on top. The radius is half the measured width, set in onMeasure and shared by the ring, the
 * background shape and the image request. For that reason setMedia waits for a measure before
 * loading.
 */
package cn.peltevan.gacha.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.peltevan.common.model.ColorAndUrl;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.gacha.R;

public class CircleMediaImageView extends AppCompatImageView {
    private static final int STROKE_WIDTH = 2;
    private static final int COLOR_STROKE = 0xffe7edec;
    private static final int COLOR_DEFAULT_BG = 0xffefefef;

    private boolean mDrawStroke;
    private Paint mStrokePaint;

    private int mRadius;
    private BackgroundShape mColorBlockShape;
    private ShapeDrawable mColorBlockDrawable;

    public CircleMediaImageView(Context context) {
        this(context, null);
    }

    public CircleMediaImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleMediaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initObjs();
        initStrokePaint();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleMediaImageView) ;
        // Attribute index 0 of the styleable turns the ring on or off; it is on unless set to
        // false.
        mDrawStroke = ta.getBoolean(0, true);
        ta.recycle();
    }

    private void initObjs() {
        mColorBlockShape = new BackgroundShape();
        mColorBlockDrawable = new ShapeDrawable();
    }

    private void initStrokePaint() {
        mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStrokePaint.setColor(COLOR_STROKE);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(STROKE_WIDTH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the width is used; for example, a 96px width gives radius 48 and every circle is
        // centered at (48, 48).
        mRadius = getMeasuredWidth() / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring is drawn after the image so it sits over the image's edge.
        super.onDraw(canvas);
        if (mDrawStroke) {
            canvas.drawCircle(mRadius, mRadius, mRadius, mStrokePaint);
        }
    }

    public void setMedia(Media media) {
        if (media != null) {
            setColorBlock(media);
            post(new Runnable() {
                @Override
                public void run() {
                    // Retries every 100 ms until onMeasure has set a nonzero radius, because the
                    // circle crop needs it.
                    if (mRadius == 0) {
                        postDelayed(this, 100);
                    } else {
                        loadImage(media);
                    }
                }
            });
        }
    }

    private void loadImage(Media media) {
        String url = media.getUrl();
        // An empty or null URL leaves only the color block showing.
        if (!TextUtils.isEmpty(url)) {
            AliImage.load(url).asCircle(mRadius).into(this);
        }
    }

    private void setColorBlock(ColorAndUrl media) {
        int color;
        try {
            color = Color.parseColor(media.getColor()) ;
        } catch (Exception e) {
            color = COLOR_DEFAULT_BG;
        }
        mColorBlockShape.setColor(color);
        mColorBlockDrawable.setShape(mColorBlockShape);
        setBackground(mColorBlockDrawable);
    }

    private class BackgroundShape extends Shape {

        /**
         * Fill color, set by setColor before the shape is attached.
         */
        private int mColor;

        public BackgroundShape() {

        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            paint.setColor(mColor);
            paint.setStyle(Paint.Style.FILL);
            // Reads the outer view's current radius at draw time, so it follows later measures.
            canvas.drawCircle(mRadius, mRadius, mRadius, paint);
        }

        public void setColor(int color) {
            mColor = color;
        }
    }
}
