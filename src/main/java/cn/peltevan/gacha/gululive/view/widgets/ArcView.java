/*
 * Provides a floating action control: a handler image that, when tapped, fans three image buttons
 * out along a half circle around it and later pulls them back. All three buttons start stacked on
 * the handler's layout position, and every move is a translation animated from zero to an offset
 * or from an offset back to zero. isOpen records the current state; openToggle, closeToggle and
 * the end listener in createAnimate read it so that only a real state change animates. Taps on the
 * three buttons go to one OnToggleButtonClickListener.
 */
package cn.peltevan.gacha.gululive.view.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.Utils;

public class ArcView extends RelativeLayout {

    public  ImageView btnLivePersoncenter;
    /**
     * The index decides the direction: 0 is the camera button, 1 the record button and 2 the
     * person-centre button.
     */
    ImageView[] buttons = new ImageView[3];
    public  ImageView btnCameraStream;
    public  ImageView btnRecordStream;
    private ImageView btnHandler;

    /**
     * Flipped at the start of each toggle, before any animation ends, so the end listeners see the
     * newest state.
     */
    private boolean isOpen;
    /**
     * Radius of the fan in pixels; init replaces the starting 150 with the value from
     * Utils.dip2px(context, 65).
     */
    private double RL = 150;
    private int arrayLength;
    /**
     * Angle between neighbouring buttons, set in init so that the first and last buttons lie half
     * a turn apart.
     */
    private double angle;
    OnToggleButtonClickListener onToggleButtonClickListener;

    public ArcView(Context context) {
        super(context);
        init(context);
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnToggleButtonClickListener(OnToggleButtonClickListener onToggleButtonClickListener) {
        this.onToggleButtonClickListener = onToggleButtonClickListener;
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * init attaches it to the buttons.
     */
    View.OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without a registered listener, taps on the fanned buttons do nothing.
            if (onToggleButtonClickListener != null)
                onToggleButtonClickListener.onClick(v);
        }
    };

    public  interface OnToggleButtonClickListener {
        void onClick(View view);
    }

    private void closeToggle(int duration) {
        // Does nothing when already closed, so calling close repeatedly is harmless.
        if (isOpen) {
            isOpen = false;
            final RotateAnimation rotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate_close);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            btnHandler.startAnimation(rotateAnimation);
            rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    btnHandler.setImageResource(R.drawable.live_icon_begin);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // Uses the same sin/cos offsets as openToggle; createAnimate negates them again, so
            // each button travels back from exactly where it opened.
            for (int i = 0; i < buttons.length; i++) {
                float endX = (float) (RL * Math.sin(angle * i));
                float endY = (float) (RL * Math.cos(angle * i));
                createAnimate(false, endX, endY, buttons[i], duration);
            }
        }
    }

    /**
     * Passing 0 makes the buttons jump home with no visible motion. The icon is reset here as
     * well, because closeToggle skips everything, including its icon change, when the control is
     * already closed.
     */
    public void close() {
        closeToggle(0);
        btnHandler.setImageResource(R.drawable.live_icon_begin);
    }

    private void openToggle() {
        if (!isOpen) {
            isOpen = true;
            for (int i = 0; i < buttons.length; i++) {
                float endX = (float) (RL * Math.sin(angle * i));
                float endY = (float) (RL * Math.cos(angle * i));
                // Made visible first so the button is not hidden while the animation begins.
                buttons[i].setVisibility(VISIBLE);
                // With angle = PI/2, button 0 gets (0, RL) and moves to (0, -RL), straight up;
                // button 1 gets (RL, 0) and moves left; button 2 gets (0, -RL) and moves down.
                // Together they form a half circle on the left of the handler.
                createAnimate(true, -endX, -endY, buttons[i], 200);
            }
            final RotateAnimation rotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate_open);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            btnHandler.startAnimation(rotateAnimation);
            rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    btnHandler.setImageResource(R.drawable.live_icon_x);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

    }

    /**
     * Moves one button with two linked animators, one for each axis. Opening runs from 0 to (endX,
     * endY); closing runs from (-endX, -endY) back to 0, so callers pass offsets with opposite
     * signs for the two directions.
     */
    private void createAnimate(final boolean open, float endX, float endY, final ImageView button, int duration) {
        // 调用ValueAnimator 的ofFloat进行动画控制的初始化
        ValueAnimator xValueAnimator;
        ValueAnimator yValueAnimator;
        if (open) {
            xValueAnimator = ValueAnimator.ofFloat(0f, endX);
            yValueAnimator = ValueAnimator.ofFloat(0f, endY);
        } else {
            xValueAnimator = ValueAnimator.ofFloat(-endX, 0f);
            yValueAnimator = ValueAnimator.ofFloat(-endY, 0f);
        }
        AnimatorSet animationSet = new AnimatorSet();
        animationSet.playTogether(xValueAnimator, yValueAnimator);
        // A duration of 0, as used by close, ends the animation on its final value at once.
        animationSet.setDuration(duration);
        animationSet.setInterpolator(new LinearInterpolator());

        xValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float mCurrentPosition = (float) animation.getAnimatedValue();
                button.setTranslationX(mCurrentPosition);
            }
        });
        yValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float mCurrentPosition = (float) animation.getAnimatedValue();
                button.setTranslationY(mCurrentPosition);

            }
        });
        animationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The button is hidden only when this was a close and the control is still closed.
                // If the user reopens during a close, the button therefore stays visible.
                if (!open && !isOpen) {
                    button.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Each run starts visible, so buttons hidden by an earlier close show again.
                button.setVisibility(View.VISIBLE);
            }
        });
        animationSet.start();
    }

    public void setImBtnEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    private void init(Context context) {

        LayoutInflater from = LayoutInflater.from(context);
        View view = from.inflate(R.layout.activity_arc, this, true);
        btnHandler = (ImageView) view.findViewById(R.id.imageHandler);
        btnCameraStream = (ImageView) view.findViewById(R.id.imbCamerStream);
        btnRecordStream = (ImageView) view.findViewById(R.id.imbRecordStream);
        btnLivePersoncenter = (ImageView) view.findViewById(R.id.imbLivePersoncenter);

        // Sets the fan radius, overriding the starting 150.
        RL = Utils.dip2px(context, 65);
        buttons[0] = btnCameraStream;
        buttons[1] = btnRecordStream;
        buttons[2] = btnLivePersoncenter;
        arrayLength = buttons.length;
        // With three buttons this is PI / 2, or 90 degrees. The formula needs at least two
        // buttons, since one button would divide by zero.
        angle = Math.PI / (arrayLength - 1);

        for (int i = 0; i < arrayLength; i++) {
            ImageView button = buttons[i];
            // Sharing the handler's layout params stacks each button on the handler, so every
            // fanned position is a pure translation from the handler.
            button.setLayoutParams(btnHandler.getLayoutParams());
            button.setOnClickListener(mOnClickListener);
        }
        btnHandler.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon is swapped at once on tap, and the rotation's start listener sets the
                // same icon again.
                if (isOpen) {
                    btnHandler.setImageResource(R.drawable.live_icon_begin);
                    closeToggle(200);
                } else {
                    btnHandler.setImageResource(R.drawable.live_icon_x);
                    openToggle();
                }
            }
        });

    }

}
