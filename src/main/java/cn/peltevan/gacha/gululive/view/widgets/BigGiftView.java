/*
 * Shows one large gift notice in a live room as a chain of Android property animations, and
 * reports back when the notice is done. The caller fills in the gift image, sender name with level
 * badge, gift text and avatar, then calls startAnimate or startAnimHorizontal. Each stage starts
 * the next from its end listener: the inner layout and number view slide in, the gift image slides
 * in, the count climbs from 1 to the gift count while its text swells and shrinks, and after a one
 * second pause the view leaves. Leaving is either an upward move with fade or a plain fade. After
 * leaving, the view runs reset and passes whichPos to the listener, so the same view can be used
 * again.
 */
package cn.peltevan.gacha.gululive.view.widgets;

import cn.peltevan.common.ui.widget.CircleImageView;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UiUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.LevelHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Widths measured during a start call are stored in fields so that reset can put each child back
 * at the same off-screen offset it began from.
 */
public class BigGiftView extends RelativeLayout {

    private View giftOuterView;
    private RelativeLayout mRelaInner;
    ImageView mImgGift;
    TextView mTvGifCount;
    cn.peltevan.common.ui.widget.CircleImageView img_head;

    int giftWidth;
    private int giftImageWidth;
    private int tvCountWidth;
    private int xDes;

    /**
     * Slot number sent to OnBigGiftAnimationListener when an animation ends; it is 2 until
     * setWhichPos changes it.
     */
    int whichPos = 2;
    /**
     * Set when a start method begins and cleared when the view finishes leaving; animateToSecPos
     * moves the view only while this is true.
     */
    boolean isRunning;
    /**
     * Only the horizontal path sets this, once the gift image has finished sliding in; reset
     * clears it.
     */
    boolean prepared;

    private Context mContext;

    public void setWhichPos(int whichPos) {
        this.whichPos = whichPos;
    }

    public int getWhichPos() {
        return whichPos;
    }

    /**
     * Upper bound of the count animation, kept from the last start call and read back through
     * getGiftCount.
     */
    int mGiftCount;
    OnBigGiftAnimationListener mOnBigGiftAnimationListener;
    private TextView tvSender;
    private TextView tvSendWhat;


    public BigGiftView(Context context) {
        super(context);
        init(context);
    }

    public BigGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BigGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public int getGiftCount() {
        return mGiftCount;
    }

    View mGiftNumView;
    Resources resources;

    private void init(Context context) {
        // Keeps the application context, so the Glide request in setGiftImage is tied to that
        // context rather than to an activity.
        mContext = context.getApplicationContext();
        resources = mContext.getResources();
        // With attachToRoot true, inflate returns the root it was given, so giftOuterView is this
        // BigGiftView itself and changing its visibility hides or shows the whole notice.
        giftOuterView = LayoutInflater.from(context).inflate(R.layout.gift_layout, this, true);
        mImgGift = (ImageView) giftOuterView.findViewById(R.id.imageGift);
        mRelaInner = (RelativeLayout) giftOuterView.findViewById(R.id.layout_gift);
        tvSender = (TextView) giftOuterView.findViewById(R.id.tvSender);
        tvSendWhat = (TextView) giftOuterView.findViewById(R.id.tv_sendWhat);
        img_head = (cn.peltevan.common.ui.widget.CircleImageView) findViewById(R.id.img_head);
        // Distance the inner layout slides in from; reset uses it to move the inner layout back to
        // the left.
        giftWidth = DisplayUtil.dp2px(40);
        mGiftNumView = giftOuterView.findViewById(R.id.tv_num_view);
        mTvGifCount = (TextView) giftOuterView.findViewById(R.id.tv_gift_count);
    }


    public void setGiftImage(String giftId, String icon) {
        // Builds the GIF address from the gift id and the icon suffix. The default gift icon is
        // shown while loading and also if the load fails.
        String gifIconldr = "http://res.live.example/img/props/" + giftId + "/consume-app" + icon + ".gif";
        Glide.with(mContext).asGif()
                .load(gifIconldr)
                .apply(new RequestOptions()
                        .error(R.drawable.live_icon_gift_normal)
                        .placeholder(R.drawable.live_icon_gift_normal))
                .into(mImgGift);
    }

    public void setSenderName(String name, int level) {
        tvSender.setText(name);
        // The level is mapped to a drawable resource, which is shown to the left of the sender
        // name at its own intrinsic size.
        Drawable levelDrawable = resources.getDrawable(LevelHelper.getLiveLevelIcon(level));
        tvSender.setCompoundDrawablesWithIntrinsicBounds(levelDrawable,null,null,null);
    }

