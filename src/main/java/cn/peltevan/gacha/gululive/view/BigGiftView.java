/*
 * Animates a gift banner: an avatar, two text lines, a gift image and a count badge slide in, the
 * count ticks up while it pulses, then the banner leaves and the registered listener is told which
 * slot it held. There are two chains, and each step starts the next from its end listener.
 * startAnimate runs the layout and badge slide, then the image slide, then a five-second count,
 * then a float-up fade. startAnimHorizontal runs the same steps but sets prepared once the image
 * arrives and ends with a plain fade. xDes and the measured widths are shared fields, so reset can
 * return every piece to the offset its animators start from.
 */
package cn.peltevan.gacha.gululive.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.UiUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.common.ui.widget.CircleImageView;

public class BigGiftView extends RelativeLayout {
    private Context mContext;
    CircleImageView img_head;
    private TextView tvSender, tvSendWhat;
    private View giftOuterView;
    private RelativeLayout mRelaInner;
    ImageView mImgGift;
    /**
     * Horizontal end offset of the gift image, computed at each start from the wider of the two
     * text lines; the badge's end offset is built on it too.
     */
    private int xDes;
    int giftWidth;  //left view width
    private int giftImageWidth; //left imageView width
    private int tvCountWidth; //right view tvCount width
    View mGiftNumView; // right view
    TextView mTvGifCount; //right view tv_count 25X
    /**
     * Target value of the count-up, stored by either start method and read back through
     * getGiftCount.
     */
    int mGiftCount;
    int whichPos = 2;  //whichPosition show this view which have third position;

    public void setWhichPos(int whichPos) {
        this.whichPos = whichPos;
    }

    public int getWhichPos() {
        return whichPos;
    }

    public int getGiftCount() {
        return mGiftCount;
    }

    /**
     * isRunning is true from a start call until a leave animation ends or reset runs; prepared is
     * set only by the horizontal chain, once the gift image has arrived.
     */
    boolean isRunning, prepared;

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

    private void init(Context context) {
        mContext = context.getApplicationContext();
        // Inflating with attachToRoot true returns the root, so giftOuterView is this view itself
        // and its visibility covers the whole banner.
        giftOuterView = LayoutInflater.from(context).inflate(R.layout.gift_layout, this, true);
        mImgGift = (ImageView) giftOuterView.findViewById(R.id.imageGift);
        mRelaInner= (RelativeLayout) giftOuterView.findViewById(R.id.layout_gift);
        tvSender = (TextView) giftOuterView.findViewById(R.id.tvSender);
        tvSendWhat = (TextView) giftOuterView.findViewById(R.id.tv_sendWhat);
        img_head = (CircleImageView) findViewById(R.id.img_head);
        // 40dp is both the distance the inner layout slides in from and part of the badge's end
        // offset.
        giftWidth = DisplayUtil.dp2px(40);
        mGiftNumView = giftOuterView.findViewById(R.id.tv_num_view);
        mTvGifCount = (TextView) giftOuterView.findViewById(R.id.tv_gift_count);
        // The count text gets a typeface loaded from a bundled asset font each time a view is
        // constructed.
        mTvGifCount.setTypeface(Typeface.createFromAsset(getResources().getAssets(),"ARLRDBD_0.TTF"));
    }

    public void setSenderName(String name){
        tvSender.setText(name);
    }

    public void setSendWhat(String sendWhat){
        tvSendWhat.setText(sendWhat);
    }

    /**
     * A null or empty url leaves whatever avatar is already shown.
     */
    public void setSendHead(String url){
        if(!TextUtils.isEmpty(url)){
            AliImage.load(url).into(img_head);
        }
    }

