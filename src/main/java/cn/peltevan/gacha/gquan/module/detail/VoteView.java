/*
 * Plays a short vote animation in a RelativeLayout built from widget_vote_anim. mUfo drops in, a
 * shine fades in, three icons float up and fade one after another, mUfo bobs, the shine fades out
 * and mUfo flies off. Each step is its own animator, and its end starts the next step; for the
 * floating icons it is their half-way point that does so. The five ImageView fields are shared by
 * every step, and initShows() returns them to rest before and after each run.
 */
package cn.peltevan.gacha.gquan.module.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.peltevan.gacha.R;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

public class VoteView extends RelativeLayout {

    public VoteView(Context context) {
        super(context);
        init(context);
    }

    public VoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VoteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    ImageView mVoteIcon;
    ImageView mVoteShine;
    ImageView mUfo;
    ImageView mIconFly1;
    ImageView mIconFly2;

    /**
     * Each constructor ends here, and the order matters: the layout must be inflated before
     * findView() looks up its ids, and findView() must fill the fields before initShows() uses
     * them.
     */
    private void init(Context context) {
        inflate(context, R.layout.widget_vote_anim, this);
        findView();
        initShows();
    }
    private void findView(){
        mVoteIcon = (ImageView) findViewById(R.id.mVoteIcon );
        mVoteShine = (ImageView) findViewById(R.id.mVoteShine);
        mUfo = (ImageView) findViewById(R.id.mUfo);
        mIconFly1 = (ImageView) findViewById(R.id.mIconFly1);
        mIconFly2 = (ImageView) findViewById(R.id.mIconFly2);
    }

    /**
     * Rest state: only mVoteIcon is shown, in its own place and fully opaque. The other four views
     * are hidden and the flying icons are moved back, but their alpha is left for the animators to
     * set.
     */
    private void initShows(){
        mVoteIcon.setTranslationY(0);
        mVoteIcon.setAlpha(1.f);
        mVoteIcon.setVisibility(View.VISIBLE);

        mVoteShine.setVisibility(View.INVISIBLE);

        mUfo.setVisibility(View.INVISIBLE);

        mIconFly1.setVisibility(View.INVISIBLE);
        mIconFly1.setTranslationY(0);
        mIconFly2.setVisibility(View.INVISIBLE);
        mIconFly2.setTranslationY(0);
    }

    /**
     * After mUfo lands, two branches start at once: the shine fades in and then runs moneyAnim,
     * while mUfo waggles for about 2.1 s. Only the waggle branch goes on to the fade-out, fly-off,
     * reset and listener. With the nominal timings, the icons finish about 1.4 s into the waggle,
     * well before it ends.
     */
    public void playAnim(final OnAnimOverListener listener){
        initShows();
        mUfo.setVisibility(VISIBLE);

        animFlyDown(mUfo, new OnAnimOverListener() {
            @Override
            public void onAnimOver() {
                mVoteShine.setVisibility(VISIBLE);
                //绘制小光圈
                mVoteShine.setVisibility(VISIBLE);
                animAlpha(mVoteShine, new OnAnimOverListener() {
                    @Override
                    public void onAnimOver() {
                        //绘制UndoThumbpayIcon，出金币
                        moneyAnim(new OnAnimOverListener() {
                            @Override
                            public void onAnimOver() {
                            }
                        });
                    }
                },true);

                animWaggle(mUfo, new OnAnimOverListener() {
                    @Override
                    public void onAnimOver() {
                        animAlpha(mVoteShine, new OnAnimOverListener() {
                            @Override
                            public void onAnimOver() {
                                animFlyUp(mUfo, new OnAnimOverListener() {
                                    @Override
                                    public void onAnimOver() {
                                        initShows();
                                        if(listener!=null){
                                            listener.onAnimOver();
                                        }
                                    }
                                });
                            }
                        }, false);
                    }
                });

            }
        });
    }

    /**
     * Half-way hook for animFlyAlphaUp. call() runs on the first frame at or past half of a play,
     * and callback is then set true, so later frames, including those of repeated plays, skip it.
     */
    public abstract class AnimProgress {
        public boolean callback=false;

        public abstract void call();
    }

    /**
     * mVoteIcon plays once. At its half-way point mIconFly1 is shown and plays twice, and at that
     * icon's half-way point mIconFly2 does the same. listener is called at mIconFly2's half-way
     * point, about 150 + 150 + 150 = 450 ms in, not when all motion stops.
     */
    private void moneyAnim(final OnAnimOverListener listener) {

        animFlyAlphaUp(mVoteIcon, null, new AnimProgress() {
            @Override
            public void call() {
                mIconFly1.setVisibility(VISIBLE);
                animFlyAlphaUp(mIconFly1, null, new AnimProgress() {
                    @Override
                    public void call() {
                        mIconFly2.setVisibility(VISIBLE);
                        animFlyAlphaUp(mIconFly2, null, new AnimProgress() {
                            @Override
                            public void call() {
                                if(listener!=null){
                                    listener.onAnimOver();
                                }
                            }
                        }, 1);
                    }
                }, 1);
            }
        }, 0);

    }


