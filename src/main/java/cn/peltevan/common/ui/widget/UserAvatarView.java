/*
 * Circular avatar that draws a thin light ring over itself and can overlay a verification badge in
 * its bottom-right corner. On click it opens the user's home page, unless the user is the
 * signed-in one. setUser records the user, compares its id with the stored signed-in user, and
 * picks the badge from the verification type. The rest is posted to the view's queue, where it
 * decodes and places the badge and loads the avatar URL as a circle, using the size saved by
 * onMeasure.
 */
package cn.peltevan.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.peltevan.common.R;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.Utils;

public class UserAvatarView extends AppCompatImageView implements View.OnClickListener {

    private static final double RATIO = 0.15;
    private static final int COLOR_FORGROUND = Color.parseColor("#E7EDEC");
    private static final int DEFAILT_AVATAR = R.drawable.bg_default_avatar;

    private Paint mPaint;
    private Bitmap mVBitmap;

    private float mTop;
    private float mLeft;
    private float mR;
    private int mWidth;
    private int mHeight;
    private boolean mIsMe;
    private boolean mShowV;

    private int mVIcon = -1;
    private User mUser;


    public UserAvatarView(Context context) {
        this(context, null);
    }

    public UserAvatarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserAvatarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttr(context, attrs);

        initPaint();

        // The default avatar is set as the background, drawn beneath whatever image is loaded.
        setBackgroundResource(DEFAILT_AVATAR);

        setOnClickListener(this);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.UserAvatarView);

        // The badge is shown by default when the attribute is absent.
        mShowV = a.getBoolean(R.styleable.UserAvatarView_show_v, true);
        a.recycle();
    }

    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(COLOR_FORGROUND);
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setUser(User user) {
        mUser = user;

        // With no stored signed-in user the id stays empty, so clicks open the home page of any
        // user whose id is not empty.
        String myId = "";
        UserFull userFull = Utils.getUserFull(getContext());
        if (userFull != null) {
            User userMe = userFull.getUser();
            if (userMe != null) {
                myId = userMe.getUserId();
            }
        }

        mIsMe = TextUtils.equals(myId, user.getUserId());

        final String avatorUrl = user.getAvatorUrl();
        mVIcon = getVIcon(user.getVerifiedType());

        post(new Runnable() {
            @Override
            public void run() {
                if (mVIcon != -1) {
                    mVBitmap = BitmapFactory.decodeResource(getContext().getResources(), mVIcon);
                    int vWidth = mVBitmap.getWidth();
                    int vHeight = mVBitmap.getHeight();

                    // The badge is placed bottom-right: in a 100 px view, a 30 × 30 badge is drawn
                    // at (70, 70).
                    mTop = mHeight - vHeight;
                    mLeft = mWidth - vWidth;
                } else {
                    mVBitmap = null;
                }

                AliImage.load(avatorUrl)
                        .asCircle(((int) mR))
                        .into(UserAvatarView.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks on the signed-in user's own avatar, or before setUser is called, do nothing.
        if (!mIsMe && mUser != null) {
            Router.toUserHome(mUser.getUserId());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();


        // The radius comes from the width only, and onDraw centers the ring at (mR, mR), so on a
        // non-square view the ring follows the width.
        mR = mWidth * 1.0f / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The ring is drawn after the image so it sits on top, and the badge is drawn last.
        canvas.drawCircle(mR, mR, mR, mPaint);
        // The badge needs a decoded, unrecycled bitmap and mShowV; a call to setShowV takes effect
        // on the next draw.
        if (mVBitmap != null && !mVBitmap.isRecycled() && mShowV) {
            canvas.drawBitmap(mVBitmap, mLeft, mTop, null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the badge bitmap when the view is detached; a later setUser decodes it again.
        if (mVBitmap != null && !mVBitmap.isRecycled()) {
            mVBitmap.recycle();
            mVBitmap = null;
        }
    }

    public User getUser() {
        return mUser;
    }

    /**
     * Maps verification type to a badge: 1 is yellow, 2 is red, 4 or 9 is blue, and anything else
     * gives -1 for no badge.
     */
    public int getVIcon(int type) {
        int icon_v_yellow;
        switch (type) {
            case (1): {
                icon_v_yellow = R.drawable.icon_v_yellow;
            }
            break;
            case (2): {
                icon_v_yellow = R.drawable.icon_v_red;
            }
            break;
            case (4):
            case (9): {
                icon_v_yellow = R.drawable.icon_v_blue;
            }
            break;
            default: {
                icon_v_yellow = -1;
            }
        }
        return icon_v_yellow;
    }

    public void setShowV(boolean showV) {
        mShowV = showV;
    }
}