    public void setSendWhat(String content) {
        tvSendWhat.setText(content);
    }

    public void setSendHead(String url) {
        LogUtil.d("---head mLoadUrl is " + url);
        // A null or empty url loads nothing, so the avatar from an earlier gift stays in place.
        if (!TextUtils.isEmpty(url)) {
            AliImage.load(url).into(img_head);
        }
    }

    /**
     * Entrance for the vertical path. It clears any sideways offset left by animateToSecPos, works
     * out where the image and counter must stop, then starts the image animation and the layout
     * animation together; each runs for 800 ms.
     */
    public void startAnimate(int giftCount) {
        isRunning = true;
        setTranslationX(0);
        int tvSenderWidth = UiUtil.getMeasureWidth(tvSender);
        int tvSendWhatWidth = UiUtil.getMeasureWidth(tvSendWhat);
        int img_headWidth = DisplayUtil.dp2px(22);
        xDes = 0;
        // xDes is the wider of the two text lines plus the avatar width plus 40 dp, which puts the
        // gift image just past the text. For example, with a sender line of 120 px, a gift line of
        // 90 px and dp2px giving 44 for 22 and 80 for 40, xDes is 120 + 44 + 80 = 244.
        if (tvSenderWidth > tvSendWhatWidth) {
            xDes = tvSenderWidth + img_headWidth + DisplayUtil.dp2px(40);
        } else {
            xDes = tvSendWhatWidth + img_headWidth + DisplayUtil.dp2px(40);
        }
        mGiftCount = giftCount;
        tvCountWidth = UiUtil.getMeasureWidth(mGiftNumView);
        // The number view is lifted 5 dp and parked its own width to the left before it slides in.
        mGiftNumView.setTranslationY(-DisplayUtil.dp2px(5));
        mGiftNumView.setTranslationX(-tvCountWidth);
        // This runs before the layout set below is built, and the count stage is chained to the
        // image animation, not to this set.
        imageGifAnimate();
        final AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator mInnerLayoutAnimator = ObjectAnimator.ofFloat(mRelaInner, "translationX", -giftWidth, 0);
        // The counter travels from just off the left edge to xDes plus the gift width plus 5 dp.
        // With the numbers above, it ends at 244 + 80 + 10 = 334 px.
        ObjectAnimator mGiftCountObjectAnimator = ObjectAnimator.ofFloat(mGiftNumView, "translationX", -tvCountWidth, xDes + giftWidth + DisplayUtil.dp2px(5));
        animatorSet.setDuration(800);
        animatorSet.play(mInnerLayoutAnimator).with(mGiftCountObjectAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {   //动画完毕显示GiftNumView
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Makes the count visible only after the slide has finished, since reset leaves it
                // INVISIBLE.
                mGiftNumView.setVisibility(VISIBLE);
                animatorSet.removeAllListeners();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Because giftOuterView is this view, the notice becomes visible as the slide
                // begins.
                giftOuterView.setVisibility(VISIBLE);
            }
        });
        animatorSet.start();
    }

    /**
     * Same setup as startAnimate, but with 25 dp of padding in xDes and 1000 ms timings. The gift
     * image only starts moving after this set ends, so the image entrance and the count follow the
     * layout one after the other.
     */
    public void startAnimHorizontal(int giftCount) {
        isRunning = true;
        setTranslationX(0);
        int tvSenderWidth = UiUtil.getMeasureWidth(tvSender);
        int tvSendWhatWidth = UiUtil.getMeasureWidth(tvSendWhat);
        int img_headWidth = DisplayUtil.dp2px(22);
        xDes = 0;
        if (tvSenderWidth > tvSendWhatWidth) {
            xDes = tvSenderWidth + img_headWidth + DisplayUtil.dp2px(25);
        } else {
            xDes = UiUtil.getMeasureWidth(tvSendWhat) + img_headWidth + DisplayUtil.dp2px(25);
        }
        mGiftCount = giftCount;
        // giftWidth is set again here so that both the slide distance and reset use 40 dp on this
        // path.
        giftWidth = DisplayUtil.dp2px(40);
        tvCountWidth = UiUtil.getMeasureWidth(mGiftNumView);
        mGiftNumView.setTranslationY(-DisplayUtil.dp2px(5));
        final AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator mInnerLayoutAnimator = ObjectAnimator.ofFloat(mRelaInner, "translationX", -giftWidth, 0);
        ObjectAnimator mGiftCountObjectAnimator = ObjectAnimator.ofFloat(mGiftNumView, "translationX", -tvCountWidth, xDes + giftWidth + DisplayUtil.dp2px(5));
        animatorSet.setDuration(1000);
        animatorSet.play(mInnerLayoutAnimator).with(mGiftCountObjectAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {   //动画完毕开始礼物图片横向动画
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mGiftNumView.setVisibility(VISIBLE);
                animatorSet.removeAllListeners();
                imageGifAnimateHorizontal(true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                giftOuterView.setVisibility(VISIBLE);
            }
        });
        animatorSet.start();
    }



    //BigGiftView 移动到第二位置
    public void animateToSecPos() {
        if (isRunning) {
            int w = UiUtil.getMeasureWidth(this);
            // Slides the whole view from its own measured width to a fixed 230 dp offset over 800
            // ms. startAnimate and startAnimHorizontal set this offset back to 0.
            final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "translationX", w, DisplayUtil.dp2px(230));
            objectAnimator.setDuration(800);
            objectAnimator.start();
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    objectAnimator.removeAllListeners();
                }
            });
        }
    }

    public void setOnBigGiftAnimationListener(OnBigGiftAnimationListener l) {
        mOnBigGiftAnimationListener = l;
    }


    private void imageGifAnimate() {
        mImgGift.setVisibility(VISIBLE);
        // The measured width is stored so that reset can place the image back just off the left
        // edge.
        giftImageWidth = UiUtil.getMeasureWidth(mImgGift);
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mImgGift, "translationX", -giftImageWidth, xDes);   //礼物图片进场
        objectAnimator.setDuration(800);
        objectAnimator.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {   //进场完 开始计数动画
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The count stage begins only once the image has arrived.
                handGif();
                objectAnimator.removeAllListeners();
            }
        });
    }

    //横向动画
    private void imageGifAnimateHorizontal(boolean isHorizontal) {
        mImgGift.setVisibility(VISIBLE);
        giftImageWidth = UiUtil.getMeasureWidth(mImgGift);
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mImgGift, "translationX", -giftImageWidth, xDes);   //礼物图片进场
        objectAnimator.setDuration(1000);
        objectAnimator.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {   //进场完 开始计数动画
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The horizontal path reports itself ready through isPrepared at this point, just
                // before the count starts.
                prepared = true;
                objectAnimator.removeAllListeners();
                handGifHorizontal();
            }
        });
    }


    /**
     * Counts from 1 up to the gift count over 5000 ms while the text scales 1, 2, 1 over the same
     * span, so it is largest at 2500 ms. If the count is 1, the text stays at "1" and only the
     * scaling is visible.
     */
    private void handGif() {  //礼物计数器动画 - 完成后延时移动动画
        final AnimatorSet animatorSetBigGift = new AnimatorSet();
        final ValueAnimator valueAnimGiftCount = ValueAnimator.ofInt(1, getGiftCount());
        valueAnimGiftCount.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mTvGifCount.setText(animation.getAnimatedValue() + "");
            }
        });
        final ValueAnimator valueAnimTextScale = ValueAnimator.ofObject(new FloatEvaluator(), 1.0f, 2.0f, 1.0f);
        valueAnimTextScale.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mTvGifCount.setPivotX(0);
                // The pivot is the left edge at two thirds of the height, worked out in integer
                // math: a 30 px tall label pivots at 20 px. Text therefore grows to the right and
                // upward from near its baseline.
                mTvGifCount.setPivotY(mTvGifCount.getHeight() * 2 / 3);
                mTvGifCount.setScaleX(value);
                mTvGifCount.setScaleY(value);
            }
        });
        animatorSetBigGift.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // All listeners are removed before the delayed leave is posted, so later updates
                // cannot overwrite the count text.
                valueAnimGiftCount.removeAllUpdateListeners();
                valueAnimGiftCount.removeAllListeners();
                valueAnimTextScale.removeAllUpdateListeners();
                valueAnimTextScale.removeAllListeners();
                animatorSetBigGift.removeAllListeners();
                // The final count stays on screen for 1000 ms, then the upward leave runs.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {   //停留1s后 bigGiftView向上离场
                        animateLeave();
                        BigGiftView.this.removeCallbacks(this);
                    }
                }, 1000);
            }
        });
        animatorSetBigGift.play(valueAnimGiftCount).with(valueAnimTextScale);
        animatorSetBigGift.setDuration(5000);
        animatorSetBigGift.start();
    }

    /**
     * Counts the same way as handGif, but after the one second pause it fades out in place instead
     * of moving upward.
     */
    private void handGifHorizontal() {  //礼物计数器动画 - 完成后延时淡出
        final AnimatorSet animatorSetBigGift = new AnimatorSet();
        final ValueAnimator valueAnimGiftCount = ValueAnimator.ofInt(1, getGiftCount());
        valueAnimGiftCount.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mTvGifCount.setText(animation.getAnimatedValue() + "");
            }
        });
        final ValueAnimator valueAnimTextScale = ValueAnimator.ofObject(new FloatEvaluator(), 1.0f, 2.0f, 1.0f);
        valueAnimTextScale.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mTvGifCount.setPivotX(0);
                mTvGifCount.setPivotY(mTvGifCount.getHeight() * 2 / 3);
                mTvGifCount.setScaleX(value);
                mTvGifCount.setScaleY(value);
            }
        });
        animatorSetBigGift.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animatorSetBigGift.removeAllListeners();
                valueAnimGiftCount.removeAllUpdateListeners();
                valueAnimGiftCount.removeAllListeners();
                valueAnimTextScale.removeAllUpdateListeners();
                valueAnimTextScale.removeAllListeners();
                postDelayed(new Runnable() {
                    @Override
                    public void run() {   //停留1s后 bigGiftView淡出
                        alphaLeave();
                        BigGiftView.this.removeCallbacks(this);
                    }
                }, 1000);
            }
        });
        animatorSetBigGift.play(valueAnimGiftCount).with(valueAnimTextScale);
        animatorSetBigGift.setDuration(5000);
        animatorSetBigGift.start();
    }


    /**
     * Fades this view over 1000 ms. At the end it calls reset, which puts alpha back to 1 and
     * hides the notice, then passes whichPos to the listener, if one is set.
     */
    private void alphaLeave() {    //BigGiftView 透明至离开
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
        objectAnimator.setDuration(1000);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                reset();
                isRunning = false;
                if (mOnBigGiftAnimationListener != null) {
                    mOnBigGiftAnimationListener.onAnimationFinished(getWhichPos());
                }
                objectAnimator.removeAllListeners();
            }
        });
        objectAnimator.start();

    }

    /**
     * Moves the view up 300 px while fading it out over 1000 ms. At the end it calls release and
     * reset, clears isRunning and tells the listener which slot is now free.
     */
    private void animateLeave() {    //离场动画: 上移并淡出
        final AnimatorSet animatorSet = new AnimatorSet();
        final ObjectAnimator transalteAnimator = ObjectAnimator.ofFloat(this, "translationY", 0, -300);
        final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
        animatorSet.play(transalteAnimator).with(alphaAnimator);
        animatorSet.setDuration(1000);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {   //离场完毕: 回到初始状态并通知监听
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                release();
                animatorSet.removeAllListeners();
                // reset is needed here because it puts translationY back to 0 and alpha back to 1,
                // undoing this leave before the view is used again.
                reset();
                isRunning = false;
                if (mOnBigGiftAnimationListener != null) {
                    mOnBigGiftAnimationListener.onAnimationFinished(getWhichPos());
                }
            }
        });
    }


    public boolean isRunning() {
        return isRunning;
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Puts every child back at its pre-entrance offset, using the widths stored by the last start
     * call. Before any start call, the image and number offsets are 0.
     */
    public void reset() {
        // 數據源 和 自身屬性
        isRunning = false;
        prepared = false;
        mTvGifCount.setText("1");
        // 動畫view
        mImgGift.setVisibility(INVISIBLE);
        giftOuterView.setVisibility(INVISIBLE);
        // 數字view
        setAlpha(1.0f);
        mGiftNumView.setVisibility(INVISIBLE);
        // 動畫屬性
        mRelaInner.setTranslationX(-giftWidth);
        mImgGift.setTranslationX(-giftImageWidth);
        mGiftNumView.setTranslationX(-tvCountWidth);
        setTranslationY(0);
    }

    /**
     * Calls clearAnimation on the gift image, the number view, the count text, the inflated root
     * and this view; the root and this view are the same object.
     */
    public void release() {
        mImgGift.clearAnimation();
        mGiftNumView.clearAnimation();
        mTvGifCount.clearAnimation();
        giftOuterView.clearAnimation();
        clearAnimation();
    }

    /**
     * Called once at the end of either leave animation with the slot number from getWhichPos,
     * after reset has run.
     */
    public interface OnBigGiftAnimationListener {
        void onAnimationFinished(int pos);
    }
}
