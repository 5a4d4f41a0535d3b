/*
 * Plays a multi-stage plane animation over an image and a cloud, then hides itself and reports
 * completion to an ISuperGiftAnimListener. init binds the four images, sets their start offsets
 * and builds the animators once; startAnim then runs a chain in which each stage's end listener
 * starts the next: image and cloud fade in, the big plane crosses the screen, the cloud fades out,
 * the small plane glides in, and after a pause the layout resets. The finish flag is false from
 * startAnim until that reset, so callers can check isFinish before starting again.
 */
package cn.peltevan.gacha.gululive.view.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.utils.LiveUtils;
import cn.peltevan.gacha.gululive.view.interfaces.ISuperGiftAnimListener;

public class PlaneFlyLayout extends RelativeLayout{

    @BindView(R.id.imageEurop)
    ImageView imageEurop;
    @BindView(R.id.imageCloud)
    ImageView imageCloud;
    @BindView(R.id.imagePlaneBig)
    ImageView imagePlaneBig;
    @BindView(R.id.imagePlaneSmall)
    ImageView imagePlaneSmall;

    private ObjectAnimator bigPlanePosAnim;

    private ObjectAnimator cloundAlphaAnim;

    private ObjectAnimator cloundPosAnimation;

    private AnimatorSet firstAnimatorSet;
    private ObjectAnimator imageLandAlphaAnim;
    private ObjectAnimator cloundLeaveAlphaAnim;
    private AnimatorSet smallPlaneAnimSet;

    private int bigPlaneWidth;

    private int smallPlaneWidth;

    Context context;

    int screenWidth;

    /**
     * True when idle; startAnim clears it and the delayed reset after the small-plane stage sets
     * it back.
     */
    private boolean finish = true;
    ISuperGiftAnimListener iPlaneAnimListener;

    public PlaneFlyLayout(Context context) {
        super(context);
        init(context);
    }

    public PlaneFlyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlaneFlyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setiPlaneAnimListener(ISuperGiftAnimListener iPlaneAnimListener) {
        this.iPlaneAnimListener = iPlaneAnimListener;
    }

    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.live_view_planeanim,this, true);
        ButterKnife.bind(this, view);
        // Order matters: initPos needs the views bound above, and initAnim reads bigPlaneWidth
        // from initPos and screenWidth from the next line.
        initPos();
        screenWidth = UserUtils.getScreenWidth(context);
        initAnim();
    }

    private void initPos() {
        imageCloud.setTranslationX(DisplayUtil.dp2px(25));
        bigPlaneWidth = LiveUtils.getMeasureWidth(imagePlaneBig);
        LogUtil.d("------bigPlaneWidth is "  + bigPlaneWidth);
        // Each plane is shifted by its own measured width, the big plane to the left and the small
        // plane to the right, so each enters from its own side.
        imagePlaneBig.setTranslationX(-bigPlaneWidth);
        smallPlaneWidth= LiveUtils.getMeasureWidth(imagePlaneSmall);
        imagePlaneSmall.setTranslationX(smallPlaneWidth);
    }

    private void initAnim() {
        int xOffset = DisplayUtil.dp2px(100);

        // Runs from -bigPlaneWidth to screenWidth + bigPlaneWidth over 8 s; e.g. width 200 on a
        // 1080 screen animates translationX from -200 to 1280.
        bigPlanePosAnim = ObjectAnimator.ofFloat(imagePlaneBig, "translationX",-bigPlaneWidth, bigPlaneWidth + screenWidth);
        bigPlanePosAnim.setDuration(8000);


        // The cloud pan lasts 14 s and runs alongside the whole chain: 1.5 s fade-in, 8 s big
        // plane, 1.5 s cloud fade-out and 2 s small plane end at 13 s, and the reset follows 2 s
        // later at 15 s.
        cloundPosAnimation = ObjectAnimator.ofFloat(imageCloud,"translationX", xOffset,-UserUtils.getScreenWidth(context)-xOffset);
        imageLandAlphaAnim = ObjectAnimator.ofFloat(imageEurop, "alpha", 0, 1);


        cloundAlphaAnim = ObjectAnimator.ofFloat(imageCloud,"alpha",0,1);

        firstAnimatorSet = new AnimatorSet();
        firstAnimatorSet.play(imageLandAlphaAnim).with(cloundAlphaAnim);
        firstAnimatorSet.setDuration(1500);
        firstAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The big plane starts only after the fade-in set ends.
                bigPlanePosAnim.start();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                imageEurop.setVisibility(VISIBLE);
                imageCloud.setVisibility(VISIBLE);
            }
        });
        cloundPosAnimation.setDuration(14000);

        bigPlanePosAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animCloundAlphaLeave();
            }
        });

        initSmallPlanAnim();
    }

    private void animCloundAlphaLeave() {
        // A new fade-out animator is built on each run; its end starts the small-plane stage.
        cloundLeaveAlphaAnim = ObjectAnimator.ofFloat(imageCloud, "alpha", 1, 0);
        cloundLeaveAlphaAnim.setDuration(1500);
        cloundLeaveAlphaAnim.setInterpolator(new DecelerateInterpolator());
        cloundLeaveAlphaAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animSmallPlaneIn();
            }
        });
        cloundLeaveAlphaAnim.start();

    }

    private void initSmallPlanAnim() {
        LogUtil.d("---smallPlane translationX is " + imagePlaneSmall.getTranslationX());
        int europWidth = LiveUtils.getMeasureWidth(imageEurop);
        int enroupHeight = LiveUtils.getMeasureHeight(imageEurop);
        // The start value is read now, when initPos has set it to smallPlaneWidth, and stays fixed
        // for every run; the reset below restores that same offset. With imageEurop measured at
        // 500 by 300, integer division gives end points of -100 in x and 60 in y.
        ObjectAnimator smallPlaneXposAnim = ObjectAnimator.ofFloat(imagePlaneSmall,"translationX", imagePlaneSmall.getTranslationX(), -europWidth / 5);
        ObjectAnimator smallPlaneYposAnim = ObjectAnimator.ofFloat(imagePlaneSmall, "translationY", 0, enroupHeight / 5);
        smallPlaneAnimSet = new AnimatorSet();
        smallPlaneAnimSet.play(smallPlaneXposAnim).with(smallPlaneYposAnim);
        smallPlaneAnimSet.setDuration(2000);
        smallPlaneAnimSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Waits 2 s after the small plane lands, then hides the whole layout, puts the
                // small plane back at its start offsets, marks the run finished and notifies the
                // listener.
                imagePlaneSmall.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(INVISIBLE);
                        imagePlaneSmall.setTranslationX(smallPlaneWidth);
                        imagePlaneSmall.setTranslationY(0);
                        finish = true;
                        if (iPlaneAnimListener != null) {
                            iPlaneAnimListener.onSuperGiftAnimEnd();
                        }
                    }
                }, 2000);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                imagePlaneSmall.setVisibility(VISIBLE);
            }
        });
    }


    public boolean isFinish() {
        return finish;
    }

    /**
     * Also called from the cloud fade-out's end listener.
     */
    public void animSmallPlaneIn() {
        smallPlaneAnimSet.start();
    }

    public void startAnim() {
        // The cloud pan starts together with the fade-in set, not after it.
        finish = false;
        setVisibility(View.VISIBLE);
        firstAnimatorSet.start();
        cloundPosAnimation.start();
    }

}
