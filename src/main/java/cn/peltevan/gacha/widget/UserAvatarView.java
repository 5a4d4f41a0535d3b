/*
 * Shows a user's avatar as a circle with a 1px light ring and, for verified users, a badge in the
 * bottom-right corner; until the image loads, the default_avatar background shows. setUser stores
 * the user, checks whether it is the signed-in user and picks the badge. In a posted task it then
 * places the badge and loads the image using the sizes onMeasure saved. A tap opens that user's
 * home page unless it is the signed-in user or no user is set.
 */
package cn.peltevan.gacha.widget;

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

import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;

public class UserAvatarView extends AppCompatImageView implements View.OnClickListener{
    private static final int DEFAILT_AVATAR = R.drawable.default_avatar;
    private static final double RATIO = 0.15;
    private Paint mPaint;
    private static final int COLOR_FORGROUND = Color.parseColor("#E7EDEC");
    private float mR;
    private int mWidth;
    private int mHeight;
    private boolean mShowV;
    /**
     * Badge drawable id, or -1 for no badge.
     */
    private int mVIcon = -1;
    private float mTop;
    private float mLeft;
    private Bitmap mVBitmap;
    private boolean mIsMe;
    private User mUser;

    public UserAvatarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
        initPaint();
        setBackgroundResource(R.drawable.default_avatar);
        setOnClickListener(this);
    }

    public UserAvatarView(Context context) {
        this(context, null);
    }

    public UserAvatarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, cn.peltevan.common.R.styleable.UserAvatarView);
        // Attribute index 0 shows or hides the badge; it is shown unless set to false.
        mShowV = ta.getBoolean(0, true);
        ta.recycle();
    }

    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(COLOR_FORGROUND);
        mPaint.setStrokeWidth(1.0f);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setUser(User user) {
        mUser = user;
        // With no stored user, the empty id is compared instead.
        String myId = "";
        UserFull userFull = UserUtils.getUserFull(getContext());
        if (userFull != null) {
            User userMe = userFull.getUser();
            if (userMe != null) {
                myId = userMe.getUserId();
            }
        }
        mIsMe = TextUtils.equals(myId, user.getUserId());
        String avatorUrl = user.getAvatorUrl();
        mVIcon = getVIcon(user.getVerifiedType());
        // Deferred to a posted task that reads mWidth, mHeight and mR when it runs, not when
        // setUser is called.
        post(()->{
            if (mVIcon != -1) {
                mVBitmap = BitmapFactory.decodeResource(getContext().getResources(), mVIcon);
                int vWidth = mVBitmap.getWidth();
                int vHeight = mVBitmap.getHeight();
                mTop = mHeight - vHeight;
                // The badge sits flush with the bottom-right corner; a 96px view and a 30px badge
                // give left 66 and top 66.
                mLeft = mWidth - vWidth;
            }
            AliImage.load(avatorUrl).asCircle((int)mR).into(this);
        });
    }

    @Override
    public void onClick(View v) {
        if (!mIsMe && mUser != null) {
            Router.toUserHome(mUser.getUserId());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        // The radius is half the width, for example 48.0 for 96px, and is used for the ring and
        // the circle crop.
        mR = mWidth * 1.0f / 2.0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(mR, mR, mR, mPaint);
        // The badge also needs a decoded, unrecycled bitmap and mShowV, so setShowV takes effect
        // on the next draw.
        if (mVIcon != -1 && mVBitmap != null && !mVBitmap.isRecycled() && mShowV) {
            canvas.drawBitmap(mVBitmap, mLeft, mTop, null);
        }
    }

    public User getUser(){
        return mUser;
    }

    public int getVIcon(int type) {
        int res;
        // Verified type 1 maps to yellow, 2 to red, and 4 and 9 to blue; every other value,
        // including -1, gives no badge.
        switch (type) {
            case -1:
                res = -1;
                break;
            case 1:
                res = R.drawable.icon_v_yellow;
                break;
            case 2:
                res = R.drawable.icon_v_red;
                break;
            case 4:
            case 9:
                res = R.drawable.icon_v_blue;
                break;
            default:
                res = -1;
        }
        return res;
    }

    public void setShowV(boolean showV) {
        mShowV = showV;
    }
}
