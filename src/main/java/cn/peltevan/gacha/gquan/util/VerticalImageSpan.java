/*
 * Both getSize and draw take the drawable's bounds from getDrawable. getSize returns the
 * drawable's width and, while the line is measured, stretches the line's font metrics to fit the
 * image. draw then shifts the canvas so the image sits in the middle between the line's top and
 * bottom.
 */
package cn.peltevan.gacha.gquan.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image in a line of text, centred on the text's height instead of sitting on its baseline.
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        android.graphics.Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            int fontHeight = fontMetrics.bottom - fontMetrics.top;
            int drawableHeight = rect.bottom - rect.top;
            // Example: drawable height 40 and font height 32 give top 20 - 8 = 12 and bottom 28.
            // Ascent becomes -28 and descent 12, so the line is 40 px tall, the drawable's height.
            // fm is non-null only when line metrics are being measured.
            int top = drawableHeight / 2 - fontHeight / 4;
            int bottom = drawableHeight / 2 + fontHeight / 4;
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Example: line top 0, line bottom 50 and drawable bottom 40 give transY (50 - 40) / 2 + 0
        // = 5, leaving 5 px above and below.
        int transY = ((bottom - top) - drawable.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
