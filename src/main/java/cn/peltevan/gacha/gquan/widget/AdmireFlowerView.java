/*
 * A flower-and-jump "admire" effect drawn over the layout. doAdmire() clears the finished flag,
 * passes the four flower images and the jump image to UiUtil.naviViewToAnothorViewPos with the
 * anchor view, then calls animAdmire(). animAdmire() flies each flower along a BezierEvaluator
 * path while fading it in and out. In parallel it bounces the jump image, whose look rotates
 * through four styles using a counter kept in SpUtil. When the flower set ends, the flowers are
 * put back at stored coordinates, animFinish becomes true and the optional Func0 callback runs.
 * The starting coordinates are captured in posted runnables after inflation, so they must be
 * recorded before any animation moves the views.
 */
package cn.peltevan.gacha.gquan.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.SpUtil;
import cn.peltevan.common.util.UiUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.module.widget.BezierEvaluator;

import rx.functions.Func0;

/**
 * 鲜花动画
 */
public class AdmireFlowerView extends RelativeLayout {


    /**
     * Kept from the constructor; nothing shown here reads it again.
     */
    Context context;

    private ImageView  love1,love2,love3,love4;

    /**
     * Filled once by the posted runnables in initView. Every flower is reset to love1's captured
     * position, and the jump image to its own.
     */
    private float flowerInitX, flowerInitY,jumpViewInitX,jumpViewInitY;

    private int imageHeight;

    private ImageView imageViewJump;

    /**
     * False from doAdmire until the flower AnimatorSet ends. The jump animation never touches it.
     */
    boolean animFinish;

    /**
     * Optional. It is invoked with call() after the flowers are reset, and a null value is
     * skipped.
     */
    Func0<Void> animFinishedListener;

    public void setAnimFinishedListener(Func0<Void> animFinishedListener) {
        this.animFinishedListener = animFinishedListener;
    }

    public boolean isAnimFinish() {
        return this.animFinish;
    }

    /**
     * Applies the same UiUtil call to each source view in turn, with archView as the second
     * argument. An empty varargs array does nothing.
     */
    public void naviViewToDest(View archView, View... sourceView) {
        for (View view : sourceView) {
            UiUtil.naviViewToAnothorViewPos(view, archView);
        }
    }


    /**
     * admireContainer is not read here. The order matters: the views are handed to UiUtil before
     * animAdmire() reads their getX()/getY() to build the flight paths.
     */
    public void doAdmire(View flowerArchView, View admireContainer) {
        animFinish = false;
        naviLoveToDest(flowerArchView);
        UiUtil.naviViewToAnothorViewPos(imageViewJump, flowerArchView);
        animAdmire();
    }


    public void naviLoveToDest(View archView) {
        naviViewToDest(archView, love1, love2, love3, love4);
    }

    public AdmireFlowerView(Context context) {
        super(context);
        init(context);
    }

