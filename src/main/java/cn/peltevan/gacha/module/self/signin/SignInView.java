/*
 * Shows a daily sign-in card and plays its animation sequence. Construction inflates the layout
 * and puts it in the before-sign-in state: date, Chinese and Japanese weekday, and the next
 * sign-in count. playAnim wires the buttons and plays the entry animation. A click on the sign
 * button then runs a chain in which each step starts from the previous one's end callback: the old
 * decorations leave, the card flips in two 3D turns to the signed-in face, and the new decorations
 * enter while a hike-up label rises. The caller's OnAnimOverListener runs last. The scale, fade
 * and rise effects are driven by update listeners on ObjectAnimators.
 */
package cn.peltevan.gacha.module.self.signin;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.Calendar;

public class SignInView extends RelativeLayout {
    // 引入对应的view对象
    @BindView(R.id.mCloseWindows)            ImageView mCloseWindows;
    @BindView(R.id.mBackBeforeSignIn)        ImageView mBackBeforeSignIn;
    @BindView(R.id.mRotateLayout)            RelativeLayout mRotateLayout;
    @BindView(R.id.mDecorateCenterBefore)    ImageView mDecorateCenterBefore;
    @BindView(R.id.mDecorateCenterAfter)     ImageView mDecorateCenterAfter;
    @BindView(R.id.mBeforeSingInInnerLayout) RelativeLayout mBeforeSingInInnerLayout;
    @BindView(R.id.mSignInBeforeDateLayout)  LinearLayout mSignInBeforeDateLayout;
    @BindView(R.id.mSignInAfterSignNumLayout) LinearLayout mSignInAfterSignNumLayout;
    @BindView(R.id.mDecoreteTopAfter)        ImageView mDecoreteTopAfter;
    @BindView(R.id.mViewInnerAnimLayout2)    RelativeLayout mViewInnerAnimLayout2;
    @BindView(R.id.mBtnSignIn1)              ImageView mBtnSignIn1;
    @BindView(R.id.mBtnSignIn2)              ImageView mBtnSignIn2;
    @BindView(R.id.mBtnSignInAfter)          ImageView mBtnSignInAfter;
    @BindView(R.id.mDecoreteTopBefore)       ImageView mDecoreteTopBefore;
    @BindView(R.id.mViewLeaveAnimLayout)     RelativeLayout mViewLeaveAnimLayout;
    @BindView(R.id.mHikeUpLayout)            RelativeLayout mHikeUpLayout;
    @BindView(R.id.mHikeUpIcon)              ImageView mHikeUpIcon;
    @BindView(R.id.mHikeUpText)              TextView mHikeUpText;
    @BindView(R.id.mDateWeek)                TextView mDateWeek;
    @BindView(R.id.mDateJapanWeek)           TextView mDateJapanWeek;
    @BindView(R.id.mDateDay)                 TextView mDateDay;
    @BindView(R.id.mSignNum)                 TextView mSignNum;
    /**
     * Read when the click happens, not when playAnim runs, so setting these after playAnim still
     * takes effect.
     */
    private View.OnClickListener mSignListener;
    private View.OnClickListener mCloseListener;
    // 这是签到天数 的次数
    private long checkDays;
    /**
     * Taken when the view is constructed, so the date shown is the creation date even if the view
     * is shown later.
     */
    private Calendar mCalendar = Calendar.getInstance();

    public interface OnAnimOverListener {
        void onAnimOver();
    }

    public SignInView(Context context, long checkdays) {
        super(context);
        this.checkDays = checkdays;
        initViews(context);
    }

