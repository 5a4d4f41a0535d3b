package cn.peltevan.gacha.module.game.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download progress behind a game's download button: the part done, from the left, in one colour
 * while downloading and another while paused.
 */
public class GameDownLoadProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDownloading;
    private float mPosition;

    public GameDownLoadProgressBar(Context context) {
        this(context, null);
    }

    public GameDownLoadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDownloading(boolean downloading) {
        mDownloading = downloading;
        invalidate();
    }

    /** Fraction done, 0 to 1. */
    public void setCurrentPosition(float position) {
        mPosition = Math.max(0f, Math.min(1f, position));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(mDownloading ? Color.parseColor("#8FD694") : Color.parseColor("#C8C8C8"));
        canvas.drawRect(0, 0, getWidth() * mPosition, getHeight(), mPaint);
    }
}