    public AdmireFlowerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdmireFlowerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        initView(context);
    }

    /**
     * Inflates layout_admire with this view as the attached root, so findViewById below searches
     * the inflated children.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_admire, this, true);
        love1 = (ImageView) findViewById(R.id.imageFlower1);
        love2 = (ImageView) findViewById(R.id.imageFlower2);
        love3 = (ImageView) findViewById(R.id.imageFlower3);
        love4 = (ImageView) findViewById(R.id.imageFlower4);

        // Each flower gets its own fixed scale (0.8 to 0.9), so the four start at slightly
        // different sizes.
        love1.setScaleX(0.8f);
        love1.setScaleY(0.8f);

        love2.setScaleX(0.85f);
        love2.setScaleY(0.85f);

        love3.setScaleX(0.9f);
        love3.setScaleY(0.9f);

        love4.setScaleX(0.8f);
        love4.setScaleY(0.8f);

        //初始坐标必须执行对了。
        love1.post(new Runnable() {
            @Override
            public void run() {
                // Posted instead of read directly: inside the constructor the view has not been
                // laid out, so getX()/getY() would still be 0. The runnable runs on a later
                // main-thread message.
                flowerInitX = love1.getX();
                flowerInitY = love1.getY();
            }
        });

        imageViewJump = (ImageView) findViewById(R.id.imageviewJump);
        //初始坐标必须执行对了。
        imageViewJump.post(new Runnable() {
            @Override
            public void run() {
                // imageHeight is captured here, but only the X/Y pair is used again, by the reset
                // at the end of the jump.
                imageHeight = imageViewJump.getHeight();
                jumpViewInitX=imageViewJump.getX();
                jumpViewInitY=imageViewJump.getY();
            }
        });
    }

    /**
     * 执行鲜花动画，并依次轮换跳跃图片
     */
    public void animAdmire() {

        // Offsets in dp from each flower's current spot. Flowers 1 and 2 drift up-left, and 3 and
        // 4 drift up-right, which fans them out. For example, flower 1 ends 50dp left of and 50dp
        // above where it starts.
        PointF flower1EndPoint = new PointF(love1.getX() - DisplayUtil.dp2px((50f)), love1.getY() - DisplayUtil.dp2px((50f)));
        PointF flower2EndPoint = new PointF(love2.getX() - DisplayUtil.dp2px((10f)), love2.getY() - DisplayUtil.dp2px((56f)));
        PointF flower3EndPoint = new PointF(love3.getX() + DisplayUtil.dp2px((23f)), love3.getY() - DisplayUtil.dp2px((44f)));
        PointF flower4EndPoint = new PointF(love4.getX() + DisplayUtil.dp2px((50f)), love4.getY() - DisplayUtil.dp2px((51f)));

        // These two points per flower are the BezierEvaluator control points. They lie between the
        // start and the end offsets for flowers 1, 2 and 4.
        PointF onPointF1Flower1 = new PointF(love1.getX() - DisplayUtil.dp2px((20f)), love1.getY() - DisplayUtil.dp2px((20f)));
        PointF onPointF2Flower1 = new PointF(love1.getX() - DisplayUtil.dp2px((40f)), love1.getY() - DisplayUtil.dp2px((40f)));

        PointF onPointF1Flower2 = new PointF(love2.getX() - DisplayUtil.dp2px((10f)), love2.getY() - DisplayUtil.dp2px((20f)));
        PointF onPointF2Flower2 = new PointF(love2.getX() - DisplayUtil.dp2px((30f)), love2.getY() - DisplayUtil.dp2px((35f)));

        PointF onPointF1Flower3 = new PointF(love3.getX() - DisplayUtil.dp2px((5f)), love3.getY() - DisplayUtil.dp2px((5f)));
        PointF onPointF2Flower3 = new PointF(love3.getX() - DisplayUtil.dp2px((20f)), love3.getY() - DisplayUtil.dp2px((20f)));

        PointF onPointF1Flower4 = new PointF(love4.getX() + DisplayUtil.dp2px((10f)), love4.getY() - DisplayUtil.dp2px((10f)));
        PointF onPointF2Flower4 = new PointF(love4.getX() + DisplayUtil.dp2px((30f)), love4.getY() - DisplayUtil.dp2px((35f)));

        // The set ends once its longest child ends. Flower 3 starts after 500ms and runs for
        // 1000ms, so the set finishes at about 1500ms.
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator valueAnimatorFlower1 = animFlower(love1, onPointF1Flower1, onPointF2Flower1, flower1EndPoint);
        ValueAnimator valueAnimatorFlower2 = animFlower(love2, onPointF1Flower2, onPointF2Flower2, flower2EndPoint);
        ValueAnimator valueAnimatorFlower3 = animFlower(love3, onPointF1Flower3, onPointF2Flower3, flower3EndPoint);
        ValueAnimator valueAnimatorFlower4 = animFlower(love4, onPointF1Flower4, onPointF2Flower4, flower4EndPoint);

        // The staggered delays launch the flowers in the order 1, 4, 2, 3 rather than all at once.
        valueAnimatorFlower1.setStartDelay(100);
        valueAnimatorFlower2.setStartDelay(300);
        valueAnimatorFlower3.setStartDelay(500);
        valueAnimatorFlower4.setStartDelay(200);

        // The listener is attached right after start(). This still works, because the end callback
        // only fires on a later animation frame.
        animatorSet.playTogether(valueAnimatorFlower1, valueAnimatorFlower2, valueAnimatorFlower3, valueAnimatorFlower4);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Every flower goes back to love1's captured coordinates, not its own. They become
                // invisible through animFlower's end listener.
                resetViewToInit(flowerInitX, flowerInitY,love1, love2, love3, love4);
                animFinish = true;
                if (animFinishedListener != null) {
                    animFinishedListener.call();
                }
            }
        });

        //轮流选择跳跃图片的样式
        animKind = SpUtil.getSp().getInt("animIndex", 0);
        // The persisted counter picks the style. A stored value of 5 gives 5 % 4 = 1, the face
        // animation, and 6 is written back. A negative stored value gives a negative remainder,
        // which matches no case and leaves the image as it was.
        jumpImageSign(this.imageViewJump,animKind%4);
        animKind++;
        SpUtil.getSp().putInt("animIndex",animKind);
    }

    /**
     * Holds the most recent value read from SpUtil. It is only meaningful during animAdmire.
     */
    int animKind;

    /**
     * Varargs helper that places each view at the same (x, y).
     */
    private void resetViewToInit(float x, float y,View... views){
        for (View view:views){
            resetViewToInit(view,x,y);
        }
    }
    private void resetViewToInit(View view,float x,float y){
        view.setX(x);
        view.setY(y);
    }

    /**
     * 做一个图片标记刷一下
     * ImageView imageView
     * int index 动画
     */
    private void jumpImageSign(ImageView imageView, int index) {
        // Stays null for the static styles 0 and 3. A null value tells the end listener there is
        // nothing to stop.
        AnimationDrawable animationDrawable = null;

        switch (index) {

            case 0:
                 imageView.setImageResource(R.drawable.icon_manwang);
                imageView.setBackgroundDrawable(null);
                break;
            case 1:
                // Styles 1 and 2 clear the foreground image and run a frame animation as the
                // background. Styles 0 and 3 do the reverse, clearing the background so an earlier
                // frame animation does not show through.
                imageView.setImageResource(0);
                animationDrawable=(AnimationDrawable)imageView.getContext().getResources().getDrawable(R.drawable.drawable_face);
                imageView.setBackgroundDrawable(animationDrawable);
                //是否播放动画。
                animationDrawable.start();
                break;
            case 2:
                imageView.setImageResource(0);
                animationDrawable=(AnimationDrawable)imageView.getContext().getResources().getDrawable(R.drawable.drawable_hand);
                imageView.setBackgroundDrawable(animationDrawable);
                //是否播放动画。
                animationDrawable.start();
                break;
            case 3:
                imageView.setImageResource(R.drawable.icon_shuibingyue);
                imageView.setBackgroundDrawable(null);
                break;
        }
        // The bounce is relative to wherever the view sits now. It rises 100dp and then falls back
        // only to 10dp above the start.
        float startY = imageView.getY();
        float heighestY = startY - DisplayUtil.dp2px(100f);

        ValueAnimator upValueAnimator = ValueAnimator.ofFloat(startY, heighestY);
        upValueAnimator.addUpdateListener(new JumpImageValueAnimationUpdateListener(imageView));
        upValueAnimator.setDuration(500);
        upValueAnimator.setInterpolator(new DecelerateInterpolator());

        // Timing: 500ms up with deceleration, a 140ms pause at the peak, then 500ms down with
        // acceleration, about 1140ms in total.
        ValueAnimator downValueAnimator = ValueAnimator.ofFloat(heighestY, startY - DisplayUtil.dp2px(10f));
        downValueAnimator.setInterpolator(new AccelerateInterpolator());
        downValueAnimator.addUpdateListener(new JumpImageValueAnimationUpdateListener(imageView));
        downValueAnimator.setDuration(500);
        downValueAnimator.setStartDelay(140);

        AnimatorSet animatorSet = new AnimatorSet();
        // play().before() runs the down animator only after the up animator has ended.
        animatorSet.play(upValueAnimator).before(downValueAnimator);
        // The copy is made so the anonymous listener can read it, since the local variable is
        // reassigned in the switch.
        AnimationDrawable finalAnimationDrawable = animationDrawable;
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hides the image and stops the frame animation, then restores the position
                // captured after layout. The next bounce then starts from the same place.
                imageViewJump.setVisibility(View.INVISIBLE);

                if (finalAnimationDrawable != null) {
                    finalAnimationDrawable.stop();
                }

                resetViewToInit(imageViewJump,jumpViewInitX,jumpViewInitY);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                imageViewJump.setVisibility(View.VISIBLE);
            }
        });
        animatorSet.start();
    }

    /**
     * Shared by the up and down animators. It writes the animated float straight into the view's
     * Y.
     */
    class JumpImageValueAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        View view;

        public JumpImageValueAnimationUpdateListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {

            // The cast holds because both animators are created with ofFloat.
            float y = (Float) animation.getAnimatedValue();
            view.setY(y);
        }
    }

    /**
     * 创建每个鲜花的动画
     */
    private ValueAnimator animFlower(final ImageView target, PointF onPoint1, PointF onPoint2, PointF endPoint) {

        // The curve runs from the target's current position to endPoint, with the two given points
        // as its control points.
        BezierEvaluator bezierEvaluator = new BezierEvaluator(onPoint1, onPoint2);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(bezierEvaluator,
                new PointF(target.getX(), target.getY()), endPoint);
        AdmireAnimUpdateListener admireFlowerAnimatorListener = new AdmireAnimUpdateListener(target);

        valueAnimator.addUpdateListener(admireFlowerAnimatorListener);
        // The interpolator is linear, so the path's pace comes from the evaluator alone. The fade
        // comes from the update listener.
        valueAnimator.setDuration(1000);
        valueAnimator.setTarget(target);
        valueAnimator.setInterpolator(new LinearInterpolator());
        // The flower becomes visible when its own delay expires and is hidden when its flight
        // ends.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                target.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                target.setVisibility(View.VISIBLE);
            }
        });
        return valueAnimator;
    }

    /**
     * Static, so it holds no reference to the outer view, only to the view it moves.
     */
    static class AdmireAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        View view;

        public AdmireAnimUpdateListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF) animation.getAnimatedValue();

            view.setX(pointF.x);
            view.setY(pointF.y);
            // The alpha follows sin(pi * fraction): 0 at the start, 1 at the halfway point and 0
            // again at the end. Each flower fades in and then out during its flight.
            view.setAlpha((float) (Math.sin(Math.PI * animation.getAnimatedFraction())));
        }
    }


}