    public SignInView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SignInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * initShows must run after binding, because it touches the bound views.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_sign_in_animation, this);
        ButterKnife.bind(this);
        initShows();
    }

    /**
     * 初始化要显示的
     */
    public void initShows() {
        // Resets to the before-sign-in face: before-images and the first sign button are shown,
        // after-images, the hike-up label and the count layout are hidden.
        mCloseWindows.setVisibility(VISIBLE);
        mRotateLayout.setVisibility(VISIBLE);
        mBackBeforeSignIn.setVisibility(VISIBLE);
        mBackBeforeSignIn.setImageResource(R.drawable.sign_in_before);
        mDecorateCenterAfter.setVisibility(GONE);
        mDecorateCenterBefore.setVisibility(VISIBLE);
        mBeforeSingInInnerLayout.setVisibility(GONE);
        mBtnSignIn1.setVisibility(VISIBLE);
        mBtnSignIn2.setVisibility(GONE);
        mDecoreteTopBefore.setVisibility(VISIBLE);
        mDecoreteTopAfter.setVisibility(GONE);
        mBtnSignInAfter.setVisibility(GONE);
        mHikeUpLayout.setVisibility(GONE);
        mSignInBeforeDateLayout.setVisibility(VISIBLE);
        mSignInAfterSignNumLayout.setVisibility(GONE);

        LogUtil.d("----checkDays is " + this.checkDays);
        // The addition happens before string conversion, so checkDays 4 shows "5", the count after
        // today's sign-in.
        mSignNum.setText(this.checkDays + 1 + "");

        // Calendar months start at 0, so March (2) is shown as 3.
        mDateDay.setText(String.format(getContext().getResources().getString(R.string.sign_date), mCalendar
                .get(Calendar.MONTH) + 1 + "", mCalendar.get(Calendar.DAY_OF_MONTH) + ""));

        Log.i("tag", "getDate:" + mCalendar.get(Calendar.DAY_OF_WEEK));

        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so each array needs seven entries with Sunday at
        // index 0.
        mDateJapanWeek.setText(getContext().getResources().getStringArray(R.array.japan_week_datas)[mCalendar.get(Calendar.DAY_OF_WEEK) - 1]);
        mDateWeek.setText((getContext().getResources().getStringArray(R.array.china_week_datas)[mCalendar.get(Calendar
                .DAY_OF_WEEK) - 1]));
    }

    /**
     * 为签到按钮设置监听器
     */
    public void setOnSignListener(OnClickListener listener) {
        this.mSignListener = listener;
    }

    /**
     * 设置手动赋值签到的次数
     *
     * @param signCount 签到的次数
     */
    public void setSignCount(long signCount) {
        // Replaces the checkDays + 1 text set by initShows.
        mSignNum.setText(String.valueOf(signCount));
    }

    /**
     * 设置关闭窗口的监听
     */
    public void setOnCloseListener(OnClickListener listener) {
        this.mCloseListener = listener;
    }


    /**
     * Call once the view is shown. activity is passed to the 3D rotation, and listener runs after
     * the whole sign-in sequence ends.
     */
    public void playAnim(final Activity activity, final OnAnimOverListener listener) {
        mBtnSignIn1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSignListener != null) {
                    mSignListener.onClick(v);
                }
                //注册
                registerSignInLeaveAnim(new OnAnimOverListener() {
                    @Override
                    public void onAnimOver() {
                        showSignIningAnim(activity, new OnAnimOverListener() {
                            @Override
                            public void onAnimOver() {
                                showSignInAfterInAnim(listener);
                            }
                        });
                    }
                });

            }
        });
        mCloseWindows.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards to the listener given through setOnCloseListener.
                mCloseListener.onClick(v);
            }
        });
        // The entry animation starts as soon as the listeners are set.
        showSignBeforeInAnim();
    }

    /**
     * 注册后响应的动画
     */
    private void showSignInAfterInAnim(final OnAnimOverListener listener) {
        // Made visible first so they appear from the first animation frame, not after a jump.
        mDecoreteTopAfter.setVisibility(VISIBLE);
        mHikeUpLayout.setVisibility(VISIBLE);
        mBtnSignInAfter.setVisibility(VISIBLE);
        animGoIn(mDecoreteTopAfter, null);
        animGoIn(mBtnSignInAfter, null);
        showHikeUpAnim(mHikeUpLayout, new OnAnimOverListener() {
            @Override
            public void onAnimOver() {
                if (listener != null) {
                    listener.onAnimOver();
                }
            }
        });
    }

    /**
     * 注册时的动画
     */
    private void registerSignInLeaveAnim(final OnAnimOverListener listener) {
        // All three leave over 200 ms at once; only the button's end callback continues the chain,
        // since they finish together.
        animGoOut(mDecorateCenterBefore, null);
        animGoOut(mDecoreteTopBefore, null);
        animGoOut(mBtnSignIn1, new OnAnimOverListener() {
            @Override
            public void onAnimOver() {
                if (listener != null) {
                    listener.onAnimOver();
                }
            }
        });
    }

    /**
     * 签到时的动画
     */
    private void showSignIningAnim(Activity activity, final OnAnimOverListener overListener) {
        overTurnAnim(mRotateLayout, activity, new OnAnimOverListener() {
            @Override
            public void onAnimOver() {
                // The inner before-sign-in layout is hidden once the card has fully turned.
                mBeforeSingInInnerLayout.setVisibility(GONE);
                if (overListener != null) {
                    overListener.onAnimOver();
                }
            }
        });
    }

    /**
     * 未签到时动画
     */
    private void showSignBeforeInAnim() {
        mBeforeSingInInnerLayout.setVisibility(VISIBLE);
        animGoIn(mBtnSignIn1, null);
        // Disabled until the top decoration's entry ends, which shares the button's 500 ms, so a
        // click cannot start the leave animation mid-entry.
        mBtnSignIn1.setEnabled(false);
        animGoIn(mDecoreteTopBefore,new OnAnimOverListener() {
            @Override
            public void onAnimOver() {
                mBtnSignIn1.setEnabled(true);
            }
        });

    }

    /**
     * 翻转的动画
     */
    private void overTurnAnim(final View view, final Activity ativity, final OnAnimOverListener listener) {
        // The date layout and the card both turn from 0 to 270 over 150 ms, and only the card's
        // end callback goes on.
        applyRotation(0, 270, mSignInBeforeDateLayout, ativity, null);
        applyRotation(0, 270, view, ativity, new OnAnimOverListener() {

            @Override
            public void onAnimOver() {
                // The face content is swapped between the two turns, so the second turn, from 90
                // to 360, shows the signed-in image and the count layout.
                mBackBeforeSignIn.setImageResource(R.drawable.sign_in_after);
                mSignInBeforeDateLayout.setVisibility(GONE);
                mSignInAfterSignNumLayout.setVisibility(VISIBLE);
                applyRotation(90, 360, mSignInAfterSignNumLayout, ativity, null);
                applyRotation(90, 360, view, ativity, new OnAnimOverListener() {

                    @Override
                    public void onAnimOver() {
                        mDecorateCenterAfter.setVisibility(VISIBLE);
                        if (listener != null) {
                            listener.onAnimOver();
                        }
                    }
                });
            }
        });
    }

    /**
     * The value runs from 1 to 0 over 500 ms: scale goes from 2 to 1 and alpha from 0 to 1, so the
     * view shrinks from double size while fading in.
     */
    private void animGoIn(final View view, final OnAnimOverListener listener) {
        ObjectAnimator goInAnim = new ObjectAnimator();
        goInAnim.setFloatValues(1, 0);
        goInAnim.setDuration(500);
        goInAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float step = (Float) animation.getAnimatedValue();
                view.setScaleX(1 + step);
                view.setScaleY(1 + step);
                view.setAlpha(1 - step);
            }
        });
        goInAnim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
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
        });
        // The visible change comes from the update listener above, which writes scale and alpha to
        // view.
        goInAnim.setTarget(1);
        goInAnim.start();
    }

    /**
     * The reverse of animGoIn over 200 ms: the value runs from 0 to 1, so scale grows from 1 to 2
     * and alpha drops to 0, and the view stays invisible at that size afterwards.
     */
    private void animGoOut(final View view, final OnAnimOverListener listener) {
        ObjectAnimator goOutAnim = new ObjectAnimator();
        goOutAnim.setFloatValues(0, 1);
        goOutAnim.setDuration(200);
        goOutAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float step = (Float) animation.getAnimatedValue();
                view.setScaleX(1 + step);
                view.setScaleY(1 + step);
                view.setAlpha(1 - step);
            }
        });
        goOutAnim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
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
        });
        goOutAnim.setTarget(2);
        goOutAnim.start();
    }

    /**
     * Runs 1 to 8 over 800 ms and only toggles visibility in the second half, blinking view on and
     * off.
     */
    private void flickerAnim(final View view, final OnAnimOverListener listener) {
        ObjectAnimator filckerAnim = new ObjectAnimator();
        filckerAnim.setFloatValues(1, 8);
        filckerAnim.setDuration(800);
        filckerAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long currentTime = animation.getCurrentPlayTime();
                long time = animation.getDuration();
                float animValue = (Float) animation.getAnimatedValue();
                // With the animator's default accelerate-decelerate curve, the halfway value is
                // 4.5. From then on the whole part goes 4 (show), 5 (hide), 6 (show), 7 (hide),
                // and 8 leaves the view as it is.
                if (currentTime >= time / 2) {
                    int value = (int) animValue;
                    switch (value) {
                        case 4:
                            view.setVisibility(VISIBLE);
                            break;
                        case 5:
                            view.setVisibility(GONE);
                            break;
                        case 6:
                            view.setVisibility(VISIBLE);
                            break;
                        case 7:
                            view.setVisibility(GONE);
                            break;
                    }
                }
            }
        });
        filckerAnim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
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
        });
        filckerAnim.setTarget(3);
        filckerAnim.start();
    }

    /**
     * Raises view over 2000 ms by three steps of 30 dp while setting its alpha from the same
     * value, then calls listener.
     */
    private void showHikeUpAnim(final View view, final OnAnimOverListener listener) {
        ObjectAnimator hikeUpAnim = new ObjectAnimator();
        hikeUpAnim.setFloatValues(0, 3);
        final int viewHeight = dip2px(view.getContext(), 30);
        hikeUpAnim.setDuration(2000);
        hikeUpAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // At density 2, viewHeight is 60 px, so the value 1.5 gives 90 px and the final
                // value 3 lifts the view 180 px.
                float translationY = viewHeight * value; //30dp展示出来
                float translationYFinal = -translationY;
                Log.i("tag", "showHikeUpAnim:" + translationYFinal);
                view.setTranslationY(translationYFinal);
                view.setAlpha((3 - value) / 3);
                view.setAlpha(1 - value);
            }
        });
        hikeUpAnim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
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
        });
        hikeUpAnim.setTarget(4);
        hikeUpAnim.start();
    }

    /**
     * Turns view from start to end degrees in 3D over 150 ms, using Rotate3dAnimation with a depth
     * value of 3.0, and calls listener at the end.
     */
    private void applyRotation(float start, float end, final View view, final Activity ativity,
                               final OnAnimOverListener listener) {

        // The pivot is the view's center. Before layout, width and height are 0, so the view must
        // already be laid out for a centered turn.
        final float centerX = view.getWidth() / 2.0f;
        final float centerY = view.getHeight() / 2.0f;
        Rotate3dAnimation rotation = new Rotate3dAnimation(ativity, start, end, centerX, centerY, 3.0f, false);
        rotation.setDuration(150);
        // Keeps the end angle after the turn finishes, so the card stays turned until the next
        // rotation starts.
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (listener != null) {
                    listener.onAnimOver();
                }
            }
        });
        view.startAnimation(rotation);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 30 dp at density 1.5 gives
     * 45.5, which becomes 45.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
