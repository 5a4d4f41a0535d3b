/*
 * Plays a card-reveal animation in stages that animator listeners chain together. startAnim runs a
 * 2500 ms fade-and-shrink of the card back. Its end listener starts a loop in which
 * cardOpenAnimator and cardCloseAnimator each turn one face through scaleX and restart each other,
 * while two 4300 ms height pulses run alongside. After enough flips the container is shrunk to
 * card size, and flash plays a frame animation plus a highlight sweep. A 7000 ms delayed task then
 * resets the views, hides the layout and notifies the listener; all stages share the released and
 * finish flags, and release cancels every stage.
 */
package cn.peltevan.gacha.gululive.view.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.view.interfaces.ISuperGiftAnimListener;

/**
 * All five bound views must exist in live_card_anim, because init inflates that layout and binds
 * them before initAnim reads any of them.
 */
public class CardReverseLayout extends RelativeLayout {

    @BindView(R.id.imageviewLight)
    ImageView imageviewLight;
    @BindView(R.id.imageviewCard)
    ImageView imageviewCard;
    @BindView(R.id.relaCardContainer)
    FrameLayout relaCardContainer;
    @BindView(R.id.imageviewCardReverse)
    ImageView imageviewCardReverse;
    @BindView(R.id.imageHeightLight)
    ImageView imageHeightLight;

    /**
     * startScale and endScale are only shifted by initClose and initOpen and written to the log;
     * none of the animators read them.
     */
    int startScale = 0;
    int endScale = -1;
    /**
     * Set to 216 dp in pixels by initheightLight; reset uses it to park the highlight strip one
     * card width to the left again.
     */
    private int cardWidth;
    private AnimatorSet animatorSet;
    private ObjectAnimator animY;
    private ObjectAnimator animX;
    private ValueAnimator alphaAnimator;
    Context context;
    private ValueAnimator cardCloseAnimator;
    private ValueAnimator cardOpenAnimator;
    private ObjectAnimator reveserScaleY;
    private ObjectAnimator cardScaleY;
    private ISuperGiftAnimListener iCardAnimListener;
    /**
     * True when no run is in progress. startAnim sets it false; the 7000 ms tail in flash or
     * release sets it back to true.
     */
    private boolean finish = true;
    /**
     * Checked first in every chained end listener, because cancel() on an animator still delivers
     * onAnimationEnd; without the check, release would start the next stage instead of stopping.
     */
    private boolean released;
    /**
     * Kept so that release can remove the pending 7000 ms end task, and then the listener is not
     * told that a cancelled run ended.
     */
    private Runnable flashEndRunnable;

    private AnimatorSet heightLightAnimatorSet;
    private ObjectAnimator heightLightX;
    private ObjectAnimator heightLightY;


    public CardReverseLayout(Context context) {
        super(context);
        init(context);
    }