    /**
     * 向下落动画
     */
    private void animFlyDown(final View view, final OnAnimOverListener listener) {
        // Moves the view from two heights above its place to 0.3 heights below it, where a height
        // is 100 dp in pixels: offset = (value - 2) * height as value goes from 0 to 2.3 in 500
        // ms. At density 2 the height is 200 px, so translationY goes from -400 to 60.
        ObjectAnimator flyInAnim = new ObjectAnimator();
        flyInAnim.setFloatValues(0, 2.3f);
        final float viewHeight = dip2px(view.getContext(), 100);
        flyInAnim.setDuration(500);
        flyInAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float translationY = (float) animation.getAnimatedValue();
                view.setTranslationY((translationY - 2) * viewHeight);
            }
        });
        flyInAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimOver();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The target is a boxed number and no property is named, so the view moves only through
        // the update listener above.
        flyInAnim.setTarget(1);
        flyInAnim.start();
    }

    private void animFlyUp(final View view, final OnAnimOverListener listener) {
        // Lifts the view from offset 0 to two heights above its place (offset = -value * 100 dp in
        // px, value 0 to 2, 500 ms). At density 2 it ends at -400 px, the point where animFlyDown
        // starts.
        ObjectAnimator flyOutAnim = new ObjectAnimator();
        flyOutAnim.setFloatValues(0, 2);
        final float viewHeight = dip2px(view.getContext(),100);
        flyOutAnim.setDuration(500);
        flyOutAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float translationY = (float) animation.getAnimatedValue();
                view.setTranslationY(-translationY * viewHeight);
            }
        });
        flyOutAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimOver();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        flyOutAnim.setTarget(2);
        flyOutAnim.start();
    }

    private void animWaggle(final View view,final OnAnimOverListener listener){
        // value goes 0 → 1 → 0 in 700 ms and plays three times (repeat count 2). Offsets are
        // absolute from 0, so the view ends back at translation 0, ready for animFlyUp.
        ObjectAnimator objectAnimator = new ObjectAnimator();
        objectAnimator.setFloatValues(0,1,0);
        // The division is int division done before the float conversion, so a 100 px view gives
        // 12, not 12.5. A view not yet laid out has height 0 and does not move.
        final float distance = view.getHeight()/8;
        objectAnimator.setDuration(700);
        objectAnimator.setRepeatCount(2);
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                view.setTranslationY(progress*distance);
            }
        });
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimOver();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.setTarget(3);
        objectAnimator.start();

    }

    private void animAlpha(final View view, final OnAnimOverListener listener,boolean add){
        // add true fades alpha from 0 to 1, false from 1 to 0, over 500 ms. Visibility is left as
        // the caller set it.
        ObjectAnimator objectAnimator = new ObjectAnimator();
        if(add){
            objectAnimator.setFloatValues(0.f, 1.f);
        }else{
            objectAnimator.setFloatValues(1.f, 0.f);
        }
        objectAnimator.setDuration(500);
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float alphaValue = (float) animation.getAnimatedValue();
                view.setAlpha(alphaValue);
            }
        });
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimOver();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.setTarget(4);
        objectAnimator.start();
    }


    /**
     * Each 300 ms play moves the view up two steps of 30 dp while it fades. At density 2 a step is
     * 60 px, so it ends 120 px above its place. A repeat of 0 gives a single play; any other value
     * adds that many plays.
     */
    private void animFlyAlphaUp(final View view, final OnAnimOverListener listener,final AnimProgress progress,int repeat) {
        ObjectAnimator flyAlphaAnim = new ObjectAnimator();
        final float flyHei = 2.f;
        flyAlphaAnim.setFloatValues(0, -flyHei);
        final float viewHeight = dip2px(view.getContext(), 30);
        long during = 300;
        flyAlphaAnim.setDuration(during);
        if(repeat!=0){
            flyAlphaAnim.setRepeatCount(repeat);
        }

        flyAlphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float translationY = (float) animation.getAnimatedValue();
                long currentTime = animation.getCurrentPlayTime();
                // The fraction is worked out from elapsed play time, not from the animated value.
                // At 150 ms of 300 it is 0.5, so alpha is 0.5 and the half-way hook fires.
                final float alphaProgress = currentTime/(float)during;
                Log.i("tag","animFlyAlphaUp:"+alphaProgress+",,,,,"+currentTime);
                view.setTranslationY(viewHeight * translationY);
                view.setAlpha(1-alphaProgress);

                if(progress!=null&&!progress.callback){
                    if(alphaProgress>=0.5){
                        progress.call();
                        progress.callback = true;
                    }
                }
            }
        });
        flyAlphaAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimOver();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        flyAlphaAnim.setTarget(5);
        flyAlphaAnim.start();
    }


    /**
     * Scales dp by display density and rounds half up through the +0.5 before the int cast: 30 dp
     * at density 2.75 is 82.5, which becomes 83.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The one callback every step uses to start the next. playAnim's caller gets it only after the
     * views are reset.
     */
    public interface OnAnimOverListener {
        void onAnimOver();
    }

}
