/*
 * Shows a media item as a rounded rectangle. A background in the item's color appears at once,
 * then the image at its URL is loaded at the view's measured size, center-cropped, with the same
 * corner radius. An optional 2px outline is drawn on top. mRectF, set in onMeasure to the full
 * measured bounds, and the corner radius mR are shared by the outline, the background shape and
 * the image request, so setMedia waits for a nonzero measured width before loading.
 */
package cn.peltevan.gacha.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.peltevan.common.model.ColorAndUrl;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;

public class MediaImageView extends AppCompatImageView{
    private static final String TAG = "MediaImageView";
    private static final int STROKE_WIDTH = 2;
    private static final int COLOR_STROKE = 0xffe7edec;
    private static final int COLOR_DEFAULT_BG = 0xffefefef;

    private boolean mDrawStroke;
    private Paint mStrokePaint;
    private RectF mRectF;

    /**
     * Corner radius in pixels, from attribute index 0 (default 0, square corners) or from
     * setCornerRadiusDp.
     */
    private int mR;
    private BackgroundShape mColorBlockShape;
    private ShapeDrawable mColorBlockDrawable;

    public MediaImageView(Context context) {
        this(context, null);
    }

    public MediaImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initStrokePaint();
        initObjs();
    }

    private void initObjs() {
        mRectF = new RectF();
        mColorBlockShape = new BackgroundShape();
        mColorBlockDrawable = new ShapeDrawable();
    }

    private void initStrokePaint() {
        mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStrokePaint.setColor(COLOR_STROKE);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(STROKE_WIDTH);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MediaImageView);
        mR = ta.getDimensionPixelSize(0, 0);
        // Attribute index 1 turns the outline on or off; it is on unless set to false.
        mDrawStroke = ta.getBoolean(1, true);
        ta.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The outline and the background cover the whole view, for example 0,0 to 300,200 for a
        // 300x200 view.
        mRectF.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDrawStroke) {
            canvas.drawRoundRect(mRectF, mR, mR, mStrokePaint);
        }
    }


    public void setMedia(ColorAndUrl media) {
        if (media != null) {
            setColorBlock(media);
            post(new Runnable() {
                @Override
                public void run() {
                    // Retries every 100 ms until the view has been measured, because the image
                    // request needs its size.
                    if (getMeasuredWidth() == 0) {
                        postDelayed(this, 100);
                    } else {
                        loadImage(media);
                    }
                }
            });
        }
    }

    private void loadImage(ColorAndUrl media) {
        String url = media.getUrl();
        // An empty or null URL leaves only the color block showing.
        if (!TextUtils.isEmpty(url)) {
            AliImage.load(url).widthPx(getMeasuredWidth()).heightPx(getMeasuredHeight())
                    .cornerPx(mR)
                    .centerCrop()
                    .into(this);
        }
    }

    private void setColorBlock(ColorAndUrl media) {
        int color;
        try {
            color = Color.parseColor(media.getColor()) ;
        } catch (Exception e) {
            // Any color string that Color.parseColor rejects falls back to the light grey default.
            color = COLOR_DEFAULT_BG;
        }
        mColorBlockShape.setColor(color);
        mColorBlockDrawable.setShape(mColorBlockShape);
        setBackground(mColorBlockDrawable);
    }

    private class BackgroundShape extends Shape {

        private int mColor;

        public BackgroundShape() {

        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            paint.setColor(mColor);
            paint.setStyle(Paint.Style.FILL);
            // Uses the outer view's rectangle and radius at draw time, so it follows later
            // measures and radius changes.
            canvas.drawRoundRect(mRectF, mR, mR, paint);
        }

        public void setColor(int color) {
            mColor = color;
        }
    }


    /**
     * Changes only the field; nothing is redrawn or reloaded. Call it before setMedia so that the
     * loaded image gets the new corners.
     */
    public void setCornerRadiusDp(int radiusDp) {
        mR = DisplayUtil.dp2px(radiusDp);
    }



}