    public CardReverseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardReverseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        // Attaching to this view makes the returned root this view itself, so ButterKnife.bind
        // resolves the ids among this layout's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.live_card_anim, this, true);
        ButterKnife.bind(this, view);
        LogUtil.d("--23322--111-111--cardReverseLayout init ");
        initAnim();
    }

    public void setiCardAnimListener(ISuperGiftAnimListener iCardAnimListener) {
        this.iCardAnimListener = iCardAnimListener;
    }

    public void initAnim() {
        if (this.animY == null) {
            this.animY = ObjectAnimator.ofFloat(imageviewCardReverse, "scaleY", 1.5f, 1.0f);
        }
        if (this.animX == null) {
            this.animX = ObjectAnimator.ofFloat(imageviewCardReverse, "scaleX", 1.5f, 1.0f);
        }
        if (this.alphaAnimator == null) {
            alphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        }

        this.alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                imageviewCardReverse.setAlpha((float) animation.getAnimatedValue());
            }
        });


        if (this.animatorSet == null) {
            animatorSet = new AnimatorSet();
        }


        // Alpha 0 to 1 and scale 1.5 to 1.0 on both axes run together over 2500 ms, so the card
        // back fades in while shrinking to its normal size.
        animatorSet.play(this.alphaAnimator).with(this.animX).with(this.animY);
        animatorSet.setDuration(2500);
        animatorSet.setInterpolator(new LinearInterpolator());

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                LogUtil.d("------------------------------2------2222222----------------onAnimset end");
                if (released) {
                    return;
                }
                // The first flip and both 4300 ms pulses start at the same moment; 17 flips of 250
                // ms take 4250 ms, so the pulses end at about the same time as the flips.
                cardOpenAnimator.start();
                reveserScaleY.start();
                cardScaleY.start();
            }


            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                LogUtil.d("11111111111111111111111111111111111111-------------------------------first animtorSet onAnimationStart---");
                // The whole layout becomes visible only when the intro actually starts, with the
                // back shown and the face hidden, so that the first flip opens from the back.
                setVisibility(VISIBLE);
                imageviewCardReverse.setVisibility(VISIBLE);
                imageviewCard.setVisibility(INVISIBLE);
            }
        });


        // cardOpenAnimator serves as the marker that these four builders already ran, so later
        // calls of initAnim do not recreate the flip, pulse and highlight animators.
        if (cardOpenAnimator == null) {
            initClose();
            initOpen();
            initReverseScale();
            initheightLight();
        }


    }

    int animCount;

    /**
     * Undoes what the end of a run changed: the highlight goes back off the left edge, the light
     * view is hidden, the flip counter restarts at 0, and the container, shrunk to 216 x 277 dp
     * before the flash, fills this layout again.
     */
    public void reset() {
        LogUtil.d("2345--1122222222222222221#####111-222222--reset setImageDrawable---");
        imageHeightLight.setTranslationX(-cardWidth);
        imageviewLight.setVisibility(INVISIBLE);
        animCount = 0;
        ViewGroup.LayoutParams layoutParams = relaCardContainer.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        relaCardContainer.setLayoutParams(layoutParams);


    }

    /**
     * The strip starts one card width left of its place and sweeps to one card width right,
     * crossing 2 x 216 dp in 300 ms after a 2000 ms delay.
     */
    public void initheightLight() {
        cardWidth = DisplayUtil.dp2px(216);
        int cardHeight = DisplayUtil.dp2px(277);

        imageHeightLight.setTranslationX(-cardWidth);
        if (heightLightX == null) {
            heightLightX = ObjectAnimator.ofFloat(imageHeightLight, "translationX", -cardWidth, cardWidth);
        }

        heightLightX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                imageHeightLight.setVisibility(VISIBLE);
            }
        });

        if (heightLightY == null) {
            heightLightY = ObjectAnimator.ofFloat(imageHeightLight, "translationY", 0, cardHeight);
        }

        if (heightLightAnimatorSet == null) {
            heightLightAnimatorSet = new AnimatorSet();
        }

        heightLightAnimatorSet.setStartDelay(2000);
        heightLightAnimatorSet.setDuration(300);
        heightLightAnimatorSet.setInterpolator(new LinearInterpolator());
        heightLightAnimatorSet.play(heightLightX);
        heightLightAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hidden again when the sweep ends, and also when release cancels it, since
                // cancelling still reaches this end listener.
                imageHeightLight.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });


    }

    /**
     * Requires imageviewLight's background to be an AnimationDrawable, because the cast fails
     * otherwise. The frames and the highlight start now. After 7000 ms the end task stops the
     * frames, marks the run finished, resets, hides this layout and calls onSuperGiftAnimEnd, the
     * only place the listener is ever called.
     */
    private void flash() {
        final AnimationDrawable animationDrawable = (AnimationDrawable) imageviewLight.getBackground();
        animationDrawable.start();
        heightLightAnimatorSet.start();
        flashEndRunnable = new Runnable() {
            @Override
            public void run() {
                animationDrawable.stop();
                finish = true;
                LogUtil.d("@@@@@@@@@@@@@@@@@@@elaCardContainer post delay 7 is here ");
                reset();
                setVisibility(INVISIBLE);
                if (iCardAnimListener != null) {
                    iCardAnimListener.onSuperGiftAnimEnd();
                }
            }
        };
        // Posted on the container, and release removes it through that same view.
        relaCardContainer.postDelayed(flashEndRunnable, 7000);
    }


    public boolean isFinish() {
        return finish;
    }

    /**
     * Clears released so the chained listeners proceed again. animCount is not cleared here; it
     * relies on the previous reset or release having set it to 0. If the set is not running by the
     * next pass of the main-thread queue, it is started a second time.
     */
    public void startAnim() {
        finish = false;
        released = false;
        LogUtil.d("-----222-startAnim --");


        animatorSet.start();
        post(new Runnable() {
            @Override
            public void run() {
                if (!animatorSet.isStarted()) {
                    animatorSet.start();
                }
            }
        });

    }


    /**
     * Every stage is cancelled. Because released is set first, their end listeners return before
     * starting the next stage. Unlike the normal end, this does not call reset, hide the layout or
     * notify the listener.
     */
    public void release() {
        animCount = 0;
        released = true;
        finish = true;
        animatorSet.cancel();
        cardOpenAnimator.cancel();
        cardCloseAnimator.cancel();
        reveserScaleY.cancel();
        cardScaleY.cancel();
        heightLightAnimatorSet.cancel();
        relaCardContainer.removeCallbacks(flashEndRunnable);
        clearAnim(relaCardContainer);
    }

    /**
     * View.clearAnimation only affects view animations set with startAnimation; the property
     * animators are stopped by the cancel calls in release.
     */
    public void clearAnim(View... views) {
        for (View v : views) {
            v.clearAnimation();
        }

    }


    /**
     * Both faces pulse in height from 1.0 up to 1.2 and back over 4300 ms with linear timing. The
     * animators are created once, and the duration is reapplied on each call.
     */
    public void initReverseScale() {


        if (reveserScaleY == null) {
            reveserScaleY = ObjectAnimator.ofFloat(imageviewCardReverse, "scaleY", 1.0f, 1.05f, 1.1f, 1.2f, 1.1f, 1.05f, 1f);
            cardScaleY = ObjectAnimator.ofFloat(imageviewCard, "scaleY", 1.0f, 1.05f, 1.1f, 1.2f, 1.1f, 1.05f, 1f);
            cardScaleY.setInterpolator(new LinearInterpolator());
            reveserScaleY.setInterpolator(new LinearInterpolator());
        }

        reveserScaleY.setDuration(4300);
        cardScaleY.setDuration(4300);


    }

    /**
     * cardOpenAnimator drives the back's scaleX from -1 through 0 to 1 in 250 ms, so the mirrored
     * back turns edge-on and then faces forward. Its end listener swaps to the face and then
     * starts either the close flip or the flash.
     */
    public void initOpen() {

        startScale += 1;
        endScale += 1;

        LogUtil.d("--initOpen--startScale is " + startScale + "  endScale is " + endScale);
        cardOpenAnimator = ValueAnimator.ofFloat(-1f, 1f);

        cardOpenAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                imageviewCardReverse.setScaleX((Float) animation.getAnimatedValue());
                LogUtil.d("-----imageViewCardReverse width is " + imageviewCardReverse.getWidth());
                LogUtil.d("----cardOpenAnimator update--value is " + animation.getAnimatedValue());
            }
        });

        cardOpenAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (released) {
                    return;
                }
                // The previous close left the face at scaleX -1, so it is set back to 1 before
                // being shown.
                imageviewCard.setScaleX(1.0f);
                imageviewCardReverse.setVisibility(View.INVISIBLE);
                imageviewCard.setVisibility(VISIBLE);

                // Each open and close start adds 1, so opens land on odd counts. The first open to
                // end above 15 is the ninth, at 17, after eight closes.
                LogUtil.d("------cardOpenAnim onAnimationEnd animCount is " + animCount);
                // keep flipping open/close until enough flips have run, then show the lit card
                if (animCount > 15) {
                    // The container takes the fixed card size of 216 x 277 dp, the same width the
                    // highlight sweep uses, before the light is shown; reset restores
                    // MATCH_PARENT.
                    ViewGroup.LayoutParams layoutParams = relaCardContainer.getLayoutParams();
                    layoutParams.width = DisplayUtil.dp2px(216);
                    layoutParams.height = DisplayUtil.dp2px(277);
                    relaCardContainer.setLayoutParams(layoutParams);

                    imageviewLight.setVisibility(View.VISIBLE);
                    flash();
                } else {
                    cardCloseAnimator.start();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                LogUtil.d("----cardOpenAnimator start--");
                imageviewCardReverse.setVisibility(View.VISIBLE);
                // Counted at start, not at end, so the value checked when this flip ends already
                // includes it.
                animCount++;
            }
        });

        cardOpenAnimator.setDuration(250);
    }

    /**
     * cardCloseAnimator turns the face's scaleX from 1 to -1 in 250 ms. It then hands back to the
     * back and restarts the open flip, which closes the loop. Only the open flip's end listener
     * starts it.
     */
    public void initClose() {


        startScale -= 1;
        endScale -= 1;
        cardCloseAnimator = ValueAnimator.ofFloat(1f, -1f);
        LogUtil.d("---initClose startScale is " + startScale + " endScale is " + endScale);
        cardCloseAnimator.setDuration(250);
        cardCloseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (released) {
                    return;
                }
                imageviewCardReverse.setVisibility(View.VISIBLE);
                imageviewCard.setVisibility(View.INVISIBLE);
                cardOpenAnimator.start();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animCount++;
            }
        });
        cardCloseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                imageviewCard.setScaleX((Float) animation.getAnimatedValue());


                LogUtil.d("---------cardCloseAnimator onAnimUpdate value is " + animation.getAnimatedValue());
            }
        });
    }
}