    /**
     * Text and avatar should be set before this call, because the widths of both text views are
     * measured here to place the gift image and badge.
     */
    public void startAnimate(int giftCount) {
        isRunning = true;
        // Clears any offset left by animateToSecPos so each run starts from the view's laid-out
        // position.
        setTranslationX(0);
        int tvSenderWidth= UiUtil.getMeasureWidth(tvSender);
        int tvSendWhatWidth=UiUtil.getMeasureWidth(tvSendWhat);
        int img_headWidth=DisplayUtil.dp2px(22);
        xDes = 0;
        if(tvSenderWidth>tvSendWhatWidth){
            xDes = img_headWidth+tvSenderWidth+DisplayUtil.dp2px(25);
        }else{
            xDes = img_headWidth+tvSendWhatWidth+DisplayUtil.dp2px(25);
        }
        mGiftCount = giftCount;
        tvCountWidth = UiUtil.getMeasureWidth(mGiftNumView);
        // Lifts the badge 5dp and parks it one badge width to the left, matching the animator's
        // start value so it does not jump.
        mGiftNumView.setTranslationY(-DisplayUtil.dp2px(5));
        mGiftNumView.setTranslationX(-tvCountWidth);
        final AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator mInnerLayoutAnimator = ObjectAnimator.ofFloat(mRelaInner,"translationX",-giftWidth,0);
        // With the example above and a 40dp (80px) gift width, the badge ends at 194 + 80 + 10 =
        // 284px, to the right of where the gift image will stop.
        ObjectAnimator mGiftCountObjectAnimator = ObjectAnimator.ofFloat(mGiftNumView, "translationX", -tvCountWidth,xDes+giftWidth+DisplayUtil.dp2px(5));
        animatorSet.setDuration(1000);
        animatorSet.play(mInnerLayoutAnimator).with(mGiftCountObjectAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Drops this listener before chaining so the finished set holds no reference to
                // it.
                animatorSet.removeAllListeners();
                imageGifAnimate();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // reset leaves the banner INVISIBLE, so it is shown only once the slide actually
                // begins.
                giftOuterView.setVisibility(VISIBLE);
            }
        });
        animatorSet.start();

    }


    /**
     * Same entry slide as startAnimate, but the chain sets prepared, makes the badge visible
     * explicitly and ends with alphaLeave instead of the float-up exit.
     */
    public void startAnimHorizontal(int giftCount) {
        isRunning = true;
        setTranslationX(0);
        int tvSenderWidth= UiUtil.getMeasureWidth(tvSender);
        int tvSendWhatWidth=UiUtil.getMeasureWidth(tvSendWhat);
        int img_headWidth=DisplayUtil.dp2px(22);
        xDes = 0;
        if(tvSenderWidth>tvSendWhatWidth){
            xDes = img_headWidth+tvSenderWidth+DisplayUtil.dp2px(25);
        }else{
            xDes = img_headWidth+UiUtil.getMeasureWidth(tvSendWhat)+DisplayUtil.dp2px(25);
        }
        mGiftCount = giftCount;
        // Reassigns the same 40dp that init uses, so reset and the badge offset agree.
        giftWidth=DisplayUtil.dp2px(40);
        tvCountWidth = UiUtil.getMeasureWidth(mGiftNumView);
        mGiftNumView.setTranslationY(-DisplayUtil.dp2px(5));
        final AnimatorSet animatorSet = new AnimatorSet();
        final ObjectAnimator mInnerLayoutAnimator = ObjectAnimator.ofFloat(mRelaInner,"translationX", -giftWidth, 0);
        final ObjectAnimator mGiftCountObjectAnimator = ObjectAnimator.ofFloat(mGiftNumView, "translationX", -tvCountWidth, xDes+giftWidth+DisplayUtil.dp2px(5));
        animatorSet.setDuration(1000);
        animatorSet.play(mInnerLayoutAnimator).with(mGiftCountObjectAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The badge is forced visible here before the image slide starts.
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

    /**
     * Ignored unless a chain is running. It slides the whole banner from its own measured width to
     * 230dp over 800ms, and the next start call sets translationX back to 0.
     */
    public void animateToSecPos() {
        if (!isRunning) return;
        int viewWidth = UiUtil.getMeasureWidth(this);
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "translationX", viewWidth, DisplayUtil.dp2px(230));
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

    /**
     * Optional; both leave paths check it for null before reporting the finished slot.
     */
    OnBigGiftAnimationListener mOnBigGiftAnimationListener;

    public void setOnBigGiftAnimationListener(OnBigGiftAnimationListener mOnBigGiftAnimationListener) {
        this.mOnBigGiftAnimationListener = mOnBigGiftAnimationListener;
    }

    /**
     * Shows the gift image, measures it, and slides it from one image width to the left over to
     * xDes in one second, then hands off to handGif.
     */
    private void imageGifAnimate() {
        mImgGift.setVisibility(VISIBLE);
        giftImageWidth = UiUtil.getMeasureWidth(mImgGift);
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mImgGift, "translationX", -giftImageWidth, xDes);
        objectAnimator.setDuration(1000);
        objectAnimator.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                handGif();
                objectAnimator.removeAllListeners();
            }
        });
    }


    /**
     * Same slide as imageGifAnimate, but its end marks the view prepared before the count phase
     * starts.
     */
    private void imageGifAnimateHorizontal(final boolean isHorizontal) {
        mImgGift.setVisibility(VISIBLE);
        giftImageWidth = UiUtil.getMeasureWidth(mImgGift);
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mImgGift, "translationX", -giftImageWidth, xDes);
        objectAnimator.setDuration(1000);
        objectAnimator.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                prepared = true;
                objectAnimator.removeAllListeners();
                handGifHorizontal();
            }
        });
    }


    /**
     * Runs the count-up and the text pulse together for five seconds, holds for one second, then
     * calls animateLeave. Total run for startAnimate is about 1 + 1 + 5 + 1 + 1 = 9 seconds.
     */
    private void handGif() {
        final AnimatorSet animatorSetBigGift = new AnimatorSet();
        // For a count of 25 the text steps through 1 to 25 across the five seconds; a count of 1
        // stays at 1.
        ValueAnimator valueAnimGiftCount = ValueAnimator.ofInt(1, getGiftCount());
        valueAnimGiftCount.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mTvGifCount.setText("" + animation.getAnimatedValue());
            }
        });
        final ValueAnimator valueAnimTextScale = ValueAnimator.ofObject(new FloatEvaluator(), 1.0f, 2f, 1.0f);
        valueAnimTextScale.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();  // value :1-->2-->1
                // Pivot at the left edge and two thirds down, so the number grows rightward and
                // upward from its baseline area rather than from its centre.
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
                // Clears every listener on the three animators so none stays referenced after the
                // set ends.
                valueAnimGiftCount.removeAllUpdateListeners();
                valueAnimGiftCount.removeAllListeners();
                valueAnimTextScale.removeAllUpdateListeners();
                valueAnimTextScale.removeAllListeners();
                animatorSetBigGift.removeAllListeners();
                // Keeps the final count on screen for one second before the exit starts.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animateLeave();
                        removeCallbacks(this);
                    }
                }, 1000);
            }
        });
        animatorSetBigGift.play(valueAnimGiftCount).with(valueAnimTextScale);
        animatorSetBigGift.setDuration(5000);
        animatorSetBigGift.start();
    }

    /**
     * Same count-up and pulse as handGif, but after the one-second hold it fades out through
     * alphaLeave.
     */
    private void handGifHorizontal() {
        final AnimatorSet animatorSetBigGift = new AnimatorSet();
        ValueAnimator valueAnimGiftCount = ValueAnimator.ofInt(1, getGiftCount());
        valueAnimGiftCount.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mTvGifCount.setText("" + animation.getAnimatedValue());
            }
        });
        final ValueAnimator valueAnimTextScale = ValueAnimator.ofObject(new FloatEvaluator(), 1.0f, 2f, 1.0f);
        valueAnimTextScale.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();  // value :1-->2-->1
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
                    public void run() {
                        alphaLeave();
                        removeCallbacks(this);
                    }
                }, 1000);
            }
        });
        animatorSetBigGift.play(valueAnimGiftCount).with(valueAnimTextScale);
        animatorSetBigGift.setDuration(5000);
        animatorSetBigGift.start();
    }


    /**
     * Fades the banner over one second, then reset restores alpha to 1 and hides the parts so the
     * view can be reused. The listener then gets whichPos.
     */
    private void alphaLeave() {
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0f);
        objectAnimator.setDuration(1000);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                BigGiftView.this.reset();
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
     * Moves the banner up while fading it over one second. On end it clears view animations,
     * resets, marks the view idle and reports its slot.
     */
    private void animateLeave() {
        final AnimatorSet animatorSet = new AnimatorSet();
        // -300 is in raw pixels, so the rise distance varies with screen density.
        final ObjectAnimator transalteAnimator = ObjectAnimator.ofFloat(this, "translationY", 0, -300);
        final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        animatorSet.play(transalteAnimator).with(alphaAnimator);
        animatorSet.setDuration(1000);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                release();
                animatorSet.removeAllListeners();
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
     * Puts each animated part back at the start value of its animator, using the widths measured
     * in the last run; before any run those widths are 0. It also undoes the alpha and
     * translationY left by the leave animations.
     */
    public void reset() {
        isRunning = prepared = false;
        mTvGifCount.setText("1");
        mImgGift.setVisibility(INVISIBLE);
        giftOuterView.setVisibility(INVISIBLE);
        setAlpha(1);
        mRelaInner.setTranslationX(-giftWidth);
        mImgGift.setTranslationX(-giftImageWidth);
        mGiftNumView.setTranslationX(-tvCountWidth);
        setTranslationY(0);
    }

    /**
     * Calls clearAnimation on each part, which stops view animations set through
     * View.startAnimation.
     */
    public void release() {
        mImgGift.clearAnimation();
        mGiftNumView.clearAnimation();
        mTvGifCount.clearAnimation();
        giftOuterView.clearAnimation();
        this.clearAnimation();
    }


    /**
     * Receives the slot given by setWhichPos (default 2), so the caller knows which banner
     * position is free.
     */
    public interface OnBigGiftAnimationListener {
        void onAnimationFinished(int position);
    }

}
